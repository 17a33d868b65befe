/*
 * Reads the reward-card reply into a model and gives the pager six card lists. The reply may be an
 * already parsed RewardCardsModel, or a CodeMsgModel whose data text is parsed with fastjson. Any
 * path that ends without a model falls through to the same load-failure view that onFailure shows.
 * That includes a wrong code, another reply type and a parse exception.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.torvara.android.BaseActivity;
import com.torvara.android.model.card.RewardCardsModel;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

/**
 * Reward cards of the user: the reply (code/msg with the card lists in data) is read into a
 * RewardCardsModel, whose lists are handed to the pager in tab order (全部, 未使用, 审核中, 未通过,
 * 已使用, 已过期). A failed reply shows the load-failure view.
 */
public class RewardsLoadCallback extends BusinessHandler {
    public final RewardCouponsFragment fragment;

    public RewardsLoadCallback(RewardCouponsFragment fragment, BaseActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object data) {
        // This stays null unless one of the two accepted shapes yields a model. For example, a
        // CodeMsgModel with code "0" ends at the error view.
        RewardCardsModel model = null;
        if (data instanceof RewardCardsModel) {
            model = (RewardCardsModel) data;
        } else if (data instanceof CodeMsgModel && "1".equals(((CodeMsgModel) data).getCode())) {
            String json = ((CodeMsgModel) data).getData();
            try {
                // Null or empty data counts as a success with no cards: an empty model is built
                // instead of an error.
                model = json == null || json.length() == 0 ? new RewardCardsModel() : JSON.parseObject(json, RewardCardsModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model == null) {
            fragment.loadingLayout.showErrorLoadFail();
            return;
        }
        // The array is built only when the model has none. It is filled from the six detail lists
        // in tab order, and nonNull puts a list in every slot.
        if (model.getCardsArray() == null || model.getCardsArray().length == 0) {
            model.setCardsArray(new ArrayList[]{nonNull(model.cardDetails), nonNull(model.noUsedDetails),
                    nonNull(model.verifyDetails), nonNull(model.rejectDetails), nonNull(model.usedDetails),
                    nonNull(model.timeOutDetails)});
        }
        fragment.rewardCardsModel = model;
        fragment.rewardLists = model.getCardsArray();
        fragment.initTabsAndPager();
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        fragment.loadingLayout.showErrorLoadFail();
    }

    /**
     * The given list itself is returned, so the model and the pager hold the same object. Only
     * null is replaced by a new empty list.
     */
    public static ArrayList<RewardCardsModel.RewardCard> nonNull(ArrayList<RewardCardsModel.RewardCard> list) {
        return list == null ? new ArrayList<RewardCardsModel.RewardCard>() : list;
    }
}
