package unnamed;

import com.torvara.library.widget.DxlBaseLoadingLayout;

/**
 * "Tap to reload" on a loading layout: shows its progress again and re-queues the task that
 * failed.
 */
public class ReloadClickListener implements ListPageLoader {

    public final ApiClient apiClient;
    public final DxlBaseLoadingLayout loadingLayout;
    public final NetworkTask task;

    public ReloadClickListener(ApiClient apiClient, DxlBaseLoadingLayout loadingLayout, NetworkTask task) {
        this.apiClient = apiClient;
        this.loadingLayout = loadingLayout;
        this.task = task;
    }

    @Override
    public void reload() {
        loadingLayout.showProgress();
        task.setPriority(ResultCode.ONGOING);
        ApiClient.executeOn(apiClient, task);
    }
}
