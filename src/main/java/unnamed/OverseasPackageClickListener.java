/*
 * Routes debounced clicks on the overseas wedding package detail screen by view id. Most branches
 * log an analytics event using a context supplied by the fragment. The branch then opens a screen
 * through the fragment's jumpActivity, puts the action behind a login check or a phone permission
 * request, or shows the package dialog. Each branch reads the wedding model from the fragment at
 * click time, so the model must be loaded before these views can be clicked.
 */
package unnamed;

import com.torvara.android.model.card.CouponModel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.overseaswedding.WeddingImageModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.card.CouponDialogActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingSignFeeActivity;
import com.torvara.android.widget.pay.DiscountLayout;

public class OverseasPackageClickListener extends DebouncedClickListener {

    public final OverseasWeddingDetailFragment page;

    public OverseasPackageClickListener(OverseasWeddingDetailFragment fragment) {
        this.page = fragment;
    }

    @Override
    public void onViewClick(View v) {
        Intent intent;
        LeadsModel couponLeads;
        Bundle data;
        switch (v.getId()) {
            // The fee, visa and booking branches open the same sign-fee screen with the wedding
            // model. Only the position extra differs: 1 here, 0 for visa and 2 for booking.
            case R.id.ib_price:// 费用说明
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getPriceLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_Feiyong", "费用说明", null);
                intent = new Intent(OverseasWeddingDetailFragment.getPriceContext(page), OverseasWeddingSignFeeActivity.class);
                intent.putExtra("model", OverseasWeddingDetailFragment.getWedding(page));
                intent.putExtra("position", 1);
                page.jumpActivity(intent);
                break;
            case R.id.ib_visa:// 签证须知
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getVisaLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_Qianzheng", "签证须知", null);
                intent = new Intent(OverseasWeddingDetailFragment.getVisaContext(page), OverseasWeddingSignFeeActivity.class);
                intent.putExtra("model", OverseasWeddingDetailFragment.getWedding(page));
                intent.putExtra("position", 0);
                page.jumpActivity(intent);
                break;
            case R.id.ib_appointment:// 预定须知
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getAppointmentLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_Yuding", "预订须知", null);
                intent = new Intent(OverseasWeddingDetailFragment.getAppointmentContext(page), OverseasWeddingSignFeeActivity.class);
                intent.putExtra("model", OverseasWeddingDetailFragment.getWedding(page));
                intent.putExtra("position", 2);
                page.jumpActivity(intent);
                break;
            case R.id.coupon: // 优惠券
                CommCardModel couponModel = new CommCardModel();
                // The coupons are copied into a new ArrayList, so the card model holds its own
                // list. getCouponModels must not return null, because the ArrayList copy
                // constructor throws on null.
                couponModel.setCoupons(new java.util.ArrayList<CouponModel>(OverseasWeddingDetailFragment.getWedding(page).getCouponModels()));
                // The card is tagged with the key of the HONEYMOON product category.
                couponModel.setServiceType(DiscountLayout.ProductCategory.HONEYMOON.getKey());
                intent = new Intent(OverseasWeddingDetailFragment.getCouponContext(page), CouponDialogActivity.class);
                intent.putExtra("data", couponModel);
                // A lead record goes along with the coupon dialog as a Serializable under
                // "couponLeads". It carries a detail string built from the business name,
                // order_from 51 and service_type "9".
                couponLeads = new LeadsModel();
                couponLeads.setDetail(LeadDetailFormatter.format(OverseasWeddingDetailFragment.getWedding(page).getBizName(), "App蜜月游优惠券领取"));
                couponLeads.setOrder_from(51);
                couponLeads.setService_type("9");
                data = new Bundle();
                data.putSerializable("couponLeads", couponLeads);
                intent.putExtras(data);
                page.jumpActivity(intent);
                break;
            case R.id.phone_num_bar: // 联系顾问
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getCallLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_Call", "海外婚礼套系底页_联系顾问", null);
                // Calling the consultant waits on the phone permission request. The
                // PhotoUploadCallback is given this listener, whose page field is public.
                page.permissionHelper.requestPhonePermission(new PhotoUploadCallback(this));
                break;
            case R.id.order_btn: // 预约看档期
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getScheduleLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_Schedule", "海外婚礼套系底页_查询行程档期", null);
                // The schedule lookup is gated by UserSession.requireLogin with an
                // OverseasOrderSuccessListener that holds this listener.
                UserSession.requireLogin(OverseasWeddingDetailFragment.getScheduleContext(page), new OverseasOrderSuccessListener(this));
                break;
            case R.id.pay_btn: // 支付
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getPayLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_ZhiFu", "海外婚礼套系底页_付款", null);
                // Payment runs in a city-selection fragment that is handed to
                // FragmentContainerActivity through its static pendingFragment field. That field
                // is set before jumpActivity starts the container.
                OverseasSelectCityFragment fragment = new OverseasSelectCityFragment();
                data = new Bundle();
                data.putString("key_city_array", OverseasWeddingDetailFragment.getCityNames(page));
                data.putString("key_name", OverseasWeddingDetailFragment.getWedding(page).getName());
                data.putString("key_bizname", OverseasWeddingDetailFragment.getWedding(page).getBizName());
                // The first image path is sent as key_image. With a null or empty image list an
                // empty string is sent instead, so the key is always present.
                if(OverseasWeddingDetailFragment.getWedding(page).getImageModels() != null && !OverseasWeddingDetailFragment.getWedding(page).getImageModels().isEmpty()) {
                    data.putString("key_image", OverseasWeddingDetailFragment.getWedding(page).getImageModels().get(0).getPath());
                } else {
                    data.putString("key_image", "");
                }
                // The currently selected price option is passed as the package model.
                data.putSerializable("key_package_model", OverseasWeddingDetailFragment.getSelectedPrice(page));
                fragment.setArguments(data);
                FragmentContainerActivity.pendingFragment = fragment;
                page.jumpActivity(FragmentContainerActivity.class);
                break;
            case R.id.select_package_bar: // 选择套系
                // Choosing a package only opens the dialog; no event is logged in this branch.
                OverseasWeddingDetailFragment.runShowPackageDialog(page);
                break;
            case R.id.online_consultant: // 在线咨询
                AnalyticsHelper.logEventWithScore(OverseasWeddingDetailFragment.getConsultLogContext(page), "海外婚礼套系底页", "B_HaiYaDetail_ZiXun", "海外婚礼套系底页_在线咨询", null);
                // Online consulting is also gated by the login check, with a ChatServiceListener2
                // that holds this listener.
                UserSession.requireLogin(OverseasWeddingDetailFragment.getConsultContext(page), new ChatServiceListener2(this));
                break;
            default:
                // Any id not listed above only logs the MiYueDetail_Travels event through logEvent
                // and does nothing else.
                AnalyticsHelper.logEvent(OverseasWeddingDetailFragment.getTravelsLogContext(page), "海外婚礼套系底页",
                        "MiYueDetail_Travels", "蜜月游记");
                break;
        }
    }
}
