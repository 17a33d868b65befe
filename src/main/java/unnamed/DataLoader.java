package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.KeyValuePair;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.controller.BusinessHandler;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Loads the cases (works) of wedding celebration businesses page by page, ten at a time, for one
 * parameter model (business, style, colours, price range, sort), and keeps every loaded case.
 * Each page goes to the registered callbacks.
 */
public class DataLoader {

    /** Receives each loaded page: an ArrayList of cases. */
    public interface Callback {
        void onSuccess(Object data);
    }

    public static final int PAGE_SIZE = 10;

    public BaseActivity activity;
    public boolean useLoadingLayout;
    public DxlLoadingLayout loadingLayout;
    public WeddingCelebrationWorksParamModel paramModel;
    public ArrayList<WeddingCelebrationCaseListModel> datas = new ArrayList<>();
    public ArrayList<Callback> callbacks = new ArrayList<>();
    public int currentPage = 0;
    public int total = 0;
    /** Set by setRefresh: the next load starts again from the first page. */
    public boolean refresh;
    public boolean loading;

    public DataLoader(BaseActivity activity) {
        this.activity = activity;
    }

    public DataLoader(BaseActivity activity, boolean useLoadingLayout) {
        this.activity = activity;
        this.useLoadingLayout = useLoadingLayout;
    }

    public DataLoader(BaseActivity activity, boolean useLoadingLayout, DxlLoadingLayout loadingLayout) {
        this.activity = activity;
        this.useLoadingLayout = useLoadingLayout;
        this.loadingLayout = loadingLayout;
    }

    // Accessors used by the page handler.
    public static ArrayList getItems(DataLoader loader) {
        return loader.datas;
    }

    public static void clearList(DataLoader loader) {
        loader.datas.clear();
    }

    public static int setPageIndex(DataLoader loader, int page) {
        loader.currentPage = page;
        return page;
    }

    /** The first registered callback, or null when none is registered. */
    public static Callback getCallback(DataLoader loader) {
        return loader.callbacks.isEmpty() ? null : loader.callbacks.get(0);
    }

    public void setParamModel(WeddingCelebrationWorksParamModel paramModel) {
        this.paramModel = paramModel;
        // A model that carries a page (coming back from a detail page) continues from there.
        if (paramModel != null && paramModel.getCurrentPage() > 0) {
            this.currentPage = paramModel.getCurrentPage();
        }
    }

    public void setParams(WeddingCelebrationWorksParamModel paramModel) {
        setParamModel(paramModel);
    }

    /** Replaces the loaded cases, e.g. with the list a previous screen already loaded. */
    public void setWorkList(ArrayList list) {
        this.datas = list == null ? new ArrayList<WeddingCelebrationCaseListModel>() : list;
    }

    /** Makes the given callback the only one. */
    public void setCallback(Callback callback) {
        callbacks.clear();
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void setLoadCallback(Callback callback) {
        setCallback(callback);
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void registerListener(Callback callback) {
        addCallback(callback);
    }

    public void unregisterListener(Callback callback) {
        removeCallback(callback);
    }

    /** With load-more off only the first page is ever requested. */
    public boolean loadMoreEnabled = true;

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<WeddingCelebrationCaseListModel> getDatas() {
        return datas;
    }

    /** Whether cases are left to load; before the first page (nothing loaded) there always are. */
    public boolean hasMore() {
        return datas.isEmpty() || datas.size() < total;
    }

    /** Back to the first page with nothing loaded; parameters and callbacks stay. */
    public void reset() {
        currentPage = 0;
        total = 0;
        refresh = false;
        loading = false;
        datas.clear();
    }

    /** Drops the loaded cases, the paging and every callback. */
    public void clear() {
        reset();
        callbacks.clear();
    }

    /** Loads the first page again. */
    public void refresh() {
        setRefresh(true);
        load();
    }

    public void loadWorks() {
        load();
    }

    /** Requests the next page (or the first one after setRefresh(true)). */
    public void load() {
        if (paramModel == null) {
            return;
        }
        if (refresh) {
            currentPage = 0;
            total = 0;
        } else if (loading || !hasMore() || (!loadMoreEnabled && currentPage > 0)) {
            return;
        }
        loading = true;
        RequestConfig.Builder config = new RequestConfig.Builder();
        if (useLoadingLayout && loadingLayout != null && currentPage == 0) {
            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        }
        config.build();
        new HunqingRequester(config).requestAnliListFiltered(new PageHandler(this, activity),
                NumberUtils.intToString(currentPage * PAGE_SIZE), text(paramModel.getStyle()),
                text(paramModel.getColors()), text(paramModel.getPriceMin()), text(paramModel.getPriceMax()),
                text(paramModel.getSort()), text(paramModel.getBizId()));
    }

    static String text(String value) {
        return value == null ? "" : value;
    }

    /** Receives one page: first is the total, second the cases of the page. */
    public static class PageHandler extends BusinessHandler {
        public final DataLoader loader;

        public PageHandler(DataLoader loader, RequestCallback3 callback) {
            super(callback);
            this.loader = loader;
        }

        @Override
        public void onSuccess(Object result) {
            loader.loading = false;
            KeyValuePair data = (KeyValuePair) result;
            ArrayList page = data.second == null ? new ArrayList() : (ArrayList) data.second;
            if (loader.refresh) {
                loader.datas.clear();
                loader.refresh = false;
            }
            // The page advances only on a non-empty result.
            if (!page.isEmpty()) {
                loader.currentPage++;
            }
            loader.datas.addAll((Collection) page);
            if (data.first != null) {
                loader.total = ((Integer) data.first).intValue();
            }
            for (DataLoader.Callback callback : new ArrayList<>(loader.callbacks)) {
                callback.onSuccess(page);
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            loader.loading = false;
        }
    }
}
