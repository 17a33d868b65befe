package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.library.controller.BusinessHandler;

import java.util.List;

/**
 * Page tags for the budget result: the tags (a list of TagModel) are matched to the budget items
 * and the list is redrawn. On failure the items show without tags.
 */
public class BudgetCallback extends BusinessHandler {
    public final BudgetResultFragment fragment;

    public BudgetCallback(BudgetResultFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object obj) {
        if (obj instanceof List) {
            BudgetResultFragment.setTagModels(fragment, (List) obj);
        }
        BudgetResultFragment.refreshList(fragment);
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        BudgetResultFragment.refreshList(fragment);
    }
}
