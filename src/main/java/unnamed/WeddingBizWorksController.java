/*
 * Holds the paged works of one wedding business in a single shared instance, so several screens
 * can read and extend the same list. A caller sets the business id, activity, features and follow
 * state, then calls loadWorks. loadWorks requests photo albums at an offset of currentPage × 10
 * and hands the response to ListDataHandler. The static accessors give that handler the service,
 * page advance, total, works and listeners. reset clears the state before the instance is reused.
 */
package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.wedding.WeddingBizWorksModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;

import java.util.ArrayList;

/**
 * Loads and keeps the works of a wedding business, page by page.
 */
public class WeddingBizWorksController extends BaseModel {

    /**
     * Created lazily by getInstance and shared by every caller; its state lasts until reset.
     */
    public static WeddingBizWorksController instance;

    public boolean useLoadingLayout;
    public DxlLoadingLayout loadingLayout;
    public WeddingBizWorksData service;
    public BaseActivity activity;
    /**
     * Collects works across pages; its size compared with total decides hasMore.
     */
    public ArrayList<WeddingBizWorksModel> works = new ArrayList();
    /**
     * Zero-based page number, which loadWorks turns into an item offset of currentPage × 10.
     */
    public int currentPage = 0;
    public String bizId = "";
    public int total;
    public int pageSize = 0;
    public String features = "";
    public ArrayList<WorksLoadedListener> listeners = new ArrayList();
    public CareType followState = CareType.GUANZHAO;

    public WeddingBizWorksController() {
        // The data service is looked up in ClassRegistry and cast, so construction throws
        // ClassCastException if the registered object is not a WeddingBizWorksData.
        this.service = (WeddingBizWorksData) ClassRegistry.forCode("84");
    }

    public static WeddingBizWorksController getInstance() {
        if (instance == null) {
            instance = new WeddingBizWorksController();
        }
        return instance;
    }

    public static WeddingBizWorksData getService(WeddingBizWorksController controller) {
        return controller.service;
    }

    // Returns the current page, then advances it.
    public static int incrementPage(WeddingBizWorksController controller) {
        return controller.currentPage++;
    }

    public static CareType getFollowState(WeddingBizWorksController controller) {
        return controller.followState;
    }

    public static ArrayList worksOf(WeddingBizWorksController controller) {
        return controller.works;
    }

    public static ArrayList listenersOf(WeddingBizWorksController controller) {
        return controller.listeners;
    }

    public static int setTotal(WeddingBizWorksController controller, int total) {
        controller.total = total;
        return total;
    }

    /**
     * True while fewer works are held than the total, and also while none are held, so the first
     * load runs even when total is still 0. Example: total 25 with 20 works gives true; 25 of 25
     * gives false.
     */
    public boolean hasMore() {
        return (works.size() < total) || (works.size() <= 0);
    }

    public void loadWorks() {
        if (!hasMore()) {
            return;
        }

        // Both branches send the same request. This branch also attaches the loading layout to the
        // config, and it runs only when that option is on and a layout is set.
        if (useLoadingLayout && (loadingLayout != null)) {
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();

            config.addLoadingLayouts(new DxlBaseLoadingLayout[]{ this.loadingLayout });
            config.build();

            // The offset is the page times 10 as a string, so page 2 asks for items from 20 on;
            // the follow state is sent as its label.
            new BizDetailRequest(config).listPhotoAlbums(new ListDataHandler(this, activity), this.bizId, this.followState.getLabel(),
                    NumberUtils.intToString(this.currentPage * 10), this.features);
            return;
        }

        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.build();

        new BizDetailRequest(config).listPhotoAlbums(new ListDataHandler(this, activity), this.bizId, this.followState.getLabel(),
                NumberUtils.intToString(this.currentPage * 10), this.features);
    }

    /** Position of the work shown on a paging album screen. */
    public int selectedPosition;

    public void showPage(int position) {
        this.selectedPosition = position;
    }

    /** Loads the next page, e.g. when a paging album screen reaches its last work. */
    public void refresh() {
        loadWorks();
    }

    public void addWorks(ArrayList<WeddingBizWorksModel> list) {
        works.addAll(list);
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setUseLoadingLayout(boolean useLoadingLayout) {
        this.useLoadingLayout = useLoadingLayout;
    }

    public void setLoadingLayout(DxlLoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void addListener(WorksLoadedListener listener) {
        // A duplicate add is ignored, so each listener appears in the list at most once.
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(WorksLoadedListener listener) {
        if (listeners.contains(listener))
            listeners.remove(listener);
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Clears the per-business state and listeners and restores the default follow state; features,
     * pageSize and selectedPosition keep their values.
     */
    public void reset() {
        this.currentPage = 0;
        this.activity = null;
        this.useLoadingLayout = false;
        this.loadingLayout = null;
        this.works.clear();
        this.bizId = "";
        this.total = 0;
        this.listeners.clear();
        this.followState = CareType.GUANZHAO;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setFollowState(CareType followState) {
        // A null argument is ignored, so followState stays non-null for the label that loadWorks
        // reads.
        if (followState == null) {
            return;
        }
        this.followState = followState;
    }

    public ArrayList<WeddingBizWorksModel> getWorks() {
        return works;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public interface WorksLoadedListener {

        void onSuccess(Object result);
    }
}
