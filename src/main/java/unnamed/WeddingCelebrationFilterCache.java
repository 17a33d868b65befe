/*
 * Holds wedding celebration filter data in one shared instance and delivers it to registered
 * callbacks. load requests the data from the network when no model is cached or the last load is
 * twelve hours or more old; otherwise it reports the cached model to every callback at once.
 * Network loads go through a CelebrationFilterHandler built with this cache. The constructor
 * subscribes changeCityListener to the change_city event channel.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.travel.WeddingCelebrationFilterModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

/**
 * 婚典的筛选信息
 */
public class WeddingCelebrationFilterCache extends BaseModel {
    public WeddingCelebrationFilterModel filterModel;
    /**
     * Callbacks that receive the model; addListener keeps the entries distinct by equals.
     */
    public ArrayList<LoadCallback> listeners =  new ArrayList<LoadCallback>();
    /**
     * Time of the last load in milliseconds. It stays 0 until it is set, so a cached model counts
     * as expired until then.
     */
    public long lastLoadTime = 0;
    public DxlLoadingLayout loadingLayout;
    public static WeddingCelebrationFilterCache instance = null;
    /**
     * The listener is created by the field initializer, so it exists before the constructor
     * registers it on change_city.
     */
    public EventListener changeCityListener = new CityChangeListener2(this);

    /**
     * These static accessors let other classes read and replace the model, the listener list and
     * the load time.
     */
    public static WeddingCelebrationFilterModel getFilterModel(WeddingCelebrationFilterCache cache) {
        return cache.filterModel;
    }

    public static ArrayList getListeners(WeddingCelebrationFilterCache cache) {
        return cache.listeners;
    }

    public static WeddingCelebrationFilterModel setFilterModel(WeddingCelebrationFilterCache cache,
            WeddingCelebrationFilterModel filterModel) {
        cache.filterModel = filterModel;
        return filterModel;
    }

    public static long setLastLoadTime(WeddingCelebrationFilterCache cache, long lastLoadTime) {
        cache.lastLoadTime = lastLoadTime;
        return lastLoadTime;
    }

    /**
     * @param callback
     * @Title: addListener
     * @Description: 注册回调
     */
    public void addListener(LoadCallback callback) {
        if (!listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    /**
     * @param callback
     * @Title: removeListener
     * @Description: 移除回调
     */
    public void removeListener(LoadCallback callback) {
        listeners.remove(callback);
    }

    public interface LoadCallback {
        public void onSuccess(Object result);

        public void onFailure(ResultCode resultCode);
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, so the event
     * listener is registered only once.
     */
    public static WeddingCelebrationFilterCache getInstance() {
        if (instance == null) {
            instance = new WeddingCelebrationFilterCache();
        }
        return instance;
    }

    public WeddingCelebrationFilterCache() {
        super();
        EventBus.get("change_city").register(
                this.changeCityListener);
    }

    /**
     * Only one layout is held; a later call replaces the layout of an earlier page.
     */
    public void setLoadingLayout(DxlLoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    /**
     * load filter info. if no cache, loading first and then notify all
     * listeners, else notify all listeners immediately.
     *
     * @Title: load
     * @Description: 加载筛选信息
     */
    public void load(boolean showLoading, BaseActivity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (filterModel == null) {// 空数据则请求网络
            this.loadFromNetwork(showLoading, activity);
            return;
        }
        // 12 hours is 43,200,000 ms; for example, a model loaded at 1,000 ms is reused until
        // 43,201,000 ms, when the difference reaches the limit and a new request is made.
        long halfDay = 1000 * 60 * 60 * 12;//半天
        if ((currentTimeMillis - this.lastLoadTime) >= halfDay) {// 超过半天则请求网络
            this.loadFromNetwork(showLoading, activity);
        } else {
            // No request runs, so the page's loading layout is cleared here.
            if (loadingLayout != null) {
                loadingLayout.loadSuccess();
            }
            // A cache hit notifies every registered callback, not just the caller, and skips null
            // entries; over a copy, as a callback may remove itself.
            for (LoadCallback callback : new ArrayList<LoadCallback>(listeners)) {
                if (callback != null) {
                    callback.onSuccess(filterModel);
                }
            }
        }
    }

    public final void loadFromNetwork(boolean showLoading, BaseActivity activity) {
        HunqingRequester requester;
        // The loading layout is attached to the request only when showLoading is true and a layout
        // was set; otherwise the request runs without it.
        if (showLoading && loadingLayout != null) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
            requester = new HunqingRequester(config);
        } else {
            requester = new HunqingRequester();
        }
        // The handler is built with this cache and the calling activity.
        requester.requestTags(new CelebrationFilterHandler(this, activity));
    }
}
