package unnamed;

import android.content.Context;

import com.torvara.android.model.wedding.WeddingFilterModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

/**
 * Shared cache of the wedding (hs) filter data from /new/wedding/tag. Listeners get the cached
 * model while it is fresh (12 hours) or the newly loaded one; a city change clears the cache.
 */
public class ResponseClearHost {

    /** Told of each load result. */
    public interface Listener {
        void onSuccess(Object result);

        void onFailure(ResultCode resultCode);
    }

    /** The page's own listener, set with setClearHostListener. */
    public interface ClearHostListener extends Listener {
    }

    /** Handle of a running request, for cancel. */
    public static class RequestHandle {
        public boolean cancelled;
    }

    public static final long MAX_AGE = 12 * 60 * 60 * 1000L;

    public static ResponseClearHost instance;

    public WeddingFilterModel filterModel;
    public long lastUpdate;
    public DxlLoadingLayout loadingLayout;
    public ClearHostListener clearHostListener;
    public ArrayList<Listener> listeners = new ArrayList<Listener>();
    public EventListener cityListener = new ResponseClearListener(this);

    public ResponseClearHost() {
        EventBus.get("change_city").register(cityListener);
    }

    public static ResponseClearHost getInstance() {
        if (instance == null) {
            instance = new ResponseClearHost();
        }
        return instance;
    }

    public static WeddingFilterModel getFilterModel(ResponseClearHost host) {
        return host.filterModel;
    }

    public static WeddingFilterModel setFilterModel(ResponseClearHost host, WeddingFilterModel model) {
        host.filterModel = model;
        return model;
    }

    /** Drops the cached response (city change). */
    public static WeddingFilterModel setResponse(ResponseClearHost host, WeddingFilterModel model) {
        host.filterModel = model;
        if (model == null) {
            host.lastUpdate = 0;
        }
        return model;
    }

    public static ArrayList getListeners(ResponseClearHost host) {
        return host.listeners;
    }

    public static long setLastUpdate(ResponseClearHost host, long time) {
        host.lastUpdate = time;
        return time;
    }

    public void setLoadingLayout(DxlLoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    /** Replaces the page listener; the previous page's one is removed from the list. */
    public void setClearHostListener(ClearHostListener listener) {
        if (clearHostListener != null) {
            listeners.remove(clearHostListener);
        }
        clearHostListener = listener;
        addListener(listener);
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public void cancel(RequestHandle handle) {
        if (handle != null) {
            handle.cancelled = true;
        }
    }

    /**
     * Serves the cached model when it is younger than 12 hours, else loads the tags; with
     * showLoading the page's loading layout runs during the request.
     */
    public RequestHandle request(boolean showLoading, Context context) {
        RequestHandle handle = new RequestHandle();
        if (filterModel != null && System.currentTimeMillis() - lastUpdate < MAX_AGE) {
            // No request runs, so the page's loading layout is cleared here.
            if (loadingLayout != null) {
                loadingLayout.loadSuccess();
            }
            for (Listener listener : new ArrayList<Listener>(listeners)) {
                if (listener != null) {
                    listener.onSuccess(filterModel);
                }
            }
            return handle;
        }
        BizDetailRequest api;
        if (showLoading && loadingLayout != null) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
            api = new BizDetailRequest(config);
        } else {
            api = new BizDetailRequest();
        }
        api.listTags(new WeddingFilterHandler(this, (RequestCallback3) (context instanceof RequestCallback3 ? context : null)));
        return handle;
    }
}
