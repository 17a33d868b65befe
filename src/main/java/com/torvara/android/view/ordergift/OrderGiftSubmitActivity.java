/*
 * Collects a gift application for a booked banquet: hotel, table count, price per table, total
 * amount, date, signer name, phone, ID number, and photos of a contract and an ID card. When an
 * OrderGift comes in the intent, its booking fields are shown read-only and only the ID number and
 * the two photos are taken; otherwise the user fills every field and picks the hotel on another
 * screen. Each picked photo starts uploading at once under a storage key from the intent, and
 * validateInput blocks submission until both remote image URLs are filled in. submit then posts
 * the application, or for an existing order in the city 上海 passes it to an address screen instead.
 */
package com.torvara.android.view.ordergift;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.ordergift.OrderGift;
import com.torvara.android.view.common.BasePhotoPickActivity;
import com.torvara.android.widget.DxlTitleView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.ChineseEnglishInputWatcher;
import unnamed.DatePicker2;
import unnamed.ExitConfirmBackListener;
import unnamed.FadeInImageListener;
import unnamed.GiftApplyApi;
import unnamed.ImageUploader4;
import unnamed.OrderGiftClickListener2;
import unnamed.OrderGiftDateSetListener;
import unnamed.OrderGiftIdCardUploadCallback;
import unnamed.OrderGiftSubmitHandler;
import unnamed.OrderGiftUploadCallback;
import unnamed.TouchDisableListener;

public class OrderGiftSubmitActivity extends BasePhotoPickActivity {

    /**
     * Existing order read from the intent. Null means a new application, and that choice decides
     * which branch bindListeners and submit take.
     */
    public OrderGift orderGift;
    /**
     * Storage keys from the intent, handed to the uploader with the contract and ID card photos
     * respectively.
     */
    public String contractStorageKey;
    public String idCardStorageKey;
    /**
     * This class never reads or writes these three keys itself; they are reached only through the
     * static accessors at the end.
     */
    public String uploadedContractKey;
    public String uploadedFrontKey;
    public String uploadedBackKey;

    public DxlTitleView titleView;
    public Button nextButton;
    public View hotelLayout;
    public View deskCountLayout;
    public View deskPriceLayout;
    public View totalAmountLayout;
    public View dateLayout;
    public View userNameLayout;
    public View phoneLayout;
    public TextView hotelLabel;
    public TextView deskCountLabel;
    public TextView deskPriceLabel;
    public TextView totalAmountLabel;
    public TextView dateLabel;
    public TextView userNameLabel;
    public TextView phoneLabel;
    public EditText hotelEdit;
    public EditText deskCountEdit;
    public EditText deskPriceEdit;
    public EditText totalAmountEdit;
    public TextView dateText;
    public EditText userNameEdit;
    public EditText phoneEdit;
    public EditText idCardEdit;
    public View addContractPhotoView;
    public View contractDelButton;
    public ImageView contractImage;
    public View addIdCardPhotoView;
    public View idCardDelButton;
    public ImageView idCardImage;
    /**
     * Remote URLs of the uploaded contract and ID card images. This class never sets them itself,
     * and validateInput treats an empty value as an upload still in progress.
     */
    public String orderImageUrl;
    public String idCardImageUrl;
    /**
     * Local paths of the last picked contract and ID card photos, set in onPhotosPicked; an empty
     * value means no photo has been picked yet.
     */
    public String contractPath;
    public String idCardPath;

    /**
     * Null until showDatePicker builds it.
     */
    public DatePicker2 datePicker;

    // 0: 默认， 1: 签署合同， 2: 上传身份证
    public int pickType;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ordergift_submit);

        initDynamicPermissionsHelp();

        titleView = (DxlTitleView) findViewById(R.id.title_view);
        nextButton = (Button) findViewById(R.id.btn_next);
        hotelLayout = findViewById(R.id.layout_hotel);
        deskCountLayout = findViewById(R.id.layout_desk_count);
        deskPriceLayout = findViewById(R.id.layout_desk_price);
        totalAmountLayout = findViewById(R.id.layout_total_amount);
        dateLayout = findViewById(R.id.layout_date);
        userNameLayout = findViewById(R.id.layout_user_name);
        phoneLayout = findViewById(R.id.layout_phone);
        hotelLabel = (TextView) findViewById(R.id.label_hotel);
        deskCountLabel = (TextView) findViewById(R.id.label_desk_count);
        deskPriceLabel = (TextView) findViewById(R.id.label_desk_price);
        totalAmountLabel = (TextView) findViewById(R.id.label_total_amount);
        dateLabel = (TextView) findViewById(R.id.label_date);
        userNameLabel = (TextView) findViewById(R.id.label_user_name);
        phoneLabel = (TextView) findViewById(R.id.label_phone);
        hotelEdit = (EditText) findViewById(R.id.edit_hotel);
        deskCountEdit = (EditText) findViewById(R.id.edit_desk_count);
        deskPriceEdit = (EditText) findViewById(R.id.edit_desk_price);
        totalAmountEdit = (EditText) findViewById(R.id.edit_total_amount);
        dateText = (TextView) findViewById(R.id.text_date);
        userNameEdit = (EditText) findViewById(R.id.edit_user_name);
        phoneEdit = (EditText) findViewById(R.id.edit_phone);
        idCardEdit = (EditText) findViewById(R.id.edit_id_card);
        addContractPhotoView = findViewById(R.id.btn_add_order_photo);
        // Both photo tiles use the same iv_image and del_button ids, so each is looked up inside
        // its own tile; searching the whole activity would return the first tile's views for both.
        contractImage = (ImageView) addContractPhotoView.findViewById(R.id.iv_image);
        contractDelButton = addContractPhotoView.findViewById(R.id.del_button);
        addIdCardPhotoView = findViewById(R.id.btn_add_idcard_photo);
        idCardImage = (ImageView) addIdCardPhotoView.findViewById(R.id.iv_image);
        idCardDelButton = addIdCardPhotoView.findViewById(R.id.del_button);
        // Each extra is null when the caller did not supply it.
        orderGift = (OrderGift) getIntent().getSerializableExtra("key_confirm_order");
        contractStorageKey = getIntent().getStringExtra("key_img_storage_order");
        idCardStorageKey = getIntent().getStringExtra("key_img_storage_idcard");
        // Must come after orderGift is read, because bindListeners branches on whether it is null.
        bindListeners();
    }

    /**
     * 选择结果返回，给出的文件路径是list
     *
     * @param picPaths
     */
    @Override
    public void onPhotosPicked(List<String> picPaths) {
        // Only the first path is used; a null or empty list leaves everything unchanged.
        if ((picPaths != null) && (!picPaths.isEmpty())) {
            String filePath = picPaths.get(0);
            switch (pickType) {
                case 1:
                    contractPath = filePath;
                    // contract upload
                    ImageUploader4.uploadFileWithTag(OrderGiftSubmitActivity.this, contractPath, contractPath,
                            new OrderGiftUploadCallback(this), contractStorageKey);
                    // display
                    ImageLoader.getInstance().displayImage(Uri.decode(Uri.fromFile(new File(filePath)) + ""),
                            contractImage, BaseActivity.options, new FadeInImageListener());
                    // Reveals the tile's delete button once a photo is in place.
                    contractDelButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    idCardPath = filePath;
                    // idcard upload
                    ImageUploader4.uploadFileWithTag(OrderGiftSubmitActivity.this, idCardPath, idCardPath,
                            new OrderGiftIdCardUploadCallback(this), idCardStorageKey);
                    // display
                    ImageLoader.getInstance().displayImage(Uri.decode(Uri.fromFile(new File(filePath)) + ""),
                            idCardImage, BaseActivity.options, new FadeInImageListener());
                    idCardDelButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回选中的酒店
        if (resultCode == 1) {
            OrderGift selectedGift = (OrderGift) data.getSerializableExtra("data");
            if (selectedGift != null) {
                hotelEdit.setText(selectedGift.getHotelName());
                hotelEdit.setTag(selectedGift);
            }
        }
    }


    @Override
    public Object initAnalyticsScreenName() {
        return "P_Gift_DingDanLi_ShenQing";
    }

    /**
     * 提交
     */
    public final void submit() {
        if (orderGift == null) {
            // The hotel OrderGift chosen in onActivityResult; its appointId links the new
            // application, and it is also passed to the result handler.
            OrderGift tempOrderGift = (OrderGift) hotelEdit.getTag();

            OrderGift submitOrder = new OrderGift();
            submitOrder.setAppointId(tempOrderGift.getAppointId());
            submitOrder.setUserName(userNameEdit.getText().toString());
            submitOrder.setPhoneNumber(phoneEdit.getText().toString());
            submitOrder.setUserIdNumber(idCardEdit.getText().toString());
            submitOrder.setUserIdImage(idCardImageUrl);
            submitOrder.setOrderImage(orderImageUrl);
            submitOrder.setDeskCount(deskCountEdit.getText().toString());
            submitOrder.setDeskPrice(deskPriceEdit.getText().toString());
            submitOrder.setTotalAmount(totalAmountEdit.getText().toString());
            submitOrder.setDate(dateText.getText().toString());

            // 提交
            ApiClient.RequestConfig config = new ApiClient.RequestConfig();
            // The activity serves as the loading listener, and build() is called before the config
            // is handed to GiftApplyApi.
            config.setLoadingListener(new ActivityHolder(OrderGiftSubmitActivity.this));
            config.build();
            new GiftApplyApi(config).submitApply(new OrderGiftSubmitHandler(OrderGiftSubmitActivity.this, OrderGiftSubmitActivity.this, tempOrderGift), submitOrder);
        } else {
            // Fields not set here keep the values that came with the intent.
            orderGift.setOrderImage(orderImageUrl);
            orderGift.setUserIdNumber(idCardEdit.getText().toString());
            orderGift.setUserIdImage(idCardImageUrl);

            // Only orders whose city is exactly "上海" go on to the address step. Orders for any
            // other city are sent to the server from here.
            if ("上海".equals(orderGift.getCity())) {
                Intent intent = new Intent(this, OrderGiftAddressSubmitActivity.class);
                intent.putExtra("key_confirm_order", orderGift);
                jumpActivity(intent);
                finishActivity();
            } else {
                ApiClient.RequestConfig config = new ApiClient.RequestConfig();
                config.setLoadingListener(new ActivityHolder(OrderGiftSubmitActivity.this));
                config.build();
                new GiftApplyApi(config).submitApply(new OrderGiftSubmitHandler(OrderGiftSubmitActivity.this, OrderGiftSubmitActivity.this, orderGift), orderGift);
            }
        }
    }

    /**
     * 创建时间选择器
     */
    public final void showDatePicker() {
        // The chosen date goes to OrderGiftDateSetListener. The picker opens on today, allows
        // years 2017 to 2050, and shows no unit labels. It is stored in datePicker, where
        // getDatePicker exposes it.
        DatePicker2.Builder builder = new DatePicker2.Builder(this, new OrderGiftDateSetListener(this));
        builder.setTextColor(Color.BLACK);
        builder.setAccentColor(Color.parseColor("#ff3366"));
        builder.setType(DatePicker2.DateType.YEAR_MONTH_DAY);
        builder.setLabels("", "", "", "", "", "");
        builder.setDate(Calendar.getInstance());
        builder.setYearRange(2017, 2050);
        datePicker = builder.build();
    }

    /**
     * 监听
     */
    public final void bindListeners() {
        titleView.setOnTitleClickListener(new ExitConfirmBackListener(this));
        if (orderGift == null) {
            hotelEdit.setOnClickListener(clickListener);
            hotelEdit.setOnTouchListener(new TouchDisableListener(this));
            dateText.setOnClickListener(clickListener);
            userNameEdit.addTextChangedListener(new ChineseEnglishInputWatcher(this));
        } else {
            hotelEdit.setText(orderGift.getHotelName());
            grayOutRow(hotelLayout, hotelLabel, hotelEdit);
            deskCountEdit.setText(orderGift.getDeskCount());
            grayOutRow(deskCountLayout, deskCountLabel, deskCountEdit);
            deskPriceEdit.setText(orderGift.getDeskPrice());
            grayOutRow(deskPriceLayout, deskPriceLabel, deskPriceEdit);
            totalAmountEdit.setText(orderGift.getTotalAmount());
            grayOutRow(totalAmountLayout, totalAmountLabel, totalAmountEdit);
            dateText.setText(orderGift.getDate());
            grayOutRow(dateLayout, dateLabel, dateText);
            userNameEdit.setText(orderGift.getUserName());
            grayOutRow(userNameLayout, userNameLabel, userNameEdit);
            phoneEdit.setText(orderGift.getPhoneNumber());
            grayOutRow(phoneLayout, phoneLabel, phoneEdit);
        }
        addContractPhotoView.setOnClickListener(clickListener);
        contractDelButton.setOnClickListener(clickListener);
        addIdCardPhotoView.setOnClickListener(clickListener);
        idCardDelButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
    }


    /**
     * Assigned when the activity object is constructed, before any lifecycle callback, so it is
     * already set when initView calls bindListeners.
     */
    public View.OnClickListener clickListener = new OrderGiftClickListener2(this);



    /**
     * 校验输入
     */
    public final boolean validateInput() {
        if (TextUtils.isEmpty(hotelEdit.getText())) {
            showToast("请选择您预订的酒店");
            return false;
        }

        if (TextUtils.isEmpty(deskCountEdit.getText())) {
            showToast("请选择桌数");
            return false;
        }

        if (TextUtils.isEmpty(deskPriceEdit.getText())) {
            showToast("请填写每桌酒席价格");
            return false;
        }

        if (TextUtils.isEmpty(totalAmountEdit.getText())) {
            showToast("请填写婚宴总金额");
            return false;
        }

        if (TextUtils.isEmpty(dateText.getText())) {
            showToast("请选择您的婚期");
            return false;
        }

        // Checks that a photo was picked, not that its upload has finished; pending uploads are
        // caught by the URL check at the end.
        if (TextUtils.isEmpty(contractPath)) {
            showToast("请上传合同");
            return false;
        }

        if (TextUtils.isEmpty(userNameEdit.getText())) {
            showToast("请填写合同单上的签署姓名");
            return false;
        }

        if (TextUtils.isEmpty(phoneEdit.getText()) || !phoneEdit.getText().toString().startsWith("1")) {
            showToast("请填写正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(idCardEdit.getText())
                || (idCardEdit.getText().toString().length() != 15 && idCardEdit.getText().toString().length() != 18
                )) {
            showToast("请填写正确的身份证号");
            return false;
        }

        // Only the ID card slot is checked here; there is a single slot for it.
        if (TextUtils.isEmpty(idCardPath)) {
            showToast("请上传身份证正面图片");
            return false;
        }

        // Runs after both path checks. A user who picked both photos while either upload is still
        // running gets the "uploading, please wait" toast rather than a "please upload" one.
        if (TextUtils.isEmpty(orderImageUrl) || TextUtils.isEmpty(idCardImageUrl)) {
            showToast("图片上传中，请稍后");
            return false;
        }

        return true;
    }


    /**
     * True only for a char in the CJK range U+4E00 to U+9FA5, e.g. '中' (U+4E2D) gives true and 'a'
     * gives false. The pattern is compiled again on every call.
     */
    public final boolean isChineseChar(char c) {
        String regex = "[\u4E00-\u9FA5]";
        Matcher m = Pattern.compile(regex).matcher("" + c);
        if (m.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 显示错误提示，内容为空时提示网络不畅
     *
     * @param text
     */
    public final void showError(String text) {
        // A null message counts as empty too, so both get the network toast.
        if (TextUtils.isEmpty(text)) {
            text = "亲，您的网络不太顺畅哦";
        }

        showToast(text);
    }

    /**
     * Gives a row a light background and gray text and disables the field. Rows showing an
     * existing order cannot be edited, so submit sends the intent's values unchanged.
     */
    public final void grayOutRow(View row, TextView label, TextView edit) {
        row.setBackgroundColor(Color.parseColor("#f6f6f6"));
        label.setTextColor(Color.parseColor("#999999"));
        edit.setTextColor(Color.parseColor("#999999"));
        edit.setEnabled(false);
    }

    /**
     * Static accessors that let other classes read, write or call members of an activity instance;
     * each one only forwards to the matching field or method.
     */
    public static EditText getHotelEdit(final OrderGiftSubmitActivity activity) {
        return activity.hotelEdit;
    }

    public static String getIdCardPath(final OrderGiftSubmitActivity activity) {
        return activity.idCardPath;
    }

    public static View getContractDelButton(final OrderGiftSubmitActivity activity) {
        return activity.contractDelButton;
    }

    public static ImageView getContractImage(final OrderGiftSubmitActivity activity) {
        return activity.contractImage;
    }

    public static View getIdCardDelButton(final OrderGiftSubmitActivity activity) {
        return activity.idCardDelButton;
    }

    public static ImageView getIdCardImage(final OrderGiftSubmitActivity activity) {
        return activity.idCardImage;
    }

    public static Button getNextButton(final OrderGiftSubmitActivity activity) {
        return activity.nextButton;
    }

    public static boolean callValidateInput(final OrderGiftSubmitActivity activity) {
        return activity.validateInput();
    }

    public static void callSubmit(final OrderGiftSubmitActivity activity) {
        activity.submit();
    }

    public static String getUploadedContractKey(final OrderGiftSubmitActivity activity) {
        return activity.uploadedContractKey;
    }

    public static String getUploadedFrontKey(final OrderGiftSubmitActivity activity) {
        return activity.uploadedFrontKey;
    }

    public static EditText getUserNameEdit(final OrderGiftSubmitActivity activity) {
        return activity.userNameEdit;
    }

    public static String getUploadedBackKey(final OrderGiftSubmitActivity activity) {
        return activity.uploadedBackKey;
    }

    public static TextView getDateText(final OrderGiftSubmitActivity activity) {
        return activity.dateText;
    }

    public static void callShowDatePicker(final OrderGiftSubmitActivity activity) {
        activity.showDatePicker();
    }

    public static DatePicker2 getDatePicker(final OrderGiftSubmitActivity activity) {
        return activity.datePicker;
    }

    public static View getAddContractPhotoView(final OrderGiftSubmitActivity activity) {
        return activity.addContractPhotoView;
    }

    public static String getContractPath(final OrderGiftSubmitActivity activity) {
        return activity.contractPath;
    }

    public static View getAddIdCardPhotoView(final OrderGiftSubmitActivity activity) {
        return activity.addIdCardPhotoView;
    }

    /**
     * Each static setter stores the value and returns it as the result of the assignment
     * expression.
     */
    public static String setUploadedContractKey(final OrderGiftSubmitActivity activity, final String uploadedContractKey) {
        return activity.uploadedContractKey = uploadedContractKey;
    }

    public static boolean callIsChineseChar(final OrderGiftSubmitActivity activity, final char c) {
        return activity.isChineseChar(c);
    }

    public static String setUploadedFrontKey(final OrderGiftSubmitActivity activity, final String uploadedFrontKey) {
        return activity.uploadedFrontKey = uploadedFrontKey;
    }

    public static String setUploadedBackKey(final OrderGiftSubmitActivity activity, final String uploadedBackKey) {
        return activity.uploadedBackKey = uploadedBackKey;
    }

    public static void callShowError(final OrderGiftSubmitActivity activity, final String s) {
        activity.showError(s);
    }

    public static String setOrderImageUrl(final OrderGiftSubmitActivity activity, final String orderImageUrl) {
        return activity.orderImageUrl = orderImageUrl;
    }

    public static String setIdCardImageUrl(final OrderGiftSubmitActivity activity, final String idCardImageUrl) {
        return activity.idCardImageUrl = idCardImageUrl;
    }

    public static String setContractPath(final OrderGiftSubmitActivity activity, final String contractPath) {
        return activity.contractPath = contractPath;
    }

    public static String setIdCardPath(final OrderGiftSubmitActivity activity, final String idCardPath) {
        return activity.idCardPath = idCardPath;
    }

    public static int setPickType(final OrderGiftSubmitActivity activity, final int pickType) {
        return activity.pickType = pickType;
    }
}
