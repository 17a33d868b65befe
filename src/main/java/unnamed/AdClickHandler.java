package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.model.more.AdModel;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the ads of one ad slot (HttpRequest2.requestData, /new/ad/list) into a DxlImageRollView
 * and handles taps on them: the click listener goes first; without one, the ad's target is opened
 * through DeepLinkRouter (BannerClickListener3). Built with {@link AdsOptionsBuilder}; a handler
 * binds one roll view at a time.
 */
public class AdClickHandler {

    /** Tap on an ad; the ad may be null when the roll view has no ad at that index. */
    public interface AdClickListener {
        boolean onAdClick(View view, AdModel ad);
    }

    /**
     * Result of the ad request. onSuccess gets the slot's ads as a List of AdModel (empty when the
     * slot has none). Returning true means the callback has dealt with the result itself, and the
     * roll view is left as it is.
     */
    public interface LoadCallback {
        boolean onSuccess(Object result);

        boolean onFailure(ResultCode resultCode);
    }

    /** Told when the roll view is made visible with at least one ad. */
    public interface ShowRollViewListener {
        void onRollViewShow();
    }

    /** Slot ads already loaded in this process, by slot id and city. */
    public static final Map<String, List<AdMasModel>> cache = new HashMap<String, List<AdMasModel>>();

    public final boolean closeable;
    public final boolean clickable;
    public final boolean autoPlay;
    public final boolean showIndicator;
    public final boolean cacheEnabled;
    public final boolean showLoading;
    public final int defaultImage;
    public final LoadCallback loadCallback;
    public final AdClickListener adClickListener;
    public final ShowRollViewListener showListener;

    public RequestCallback3 host;
    public DxlImageRollView rollView;
    public String adId;
    /** The slot's ads in roll order; image i of the roll view is adList.get(i). */
    public List<AdModel> adList = new ArrayList<AdModel>();
    /** A slot with exactly one ad: every tap means that ad. */
    public boolean singleMode;
    public AdModel singleAd;

    public AdClickHandler(AdsOptionsBuilder builder) {
        closeable = builder.closeable;
        clickable = builder.clickable;
        autoPlay = builder.autoPlay;
        showIndicator = builder.showIndicator;
        cacheEnabled = builder.cacheEnabled;
        showLoading = builder.showLoading;
        defaultImage = builder.defaultImage;
        loadCallback = builder.loadCallback;
        adClickListener = builder.adClickListener;
        showListener = builder.showListener;
    }

    //region accessors read by BannerClickListener3
    public static boolean isSingleMode(AdClickHandler handler) {
        return handler.singleMode;
    }

    public static AdModel getSingleAd(AdClickHandler handler) {
        return handler.singleAd;
    }

    public static List<AdModel> getAdList(AdClickHandler handler) {
        return handler.adList;
    }

    public static AdClickListener getAdClickCallback(AdClickHandler handler) {
        return handler.adClickListener;
    }

    /** The host the ad link is opened for (DeepLinkRouter's callback argument). */
    public static RequestCallback3 getHostContext(AdClickHandler handler) {
        return handler.host;
    }

    /** The Context the ad link is opened from. */
    public static Context getSourceTag(AdClickHandler handler) {
        return handler.resolveContext();
    }
    //endregion

    /**
     * Requests the ads of slot adId and shows them in rollView. A null host or view, or an empty
     * slot id, does nothing. With caching on, a slot already loaded for the current city is shown
     * at once without a request.
     */
    public void load(RequestCallback3 host, DxlImageRollView rollView, String adId) {
        if (host == null || rollView == null || adId == null || adId.length() == 0) {
            return;
        }
        this.host = host;
        this.rollView = rollView;
        this.adId = adId;
        if (closeable) {
            rollView.showCloseView();
        }
        if (cacheEnabled) {
            List<AdMasModel> cached;
            synchronized (cache) {
                cached = cache.get(cacheKey());
            }
            if (cached != null) {
                deliver(cached);
                return;
            }
        }
        if (showLoading && defaultImage > 0) {
            rollView.setBackgroundResource(defaultImage);
        }
        new HttpRequest2().requestData(new AdsLoadHandler(this, host), adId);
    }

    // Other names callers load a slot by.
    public void show(RequestCallback3 host, DxlImageRollView rollView, String adId) {
        load(host, rollView, adId);
    }

    public void loadAds(RequestCallback3 host, DxlImageRollView rollView, String adId) {
        load(host, rollView, adId);
    }

    public void loadRollAds(RequestCallback3 host, DxlImageRollView rollView, String adId) {
        load(host, rollView, adId);
    }

    public void display(RequestCallback3 host, DxlImageRollView rollView, String adId) {
        load(host, rollView, adId);
    }

    public void loadInto(RequestCallback3 host, DxlImageRollView rollView, String adId) {
        load(host, rollView, adId);
    }

    public final String cacheKey() {
        return adId + "@" + HttpRequest2.currentCity();
    }

    /** Keeps the loaded slot, tells the load callback, then fills the roll view. */
    public final void deliver(List<AdMasModel> ads) {
        if (cacheEnabled) {
            synchronized (cache) {
                cache.put(cacheKey(), ads);
            }
        }
        ArrayList<AdModel> models = new ArrayList<AdModel>();
        ArrayList<String> urls = new ArrayList<String>();
        for (AdMasModel ad : ads) {
            AdModel model = new AdModel();
            model.setTarget(ad.getTarget());
            model.setTitle(ad.getTitle());
            models.add(model);
            urls.add(ad.getImageUrl());
        }
        adList = models;
        rollView.putAdCache(adId, AdAdapter.fromAds(adId, ads));
        singleMode = models.size() == 1;
        singleAd = singleMode ? models.get(0) : null;
        if (loadCallback != null && loadCallback.onSuccess(models)) {
            return;
        }
        bind(urls);
    }

    public final void fail(ResultCode resultCode) {
        if (loadCallback != null && loadCallback.onFailure(resultCode)) {
            return;
        }
        // A failed slot looks like an empty one.
        adList = new ArrayList<AdModel>();
        singleMode = false;
        singleAd = null;
        bind(new ArrayList<String>());
    }

    /** An empty slot hides the roll view; otherwise it shows the images and takes the taps. */
    public final void bind(ArrayList<String> urls) {
        if (rollView == null) {
            return;
        }
        if (urls.isEmpty()) {
            rollView.setVisibility(View.GONE);
            return;
        }
        rollView.setBackgroundResource(defaultImage > 0 ? defaultImage : 0);
        rollView.setVisibility(View.VISIBLE);
        if (clickable) {
            rollView.setOnImageRollViewClickListener(new BannerClickListener3(this));
        }
        rollView.initImageRollView(urls, autoPlay);
        rollView.showIndicator(showIndicator && urls.size() > 1);
        if (showListener != null) {
            showListener.onRollViewShow();
        }
    }

    public final Context resolveContext() {
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return rollView == null ? null : rollView.getContext();
    }

    /** Hands the parsed slot (a List of AdMasModel) back to the handler. */
    public static class AdsLoadHandler extends BusinessHandler {
        public final AdClickHandler owner;

        public AdsLoadHandler(AdClickHandler owner, RequestCallback3 host) {
            super(host);
            this.owner = owner;
        }

        @Override
        public void onSuccess(Object response) {
            List<AdMasModel> ads = new ArrayList<AdMasModel>();
            if (response instanceof List) {
                for (Object o : (List<?>) response) {
                    if (o instanceof AdMasModel) {
                        ads.add((AdMasModel) o);
                    }
                }
            }
            owner.deliver(ads);
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            owner.fail(resultCode);
        }
    }

    /**
     * Options for an AdClickHandler. Defaults: taps handled, auto play, indicator shown, caching
     * on, no close button, no default image.
     */
    public static class AdsOptionsBuilder {
        public boolean closeable = false;
        public boolean clickable = true;
        public boolean autoPlay = true;
        public boolean showIndicator = true;
        public boolean cacheEnabled = true;
        public boolean showLoading = true;
        public int defaultImage = 0;
        public LoadCallback loadCallback;
        public AdClickListener adClickListener;
        public ShowRollViewListener showListener;

        public AdsOptionsBuilder setCloseable(boolean closeable) {
            this.closeable = closeable;
            return this;
        }

        public AdsOptionsBuilder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public AdsOptionsBuilder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public AdsOptionsBuilder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public AdsOptionsBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public AdsOptionsBuilder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public AdsOptionsBuilder setDefaultImage(int defaultImage) {
            this.defaultImage = defaultImage;
            return this;
        }

        public AdsOptionsBuilder setLoadCallback(LoadCallback loadCallback) {
            this.loadCallback = loadCallback;
            return this;
        }

        public AdsOptionsBuilder setAdClickListener(AdClickListener adClickListener) {
            this.adClickListener = adClickListener;
            return this;
        }

        public AdsOptionsBuilder setShowListener(ShowRollViewListener showListener) {
            this.showListener = showListener;
            return this;
        }

        // Other names callers set the same options by.
        public AdsOptionsBuilder setAutoScroll(boolean autoScroll) {
            return setAutoPlay(autoScroll);
        }

        public AdsOptionsBuilder setAutoRoll(boolean autoRoll) {
            return setAutoPlay(autoRoll);
        }

        /** A banner that cannot be cancelled shows no close button. */
        public AdsOptionsBuilder setCancelable(boolean cancelable) {
            return setCloseable(cancelable);
        }

        public AdsOptionsBuilder setCallback(LoadCallback loadCallback) {
            return setLoadCallback(loadCallback);
        }

        public AdsOptionsBuilder setDataCallback(LoadCallback loadCallback) {
            return setLoadCallback(loadCallback);
        }

        public AdsOptionsBuilder setOnAdClickListener(AdClickListener adClickListener) {
            return setAdClickListener(adClickListener);
        }

        public AdsOptionsBuilder setClickHandler(AdClickListener adClickListener) {
            return setAdClickListener(adClickListener);
        }

        public AdsOptionsBuilder setClickListener(AdClickListener adClickListener) {
            return setAdClickListener(adClickListener);
        }

        public AdClickHandler build() {
            return new AdClickHandler(this);
        }
    }
}
