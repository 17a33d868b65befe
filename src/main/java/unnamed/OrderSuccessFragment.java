package unnamed;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.wedding.WeddingBizDetailModel;

/**
 * Success page after an order or booking was sent (arguments as for every success page:
 * resourceId, successTitle, successDes, ...). When the order was for a wedding vendor whose detail
 * comes in "biz_detail", the page offers to keep that vendor as a favourite.
 */
public class OrderSuccessFragment extends SubmitSuccessFragment {

    /** The vendor the order was for, if any. */
    public static class BizDetailHolder {
        public WeddingBizDetailModel bizDetail;

        public WeddingBizDetailModel getBizDetail() {
            return bizDetail;
        }
    }

    public final BizDetailHolder bizDetailHolder = new BizDetailHolder();
    public SessionState sessionState = UserSession.sessionState();
    public RequestCallback3 requestCallback;

    @Override
    public void setupContent() {
        requestCallback = activity;
        Object detail = getArguments() == null ? null : getArguments().getSerializable("biz_detail");
        if (detail instanceof WeddingBizDetailModel) {
            bizDetailHolder.bizDetail = (WeddingBizDetailModel) detail;
        }
        if (bizDetailHolder.bizDetail != null && showFavButton) {
            setFavoriteState("1".equals(bizDetailHolder.bizDetail.getIs_favorite()));
        } else {
            favButton.setVisibility(android.view.View.GONE);
        }
    }

    /** Already a favourite: the button shows so; otherwise it keeps the vendor on a tap. */
    public void setFavoriteState(boolean favorite) {
        setFavState(favorite ? "1" : "0", new FavoriteClickListener4(this));
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /** The vendor id the favourite request is sent for. */
    public String getRequestParams() {
        return getBizId(this);
    }

    public static String getBizId(OrderSuccessFragment f) {
        return f.bizDetailHolder.bizDetail == null ? "" : f.bizDetailHolder.bizDetail.getId();
    }
}
