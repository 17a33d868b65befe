/*
 * Binds a list of ad models to an image roll view: each ad becomes its image URL, and the view's
 * background and visibility are chosen for the empty case. A Builder fixes the display options
 * once. bind then supplies the host, view, key and ads, registers the shared click listener and
 * draws the images. The static accessors let the click handler read the ads, the click callback,
 * the host and a Context resolved from the host. refreshImages needs a successful bind first,
 * because it uses imageRollView directly.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.model.more.AdMasModel;
import com.torvara.android.widget.DxlImageRollView;

import java.util.ArrayList;

public class AdImageRoller {

    public final AdHost adHost;
    public final OnAdClickListener clickHandler;
    /**
     * When true, an empty ad list still leaves the view visible; the Builder default is true.
     */
    public final boolean showWhenEmpty;
    /**
     * Background resource applied when there are no ads; a negative value, such as the Builder
     * default -1, means none is applied.
     */
    public final int emptyBackgroundRes;
    public final boolean autoScroll;

    public DxlImageRollView imageRollView;
    public RequestCallback3 host;
    public ArrayList<AdMasModel> ads;
    public String sourceKey;

    /**
     * One listener, created with this roller, is registered on whichever view bind receives.
     */
    public DxlImageRollView.OnImageClickListener rollClickListener = new ImageRollClickHandler(this);

    public AdImageRoller(Builder builder) {
        adHost = Builder.getAdHost(builder);
        clickHandler = Builder.getClickListener(builder);
        showWhenEmpty = Builder.isShowWhenEmpty(builder);
        emptyBackgroundRes = Builder.getEmptyBackgroundRes(builder);
        autoScroll = Builder.isAutoScroll(builder);
    }

    public static ArrayList getAds(AdImageRoller roller) {

        return roller.ads;
    }

    public static OnAdClickListener getClickHandler(AdImageRoller roller) {

        return roller.clickHandler;
    }

    public static RequestCallback3 getHost(AdImageRoller roller) {

        return roller.host;
    }

    public static Context getContext(AdImageRoller roller) {

        return roller.resolveContext();
    }

    /**
     * Returns without changing any earlier binding when host or view is null or sourceKey is null
     * or empty; ads may be null and is then drawn as an empty list.
     */
    public void bind(RequestCallback3 host, DxlImageRollView imageRollView, String sourceKey, ArrayList<AdMasModel> ads) {

        if ((host == null) || (imageRollView == null) || (TextUtils.isEmpty(sourceKey))) {

            return;
        }

        this.host = host;
        this.imageRollView = imageRollView;
        this.sourceKey = sourceKey;
        this.ads = ads;

        this.imageRollView.setOnImageRollViewClickListener(rollClickListener);

        refreshImages();
    }

    /**
     * Builds one URL per ad, in list order. With two ads, the background is cleared and the view
     * shown. With zero ads, the empty background is applied if not negative, and the view is shown
     * or hidden by showWhenEmpty. The view is re-initialised with the list in both cases.
     */
    public final void refreshImages() {

        ArrayList<String> imgs = new ArrayList<>();
        if (ads != null) {

            for (AdMasModel ad : ads) {

                imgs.add(ad.getImageUrl());
            }
        }

        if (imgs.isEmpty()) {

            if (emptyBackgroundRes >= 0) {
                imageRollView.setBackgroundResource(emptyBackgroundRes);
            }

            if (showWhenEmpty) {

                imageRollView.setVisibility(View.VISIBLE);
            } else {

                imageRollView.setVisibility(View.GONE);
            }
        } else {

            // Resource 0 removes an empty-state background left by an earlier refresh with no ads.
            imageRollView.setBackgroundResource(0);
            imageRollView.setVisibility(View.VISIBLE);
        }

        imageRollView.initImageRollView(imgs, true);
    }

    /**
     * Gives the host itself when it is a Context, or a support Fragment's activity (null while
     * detached), and null for any other host.
     */
    public final Context resolveContext() {

        Context ctx = null;
        if (host instanceof Context) {

            ctx = (Context) host;
        } else if (host instanceof Fragment) {

            ctx = ((Fragment) host).getActivity();
        }
        return ctx;
    }

    public static interface AdHost {
    }

    public static interface OnAdClickListener {

        boolean onAdClick(View clickedView, AdMasModel ad);
    }

    /**
     * Only the click listener has a setter; the other options are set on the public fields before
     * build.
     */
    public static class Builder {
        public boolean showWhenEmpty = true;
        public int emptyBackgroundRes = -1;
        public boolean autoScroll;

        public AdHost adHost;
        public OnAdClickListener clickHandler;

        public Builder setClickListener(OnAdClickListener clickHandler) {

            this.clickHandler = clickHandler;
            return this;
        }

        public AdImageRoller build() {

            return new AdImageRoller(this);
        }

        /**
         * Read by the AdImageRoller constructor to copy each option.
         */
        public static AdHost getAdHost(Builder builder) {

            return builder.adHost;
        }

        public static OnAdClickListener getClickListener(Builder builder) {

            return builder.clickHandler;
        }

        public static boolean isShowWhenEmpty(Builder builder) {

            return builder.showWhenEmpty;
        }

        public static int getEmptyBackgroundRes(Builder builder) {

            return builder.emptyBackgroundRes;
        }

        public static boolean isAutoScroll(Builder builder) {

            return builder.autoScroll;
        }
    }
}
