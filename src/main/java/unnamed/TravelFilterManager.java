/*
 * Keeps one shared travel filter model, loaded through WeddingApi.loadLpTags, and passes it to
 * registered FilterListener objects. refreshFilter loads the model when none is cached or the
 * cached one is too old. Otherwise it replays the cached model to the listeners at once. The
 * constructor registers for "change_city" events. An optional loading layout is either cleared on
 * a cache hit or attached to the request when loading is asked for.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.travel.TravelFilterModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class TravelFilterManager extends BaseModel {

    public static interface FilterListener {
        void onSuccess(Object object);

        void onError(ResultCode resultCode);
    }

    public DxlLoadingLayout loadingLayout;

    public ArrayList<FilterListener> listeners = new ArrayList<FilterListener>();

    /**
     * Millisecond timestamp of the last load, stored through setLastLoadTime. It stays 0 until
     * that setter is called.
     */
    public long lastLoadTime = 0;

    /**
     * Created lazily by getInstance. The constructor is also public, so other managers can be
     * created directly.
     */
    public static TravelFilterManager instance = null;

    public TravelFilterModel filterModel;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    public EventListener cityChangeListener = new ResetListener(this);

    public static TravelFilterModel getFilterModel(TravelFilterManager manager) {
        return manager.filterModel;
    }

    public static ArrayList getListeners(TravelFilterManager manager) {
        return manager.listeners;
    }

    /**
     * These static setters return the value they assign, so a caller can use the assignment as an
     * expression.
     */
    public static TravelFilterModel setFilterModel(TravelFilterManager manager, TravelFilterModel filterModel) {
        manager.filterModel = filterModel;
        return filterModel;
    }

    public static long setLastLoadTime(TravelFilterManager manager, long lastLoadTime) {
        manager.lastLoadTime = lastLoadTime;
        return lastLoadTime;
    }

    public void removeListener(FilterListener listener) {
        listeners.remove(listener);
    }

    public TravelFilterManager() {
        EventBus.get("change_city").register(cityChangeListener);
    }

    public static TravelFilterManager getInstance() {
        if (instance == null) {
            instance = new TravelFilterManager();
        }
        return instance;
    }

    public void setLoadingLayout(DxlLoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    /**
     * Duplicates are ignored, so a listener added twice is still notified once per refresh.
     */
    public void addListener(FilterListener listener) {
        if (!listeners.contains(listener))
            this.listeners.add(listener);
    }

    public void refreshFilter(BaseActivity activity) {
        refreshFilter(false, activity);
    }

    public void refreshFilter(boolean isNeedLoading, BaseActivity activity) {
        long now = System.currentTimeMillis();

        // A null model always triggers a load. So does a model loaded 12 * 60 * 60 * 1000 =
        // 43,200,000 ms ago or earlier; for example, one loaded 13 hours ago is reloaded.
        if (filterModel == null) {
            loadFilterData(isNeedLoading, activity);

        } else if ((now - this.lastLoadTime) < 12 * 60 * 60 * 1000) {
            // Cached filter is reused for up to 12 hours; no request runs, so the page's loading
            // layout is cleared here.
            if (loadingLayout != null) {
                loadingLayout.loadSuccess();
            }
            // Iterating a copy lets a listener call removeListener or addListener from onSuccess
            // without a ConcurrentModificationException. Null entries are skipped.
            for (FilterListener filterListener : new ArrayList<FilterListener>(listeners)) {
                if (filterListener != null) {
                    filterListener.onSuccess(filterModel);
                }
            }
        } else {
            loadFilterData(isNeedLoading, activity);
        }
    }

    public final void loadFilterData(boolean isNeedLoading, BaseActivity activity) {
        WeddingApi api;
        // The loading layout is attached to the request only when loading is asked for and a
        // layout is set. Otherwise a plain WeddingApi is used.
        if (isNeedLoading && loadingLayout != null) {
            ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
            requestConfig.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            api = new WeddingApi(requestConfig);
        } else {
            api = new WeddingApi();
        }
        // The result goes to a TravelFilterHandler, which is given this manager and the activity.
        api.loadLpTags(new TravelFilterHandler(this, activity));

    }
}
