package unnamed;

import com.torvara.android.widget.DxlSearchTypeView;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

/**
 * Result of the search-type request of DxlSearchTypeView: a non-empty list fills the grid; an
 * empty answer or a failure shows the error view, whose click loads again.
 */
public class SearchTypeLoadCallback extends BusinessHandler {

    public final DxlSearchTypeView searchTypeView;

    public SearchTypeLoadCallback(DxlSearchTypeView searchTypeView, RequestCallback3 callback) {
        super(callback);
        this.searchTypeView = searchTypeView;
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof List && !((List) response).isEmpty()) {
            searchTypeView.initTypeView((List) response);
        } else {
            showError();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        showError();
    }

    public void showError() {
        searchTypeView.loading_view.setVisibility(android.view.View.INVISIBLE);
        searchTypeView.rcv_type_view.setVisibility(android.view.View.INVISIBLE);
        searchTypeView.load_error.setVisibility(android.view.View.VISIBLE);
    }
}
