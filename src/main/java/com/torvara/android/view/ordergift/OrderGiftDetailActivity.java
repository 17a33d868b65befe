/*
 * Shows the details of one gift application, whose id comes from the launching intent's extras
 * under "key_order_id". initView sets the layout, reads the id, finds the views, attaches click
 * listeners to the two image rows, and then starts the detail request with OrderGiftDetailHandler,
 * passing this activity to it. fillGiftData draws whatever OrderGift is held in the orderGift
 * field. The static setOrderGift and showGiftData are the way outside code stores a result in that
 * field and triggers drawing. Visibility of each optional row, the status colour and the fail or
 * success panels all depend on the loaded gift.
 */
package com.torvara.android.view.ordergift;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import unnamed.GiftApplyApi;
import unnamed.OrderGiftBigImageClickListener;
import unnamed.OrderGiftDetailHandler;
import unnamed.OrderGiftImageClickListener;
import unnamed.RequestConfig;
import unnamed.StoreStatus;
import unnamed.UserSession;

public class OrderGiftDetailActivity extends BaseActivity {

    public String orderId;
    /**
     * Stays null until set through setOrderGift, and fillGiftData does nothing while it is null.
     */
    public OrderGift orderGift;

    public DxlLoadingLayout loadingLayout;
    public TextView statusText;
    public TextView failureReason;
    public TextView statusReason;
    public TextView statusReceiveInfo;
    public View applyFailContainer;
    public View applySuccessContainer;
    public TextView hotelName;
    public TextView deskCount;
    public TextView deskPrice;
    public TextView totalAmount;
    public TextView date;
    public DxlImageLayout orderImage;
    public TextView userName;
    public TextView phoneNumber;
    public TextView userIdNumber;
    public DxlImageLayout userIdImage;
    public TextView consigneeName;
    public TextView consigneeAddress;
    public TextView consigneeRemark;

    public DisplayImageOptions imageOptions;

    public View deskContainer;
    public View deskPriceContainer;
    public View amountContainer;
    public View dateContainer;
    public View orderImageContainer;
    public View phoneContainer;
    public View userIdNumberContainer;
    public View userIdImageContainer;
    public View nameContainer;
    public View addressContainer;
    public View remarkContainer;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.order_gift_detail_layout);
        // Extras can be absent, and then orderId stays null so loadDetail sends no request and the
        // screen keeps its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("key_order_id");
        }
        // Order matters: bindListeners uses containers that findViews looks up, and loadDetail
        // comes last so the handler finds every view ready.
        findViews();
        bindListeners();
        loadDetail();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return "OrderGiftDetailActivity";
    }

    public final void findViews() {
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        statusText = (TextView) findViewById(R.id.status);
        statusReason = (TextView) findViewById(R.id.status_reason);
        statusReceiveInfo = (TextView) findViewById(R.id.status_receive_info);
        failureReason = (TextView) findViewById(R.id.failure_reason);
        hotelName = (TextView) findViewById(R.id.hotel_name);
        deskCount = (TextView) findViewById(R.id.desk_count);
        deskPrice = (TextView) findViewById(R.id.desk_price);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        date = (TextView) findViewById(R.id.date);
        userName = (TextView) findViewById(R.id.user_name);
        phoneNumber = (TextView) findViewById(R.id.phone_number);
        userIdNumber = (TextView) findViewById(R.id.user_id_number);
        consigneeName = (TextView) findViewById(R.id.consignee_name);
        consigneeAddress = (TextView) findViewById(R.id.consignee_address);
        consigneeRemark = (TextView) findViewById(R.id.consignee_remark);

        orderImage = (DxlImageLayout) findViewById(R.id.order_image);
        userIdImage = (DxlImageLayout) findViewById(R.id.user_id_image);

        applyFailContainer = findViewById(R.id.apply_fail_container);
        applySuccessContainer = findViewById(R.id.apply_success_container);

        deskContainer = findViewById(R.id.desk_container);
        deskPriceContainer = findViewById(R.id.deskprice_container);
        amountContainer = findViewById(R.id.amount_container);
        dateContainer = findViewById(R.id.date_container);
        orderImageContainer = findViewById(R.id.orderimg_container);
        phoneContainer = findViewById(R.id.phone_container);
        userIdNumberContainer = findViewById(R.id.useridnumber_container);
        userIdImageContainer = findViewById(R.id.useridimg_container);
        nameContainer = findViewById(R.id.name_container);
        addressContainer = findViewById(R.id.address_container);
        remarkContainer = findViewById(R.id.remark_container);

        // One drawable serves for an empty URI, a failed load and the loading state, so an image
        // slot always shows the same background until a real image arrives.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ordergift_detail_img_bg)
                .showImageOnFail( R.drawable.ordergift_detail_img_bg)
                .showImageOnLoading( R.drawable.ordergift_detail_img_bg)
                .build();
    }

    public final void bindListeners() {
        orderImageContainer.setOnClickListener(new OrderGiftImageClickListener(this));
        userIdImageContainer.setOnClickListener(new OrderGiftBigImageClickListener(this));
    }

    public final void loadDetail() {
        // With no id there is nothing to ask for, so the request is skipped entirely.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        RequestConfig.LoadingBuilder builder = new RequestConfig.LoadingBuilder();
        // loadingLayout is the only loading layout given to this request's builder.
        builder.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        builder.build();
        // The request carries both the order id and the id of the current user from UserSession.
        new GiftApplyApi(builder).requestApplyDetail(new OrderGiftDetailHandler(this, this), orderId, UserSession.getUserId());
    }

    public final void fillGiftData() {
        if (orderGift == null) {
            return;
        }
        // Each optional row is hidden when its value is null or only whitespace, e.g. a consignee
        // remark of "   " hides remarkContainer. nameContainer depends only on the consignee name,
        // although its text also includes the phone.
        bindRowText(deskContainer,orderGift.getDeskCount());
        bindRowText(deskPriceContainer,orderGift.getDeskPrice());
        bindRowText(amountContainer,orderGift.getTotalAmount());
        bindRowText(dateContainer,orderGift.getDate());
        bindRowText(orderImageContainer,orderGift.getOrderImage());
        bindRowText(phoneContainer,orderGift.getPhoneNumber());
        bindRowText(userIdNumberContainer,orderGift.getUserIdNumber());
        bindRowText(userIdImageContainer,orderGift.getUserIdImage());
        bindRowText(nameContainer,orderGift.getConsigneeName());
        bindRowText(addressContainer,orderGift.getConsigneeAddress());
        bindRowText(remarkContainer,orderGift.getConsigneeRemarks());

        statusText.setText(orderGift.getStatusText());
        // Status codes choose three styles. The shangjia_bohui and shenhe_shibai codes show the
        // fail panel in grey. The shenhe_zhong and yichuku codes hide both panels and use pink.
        // The shenhe_tongguo code uses pink and may show the success panel. Any other code leaves
        // the panel visibility and text colour as they were.
        if (orderGift.getStatusCode() == StoreStatus.shangjia_bohui.getCode()
                || orderGift.getStatusCode() == StoreStatus.shenhe_shibai.getCode()) {
            applyFailContainer.setVisibility(View.VISIBLE);
            applySuccessContainer.setVisibility(View.GONE);
            statusText.setTextColor(Color.parseColor("#FF999999"));
        } else if(orderGift.getStatusCode() == StoreStatus.shenhe_zhong.getCode()
                || orderGift.getStatusCode() == StoreStatus.yichuku.getCode()) {
            applyFailContainer.setVisibility(View.GONE);
            applySuccessContainer.setVisibility(View.GONE);
            statusText.setTextColor(Color.parseColor("#FFFF3366"));
        } else if (orderGift.getStatusCode() == StoreStatus.shenhe_tongguo.getCode()) {
            statusText.setTextColor(Color.parseColor("#FFFF3366"));
            applyFailContainer.setVisibility(View.GONE);
            // The success panel appears only if message or messageDesc has visible text. For
            // example, message "" and messageDesc null keep it hidden.
            if (isBlank(orderGift.getMessage()) && isBlank(orderGift.getMessageDesc())) {
                applySuccessContainer.setVisibility(View.GONE);
            } else {
                applySuccessContainer.setVisibility(View.VISIBLE);
            }
        }

        // Texts are set even on rows hidden above, so a hidden row still holds current data.
        failureReason.setText(orderGift.getStatusReason());
        statusReason.setText(orderGift.getMessage());
        statusReceiveInfo.setText(orderGift.getMessageDesc());
        hotelName.setText(orderGift.getHotelName());
        deskCount.setText(orderGift.getDeskCount());
        deskPrice.setText(orderGift.getDeskPrice());
        totalAmount.setText(orderGift.getTotalAmount());
        date.setText(orderGift.getDate());
        // An empty or null URL skips loading, leaving the image layout as it is.
        if (!TextUtils.isEmpty(orderGift.getOrderImage())) {
            orderImage.displayImage(orderGift.getOrderImage(), null, null, imageOptions);
        }
        userName.setText(orderGift.getUserName());
        phoneNumber.setText(orderGift.getPhoneNumber());
        userIdNumber.setText(orderGift.getUserIdNumber());
        // The ID image follows the same rule as the order image, with the same placeholder
        // options.
        if (!TextUtils.isEmpty(orderGift.getUserIdImage())) {
            userIdImage.displayImage(orderGift.getUserIdImage(), null, null, imageOptions);
        }
        // Consignee name and phone share one line, separated by two spaces.
        consigneeName.setText(orderGift.getConsigneeName() + "  " +
                orderGift.getConsigneePhone());
        consigneeAddress.setText(orderGift.getConsigneeAddress());
        consigneeRemark.setText(orderGift.getConsigneeRemarks());
    }

    /**
     * Only toggles visibility: GONE when isBlank(str), VISIBLE otherwise. The row's text is set
     * separately in fillGiftData.
     */
    public final void bindRowText(View v, String str) {
        v.setVisibility(isBlank(str) ? View.GONE : View.VISIBLE);
    }

    /**
     * Treats null, "" and whitespace-only strings such as "  " as blank, since trim strips leading
     * and trailing characters up to the space character.
     */
    public final boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    // Accessors used by the click listeners and the detail response handler
    public static OrderGift getOrderGift(OrderGiftDetailActivity activity) {
        return activity.orderGift;
    }

    /**
     * Returns the stored gift so a caller can assign and use it in one expression.
     */
    public static OrderGift setOrderGift(OrderGiftDetailActivity activity, OrderGift gift) {
        activity.orderGift = gift;
        return gift;
    }

    /**
     * Renders whatever gift is currently stored. It is a no-op if setOrderGift has not stored a
     * non-null gift yet.
     */
    public static void showGiftData(OrderGiftDetailActivity activity) {
        activity.fillGiftData();
    }
}
