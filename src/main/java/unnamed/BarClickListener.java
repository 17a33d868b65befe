/*
 * Routes each tap on the honeymoon detail page by view id. Most branches log an analytics event
 * with the page label and an event id, then launch a screen through fragment.jumpActivity. The
 * detail model and the selected package are read from the fragment at tap time. Coupons travel in
 * an Intent, while payment hands a prepared fragment to the container activity through a static
 * field.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.honeymoon.ItemPriceModel;
import com.torvara.android.model.overseaswedding.WeddingPriceModel;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.card.CouponDialogActivity;
import com.torvara.android.view.honeymoon.OrderHoneymoonActivity;
import com.torvara.android.view.honeymoon.SignFeeBookActivity;
import com.torvara.android.widget.pay.DiscountLayout;

/**
 * Routes the clicks of the honeymoon detail page: the three notices, coupons, the consultant
 * (phone and online), the schedule lead (or, signed out, the order screen), the package choice
 * and payment.
 */
public class BarClickListener extends DebouncedClickListener {
    /**
     * Chat page that the online consultant button opens in the shared web view.
     */
    public static final String LIVE_CHAT_URL = "http://chat10.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&skillId=YOUR_SKILL_ID";

    public final HoneymoonDetailFragment fragment;

    public BarClickListener(HoneymoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View v) {
        // Read on every tap, so the coupon and payment branches require the fragment's detail
        // model to be loaded by then.
        HoneymoonDetail detail = fragment.detailModel;
        switch (v.getId()) {
            case R.id.ib_visa: // 签证须知
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_Qianzheng", "签证须知");
                openNotice(0);
                break;
            case R.id.ib_price: // 费用说明
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_Feiyong", "费用说明");
                openNotice(1);
                break;
            case R.id.ib_appointment: // 预定须知
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_Yuding", "预订须知");
                openNotice(2);
                break;
            case R.id.coupon: { // 优惠券
                CommCardModel couponModel = new CommCardModel();
                // The coupons are put into a new ArrayList, so the dialog model carries its own
                // list into the "data" extra.
                couponModel.setCoupons(new java.util.ArrayList<com.torvara.android.model.card.CouponModel>(detail.getCoupons()));
                // Marks the coupons as honeymoon ones for the coupon dialog.
                couponModel.setServiceType(DiscountLayout.ProductCategory.HONEYMOON.getKey());
                Intent intent = new Intent(fragment.activity, CouponDialogActivity.class);
                intent.putExtra("data", couponModel);
                // The claim lead travels in a Bundle under "couponLeads", next to the "data"
                // extra. Its detail text joins the package name with a fixed label, and its order
                // source and service type are fixed values.
                LeadsModel couponLeads = new LeadsModel();
                couponLeads.setDetail(LeadDetailFormatter.format(detail.getName(), "App蜜月游优惠券领取"));
                couponLeads.setOrder_from(51);
                couponLeads.setService_type("9");
                Bundle data = new Bundle();
                data.putSerializable("couponLeads", couponLeads);
                intent.putExtras(data);
                fragment.jumpActivity(intent);
                break;
            }
            case R.id.phone_num_bar: // 联系顾问
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_Call", "蜜月套系底页_联系顾问");
                // The call itself runs only from CallbackAdapter once the phone permission request
                // answers; the adapter gets this listener.
                fragment.permissionHelper.requestPhonePermission(new CallbackAdapter(this));
                break;
            case R.id.online_consultant: { // 在线咨询
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_ZiXun", "蜜月套系底页_在线咨询");
                Intent intent = new Intent(fragment.activity, BaseWebViewActivity.class);
                intent.putExtra("url", LIVE_CHAT_URL);
                // Empty title and no right title icon on the chat page.
                intent.putExtra("title", "");
                intent.putExtra("titleRightIconShow", false);
                fragment.jumpActivity(intent);
                break;
            }
            case R.id.order_btn: // 预约看档期
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_Schedule", "蜜月套系底页_查询行程档期");
                // Signed in, the lead goes out at once; otherwise the order screen checks the phone first.
                if (UserSession.isLoggedIn()) {
                    fragment.submitOrder();
                } else {
                    Intent intent = new Intent(fragment.activity, OrderHoneymoonActivity.class);
                    // Signed out, the currently selected package goes to the order screen under
                    // "model".
                    intent.putExtra("model", fragment.selectedPackage);
                    fragment.jumpActivity(intent);
                }
                break;
            case R.id.select_package_bar: // 选择套系
                // Package choice opens as a dialog inside this page.
                fragment.showPackageDialog();
                break;
            case R.id.pay_btn: // 支付
                AnalyticsHelper.logEvent(fragment.activity, "蜜月套系底页", "MiYueDetail_ZhiFu", "蜜月套系底页_付款");
                openPayment(detail);
                break;
            default:
                break;
        }
    }

    /** The notices open on one tab: 0 visa, 1 price, 2 booking. */
    public final void openNotice(int position) {
        Intent intent = new Intent(fragment.activity, SignFeeBookActivity.class);
        intent.putExtra("position", position);
        fragment.jumpActivity(intent);
    }

    /** Payment starts with the departure city choice, carrying the selected package. */
    public final void openPayment(HoneymoonDetail detail) {
        // With no package selected, the model carries only the page id, and the name and price
        // stay unset.
        ItemPriceModel selected = fragment.selectedPackage;
        WeddingPriceModel packageModel = new WeddingPriceModel();
        if (selected != null) {
            packageModel.setName(selected.getName());
            packageModel.setDisplayPrice(selected.getDisplayPrice());
        }
        // Uses the page id of the fragment, not an id of the selected package.
        packageModel.setId(fragment.pageId);
        HoneymoonSelectCityFragment next = new HoneymoonSelectCityFragment();
        Bundle data = new Bundle();
        // A missing city list becomes an empty string, so the next screen always gets a string.
        data.putString("key_city_array", detail.getCity() == null ? "" : detail.getCity());
        data.putString("key_name", detail.getTitle());
        data.putString("key_bizname", detail.getName());
        // The first keyword serves as the image; with none or a null list, an empty string is
        // passed.
        data.putString("key_image", detail.getKeywords() != null && !detail.getKeywords().isEmpty()
                ? detail.getKeywords().get(0) : "");
        data.putSerializable("key_package_model", packageModel);
        next.setArguments(data);
        // The next fragment goes through the static pendingFragment field rather than the Intent,
        // and is set before the container is launched.
        FragmentContainerActivity.pendingFragment = next;
        fragment.jumpActivity(FragmentContainerActivity.class);
    }
}
