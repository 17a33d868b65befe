/*
 * Keeps the list, detail, comment and series-intro models for the coupon screens in one place.
 * reset clears groups of them by action type: detail and comment together, the series intro alone,
 * or all four. An unrecognized action type leaves every model as it is.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingCouponCommentModel;
import com.torvara.android.model.wedding.WeddingCouponDetailModel;
import com.torvara.android.model.wedding.WeddingCouponListModel;
import com.torvara.android.model.wedding.WeddingCouponSeriesIntroModel;

public class WeddingCouponHolder implements ActionListener {

    public WeddingCouponListModel listModel;
    public WeddingCouponDetailModel detailModel;
    public WeddingCouponCommentModel commentModel;
    public WeddingCouponSeriesIntroModel seriesIntroModel;

    public void setListModel(WeddingCouponListModel listModel) {
        this.listModel = listModel;
    }

    public WeddingCouponListModel getListModel() {
        return listModel;
    }

    public void setSeriesIntroModel(WeddingCouponSeriesIntroModel seriesIntroModel) {
        this.seriesIntroModel = seriesIntroModel;
    }

    public WeddingCouponSeriesIntroModel getSeriesIntroModel() {
        return seriesIntroModel;
    }

    public WeddingCouponDetailModel getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(WeddingCouponDetailModel detailModel) {
        this.detailModel = detailModel;
    }

    public void setCommentModel(WeddingCouponCommentModel commentModel) {
        this.commentModel = commentModel;
    }

    @Override
    public void reset(String actionType) {
        // A switch on a String throws NullPointerException when actionType is null.
        switch (actionType) {
            case "clean_coupon_detail":
                Logger2.print("******清理特惠底板页*******");
                // The comment model is cleared together with the detail model, while the list and
                // series intro are kept.
                detailModel = null;
                commentModel = null;
                break;
            case "clean_series_intro":
                Logger2.print("******清理特惠套系说明*******");
                seriesIntroModel = null;
                break;
            case "clean_all":
                Logger2.print("******清理特惠所有*******");
                // "clean_all" is the only action that also drops listModel.
                listModel = null;
                seriesIntroModel = null;
                detailModel = null;
                commentModel = null;
                break;
        }
    }
}
