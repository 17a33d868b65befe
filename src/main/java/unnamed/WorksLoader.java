/*
 * Pages through works for a business with WeddingApi.loadPhotoAlbum, keeping the fetched works,
 * the total count and the current page. setParamModel must run before loadWorks. loadWorks returns
 * early when there are no params or when hasMore reports nothing left. PagedListResponseHandler
 * receives each reply. The static accessors let other classes reach the works list and the
 * callback, set the total and advance the page.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.travel.TravelWorksModel;
import com.torvara.android.model.travel.WorksParamModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

public class WorksLoader extends BaseModel {
    public BaseActivity activity;
    /**
     * Single listener slot; setCallback replaces it and removeCallback clears it only for the same
     * instance.
     */
    public WorksCallback callback;
    /**
     * Zero-based page used to compute the request offset.
     */
    public int currentPage = 0;
    public DxlLoadingLayout loadingLayout;
    public int pageSize = 0;
    public WorksParamModel paramModel;
    /**
     * Count of all works reported for the query; at 0, hasMore depends only on works being empty.
     */
    public int total;
    public boolean useLoadingLayout;
    public ArrayList<TravelWorksModel> works = new ArrayList<>();

    public interface WorksCallback {
        void onSuccess(Object obj);
    }

    public void registerCallback(WorksCallback worksCallback) {
    }

    public WorksLoader(BaseActivity baseActivity) {
        this.activity = baseActivity;
        initFields();
    }

    public WorksLoader(BaseActivity baseActivity, boolean useLoadingLayout) {
        this.activity = baseActivity;
        this.useLoadingLayout = useLoadingLayout;
        initFields();
    }

    public WorksLoader(BaseActivity baseActivity, boolean useLoadingLayout, DxlLoadingLayout dxlLoadingLayout) {
        this.activity = baseActivity;
        this.useLoadingLayout = useLoadingLayout;
        this.loadingLayout = dxlLoadingLayout;
        initFields();
    }

    /**
     * Post-increment returns the page before advancing, so a page of 2 returns 2 and leaves 3.
     */
    public static int advancePage(WorksLoader worksLoader) {
        return worksLoader.currentPage++;
    }

    public static ArrayList getWorks(WorksLoader worksLoader) {
        return worksLoader.works;
    }

    public static WorksCallback getCallback(WorksLoader worksLoader) {
        return worksLoader.callback;
    }

    /**
     * Returns the value it stores.
     */
    public static int setTotal(WorksLoader worksLoader, int total) {
        worksLoader.total = total;
        return total;
    }

    public final void initFields() {
    }

    public void loadWorks() {
        // Stops once the loaded works reach the total.
        if (!hasMore()) {
            return;
        }
        if (this.paramModel == null) {
            return;
        }
        WeddingApi weddingApi;
        // A loading layout is attached, and the network forced, only when the flag is set and a
        // layout exists.
        if (this.useLoadingLayout && this.loadingLayout != null) {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
            builder.enableForceNetwork();
            builder.build();
            weddingApi = new WeddingApi(builder);
        } else {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.build();
            weddingApi = new WeddingApi(builder);
        }
        // The offset is currentPage times 10, so page 3 asks from item 30.
        weddingApi.loadPhotoAlbum(new PagedListResponseHandler(this, this.activity), this.paramModel.getBizId(), this.paramModel.getWorksType(), this.currentPage * 10, this.paramModel.getWorksFeature());
    }

    /**
     * Clears paging state, listeners and views; paramModel and selectedPosition keep their values.
     */
    public void reset() {
        this.currentPage = 0;
        this.callback = null;
        this.activity = null;
        this.useLoadingLayout = false;
        this.loadingLayout = null;
        this.works.clear();
        this.total = 0;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCallback(WorksCallback worksCallback) {
        this.callback = worksCallback;
    }

    /** Drops the callback when it is the one registered. */
    public void removeCallback(WorksCallback worksCallback) {
        // Compares by identity, so a different callback instance leaves the slot alone.
        if (this.callback == worksCallback) {
            this.callback = null;
        }
    }

    /** Position of the work shown on a paging detail screen. */
    public int selectedPosition;

    public void select(int position) {
        // Only stores the position.
        this.selectedPosition = position;
    }

    /** Loads the next page, e.g. when a paging detail screen reaches its last work. */
    public void refresh() {
        loadWorks();
    }

    public boolean hasMore() {
        // With 20 of 35 loaded this is true and with 35 of 35 false; an empty list is always true,
        // even with a total of 0.
        return this.works.size() < this.total || this.works.size() <= 0;
    }

    public void setUseLoadingLayout(boolean useLoadingLayout) {
        this.useLoadingLayout = useLoadingLayout;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParamModel(WorksParamModel worksParamModel) {
        this.paramModel = worksParamModel;
        // Paging resumes from the model's page; a null model throws here.
        this.currentPage = this.paramModel.getCurrentPage();
    }

    public void setWorks(ArrayList<TravelWorksModel> arrayList) {
        // Stores the given list itself, so later additions go into the caller's list.
        this.works = arrayList;
    }
}
