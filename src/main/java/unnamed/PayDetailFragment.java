/*
 * Shows the payment detail of an order and lets the user pay it. createView binds the views,
 * registers payStatusListener on the pay_status_change bus (removed again in onDestroy) and calls
 * loadData, whose request is keyed by the static filterTag, keyword and payType of
 * AppointmentOrderFragment. bindViews then renders payDetail, which must already be set, mapping
 * trade statuses to labels and showing optional discount, cash-back and total rows. Only a
 * pending-payment status enables the confirm button and the title menu; goToPay fills the
 * payArgument made by loadData and starts PayActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.OrderPayDetailModel;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.profile.order.PayArgumentModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.library.widget.DxlBaseLoadingLayout;

public class PayDetailFragment extends BaseFragment {
    /**
     * Empty until createView reads the biz_id argument, and Bundle.getString gives null if that
     * key is absent. Used as both common id and seller id when paying.
     */
    public String bizId = "";
    public DxlTitleView titleView;
    public TextView bizNameText;
    public TextView payOrderText;
    public TextView payDateText;
    public TextView userNameText;
    public TextView payMoneyText;
    public TextView shouldPayText;
    public TextView toPayButton;
    public TextView cashBackText;
    public TextView totalMoneyText;
    public TextView balanceDiscountText;
    public TextView cashBackLabel;
    public View cashBackLayout;
    public View payDivider;
    public View totalMoneyLayout;
    public View cashBackDivider;
    public TextView payMoneyDesText;
    /**
     * Created at field initialisation with this fragment and attached to the title view in
     * createView.
     */
    public DxlTitleView.TitleClickListener titleClickListener = new TitleBarListener2(this);
    public DxlLoadingLayout loadingLayout;
    public OrderPayDetailModel payDetail;
    /**
     * Null whenever no menu is open; dismissMenuDialog resets it so the next showMenuDialog builds
     * a new dialog.
     */
    public Dialog menuDialog;
    /**
     * Only written and read through the static setResultMessage and getResultMessage helpers in
     * this class.
     */
    public String resultMessage;
    /** Pay method the detail names (its coupon type); sent with the amount when paying. */
    public String payMethodName;
    /**
     * Registered on pay_status_change in createView and unregistered in onDestroy; the two calls
     * must stay paired.
     */
    public EventListener payStatusListener = new PayStatusListener(this);
    /**
     * Replaced by a fresh model on every loadData, so fields set by an earlier goToPay are
     * dropped.
     */
    public PayArgumentModel payArgument;
    public View moneyDivider;
    public View balanceDiscountLayout;
    public View balanceDiscountLine;
    public TextView couponDiscountText;
    public View couponDiscountLayout;
    public View couponDiscountLine;

    @Override
    public Object getStatisticsData() {
        // The statistics key is a fixed string, the class's simple name.
        return "PayDetailFragment";
    }

    public static void openMenu(PayDetailFragment fragment) {
        fragment.showMenuDialog();
    }

    /**
     * getBaseActivity, getHostActivity and getOwnerActivity all return the same activity field.
     */
    public static BaseActivity getBaseActivity(PayDetailFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHostActivity(PayDetailFragment fragment) {
        return fragment.activity;
    }

    public static String getResultMessage(PayDetailFragment fragment) {
        return fragment.resultMessage;
    }

    public static void refreshViews(PayDetailFragment fragment) {
        fragment.bindViews();
    }

    public static void confirmDelete(PayDetailFragment fragment) {
        fragment.showDeleteDialog();
    }

    public static void showCashBack(PayDetailFragment fragment) {
        fragment.openCashBack();
    }

    public static BaseActivity getOwnerActivity(PayDetailFragment fragment) {
        return fragment.activity;
    }

    public static void closeMenu(PayDetailFragment fragment) {
        fragment.dismissMenuDialog();
    }

    public static String getPayMethodNameStatic(PayDetailFragment fragment) {
        return fragment.payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    /**
     * Public instance route to bindViews, doing the same as the static refreshViews.
     */
    public void bindDetail() {
        bindViews();
    }

    /**
     * Returns the message it stores, so a caller can assign and use it in one expression.
     */
    public static String setResultMessage(PayDetailFragment fragment, String message) {
        fragment.resultMessage = message;
        return message;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without a parent and returned unattached.
        View inflate = layoutInflater.inflate(R.layout.view_pay_detail, null);
        this.titleView = (DxlTitleView) inflate.findViewById(R.id.title_view);
        this.payOrderText = (TextView) inflate.findViewById(R.id.pay_order);
        this.payDateText = (TextView) inflate.findViewById(R.id.pay_date);
        this.userNameText = (TextView) inflate.findViewById(R.id.pay_user_name);
        this.bizNameText = (TextView) inflate.findViewById(R.id.pay_biz_name);
        this.shouldPayText = (TextView) inflate.findViewById(R.id.pay_should_money);
        this.payMoneyText = (TextView) inflate.findViewById(R.id.pay_money);
        this.toPayButton = (TextView) inflate.findViewById(R.id.to_pay);
        this.cashBackText = (TextView) inflate.findViewById(R.id.cash_back);
        this.totalMoneyText = (TextView) inflate.findViewById(R.id.pay_total_money);
        this.cashBackLayout = inflate.findViewById(R.id.cash_back_layout);
        this.cashBackDivider = inflate.findViewById(R.id.cash_back_divider);
        this.payDivider = inflate.findViewById(R.id.list_cell_divider_pay);
        this.totalMoneyLayout = inflate.findViewById(R.id.total_money_layout);
        this.moneyDivider = inflate.findViewById(R.id.list_cell_divider_money);
        this.payMoneyDesText = (TextView) inflate.findViewById(R.id.pay_money_des);
        this.cashBackLabel = (TextView) inflate.findViewById(R.id.cash_back_txt);
        this.balanceDiscountText = (TextView) inflate.findViewById(R.id.balance_discount_value);
        this.balanceDiscountLayout = inflate.findViewById(R.id.balance_discount_layout);
        this.balanceDiscountLine = inflate.findViewById(R.id.balance_discount_line);
        this.couponDiscountText = (TextView) inflate.findViewById(R.id.coupon_discount_value);
        this.couponDiscountLayout = inflate.findViewById(R.id.coupon_discount_layout);
        this.couponDiscountLine = inflate.findViewById(R.id.coupon_discount_line);
        this.loadingLayout = (DxlLoadingLayout) inflate.findViewById(R.id.loadingLayout);
        this.titleView.setOnTitleClickListener(this.titleClickListener);
        // The menu button stays hidden until bindViews sees a pending-payment status.
        this.titleView.showRightButton(false);
        this.toPayButton.setOnClickListener(new ConfirmClickListener2(this));
        EventBus.get("pay_status_change").register(this.payStatusListener);
        // Without arguments bizId keeps its empty default.
        if (getArguments() != null) {
            this.bizId = getArguments().getString("biz_id");
        }
        // The first load passes true, so loadingLayout goes into the request config.
        loadData(true);
        return inflate;
    }

    public void loadData(boolean showLoading) {
        this.payArgument = new PayArgumentModel();
        HttpRequest2 request;
        // Only the showLoading branch adds loadingLayout to the builder; otherwise the builder is
        // built empty.
        if (showLoading) {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{this.loadingLayout});
            builder.build();
            request = new HttpRequest2(builder);
        } else {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.build();
            request = new HttpRequest2(builder);
        }
        // The request sends AppointmentOrderFragment's static filterTag, keyword and payType, so
        // those must be set before this fragment loads; bizId is not part of it.
        request.requestPayDetail(new OrderPayDetailHandler(this, this.activity), AppointmentOrderFragment.filterTag, AppointmentOrderFragment.getKeyword(), AppointmentOrderFragment.payType);
    }

    public final void bindViews() {
        // Room for the name line: the screen width less 32 dp.
        int maxWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPxInt(this.activity, 32.0f);
        TextPaint paint = this.bizNameText.getPaint();
        // Needs payDetail set and a non-null biz name; widths are measured per character of the
        // bare name with the name view's paint.
        float[] widths = new float[this.payDetail.getBizName().length()];
        paint.getTextWidths(this.payDetail.getBizName(), widths);
        // With widths of 40 px each and maxWidth 984, the running total first reaches 984 at the
        // 25th character (1000), so the index is 23.
        int overflowIndex = findOverflowIndex(widths, maxWidth);
        String bizName = "商家名:  " + this.payDetail.getBizName();
        // The prefix length passed is indexOf(':') + 4 = 7, since the colon sits at index 3 of the
        // label.
        this.bizNameText.setText(formatBizName(bizName, overflowIndex, bizName.indexOf(":") + 4));
        // Three server statuses are swapped for display labels before anything else reads the
        // status, so later checks compare against the swapped values.
        if ("交易关闭".equals(this.payDetail.getTradeStatus())) {
            this.payDetail.setTradeStatus("已取消");
        }
        if ("付款成功".equals(this.payDetail.getTradeStatus())) {
            this.payDetail.setTradeStatus("交易中");
        }
        if ("交易结束".equals(this.payDetail.getTradeStatus())) {
            this.payDetail.setTradeStatus("交易成功");
        }
        this.toPayButton.setText(this.payDetail.getTradeStatus());
        this.payOrderText.setText("订单编号:  " + this.payDetail.getPayOrder());
        this.userNameText.setText("姓名:  " + this.payDetail.getCreatorName());
        this.payDateText.setText("时间:  " + this.payDetail.getPayDate());
        this.shouldPayText.setText(this.payDetail.getShouldPay() + "元");
        // The span {0, 6} styles only the six-character label; the amount keeps the view's own
        // style.
        this.payMoneyText.setText(buildSpannable("实际支付金额   " + this.payDetail.getPayMoney() + "元", new int[][]{new int[]{0, 6, R.style.text_11_333333}}));
        // A discount row appears only when its value parses above zero; this method never hides
        // these rows again.
        if (NumberUtils.toDouble(this.payDetail.getBalanceDiscount()) > 0.0d) {
            this.balanceDiscountText.setText("-¥" + this.payDetail.getBalanceDiscount());
            this.balanceDiscountLayout.setVisibility(View.VISIBLE);
            this.balanceDiscountLine.setVisibility(View.VISIBLE);
        }
        if (NumberUtils.toDouble(this.payDetail.getCouponDiscount()) > 0.0d) {
            this.couponDiscountText.setText("-¥" + this.payDetail.getCouponDiscount());
            this.couponDiscountLayout.setVisibility(View.VISIBLE);
            this.couponDiscountLine.setVisibility(View.VISIBLE);
        }
        // The cash-back row stays hidden for an empty value or any suffix of 0.00: 0, .00 and 0.00
        // keep it hidden, while 5.00 or 10 show it.
        if (!(TextUtils.isEmpty(this.payDetail.getCashBack()) || "0.00".endsWith(this.payDetail.getCashBack()) || "0".endsWith(this.payDetail.getCashBack()))) {
            this.cashBackLayout.setVisibility(View.VISIBLE);
            this.cashBackDivider.setVisibility(View.VISIBLE);
            this.cashBackText.setText(this.payDetail.getCashBack() + "元");
        }
        // The payment description and its divider are hidden when none of the three extra rows
        // ended up visible.
        if (!(this.cashBackLayout.getVisibility() == View.VISIBLE || this.balanceDiscountLayout.getVisibility() == View.VISIBLE || this.couponDiscountLayout.getVisibility() == View.VISIBLE)) {
            this.payMoneyDesText.setVisibility(View.GONE);
            this.payDivider.setVisibility(View.GONE);
        }
        // Same zero test as cash back, applied to the total price row.
        if (!(TextUtils.isEmpty(this.payDetail.getTotalPrice()) || "0.00".endsWith(this.payDetail.getTotalPrice()) || "0".endsWith(this.payDetail.getTotalPrice()))) {
            this.totalMoneyLayout.setVisibility(View.VISIBLE);
            this.moneyDivider.setVisibility(View.VISIBLE);
            this.totalMoneyText.setText(this.payDetail.getTotalPrice() + "元");
        }
        // Both branches hide cashBackLabel, so it is hidden for every status.
        if ("已申请退款".equals(this.payDetail.getTradeStatus())) {
            this.cashBackLabel.setVisibility(View.GONE);
        } else {
            this.cashBackLabel.setVisibility(View.GONE);
        }
        // Any status other than pending payment greys the button, shows the status as its text and
        // keeps the menu button hidden.
        if (this.payDetail == null || TextUtils.isEmpty(this.payDetail.getTradeStatus()) || !"待付款".equals(this.payDetail.getTradeStatus())) {
            this.titleView.showRightButton(false);
            this.toPayButton.setBackgroundResource(R.color.dark_gray);
            this.toPayButton.setText(this.payDetail.getTradeStatus());
            return;
        }
        // A pending payment turns the button into a confirm action on the common button colour and
        // shows the menu button.
        if ("待付款".equals(this.payDetail.getTradeStatus())) {
            this.toPayButton.setBackgroundResource(R.color.common_button);
            this.toPayButton.setText("确认");
            this.titleView.showRightButton(true);
        }
    }

    /**
     * Each row is passed straight to setSpan, where end is exclusive: {0, 6, style} covers
     * characters 0 to 5.
     */
    public SpannableString buildSpannable(String text, int[][] iArr) {
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < iArr.length; i++) {
            // Each row of iArr is {start, end, style}.
            spannableString.setSpan(new TextAppearanceSpan(this.activity, iArr[i][2]), iArr[i][0], iArr[i][1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // When the name overflows, a white copy of the label prefix is inserted to indent the wrapped line.
    public SpannableString formatBizName(String bizName, int breakIndex, int prefixLength) {
        // Indexes of 10 or below, including the 0 and -1 that findOverflowIndex can return, leave
        // the name unchanged.
        if (breakIndex > 10) {
            // Inserts the first indexOf(':') + 4 characters of the trimmed text at breakIndex;
            // with breakIndex 23 and the bindViews label, seven prefix characters land at
            // positions 23 to 29.
            bizName = bizName.substring(0, breakIndex) + bizName.trim().substring(0, bizName.indexOf(":") + 4) + bizName.substring(breakIndex);
        }
        SpannableString spannableString = new SpannableString(bizName);
        if (breakIndex > 10) {
            // The white span covers breakIndex to breakIndex + prefixLength, which matches the
            // inserted characters when both lengths are 7, as they are from bindViews.
            spannableString.setSpan(new TextAppearanceSpan(this.activity, R.style.text_12_ffffff), breakIndex, breakIndex + prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Records the event, then stores a new cash-back fragment in
     * FragmentContainerActivity.pendingFragment before starting that activity.
     */
    public final void openCashBack() {
        AnalyticsHelper.logEvent(this.activity, "我的", "My_Reservation_ViewPayment_Detail_MyReturnCash", "我的预约单_查看支付单_支付明细_我的返利");
        FragmentContainerActivity.pendingFragment = new OrderCashBackDetailFragment();
        jumpActivity(FragmentContainerActivity.class);
    }

    public void goToPay(OrderPayMethodsModel model) {
        AnalyticsHelper.logEvent(this.activity, "我的", "My_Reservation_ViewPayment_Detail_MyReturnCash", "我的预约单_查看支付单_支付明细_去付款");
        String orderFrom = "";
        // payType must be non-null; hotel, wedding and ceremony pick track codes 25, 26 and 27,
        // and any other type leaves orderFrom empty.
        if (AppointmentOrderFragment.payType.equals("hotel")) {
            orderFrom = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 25);
        } else if (AppointmentOrderFragment.payType.equals("wedding")) {
            orderFrom = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 26);
        } else if (AppointmentOrderFragment.payType.equals("ceremony")) {
            orderFrom = TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), 27);
        }
        Intent intent = new Intent(this.activity, PayActivity.class);
        // The creator name is read back from the label bindViews wrote: from 姓名:  X the text after
        // the first colon is taken and then trimmed to X.
        String substring = this.userNameText.getText().toString().substring(this.userNameText.getText().toString().indexOf(":") + 1);
        this.payArgument.setProduct_name(this.payDetail.getBizName() + "-" + substring.trim());
        this.payArgument.setOrderAmount(this.payDetail.getPayMoney());
        this.payArgument.setDisplay_money(this.payDetail.getPayMoney());
        // The order id comes from AppointmentOrderFragment.filterTag, and bizId serves as both
        // common id and seller id.
        this.payArgument.setOrder_id(AppointmentOrderFragment.filterTag);
        this.payArgument.setService_type(AppointmentOrderFragment.payType);
        this.payArgument.setCommon_id(this.bizId);
        this.payArgument.setCommon_name(this.payDetail.getBizName());
        this.payArgument.setCreator_name(substring.trim());
        this.payArgument.setSeller_id(this.bizId);
        this.payArgument.setOrderFrom(orderFrom);
        this.payArgument.setContract_amount(this.payDetail.getTotalPrice());
        // The filled pay model and the chosen pay methods model travel to PayActivity as extras.
        intent.putExtra("pay_model", this.payArgument);
        intent.putExtra("pay_methods_model", model);
        jumpActivity(intent);
    }

    // Returns the index before the character at which the summed widths reach the limit, or 0 if they never do.
    public final int findOverflowIndex(float[] widths, float maxWidth) {
        int overflowIndex = 0;
        float total = 0.0f;
        for (int i = 0; i < widths.length; i++) {
            total += widths[i];
            if (total >= maxWidth) {
                // The index points one before the character that crossed the limit, so if the
                // first character alone reaches maxWidth the result is -1.
                overflowIndex = i - 1;
                break;
            }
        }
        return overflowIndex;
    }

    public final void showDeleteDialog() {
        AlertDialogCompat.AlertBuilder alertBuilder = new AlertDialogCompat.AlertBuilder(getActivity());
        alertBuilder.setMessage("是否删除该订单？\n");
        // Only the positive button gets a listener, DialogConfirmClickListener; the negative one
        // is passed null.
        alertBuilder.setPositiveButton("是", new DialogConfirmClickListener(this));
        alertBuilder.setNegativeButton("不，先放着", null);
        AlertDialogCompat dialog = alertBuilder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public final void dismissMenuDialog() {
        // The null check lets onPause call this with no menu open; clearing the field marks the
        // menu as closed.
        if (this.menuDialog != null) {
            this.menuDialog.dismiss();
            this.menuDialog.cancel();
            this.menuDialog = null;
        }
    }

    public final void showMenuDialog() {
        View menuView;
        // The item count is 1 for a pending payment and 0 otherwise, so the menu holds at most its
        // first entry and may be empty.
        if (this.payDetail == null || TextUtils.isEmpty(this.payDetail.getTradeStatus())) {
            menuView = createMenuView(0);
        } else {
            menuView = createMenuView("待付款".equals(this.payDetail.getTradeStatus()) ? 1 : 0);
        }
        this.menuDialog = new Dialog(this.activity, R.style.popup_style_dialog);
        this.menuDialog.setContentView(menuView);
        Window window = this.menuDialog.getWindow();
        // x and y are offsets from the top-left corner.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.getAttributes().y = DisplayUtils.dpToPxInt(this.activity, getResources().getDimension(R.dimen.title_view_height) / 3.0f);
        // The dialog's left edge sits 110 dp short of the screen's right edge, placing the menu
        // near the top-right corner.
        window.getAttributes().x = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(getContext(), 110.0f);
        this.menuDialog.show();
    }

    // Builds the popup menu holding the first itemCount entries.
    public final View createMenuView(int itemCount) {
        // Labels and listeners are parallel arrays of two, so itemCount must not exceed 2.
        String[] strArr = new String[]{"取消订单", "我的返利"};
        BaseClickListener[] clickListeners = new BaseClickListener[]{new ReviewFormClickListener(this), new CashBackClickListener(this)};
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setBackgroundResource(R.drawable.img_menu_right);
        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < itemCount; i++) {
            View item = createMenuItem(strArr[i], null);
            item.setOnClickListener(clickListeners[i]);
            linearLayout.addView(item);
        }
        return linearLayout;
    }

    public final View createMenuItem(String text, int[][] iArr) {
        TextView textView = new TextView(this.activity);
        // Each item is 86 dp wide and 40 dp tall, with centred black 14 sp text on a transparent
        // background.
        textView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dpToPx(getContext(), 86.0f), DisplayUtils.dpToPxInt(this.activity, 40.0f)));
        textView.setTextColor(Color.rgb(0, 0, 0));
        textView.setTextSize(14.0f);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes and clears any open menu when the fragment pauses.
        dismissMenuDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in createView.
        EventBus.get("pay_status_change").unregister(this.payStatusListener);
        super.onDestroy();
    }
}
