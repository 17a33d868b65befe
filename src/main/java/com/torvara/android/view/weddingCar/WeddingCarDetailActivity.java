/*
 * Shows one wedding car's details, loaded over the network by the id in the launching intent, and
 * lets the user pick a package, choose style, color and time in a bottom dialog, add to the cart,
 * book, consult, call or claim coupons. initView finds the views, wires the listeners, joins the
 * cart-refresh event channel and starts the load. bindCarData reads car, so it must run only after
 * car is set; it builds the package tabs and fills the page. The style dialog is built once and
 * reused, and its adapters chain the choices: drawing a style selects it, which loads its colors,
 * and drawing a color selects it, which loads its time options. Two sets of selection fields are
 * kept, one for normal mode and one for package mode, and packageMode picks which set is used.
 * onDestroy leaves the event channel that initView joined.
 */
package com.torvara.android.view.weddingCar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.LeadsModel;
import com.torvara.android.model.card.CommCardModel;
import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.model.weddingCar.WeddingCar;
import com.torvara.android.model.weddingCar.WeddingCar.CarPackage;
import com.torvara.android.model.weddingCar.WeddingCar.CarPackage.CarPackageInfo;
import com.torvara.android.model.weddingCar.WeddingCar.CarStyle;
import com.torvara.android.model.weddingCar.WeddingCar.CarStyle.CarColor;
import com.torvara.android.model.weddingCar.WeddingCar.CarStyle.CarColor.CarTimePrice;
import com.torvara.android.view.card.CouponDialogActivity;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.widget.AddSubNumView;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlImageRollView;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerView;
import com.torvara.android.widget.flowtag.FlowTagLayout;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.CallCancelAction;
import unnamed.CarCallClickListener;
import unnamed.CarDataLoadListener;
import unnamed.CarDetailResultListener;
import unnamed.CarPackageNumListener;
import unnamed.ChatServiceListener;
import unnamed.ColorClickListener;
import unnamed.DisplayUtils;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.StyleFlowClickListener;
import unnamed.ImageRollClickListener;
import unnamed.LeadDetailFormatter;
import unnamed.LoginResultListener;
import unnamed.NumberChangeListener;
import unnamed.ShareManager;
import unnamed.ShopcartGoAction;
import unnamed.TagSelectable;
import unnamed.WeddingCarDetailListener;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingCarApi;
import unnamed.WeddingCarButtonListener;
import unnamed.WeddingCarCallback;
import unnamed.WeddingCarCartListener;
import unnamed.WeddingCarDetailCallback;
import unnamed.WeddingCarOrderClickListener;
import unnamed.WeddingCarScrollListener;
import unnamed.WeddingCarSelectionListener;
import unnamed.WeddingCarShareListener;
import unnamed.WeddingCarTabClickListener;
import unnamed.WeddingCarTagSelectListener;

/**
 * Serves as the click listener for the page's fixed views and for the style dialog's buttons, and
 * onClick dispatches on the view id.
 */
public class WeddingCarDetailActivity extends BaseActivity implements View.OnClickListener {

    public DxlLoadingLayout           loadingLayout;
    public DxlTopControllerView       titleView;
    public DxlImageRollView            imageRollView;
    public TextView                   carTitleText, carPriceText, priceDescText, carPriceUnitText;
    public ImageView                  priceDescArrow;
    public DxlInfoBar                 phoneNumBar, styleSelectBar, couponBar;
    public LinearLayout               packageTabContainer, packageContainer, moreMienLayout;
    public DxlImageLayout             mienImage1, mienImage2, mienImage3;
    public ImageView                  packageArrow;
    public LinearLayout               brandImageContainer;
    public TextView                   brandDescText;
    public LinearLayout               packageLayout;
    public TextView                   packagePriceText, packageOriginalPriceText, packageCutPriceText;
    public TextView                   packagePriceUnitText;
    public Button                     packageOrderBtn;

    public Button             carOrderBtn, addShopcartBtn;
    public RelativeLayout    goShopcartLayout;
    public TextView          shopcartCountText;

    public LinearLayout onlineConsultLayout, orderLayout;
    /**
     * Car detail that bindCarData, selectPackageTab, showStyleDialog and the click handlers read
     * without a null check, so none of them may run before it is set.
     */
    public WeddingCar        car;
    /**
     * Read from the "car_id" intent extra. It is sent with the detail request and reused as the
     * analytics screen id and as the "itemId" parameter of the call event.
     */
    public String            carId;
    public Bitmap            shareBitmap;

    /**
     * Package tab currently highlighted. Its tag holds the CarPackage whose follow cars and prices
     * are shown in packageContainer.
     */
    public Button            selectedPackageBtn;
    public boolean           dataLoaded;
    /**
     * The chosen time option in normal mode and in package mode respectively. Each button's tag is
     * a CarTimePrice.
     */
    public Button              selectedTimeBtn, selectedPackageTimeBtn;
    /**
     * True while the dialog was last opened with a package. selectStyle, selectColor,
     * selectTimeOption and the three option adapters use it to choose which of the paired
     * selection fields to read and write.
     */
    public boolean           packageMode;
    /**
     * Added to the cart-refresh channel in initView and removed in onDestroy, so these two calls
     * must stay paired.
     */
    public EventListener mCarPackageNumListener = new CarDetailResultListener(this);
    public DxlTopControllerView.OnTitleControllerListener titleControllerListener = new WeddingCarDetailListener(this);
    public View.OnClickListener packageTabClickListener = new WeddingCarTabClickListener(this);
    public TextView          originalPriceText;

    @Override
    public Object initAnalyticsScreenName() {
        // Pairs the car-detail tracking page constant with carId, so the screen is reported per
        // car.
        return new StatModel(TrackingPage.P_HunChe_Detail, carId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be read before loadCarData, which sends this id with the request.
        carId = getIntent().getStringExtra("car_id");
        setContentView(R.layout.activity_wedding_car_detail);
        // Sets up mDynamicPermissionsHelp, which the phone-bar click later uses to request the
        // call permission.
        initDynamicPermissionsHelp();

        titleView = (DxlTopControllerView) findViewById(R.id.title_view);
        titleView.setNormalRight01ViewResId(-1);
        titleView.setOnTitleControllerListener(titleControllerListener);
        titleView.notifyViewBackground();
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
        imageRollView =(DxlImageRollView) findViewById(R.id.image_roll_view);
        carTitleText = (TextView) findViewById(R.id.car_title_text);
        carPriceText = (TextView) findViewById(R.id.car_price_text);
        priceDescText = (TextView) findViewById(R.id.price_desc_text);
        priceDescArrow = (ImageView) findViewById(R.id.price_desc_arrow);
        carPriceUnitText = (TextView) findViewById(R.id.car_price_unit);
        packagePriceText = (TextView) findViewById(R.id.package_price_text);
        packageOriginalPriceText = (TextView) findViewById(R.id.package_original_price_text);
        packageCutPriceText = (TextView) findViewById(R.id.package_cut_price_text);
        packagePriceUnitText = (TextView) findViewById(R.id.package_price_unit);
        brandDescText = (TextView) findViewById(R.id.brand_desc);

        phoneNumBar = (DxlInfoBar) findViewById(R.id.phone_num_bar);
        styleSelectBar = (DxlInfoBar) findViewById(R.id.style_select_bar);
        packageTabContainer =(LinearLayout) findViewById(R.id.package_tab_container);
        packageArrow = (ImageView) findViewById(R.id.package_arrow);
        moreMienLayout = (LinearLayout) findViewById(R.id.more_mien_layout);
        mienImage1 = (DxlImageLayout) findViewById(R.id.mien_image_1);
        mienImage2 = (DxlImageLayout) findViewById(R.id.mien_image_2);
        mienImage3 = (DxlImageLayout) findViewById(R.id.mien_image_3);

        brandImageContainer = (LinearLayout) findViewById(R.id.brand_image_container);
        packageLayout =(LinearLayout) findViewById(R.id.package_layout);
        packageContainer = (LinearLayout) findViewById(R.id.package_container);
        packageOrderBtn = (Button) findViewById(R.id.package_order_btn);
        orderLayout = (LinearLayout) findViewById(R.id.order_layout);
        onlineConsultLayout =(LinearLayout) findViewById(R.id.online_consultant);
        carOrderBtn = (Button) findViewById(R.id.car_order_btn);
        goShopcartLayout = (RelativeLayout) findViewById(R.id.go_shopcart);
        // Looked up inside goShopcartLayout, so the count badge is the one that belongs to the
        // cart entry.
        shopcartCountText =(TextView) goShopcartLayout.findViewById(R.id.shopcart_count);
        addShopcartBtn = (Button) findViewById(R.id.add_shopcart_btn);
        couponBar = (DxlInfoBar) findViewById(R.id.coupon);
        originalPriceText =(TextView) findViewById(R.id.tv_original_price);
        // Runs only after every findViewById above, because it attaches listeners and paint flags
        // to those views.
        bindListeners();

        // Joins the cart-refresh channel named by ShopcartRefreshEvtTag. onDestroy removes the
        // same listener from the same channel.
        EventBus.channel(ShopcartRefreshEvtTag).addListener(mCarPackageNumListener);

        // Starts the load last, so every view is bound before a response can fill them.
        loadCarData();
    }

    public final void bindListeners() {
        // A ViewTreeObserver belongs to the whole view hierarchy, so this scroll listener fires
        // for scrolling anywhere in the window, not only inside the image roll.
        imageRollView.getViewTreeObserver().addOnScrollChangedListener(new WeddingCarScrollListener(this));

        imageRollView.setOnImageRollViewClickListener(new ImageRollClickListener(this));

        priceDescArrow.setOnClickListener(this);
        phoneNumBar.setOnClickListener(this);
        styleSelectBar.setOnClickListener(this);
        packageArrow.setOnClickListener(this);
        onlineConsultLayout.setOnClickListener(this);
        packageOrderBtn.setOnClickListener(this);
        carOrderBtn.setOnClickListener(this);
        goShopcartLayout.setOnClickListener(this);
        addShopcartBtn.setOnClickListener(this);
        // setFlags replaces the paint's flags with strike-through only, which draws the
        // original-price texts crossed out.
        packageOriginalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        couponBar.setOnClickListener(this);
    }

    /**
     * Lays the package tabs out four to a row. Each row is inflated from a layout with four button
     * slots, and btnId counts the slots used in the current row. For example, with 6 packages the
     * first row fills slots 0 to 3; at i = 4 btnId is 4, so a new row with a 10dp top margin is
     * added and packages 5 and 6 take its slots 0 and 1. Only used slots are made visible. With no
     * packages it returns at once and packageLayout is never made visible.
     */
    public final void buildPackageTabs() {
        if (car.getCarPackages().isEmpty()) {
            return;
        }
        LayoutInflater inflater =LayoutInflater.from(this);
        LinearLayout.LayoutParams params = null;
        // The first row is added before the loop so the slot index has a row to fill from the
        // start. Every row is 38dp high.
        LinearLayout bodyView =(LinearLayout) inflater.inflate(R.layout.wedding_car_package_tab_row,
                null);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(this, 38));
        packageTabContainer.addView(bodyView, params);
        int btnId = 0;
        int[] btnIds = {
                R.id.package_tab_1, R.id.package_tab_2, R.id.package_tab_3,
                R.id.package_tab_4
        };
        for (int i = 0; i < car.getCarPackages().size(); i++) {
            // btnId above 3 means all four slots of the current row are taken, so a new row is
            // started and the slot index resets to 0.
            if (btnId > 3) {
                bodyView = (LinearLayout) inflater.inflate(R.layout.wedding_car_package_tab_row,
                        null);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPx(this, 38));
                params.topMargin = DisplayUtils.dpToPx(this, 10);
                packageTabContainer.addView(bodyView, params);
                btnId = 0;
            }
            // Each button's tag carries its CarPackage, which selectPackageTab reads back to list
            // that package's cars and compute its price.
            Button packageBtn = (Button) bodyView.findViewById(btnIds[btnId++]);
            CarPackage packageData = car.getCarPackages().get(i);
            packageBtn.setText(packageData.getName());
            packageBtn.setTag(packageData);
            packageBtn.setOnClickListener(packageTabClickListener);
            packageBtn.setVisibility(View.VISIBLE);
        }
        // 收起tab
        togglePackageTabs(false);
        // 如果有多个tab
        if (packageTabContainer.getChildCount() > 1) {
            // 显示箭头
            packageArrow.setVisibility(View.VISIBLE);
        }
        // 默认选中第一个
        selectPackageTab((Button) ((LinearLayout) packageTabContainer.getChildAt(0)).getChildAt(0));
        // 显示套餐部分
        packageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载婚车详情
     */
    public final void loadCarData() {
        // Forces a network fetch rather than cached data, and lets loadingLayout show the
        // request's loading state.
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.enableForceNetwork();
        config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
        // build() is called on the config before it is handed to WeddingCarApi.
        config.build();
        WeddingCarApi api = new WeddingCarApi(config);
        // The result is delivered to CarDataLoadListener, which receives this activity for both of
        // its arguments.
        api.loadCarDetail(new CarDataLoadListener(this, this), carId);
    }

    /**
     * 设置已选的车型部分标题
     */
    public final void updateSelectedStyleTitle() {
        // Does nothing until a normal-mode style has been chosen. selectedStyleBtn is set only by
        // selectStyle inside the dialog, so a non-null value also means addSubNumView already
        // exists. The bar then shows the style name and the count, for example “name” “2辆” for two
        // cars.
        if (selectedStyleBtn == null) return;
        styleSelectBar.setTitleName("已选:  “"+((WeddingCar.CarStyle)selectedStyleBtn.getTag()).getName()+"”"+" “"+ addSubNumView.getNum()+"辆”");
    }

    /**
     * 加载婚车详情数据
     */
    public final void bindCarData() {
        // 创建套餐tab
        buildPackageTabs();
        // 设置顶部图片
        imageRollView.initImageRollView((ArrayList)car.getImgs(),true);
        // 设置头部
        carTitleText.setText(car.getTitle());
        // Shows the lowest price, prefixed with ¥, with the unit in the text below. The same price
        // and unit head the main-car row in selectPackageTab.
        carPriceText.setText("¥" + car.getPriceMin()); // 价格
        carPriceUnitText.setText("/"+car.getPriceUnit()); // 单位
        priceDescText.setText(car.getFee_description());
        originalPriceText.setText("¥" + car.getOriginalPriceMin() + "/" + car.getPriceUnit());
        // 价格说明超过两行时折叠
        if (priceDescText.getLineCount() > 2) {
            priceDescText.setMaxLines(2);
            priceDescArrow.setVisibility(View.VISIBLE);
        } else {
            priceDescText.setMaxLines(Integer.MAX_VALUE);
            priceDescArrow.setVisibility(View.GONE);
        }
        phoneNumBar.setTitleName(car.getCall());
        // 设置图片
        List<String> mienImages = car.getMiens();
        // Shows at most three showcase images, one per fixed slot, and ignores any extras.
        // moreMienLayout appears only when there are at least two, and clicking slot n opens the
        // viewer at index n.
        if (mienImages.size() > 0) {
            mienImage1.displayImage(mienImages.get(0));
            mienImage1.setOnClickListener(this);
        }
        if (mienImages.size() > 1) {
            moreMienLayout.setVisibility(View.VISIBLE);
            mienImage2.displayImage(mienImages.get(1));
            mienImage2.setOnClickListener(this);
            mienImage2.setVisibility(View.VISIBLE);
        }
        if (mienImages.size() > 2) {
            mienImage3.displayImage(mienImages.get(2));
            mienImage3.setOnClickListener(this);
            mienImage3.setVisibility(View.VISIBLE);
        }
        // 加载品牌图片
        for (int i = 0; i < car.getBrandImgs().size(); i++) {
            DxlImageLayout image = new DxlImageLayout(this);
            image.setAdjustToImage(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.topMargin = DisplayUtils.dpToPx(this, 5);
            }
            brandImageContainer.addView(image, params);
            image.displayImage(car.getBrandImgs().get(i));
        }
        // 品牌详情
        brandDescText.setText(car.getBrandDesc());

        // 购物车数量
        setShopcartCount(WeddingCarShopcartActivity.getCartCount());
        // 显示底部按钮
        orderLayout.setVisibility(View.VISIBLE);
        // 优惠券
        if (!car.getCouponList().isEmpty()) {
            couponBar.setVisibility(View.VISIBLE);
            couponBar.setTitleName(car.getCouponList().get(0).getCouponName());
        }
    }

    /**
     * Caps the badge at 99 and hides it when the count is 0 or less. For example, 150 shows "99",
     * and 0 clears the text and sets the badge to GONE.
     */
    public final void setShopcartCount(int count) {
        if (count > 99) count = 99;
        shopcartCountText.setText(count > 0? count + "":"");
        shopcartCountText.setVisibility(count > 0? View.VISIBLE : View.GONE);
    }

    /**
     * 展开或收起除第一行外的套餐tab
     *
     * @param expand
     */
    public final void togglePackageTabs(boolean expand) {
        // Row 0 is never hidden, so the first four tabs stay visible even when the tabs are
        // folded.
        for (int i = 0; i < packageTabContainer.getChildCount(); i++) {
            if (i != 0) {
                packageTabContainer.getChildAt(i).setVisibility(expand ? View.VISIBLE : View.GONE);
            }
        }
        packageArrow.setImageResource(expand ? R.drawable.new_jiantou_up : R.drawable.new_jiantou_down);
        // A non-null tag marks the tabs as expanded. The package-arrow case in onClick reads this
        // tag to choose between expanding and folding.
        packageArrow.setTag(expand ? new Object() : null);
    }

    /**
     * 选择tab
     *
     * @param packageBtn
     */
    public final void selectPackageTab(Button packageBtn) {
        // The previous tab is restyled only when a different one is picked. Tapping the same tab
        // again still rebuilds the list and the prices below.
        if (selectedPackageBtn != null && packageBtn != selectedPackageBtn) {
            // 取消前一个
            selectedPackageBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
            selectedPackageBtn.setTextAppearance(this,R.style.text_14_333333);
        }
        // 选中新的
        selectedPackageBtn = packageBtn;
        selectedPackageBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
        selectedPackageBtn.setTextAppearance(this,R.style.text_14_ff3366);
        // 清空汽车套餐列表
        packageContainer.removeAllViews();
        // 主车信息
        CarPackageInfo mainCar = new CarPackageInfo();
        // The main car is always the first row, with a count of 1, and its cover is its first
        // image or an empty string.
        mainCar.setCover(car.getImgs().isEmpty() ? "" : car.getImgs().get(0));
        mainCar.setTitle(car.getTitle());
        mainCar.setPrice(car.getPriceMin());
        mainCar.setOriginalPrice(car.getOriginalPriceMin());
        mainCar.setPriceUnit(car.getPriceUnit());
        mainCar.setNum(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        packageContainer.addView(createPackageItemView(mainCar, true), params);
        // 总价格
        double totalOriginalPrice = Double.parseDouble(car.getOriginalPriceMin());
        double totalPrice = Double.parseDouble(car.getPriceMin());
        // 套餐数据
        CarPackage packageData = (CarPackage) selectedPackageBtn.getTag();
        for (int i = 0; i < packageData.getPackageInfos().size(); i++) {
            CarPackage.CarPackageInfo package1 = packageData.getPackageInfos().get(i);
            packageContainer.addView(createPackageItemView(package1, false), params);
            // 累计价格
            totalOriginalPrice += Double.parseDouble(package1.getOriginalPrice())
                    * package1.getNum();
            totalPrice += Double.parseDouble(package1.getPrice()) * package1.getNum();
        }
        // Applies the discount and rounds the result to tens: total × discount / 1000, rounded, ×
        // 10. For example, a total of 2000 with discount "95" gives 190000 / 1000 = 190, then
        // 1900. A total of 1234 with discount "100" gives 123.4, which rounds to 123, then 1230.
        totalPrice = Math.round(totalPrice * Double.parseDouble(packageData.getDiscount()) / 1000) * 10;
        // The original total is rounded up and no discount is applied to it. The saving shown
        // below is the difference between the two totals after each is cast to int.
        totalOriginalPrice = Math.ceil(totalOriginalPrice);

        packagePriceText.setText("¥" + (int) totalPrice);
        packagePriceUnitText.setText("/" + packageData.getPriceUnit());
        packageOriginalPriceText.setText("¥" + (int) totalOriginalPrice + "/"
                + packageData.getPriceUnit());
        // Resets the header's struck-through price to the main car's own original price, the same
        // text bindCarData sets.
        originalPriceText.setText("¥" + car.getOriginalPriceMin() + "/" + car.getPriceUnit());
        packageCutPriceText.setText("立省:¥" + ((int) totalOriginalPrice - (int) totalPrice));
    }

    /**
     * 创建套餐list item
     *
     * @param packageData
     * @return
     */
    public final View createPackageItemView(CarPackageInfo packageData,
                                       boolean isMainCar) {
        LayoutInflater inflater  =  LayoutInflater.from(this);
        View bodyView = inflater.inflate(R.layout.wedding_car_package_item,
                null);
        bodyView.findViewById(R.id.connect_icon).setVisibility(
                isMainCar ? View.GONE : View.VISIBLE);
        bodyView.findViewById(R.id.package_label).setBackgroundResource(
                isMainCar ? R.drawable.hc_detail_taocan_corner_tag_touche : R.drawable.hc_detail_taocan_corner_tag_genche);
        DxlImageLayout image = (DxlImageLayout) bodyView
                .findViewById(R.id.car_package_item_image);
        TextView titleTxt = (TextView) bodyView.findViewById(R.id.car_package_item_title);
        TextView priceTxt = (TextView) bodyView.findViewById(R.id.car_package_item_price);
        TextView numTxt = (TextView) bodyView.findViewById(R.id.car_package_item_num);
        image.displayImage(packageData.getCover());
        titleTxt.setText(packageData.getTitle());
        priceTxt.setText("¥" + packageData.getPrice() + "/" + packageData.getPriceUnit());
        numTxt.setText("x" + packageData.getNum());
        return bodyView;
    }

    // 弹出分享面板
    public final void requestLogin() {
        // Opens the basic share sheet from ShareManager and passes a LoginResultListener bound to
        // this activity.
        ShareManager.getInstance().showBasicShareSheet(this,new LoginResultListener(this));
    }

    /**
     * 显示电话拨打选择对话框
     *
     * @param phoneNumStr
     */
    public final void showCallDialog(String title, String phoneNumStr) {
        // A new dialog is built on each call. Its left button runs the call listener and its right
        // button the cancel action, and both listeners receive the dialog.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View exceptionView = inflater.inflate(R.layout.hc_call_phone_dialog_layout, null);
        dialog.setContentView(exceptionView);
        TextView titleTxt = (TextView) exceptionView.findViewById(R.id.title);
        Button callBtn = (Button) exceptionView.findViewById(R.id.leftBtn);
        Button cancelBtn = (Button) exceptionView.findViewById(R.id.rightBtn);

        TextView phoneNumTxt = (TextView) exceptionView.findViewById(R.id.message);
        titleTxt.setText(title);
        callBtn.setOnClickListener(new CarCallClickListener(this,dialog,phoneNumStr));
        cancelBtn.setOnClickListener(new CallCancelAction(this,dialog));
        // When phoneNumStr is null or empty a fixed fallback number is displayed, but the call
        // listener still receives phoneNumStr as it was passed.
        phoneNumTxt.setText(TextUtils.isEmpty(phoneNumStr) ? "4008201709" : phoneNumStr);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 打开图片浏览界面
     *
     * @param imageUrls 图片url
     * @param startIndex 打开时选中的图片位置
     */
    public final void openImageViewer(ArrayList<String> imageUrls, int startIndex) {
        // Hands the URL list and the start position to SimpleImageActivity through the "urls" and
        // "startIndex" extras. Callers cast car.getMiens() to ArrayList, so that list must really
        // be an ArrayList.
        Intent mienIntent = new Intent(this, SimpleImageActivity.class);
        mienIntent.putStringArrayListExtra("urls", imageUrls);
        mienIntent.putExtra("startIndex", startIndex);
        jumpActivity(mienIntent);
    }

    /**
     * 分享婚车
     *
     * @param shareType
     */
    public final void shareCar(String shareType) {
        // Nothing is shared when there is no current city or the car has no images. Otherwise four
        // page addresses are built that differ only in their campaign parameter, one for each
        // share channel.
        City city = AppConfig.getCity();
        if (city != null) {
            String url1 = "http://m.torvara.com/" + city.getShortName()
                    + "/HunChe/info-" + car.getId() + "?utm_source=SNS&utm_medium=share&utm_campaign=WeChat";
            String url2 = "http://m.torvara.com/" + city.getShortName()
                    + "/HunChe/info-" + car.getId() + "?utm_source=SNS&utm_medium=share&utm_campaign=PengYouQuan";
            String url3 = "http://m.torvara.com/" + city.getShortName()
                    + "/HunChe/info-" + car.getId() + "?utm_source=SNS&utm_medium=share&utm_campaign=QQ";
            String url4 = "http://m.torvara.com/" + city.getShortName()
                    + "/HunChe/info-" + car.getId() + "?utm_source=SNS&utm_medium=share&utm_campaign=XinLang";
            if (car != null && !car.getImgs().isEmpty()) {
                final String imgUrl = car.getImgs().get(0);
                final String shareTitle = car.getTitle() + " 婚车租赁 婚车报价";

                // Loads the first car image first. WeddingCarShareListener gets the share type,
                // the title, the image URL and all four addresses, and continues the share from
                // there.
                ImageLoader.getInstance().loadImage(imgUrl, options,
                        new WeddingCarShareListener(this,shareType,shareTitle,url1,url2,url3,imgUrl,url4));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_desc_arrow: // 价格描述
                AnalyticsHelper.logEventWithScore(this, "婚车车系底板页",
                        "B_HunChuDetail_Xailabeizhu", "婚车车系底板页_下拉备注说明", null);
                // A max-lines value of 2 means the text is folded, so this case unfolds it and
                // points the arrow up. Otherwise it folds the text back to two lines.
                if (priceDescText.getMaxLines() == 2) {
                    priceDescText.setMaxLines(Integer.MAX_VALUE);
                    priceDescArrow
                            .setImageResource(R.drawable.new_jiantou_up);
                } else {
                    priceDescText.setMaxLines(2);
                    priceDescArrow
                            .setImageResource(R.drawable.new_jiantou_down);
                }
                break;
            case R.id.phone_num_bar: // 拨打电话
                Map<String, String> carParams = new HashMap<String, String>();
                carParams.put("itemId", carId);
                AnalyticsHelper.logEventWithScore(this, "婚车底板页", "B_HunChe_Call", "婚车底板页_拨打电话", carParams);
                // Logs the call event with the car id, then asks for the phone permission. The
                // call flow continues in the listener passed to the request.
                mDynamicPermissionsHelp.requestPhonePermission(new WeddingCarSelectionListener(this));

                break;
            case R.id.style_select_bar: // 车型选择
                AnalyticsHelper.logEventWithScore(this, "婚车车系底板页",
                        "B_HunChuDetail_Xuanzexinghao", "婚车车系底板页_选择型号", null);
                // Opens the dialog in normal mode with no package, where the head count and the
                // add-to-cart button are shown.
                showStyleDialog(car, null, true);
                break;
            case R.id.package_arrow: // 展开套餐选择
                // A null tag, as togglePackageTabs leaves it when folding, means the rows below
                // the first are hidden.
                if (view.getTag() == null) {
                    // 展开所有套餐
                    togglePackageTabs(true);
                } else {
                    // 收起所有套餐
                    togglePackageTabs(false);
                }
                break;
            case R.id.mien_image_1: // 查看图片
                openImageViewer((ArrayList<String>) car.getMiens(), 0);
                break;
            case R.id.mien_image_2: // 查看图片
                openImageViewer((ArrayList<String>) car.getMiens(), 1);
                break;
            case R.id.mien_image_3: // 查看图片
                openImageViewer((ArrayList<String>) car.getMiens(), 2);
                break;
            case R.id.online_consultant:
                AnalyticsHelper.logEventWithScore(this, "婚车车系底板页",
                        "B_HunChuDetail_ZiXun", "婚车车系底页_在线咨询", null);
                // Consulting, booking a package, booking the car and opening the cart are each
                // passed through UserSession.checkLogin, with a listener bound to this activity.
                UserSession.checkLogin(this, new ChatServiceListener(this));
                break;
            case R.id.package_order_btn: // 预定套餐
                UserSession.checkLogin(this, new WeddingCarCallback(this));
                break;
            case R.id.car_order_btn: // 预定
                UserSession.checkLogin(this, new WeddingCarDetailCallback(this));
                break;
            case R.id.go_shopcart:// 进入购物车
                AnalyticsHelper.logEventWithScore(this, "婚车车系底板页",
                        "B_HunChuDetail_Shoppingcart", "婚车车系底页_购物车", null);
                UserSession.checkLogin(this, new ShopcartGoAction(this));
                break;
            case R.id.add_shopcart_btn:// 加入购物车
                AnalyticsHelper.logEventWithScore(this, "婚车车系底板页",
                        "B_HunChuDetail_Jiarucart", "婚车车系底页_加入购物车", null);
                // With false, submitShopcart only opens the style dialog. The item is actually
                // added from the dialog's own add-to-cart button.
                submitShopcart(false);
                break;
            case R.id.coupon:// 领取优惠卷
                // Starts the coupon dialog with the car's coupons, tagged with the wedding-car
                // product category. A LeadsModel built from the brand description is passed under
                // "couponLeads".
                CommCardModel commCardModel = new CommCardModel();
                commCardModel.setCoupons(car.getCouponList());
                commCardModel.setServiceType(DiscountLayout.ProductCategory.HUNCHE.getKey());
                Intent couponIntent = new Intent(this, CouponDialogActivity.class);
                couponIntent.putExtra("data",commCardModel);
                LeadsModel leads = new LeadsModel();
                leads.setDetail(LeadDetailFormatter.format(car.getBrandDesc(),"App婚车优惠券领取"));
                leads.setOrder_from(52);
                leads.setService_type("11");
                Bundle couponBundle = new Bundle();
                couponBundle.putSerializable("couponLeads", leads);
                couponIntent.putExtras(couponBundle);
                jumpActivity(couponIntent);
                break;

            case R.id.select_style_order_btn:
                // A null tag means the dialog is in normal mode, so the order button runs a plain
                // consult. A non-null tag, set by showStyleDialog in package mode, books
                // selectedPackage.
                if (view.getTag() == null) {
                    // 底板页免费咨询
                    freeConsult(car,null);
                } else {
                    // 预定
                    freeConsult(car,selectedPackage);
                }
                break;
            case R.id.select_style_add_shopcart_btn:// 加入车型购物车
                // The dialog's add-to-cart button is passed through checkLogin as well.
                UserSession.checkLogin(this, new WeddingCarCartListener(this));
                break;
            case R.id.close_layout_btn:// 关闭
                // styleDialog stays null until showStyleDialog first builds it, hence the check.
                if (styleDialog != null) styleDialog.dismiss();
                break;
        }

    }

    /**
     * With asPackage set, fills a cart item from the car and then lets each choice override the
     * one before. The price comes from the color, then from the time option when it has one. The
     * unit comes from the car, then the color, then the time's service label. The count comes from
     * the dialog's number view, so the dialog must already have been built. With asPackage false
     * it only opens the dialog.
     */
    public final void submitShopcart(boolean asPackage) {
        // 拼装婚车数据
        if (asPackage) {
            ShopcartItem shopcart = new ShopcartItem();
            shopcart.setId(car.getId());
            shopcart.setTitle(car.getTitle());
            shopcart.setCover(car.getImgs().isEmpty() ? "" : car.getImgs().get(0));
            shopcart.setPriceUnit(car.getPriceUnit());

            if (selectedStyleBtn != null) {
                CarStyle selectedStyle = (CarStyle) selectedStyleBtn.getTag();
                shopcart.setTypeName(selectedStyle.getName());
            }
            if (selectedColorView != null) {
                CarColor selectedColor = (CarColor) selectedColorView.getTag();
                if (selectedColor != null) {
                    shopcart.setColorId(selectedColor.getId());
                    shopcart.setColorValue(selectedColor.getColor());
                    shopcart.setPrice(selectedColor.getPrice());
                    shopcart.setOutRingPrice(selectedColor.getOutRingPrice());
                    shopcart.setOutMilesPrice(selectedColor.getOutMilesPrice());
                    shopcart.setOutTimePrice(selectedColor.getOutTimePrice());
                    shopcart.setPriceUnit(selectedColor.getPriceUnit());
                }
            }
            if (selectedTimeBtn != null) {
                CarTimePrice selectPrice = (CarTimePrice) selectedTimeBtn.getTag();
                String serviceTime = selectPrice.getCarServiceTime();
                // Unit and service-time type are replaced only when the time option carries a
                // service time, and the price only when it carries one.
                if (serviceTime != null) {
                    shopcart.setPriceUnit(selectPrice.getCarServiceTime());
                    shopcart.setServiceTimeType(selectPrice.getServiceTimeType());
                }
                String newPrice = selectPrice.getCarPrice();
                if (newPrice != null) {
                    shopcart.setPrice(selectPrice.getCarPrice());
                }
            }
            shopcart.setCount(addSubNumView.getNum());

            // The dialog is dismissed only when addToCart returns true. Otherwise it stays open
            // with the user's choices intact.
            if (WeddingCarShopcartActivity.addToCart(shopcart)) {
                if (styleDialog != null) styleDialog.dismiss();
            }
        } else {
            showStyleDialog(car, null, true);
        }
    }

    /**
     * With aloneConsult set and no package, goes straight to a free consult. Every other case
     * opens the dialog with the package-entry layout, and a package, when given, turns on the
     * per-car count list.
     */
    public final void selectPackageOrder(boolean aloneConsult, CarPackage carPackage) {
        if (aloneConsult){
            if (carPackage == null) {
                freeConsult(car,carPackage);
            }else {
                showStyleDialog(car, carPackage, false);
            }
        } else {
            if (carPackage == null){
                showStyleDialog(car, carPackage, false);
            } else {
                // 预定
                showStyleDialog(car, carPackage, false);
            }
        }
    }

    /**
     * Logs the consult event, then passes the car and package, null for a plain consult, to
     * WeddingCarOrderClickListener behind the login check.
     */
    public final void freeConsult(WeddingCar car,CarPackage carPackage){
        AnalyticsHelper.logEventWithScore(this, "婚车车系底板页", "B_HunChuDetai_MianFeiZiXun",
                "婚车车系底页_免费咨询", null);
        UserSession.checkLogin(this, new WeddingCarOrderClickListener(this,car,carPackage));
    }

    /**
     * 车型选择对话框
     */
    public Dialog                        styleDialog;
    public Button                        dialogAddShopcartBtn, dialogOrderBtn;
    public DxlImageLayout                 dialogCarImage;
    public AddSubNumView addSubNumView;
    public TextView                          dialogCarTitle, dialogCarPrice, dialogCarServiceTime,
            dialogCarLabel;
    /**
     * The style chosen in normal mode and in package mode respectively. Each tag is a CarStyle,
     * and the option adapters re-select the matching tag by equals when the dialog is rebuilt.
     */
    public TextView                          selectedStyleBtn, selectedPackageStyleBtn;
    /**
     * The package the dialog was last opened with. A different package clears the package-mode
     * style and the counts.
     */
    public CarPackage                        selectedPackage;
    /**
     * The chosen color views, whose tags are CarColor, for normal and package mode, plus the head
     * count row, which is hidden in package mode.
     */
    public View                          selectedColorView, selectedPackageColorView, headCarCountLayout;
    public ImageView                         dialogCloseBtn;
    public ListView                          packageCountList;
    public GridView                          colorGrid, timeGrid;
    public FlowTagLayout modelFlowLayout;

    /**
     * Header image, title and price are filled only on the first build, from the car given then.
     * Each call then sets the mode. asNormal decides whether the order button and the head label
     * show, and carPackage decides between the per-car count list and the single head count.
     */
    public final void showStyleDialog(WeddingCar car, CarPackage carPackage, boolean asNormal) {
        if (styleDialog == null) {
            View dialogView = View.inflate(this,
                    R.layout.wedding_car_select_style_layout, null);
            dialogCarImage = (DxlImageLayout) dialogView.findViewById(R.id.head_car_image);
            dialogCarTitle = (TextView) dialogView.findViewById(R.id.head_car_title);
            dialogCarPrice = (TextView) dialogView.findViewById(R.id.head_car_price);
            dialogCarServiceTime = (TextView) dialogView.findViewById(R.id.head_car_service_time);

            dialogCarLabel = (TextView) dialogView.findViewById(R.id.label_head_car);
            headCarCountLayout = dialogView.findViewById(R.id.head_car_count_layout);
            addSubNumView = (AddSubNumView)headCarCountLayout.findViewById(R.id.add_sub_num_view);
            addSubNumView.setViewsLayoutParm(135,40);
            addSubNumView.setEditTextLayoutWidth(65);
            addSubNumView.setEditTextLayoutHeight(40);
            addSubNumView.setButtonLayoutParm(35,40);

            addSubNumView.setOnNumChangeListener(new NumberChangeListener(this));
            dialogCloseBtn = (ImageView) dialogView
                    .findViewById(R.id.close_layout_btn);
            dialogCloseBtn.setOnClickListener(this);
            dialogAddShopcartBtn = (Button) dialogView
                    .findViewById(R.id.select_style_add_shopcart_btn);
            dialogAddShopcartBtn.setOnClickListener(this);

            dialogOrderBtn = (Button) dialogView.findViewById(R.id.select_style_order_btn);
            dialogOrderBtn.setOnClickListener(this);
            modelFlowLayout = (FlowTagLayout) dialogView.findViewById(R.id.select_model_grid);
            colorGrid = (GridView) dialogView.findViewById(R.id.select_color_grid);
            timeGrid = (GridView) dialogView.findViewById(R.id.select_time_grid);
            packageCountList = (ListView) dialogView.findViewById(R.id.package_count_listview);
            // The dialog's content view is set here, once. Later calls only change the visibility
            // and text of the same views.
            styleDialog = new Dialog(this, R.style.TorvaraDialog_Alert);
            styleDialog.setContentView(dialogView);
            // 如果有车
            if (car != null) {
                // 车图片
                dialogCarImage.displayImage(car.getImgs().isEmpty() ? "" : car.getImgs().get(0));
                // 车名
                dialogCarTitle.setText(car.getTitle());
                // 车价格
                dialogCarPrice.setText("¥" + car.getPriceMin() + " / ");
                // 单位
                dialogCarServiceTime.setText(car.getPriceUnit());
            }
        }

        if (asNormal) {
            // 一般进入模式：隐藏预定套餐按钮
            dialogOrderBtn.setVisibility(View.GONE);
            dialogCarLabel.setVisibility(View.GONE);
            // 底色
            dialogAddShopcartBtn.setBackgroundResource(R.color.common_button_v2);
        } else {
            // 套餐进入模式：显示预定套餐按钮
            dialogOrderBtn.setVisibility(View.VISIBLE);
            dialogCarLabel.setVisibility(View.VISIBLE);
            dialogAddShopcartBtn.setBackgroundResource(R.color.main_gold);
        }
        if (carPackage != null) {
            // 套餐数量模式
            packageMode = true;
            // Opening a different package drops the package-mode style choice and clears the
            // stored counts, so counts from another package are not reused. Reopening the same
            // package, by equals, keeps both.
            if (selectedPackageStyleBtn != null && !carPackage.equals(selectedPackage)) {
                selectedPackageStyleBtn = null;
                packageCountMap.clear();
            }
            selectedPackage = carPackage;
            // 隐藏头部数量选择
            headCarCountLayout.setVisibility(View.GONE);
            // 显示数量列表
            packageCountList.setAdapter(new PackageCountAdapter(carPackage.getPackageInfos()));
            packageCountList.setVisibility(View.VISIBLE);
            // 隐藏加入购物车按钮
            dialogAddShopcartBtn.setVisibility(View.GONE);
            // 修改预定按钮文字
            dialogOrderBtn.setText("立即预订");
            // The non-null tag tells onClick that the order button books the selected package.
            dialogOrderBtn.setTag(new Object());
        } else {
            packageMode = false;
            // 普通模式
            // 显示头部信息
            headCarCountLayout.setVisibility(View.VISIBLE);
            packageCountList.setVisibility(View.GONE);
            // 显示加入购物车按钮
            dialogAddShopcartBtn.setVisibility(View.VISIBLE);
            // 恢复预定按钮
            dialogOrderBtn.setText(getString(R.string.free_consult));
            // The null tag tells onClick that the order button runs a free consult without a
            // package.
            dialogOrderBtn.setTag(null);
        }
        // 设置车型选择内容
        StyleFlowAdapter adapter = new StyleFlowAdapter();
        modelFlowLayout.setTagCheckedMode(1);
        modelFlowLayout.setAdapter(adapter);
        modelFlowLayout.setOnTagClickListener(new WeddingCarTagSelectListener(this));
        // Adding the items calls notifyDataSetChanged, which makes the layout draw the style tags
        // and run the default selection.
        adapter.addItems(car.getStyles());
        // 显示对话框
        styleDialog.show();
        // The window width is set to the screen width after show().
        WindowManager.LayoutParams params = styleDialog.getWindow().getAttributes();
        params.width = DisplayUtils.getScreenWidth();
        styleDialog.getWindow().setAttributes(params);
    }

    /**
     * Highlights the tapped style in the field for the current mode and un-highlights the previous
     * one. It then rebuilds the color grid for that style, which chains on to the color and time
     * selection.
     */
    public final void selectStyle(TextView styleBtn) {
        if (packageMode) {
            if (selectedPackageStyleBtn != null) {
                // 取消前一个
                selectedPackageStyleBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
                selectedPackageStyleBtn.setTextAppearance(this,R.style.text_14_000000);
                selectedPackageStyleBtn.setTypeface(Typeface.DEFAULT);
            }
            // 选中新的
            selectedPackageStyleBtn = styleBtn;
            selectedPackageStyleBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
            selectedPackageStyleBtn.setTextAppearance(this,R.style.text_14_e83123);
            selectedPackageStyleBtn.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            if (selectedStyleBtn != null) {
                // 取消前一个
                selectedStyleBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
                selectedStyleBtn.setTextAppearance(this, R.style.text_14_000000);
                selectedStyleBtn.setTypeface(Typeface.DEFAULT);
            }
            // 选中新的
            selectedStyleBtn = styleBtn;
            selectedStyleBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
            selectedStyleBtn.setTextAppearance(this, R.style.text_14_e83123);
            selectedStyleBtn.setTypeface(Typeface.DEFAULT_BOLD);
        }
        loadColorOptions((CarStyle) styleBtn.getTag());
    }

    public final void loadColorOptions(CarStyle carStyle) {
        // A new adapter on every call. Its getView either selects the first color or restores the
        // remembered one.
        colorGrid.setAdapter(new ColorOptionAdapter(carStyle.getColors()));
    }

    /**
     * Draws each color as an 18dp circle with a 1dp gray ring. A new item view is inflated on
     * every call, ignoring convertView.
     */
    public class ColorOptionAdapter extends BaseAdapter {
        public List<CarColor> colors;

        public ColorOptionAdapter(List<CarColor> colors) {
            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return colors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View bodyView = View.inflate(WeddingCarDetailActivity.this,
                    R.layout.wedding_car_select_color_item, null);
            ImageButton colorBtn = (ImageButton) bodyView.findViewById(R.id.select_car_color_btn);
            CarColor color = colors.get(position);
            GradientDrawable colorDraw = new GradientDrawable();
            colorDraw.setShape(GradientDrawable.OVAL);
            colorDraw.setSize(DisplayUtils.dpToPx(WeddingCarDetailActivity.this, 18),
                    DisplayUtils.dpToPx(WeddingCarDetailActivity.this, 18));
            int colorVal = 0;
            try {
                // A color string that parseColor cannot read falls back to black, so one bad value
                // does not break the grid.
                colorVal = Color.parseColor(color.getColor());
            } catch (Exception e) {
                colorVal = Color.parseColor("#000000");
                e.printStackTrace();
            }
            colorDraw.setColor(colorVal);
            colorDraw.setStroke(DisplayUtils.dpToPx(WeddingCarDetailActivity.this, 1),
                    Color.parseColor("#d8d8d8"));
            colorBtn.setImageDrawable(colorDraw);
            colorBtn.setTag(color);
            colorBtn.setOnClickListener(clickListener);
            // The default selection runs only while this item is the next child to be appended,
            // that is, when the parent's child count equals its position.
            if (parent.getChildCount() == position) {
                // 找出已选择的颜色
                View  colorView ;
                if (packageMode) {
                    colorView = selectedPackageColorView;
                } else {
                    colorView = selectedColorView;
                }

                // Picks position 0 when no color is remembered for this mode, or when the
                // remembered one is not in this style's list, compared with equals. Otherwise it
                // re-selects the item whose tag equals the remembered color, so a choice survives
                // the grid being rebuilt.
                if (position == 0 && (colorView == null || !colors.contains(colorView.getTag()))) {
                    selectColor(colorBtn);
                } else if (colorView.getTag().equals(colorBtn.getTag())) {
                    selectColor(colorBtn);
                }
            }
            return bodyView;
        }

        /**
         * One shared listener for every color button in this adapter.
         */
        public View.OnClickListener clickListener = new ColorClickListener(this);
    }

    /**
     * Moves the highlight to the tapped color in the current mode's field and shows that color's
     * price and unit in the dialog header.
     */
    public final void selectColor(View colorBtn) {

        if (packageMode) {
            if (selectedPackageColorView != null) {
                // 取消前一个
                selectedPackageColorView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
            }
            // 选中新的
            selectedPackageColorView = colorBtn;
        } else {
            if (selectedColorView != null) {
                // 取消前一个
                selectedColorView.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
            }
            // 选中新的
            selectedColorView = colorBtn;

        }
        colorBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
        // 更新显示价格
        dialogCarPrice.setText("¥" + ((CarColor) colorBtn.getTag()).getPrice() + " / ");
        dialogCarServiceTime.setText(((CarColor) colorBtn.getTag()).getPriceUnit());

        if (!packageMode) {
            // In normal mode the style bar title is refreshed. Package-mode choices do not change
            // the page's bar.
            updateSelectedStyleTitle();
        }

        //显示时间列表
        loadTimeOptions((CarColor) colorBtn.getTag());
    }

    public final void loadTimeOptions(CarColor carColor) {
        timeGrid.setAdapter(new TimeOptionAdapter(carColor.getCarTimePrices()));
    }

    /**
     * Lists the service-time options of one color, each labeled by its service time and tagged
     * with its CarTimePrice. Item views are never recycled.
     */
    public class TimeOptionAdapter extends BaseAdapter {
        public List<CarTimePrice> timePrices;

        public TimeOptionAdapter(List<CarTimePrice> timePrices) {
            this.timePrices = timePrices;
        }

        @Override
        public int getCount() {
            return timePrices.size();
        }

        @Override
        public Object getItem(int position) {
            return timePrices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View bodyView = View.inflate(WeddingCarDetailActivity.this,
                    R.layout.wedding_car_select_model_item, null);
            Button styleBtn = (Button) bodyView.findViewById(R.id.select_car_model_btn);
            styleBtn.setText(timePrices.get(position).getCarServiceTime());
            styleBtn.setTag(timePrices.get(position));
            styleBtn.setOnClickListener(clickListener);
            if (parent.getChildCount() == position) {
                // 找出已选择时间的tag值
                Button selectedBtn = null;
                if (packageMode) {
                    selectedBtn = selectedPackageTimeBtn;
                } else {
                    selectedBtn = selectedTimeBtn;
                }

                // Same rule as the color grid: default to the first option when nothing is
                // remembered or the remembered option is missing from this list. Otherwise
                // re-select the option whose tag is equal.
                if (position == 0 && (selectedBtn == null || !timePrices.contains(selectedBtn.getTag()))) {
                    selectTimeOption(styleBtn);
                } else if (selectedBtn.getTag().equals(styleBtn.getTag())) {
                    selectTimeOption(styleBtn);
                }
            }
            return bodyView;
        }

        /**
         * One shared listener for every time button in this adapter.
         */
        public View.OnClickListener clickListener = new WeddingCarButtonListener(this);

    }

    /**
     * Un-highlights the previous time option for the current mode, highlights the new one, and
     * puts its price and service time in the header. That replaces the color's values shown by
     * selectColor.
     */
    public final void selectTimeOption(Button selectedBtn) {
        Button timeBtn = null;
        if (packageMode) {
            timeBtn = selectedPackageTimeBtn;
        } else {
            timeBtn = selectedTimeBtn;
        }
        if (timeBtn != null) {
            timeBtn.setBackgroundResource(R.drawable.wedding_car_shape_item_bg_up);
            timeBtn.setTextAppearance(this,R.style.text_14_000000);
            timeBtn.setTypeface(Typeface.DEFAULT);
        }

        if (packageMode) {
            selectedPackageTimeBtn = selectedBtn;
            selectedPackageTimeBtn
                    .setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
            selectedPackageTimeBtn.setTextAppearance(this,R.style.text_14_e83123);
            selectedPackageTimeBtn.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            selectedTimeBtn = selectedBtn;
            selectedTimeBtn
                    .setBackgroundResource(R.drawable.wedding_car_shape_item_bg_press);
            selectedTimeBtn.setTextAppearance(this,R.style.text_14_e83123);
            selectedTimeBtn.setTypeface(Typeface.DEFAULT_BOLD);
        }
        dialogCarPrice.setText("¥" + ((CarTimePrice) selectedBtn.getTag()).getCarPrice() + " / ");
        dialogCarServiceTime
                .setText(((CarTimePrice) selectedBtn.getTag()).getCarServiceTime());
    }

    /**
     * 风格选择Adapter
     */
    public class StyleFlowAdapter<T> extends BaseAdapter implements TagSelectable {
        public final List<T>                                             items = new ArrayList<T>();

        public void addItems(List<T> items) {
            // Appends to any items already held. showStyleDialog creates a new adapter before each
            // call, so lists do not pile up.
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View bodyView = View.inflate(WeddingCarDetailActivity.this,
                    R.layout.wedding_car_select_model_flow_item, null);
            TextView styleBtn = (TextView) bodyView.findViewById(R.id.select_car_model_btn);
            styleBtn.setText(((CarStyle) items.get(position)).getName());
            styleBtn.setTag((CarStyle) items.get(position));
            styleBtn.setOnClickListener(clickListener);
            if (parent.getChildCount() == position) {
                // 找出已选择的选中项；
                TextView selectedBtn ;
                if (packageMode) {
                    selectedBtn = selectedPackageStyleBtn;
                } else {
                    selectedBtn = selectedStyleBtn;
                }

                // When no style is remembered for this mode, the color and time choices for that
                // mode are cleared first, so the chain selects the first color and the first time
                // of the first style.
                if (selectedBtn == null && position == 0) {
                    if (packageMode) {
                        selectedPackageColorView = null;
                        selectedPackageTimeBtn = null;
                    } else {
                        selectedColorView = null; // 没有选中颜色
                        selectedTimeBtn = null; //没有选中时间
                    }
                    selectStyle(styleBtn);
                } else if (selectedBtn.getTag().equals(styleBtn.getTag())) {
                    selectStyle(styleBtn);
                }
            }
            return bodyView;
        }

        /**
         * One shared listener for every style tag in this adapter.
         */
        public View.OnClickListener clickListener = new StyleFlowClickListener(this);

        @Override
        public boolean isSelectable(int position) {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener from the same channel name that initView used.
        EventBus.channel(ShopcartRefreshEvtTag).removeListener(mCarPackageNumListener);
        super.onDestroy();
    }

    /**
     * Channel name shared by the add call in initView and the remove call in onDestroy. It is
     * initialized when the activity is constructed, before initView runs.
     */
    private final String ShopcartRefreshEvtTag = "wedding_car_refresh_shopcart_count";
    /**
     * Counts for each follow car in package mode, in insertion order. A car's own num is stored
     * when its row is first drawn, and the map is cleared when a different package is opened. Keys
     * depend on CarPackageInfo's equals and hashCode.
     */
    public LinkedHashMap<CarPackage.CarPackageInfo,Integer> packageCountMap = new LinkedHashMap<CarPackage.CarPackageInfo,Integer>();

    /**
     * Recycles row views through a view holder. Rows are rebound from packageCountMap, so a
     * recycled view shows the stored count, not a leftover one.
     */
    public class PackageCountAdapter extends BaseAdapter {
        public List<CarPackageInfo> packageInfos;

        public PackageCountAdapter(List<CarPackageInfo> packageInfos) {
            this.packageInfos = packageInfos;
        }

        @Override
        public int getCount() {
            return packageInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return packageInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PackageCountViewHolder  holder;
            if (convertView == null) {
                convertView = View.inflate(WeddingCarDetailActivity.this,
                        R.layout.wedding_car_package_count_item, null);
                holder = new PackageCountViewHolder();
                holder.imageLayout= (DxlImageLayout) convertView
                        .findViewById(R.id.follow_car_image);
                holder.titleText = (TextView) convertView.findViewById(R.id.follow_car_title);
                holder.priceText = (TextView) convertView.findViewById(R.id.follow_car_price);
                holder.numView =(AddSubNumView) convertView.findViewById(R.id.add_sub_num_view);
                holder.numView.setViewsLayoutParm(135,40);
                holder.numView.setEditTextLayoutWidth(65);
                holder.numView.setEditTextLayoutHeight(40);
                holder.numView.setButtonLayoutParm(35,40);
                convertView.setTag(holder);
            } else {
                holder = (PackageCountViewHolder) convertView.getTag();
            }
            CarPackage.CarPackageInfo info = packageInfos.get(position);
            holder.imageLayout.displayImage(info.getCover());
            holder.titleText.setText(info.getTitle());
            holder.priceText.setText("¥" + info.getPrice() + "/" + info.getPriceUnit());
            // Stores the package's default count only once, so a count changed by the user is not
            // overwritten when the row is drawn again.
            if(!packageCountMap.containsKey(info)) {
                packageCountMap.put(info,info.getNum());
            }
            // The tag tells the shared number listener which follow car the changed count belongs
            // to.
            holder.numView.setTag(info);
            holder.numView.setOnNumChangeListener(numChangeListener);
            // The package's own count is passed to setMinNum as the minimum, and the stored count
            // is then shown as the current value.
            holder.numView.setMinNum(info.getNum());
            holder.numView.setNum(WeddingCarDetailActivity.this.packageCountMap.get(info));
            return convertView;
        }

        /**
         * One listener shared by all rows. It tells rows apart by the CarPackageInfo in each
         * number view's tag.
         */
        public AddSubNumView.OnNumChangeListener numChangeListener = new CarPackageNumListener(this);

        private class PackageCountViewHolder {
            public DxlImageLayout imageLayout;
            public TextView titleText, priceText;
            public AddSubNumView numView;
        }
    }
}
