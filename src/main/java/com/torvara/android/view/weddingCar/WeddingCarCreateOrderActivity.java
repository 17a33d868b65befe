/*
 * Builds a wedding-car order form from cart items stored in static fields by setShopcartData,
 * which must run before the activity starts. When items exist, it fills the overtime options and
 * requests per-city car data. computeTotals then sums the base price and the per-unit surcharges,
 * and updatePriceView adds the surcharges the user has chosen and loads discounts. Pickers, text
 * watchers and the toggle get helper listeners built with this activity. Submitting validates the
 * form, checks login and calls submitPayment, which posts the order JSON and opens PayActivity. A
 * finish listener on the event bus is registered in initView and unregistered in onDestroy.
 */
package com.torvara.android.view.weddingCar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.profile.order.OrderPayMethodsModel;
import com.torvara.android.model.profile.order.PayCarArgumentModel;
import com.torvara.android.model.weddingCar.ShopcartItem;
import com.torvara.android.view.pay.PayActivity;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.pay.DiscountLayout;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.CarOptionPickListener;
import unnamed.CityPicker;
import unnamed.DateSelectListener;
import unnamed.DatePicker;
import unnamed.EventBus;
import unnamed.EventListener;
import unnamed.HttpRequest2;
import unnamed.NumberUtils;
import unnamed.OvertimePickListener;
import unnamed.PayCallback;
import unnamed.RequestConfig;
import unnamed.UserSession;
import unnamed.WeddingCarCreateOrderHandler;
import unnamed.WeddingCarDiscountListener;
import unnamed.CarOrderFinishCallback;
import unnamed.WeddingCarOrderCallback;
import unnamed.WeddingCarOrderHandler;
import unnamed.WeddingCarToggleListener;
import unnamed.MileageTextWatcher;
import unnamed.NameTextWatcher;
import unnamed.MobileTextWatcher;

public class WeddingCarCreateOrderActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Static second-level options for the address picker. setAddressOptions replaces them
	 * wholesale, and every instance shares them.
	 */
	public static ArrayList<ArrayList<String>> pickerData = new ArrayList<ArrayList<String>>();
	/**
	 * Read directly by loadOrderItems, computeTotals, submitPayment and the adapter. A null or
	 * empty list makes loadOrderItems show the failure state instead of requesting data.
	 */
	public static List<ShopcartItem> shopcartItems;
	/**
	 * When true, computeTotals applies the package discount of the first item and shows the
	 * package label, and the adapter hides per-item prices.
	 */
	public static boolean fromCart;
	
	public DxlLoadingLayout loadingLayout;
	public DxlInfoBar dateBar;
	public DxlInfoBar addrBar;
	public DxlInfoBar outTimeBar;
	public ToggleButton scopeToggle;
	public Button settlementButton;
	public EditText detailAddrEdit;
	public EditText mileageEdit;
	public EditText remarksEdit;
	public TextView outScopeText;
	public TextView outMileageText;
	public TextView outTimeText;
	public GridView gridView;
	public ScrollView scrollView;
	public LinearLayout settlementLayout;
	public View settlementLine;
	public TextView packageLabel;
	public TextView realPriceText;
	public CityPicker addrPicker;
	public CityPicker overtimePicker;
	public DiscountLayout discountLayout;
	public DiscountLayout.DiscountInfo discountInfo;
	
	public String demandDate;
	
	/**
	 * Goods subtotal as a whole number. It is also the amount passed to discount loading, so it
	 * excludes all surcharges.
	 */
	public int totalPrice;
	/**
	 * This class only reads it, in submitPayment, where it is sent as both the displayed amount
	 * and the order amount.
	 */
	public double payAmount;
	/**
	 * Running sums of count times per-item price, built up in computeTotals. Mileage and time are
	 * per-unit rates that updatePriceView multiplies by overMileage and overTimeHours.
	 */
	public double outRingTotal;
	public double outMilesPrice;
	public double outTimePrice;
	/**
	 * Recomputed from scratch on each updatePriceView call: totalPrice plus the selected
	 * surcharges.
	 */
	public double finalPrice;
	/**
	 * Zero or less leaves the mileage surcharge out of finalPrice and hides its label.
	 */
	public int overMileage;
	
	/**
	 * Eleven entries: "none" first, then 1 to 10 hours.
	 */
	public ArrayList<String> overtimeOptions;
	public int overTimeHours;
	/**
	 * Adds outRingTotal to finalPrice only while true.
	 */
	public boolean overRingEnabled;
	public EditText nameEdit;
	public EditText mobileEdit;
	
	/**
	 * Both listeners are built once per instance with this activity. The finish listener must be
	 * the same object in register and unregister.
	 */
	public EventListener finishListener = new CarOrderFinishCallback(this);
	public DiscountLayout.DiscountCallback discountCallback = new WeddingCarDiscountListener(this);

	@Override
	public void initView(Bundle savedInstanceState) {
		// The content view and every view lookup must come before bindListeners and
		// refreshSubmitButton, because both dereference these fields.
		setContentView(R.layout.activity_wedding_car_create_order);
		
		loadingLayout = (DxlLoadingLayout) findViewById(R.id.loading_layout);
		dateBar = (DxlInfoBar) findViewById(R.id.select_date_btn);
		addrBar = (DxlInfoBar) findViewById(R.id.select_addr_btn);
		outTimeBar = (DxlInfoBar) findViewById(R.id.out_time_btn);
		scopeToggle = (ToggleButton) findViewById(R.id.out_scope_btn);
		detailAddrEdit = (EditText) findViewById(R.id.detail_addr_edit);
		mileageEdit = (EditText) findViewById(R.id.out_mileage_edit);
		remarksEdit = (EditText) findViewById(R.id.remarks_edit);
		nameEdit = (EditText) findViewById(R.id.et_order_name);
		mobileEdit = (EditText) findViewById(R.id.et_order_mobile);
		packageLabel = (TextView) findViewById(R.id.label_package);
		realPriceText = (TextView) findViewById(R.id.real_price_text);
		outScopeText = (TextView) findViewById(R.id.out_scope_text);
		outMileageText = (TextView) findViewById(R.id.out_mileage_text);
		outTimeText = (TextView) findViewById(R.id.out_time_text);
		discountLayout = (DiscountLayout) findViewById(R.id.discount_layout);
		discountLayout.setDiscountCallback(discountCallback);
		settlementLayout = (LinearLayout) findViewById(R.id.settlement_layout);
		settlementButton = (Button) findViewById(R.id.settlement_btn);
		settlementLine = findViewById(R.id.settlement_line);
		gridView = (GridView) findViewById(R.id.grid_view);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		
		// The address picker is non-cyclic. Its items are set later in computeTotals, after the
		// car data arrives.
		CarOptionPickListener carOptionListener = new CarOptionPickListener(this);
		CityPicker.CityPickerListener builder = new CityPicker.CityPickerListener(this, carOptionListener);
		builder.setCyclic(false);
		addrPicker = new CityPicker<>(builder);
		
		OvertimePickListener overtimeListener = new OvertimePickListener(this);
		CityPicker.CityPickerListener overtimeBuilder = new CityPicker.CityPickerListener(this, overtimeListener);
		// The overtime picker is left at the builder defaults. Its items come from
		// initOvertimeOptions.
		overtimePicker = new CityPicker<>(overtimeBuilder);
		
		bindListeners();
		EventBus.get("wedding_car_order_success_finish_activity").register(finishListener);
		// refreshSubmitButton runs right away so the button starts in the dimmed colour while date
		// and address still show the placeholder.
		loadOrderItems();
		refreshSubmitButton();
	}
	

	/**
	 * 点击事件监听
	 */
	public final void bindListeners() {
		dateBar.setOnClickListener(this);
		addrBar.setOnClickListener(this);
		outTimeBar.setOnClickListener(this);
		settlementButton.setOnClickListener(this);
		// 出外环费用开关事件
		scopeToggle.setOnToggleChanged(new WeddingCarToggleListener(this));
		// 里程编辑框变化事件
		mileageEdit.addTextChangedListener(new MileageTextWatcher(this));
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		mobileEdit.addTextChangedListener(new MobileTextWatcher(this));
	}

	/**
	 * 加载订单项列表
	 */
	public final void loadOrderItems() {
		if (shopcartItems != null && !shopcartItems.isEmpty()) {
			// Options are filled before the request so the overtime picker has items whether or
			// not the request succeeds.
			initOvertimeOptions();
			// The request shows loadingLayout while running and offers retry. The current city's
			// short name selects the data.
			RequestConfig.Builder config = new RequestConfig.Builder();
			config.enableLoading();
			config.setLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
			config.enableRetry();
			new HttpRequest2(config).requestWeddingCarData(new WeddingCarCreateOrderHandler(this, this), AppConfig.getCity().getShortName());
		} else {
			loadingLayout.loadFail();
		}
	}
	
	/**
	 * 超时列表初始
	 */
	public final void initOvertimeOptions() {
		overtimeOptions = new ArrayList<String>();
		overtimeOptions.add("无");
		overtimeOptions.add("1小时");
		overtimeOptions.add("2小时");
		overtimeOptions.add("3小时");
		overtimeOptions.add("4小时");
		overtimeOptions.add("5小时");
		overtimeOptions.add("6小时");
		overtimeOptions.add("7小时");
		overtimeOptions.add("8小时");
		overtimeOptions.add("9小时");
		overtimeOptions.add("10小时");
		overtimePicker.setItems(overtimeOptions);
	}

	/**
	 * 初始化计算界面的一些内容
	 */
	public final void computeTotals() {
		if (fromCart) {
			packageLabel.setVisibility(View.VISIBLE);
		}
		// The adapter reads the static item list live instead of a copy.
		gridView.setAdapter(new ShopcartAdapter());
		// The first level holds only the current city's Chinese name, and pickerData holds the
		// second level beneath it.
		ArrayList<String> pickerList = new ArrayList<String>();
		pickerList.add(AppConfig.getCity().getNameCn());
		addrPicker.setItems(pickerList, pickerData);
		double baseSubtotal = 0;
		// 统计商品总价、出外环费总价、超里程费总价、超时费总价
		for (ShopcartItem item : shopcartItems) {
			// Each price string is parsed with Double.parseDouble, so a non-numeric value throws
			// NumberFormatException. Example: count 2 and price "800" add 1600 to baseSubtotal.
			baseSubtotal += item.getCount() * Double.parseDouble(item.getPrice());
			outRingTotal += item.getCount() * Double.parseDouble(item.getOutRingPrice());
			outMilesPrice += item.getCount() * Double.parseDouble(item.getOutMilesPrice());
			outTimePrice += item.getCount() * Double.parseDouble(item.getOutTimePrice());
		}
		if (fromCart) {
			// Applies the discount, then rounds to the nearest ten. Example: subtotal 2000 and
			// discount value "85" give 2000*85/1000 = 170, rounded 170, times 10 = 1700.
			totalPrice = (int) (Math.round(baseSubtotal * Double.parseDouble(shopcartItems.get(0).getPackageDiscount()) / 1000.0) * 10L);
		} else {
			totalPrice = (int) Math.round(baseSubtotal);
		}
		// Rounded up to whole yuan for display only; finalPrice keeps the fraction.
		outScopeText.setText("出外环:¥" + (int) Math.ceil(outRingTotal));
		updatePriceView(true);
		settlementLayout.setVisibility(View.VISIBLE);
		settlementLine.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View target) {
		switch (target.getId()) {
		case R.id.select_date_btn:
			// 选择婚期时间
			DatePicker.showDatePickerDialog(this, new DateSelectListener(this));
			break;
		case R.id.select_addr_btn:
			// 选择送亲地点
			addrPicker.show();
			break;
		case R.id.out_time_btn:
			// 选择超时时间
			overtimePicker.show();
			break;
		case R.id.settlement_btn:
			// Checks run in order: name, mobile, date, address. The first failure shows a toast
			// and stops. A bar still showing the placeholder text "请选择" counts as not chosen.
			String mobile = mobileEdit.getText().toString().trim();
			if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
				showToast("请输入新人名字");
			} else if (!NumberUtils.isMobileNumber(mobile)) {
				showToast("请输入手机号码为11位数字");
			} else if ("请选择".equals(dateBar.getValueName())) {
				// 验证
				showToast("请输入接亲日期");
			} else if ("请选择".equals(addrBar.getValueName())) {
				// 验证
				showToast("请输入接亲地址");
			} else {
				// Only orders not placed from the cart post this event, with a null payload.
				if (!fromCart) {
					EventBus.get("wedding_car_shopcart_enter").post(null);
				}
				checkLoginThenPay();
			}
			break;
		}
	}

	/**
	 * 订单校验登录后，执行付款
	 */
	public final void checkLoginThenPay() {
		UserSession.checkLogin(this, new WeddingCarOrderCallback(this));
	}


	@Override
	public void onDestroy() {
		EventBus.get("wedding_car_order_success_finish_activity").unregister(finishListener);
		super.onDestroy();
	}
	

	/**
	 * 刷新SUBMIT按钮的状态
	 */
	public final void refreshSubmitButton() {
		// Runs the same checks as the settlement click but only sets the button colour. The button
		// stays clickable, so onClick must validate again.
		String mobile = mobileEdit.getText().toString().trim();
		String name = nameEdit.getText().toString().trim();
		boolean valid = true;
		if ("请选择".equals(dateBar.getValueName())) {
			valid = false;
		} else if ("请选择".equals(addrBar.getValueName())) {
			valid = false;
		} else if (!NumberUtils.isMobileNumber(mobile)) {
			valid = false;
		}  else if (TextUtils.isEmpty(name)) {
			valid = false;
		}
		int color1 = Color.parseColor("#ff3366");
		// The same pink with alpha 0x99 (about 60% opacity) marks the incomplete state.
		int color2 = Color.parseColor("#99ff3366");
		settlementButton.setBackgroundColor(valid ? color1 : color2);
	}


	/**
	 * 刷新输入费用时对相关费用的显示
	 */
	public final void updatePriceView(boolean repeat) {
		// Example: totalPrice 1700, overMileage 20 at a summed rate of 5 adds 100, and 2 overtime
		// hours at 150 add 300, so finalPrice is 2100, plus outRingTotal if the toggle is on.
		finalPrice = totalPrice;
		if (overRingEnabled) {
			finalPrice += outRingTotal;
			outScopeText.setVisibility(View.VISIBLE);
		} else {
			outScopeText.setVisibility(View.GONE);
		}
		if (overMileage >0) {
			double outMilePrice = overMileage * outMilesPrice;
			finalPrice += outMilePrice;
			outMileageText.setText("超里程:¥" + (int) Math.ceil(outMilePrice));
			outMileageText.setVisibility(View.VISIBLE);
		} else {
			outMileageText.setVisibility(View.GONE);
		}
		
		if (overTimeHours >0) {
			double outTime = overTimeHours * outTimePrice;
			finalPrice += outTime;
			outTimeText.setText("超时:¥" + (int) Math.ceil(outTime));
			outTimeText.setVisibility(View.VISIBLE);
		} else {
			outTimeText.setVisibility(View.GONE);
		}
		// When repeat is true, discount loading also gets loadingLayout. computeTotals passes
		// true. Both branches send totalPrice, not finalPrice.
		if (repeat) {
			discountLayout.loadDiscount(this, totalPrice + "", DiscountLayout.ProductCategory.HUNCHE, "7681", "", loadingLayout);
		} else {
			discountLayout.loadDiscount(this, totalPrice + "", DiscountLayout.ProductCategory.HUNCHE, "7681", "");
		}
	}

	/**
	 * 设置送亲地点的二级选项
	 */
	public static void setAddressOptions(ArrayList<String> list) {
		// Clearing first keeps exactly one second-level list, matching the single city on the
		// first level.
		pickerData.clear();
		pickerData.add(list);
	}

	/**
	 * 构建待支付的Intent对象，并跳转到支付界面
	 */
	public final void submitPayment(int actualCount, JSONObject resJson, OrderPayMethodsModel payMethods) {
		// The order JSON is posted first, and the pay model is built right after that call
		// returns.
		new HttpRequest2().postData(new WeddingCarOrderHandler(this, this), 42, "11", resJson.toString());
		PayCarArgumentModel model = new PayCarArgumentModel();
		model.setPayBusiness(PayCallback.PayBusiness.WEDDING_CAR);
		model.setCommon_name("美满婚车");
		model.setOrderFrom("ANDROID");
		model.setDisplay_money(payAmount + "");
		// A count of zero or less is sent as 1.
		model.setCount((actualCount>0?actualCount:1) + "");
		model.setOrderAmount(payAmount + "");
		model.setOrderRemark(remarksEdit.getText().toString());
		// 以下字段为车特有模型
		model.setDemandDate(demandDate);
		// The chosen area and the typed detail address are joined with no separator.
		model.setAddress(addrBar.getValueName() + detailAddrEdit.getText().toString());
		model.setOverRing(overRingEnabled ? "1" : "0");
		model.setOverMileage(overMileage + "");
		model.setOverTime(overTimeHours + "");
		model.setDiscountInfo(discountInfo);
		model.setOrderName(nameEdit.getText().toString().trim());
		model.setOrderMobile(mobileEdit.getText().toString().trim());
		// One JSON object per cart item. An item gets a serviceTime or serviceTime2 key holding
		// its price unit only when its serviceTimeType matches that name. A null or other type
		// adds neither key.
		JSONArray shopcarArray = new JSONArray();
		try {
			for (ShopcartItem item : shopcartItems) {
				JSONObject obj = new JSONObject();
				obj.put("colorId", item.getColorId());
				obj.put("mealId", item.getPackageId());
				obj.put("isFirst", item.isHeadCar() ? "1" : "0");
				obj.put("num", item.getCount());
				String serviceTimeType = item.getServiceTimeType();
				if (serviceTimeType != null && serviceTimeType.equals("serviceTime")) {
					obj.put("serviceTime", item.getPriceUnit());
				} else if (serviceTimeType != null && serviceTimeType.equals("serviceTime2")) {
					obj.put("serviceTime2", item.getPriceUnit());
				}
				shopcarArray.put(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.setExtra(shopcarArray.toString());
		Intent intent = new Intent(this, PayActivity.class);
		intent.putExtra("pay_model", model);
		intent.putExtra("pay_methods_model", payMethods);
		jumpActivity(intent);
	}

	
	/**
	 * Must be called before the activity starts. loadOrderItems and the adapter read these static
	 * fields.
	 */
	public static void setShopcartData(List<ShopcartItem> shopcartItems, boolean fromCart) {
		WeddingCarCreateOrderActivity.shopcartItems = shopcartItems;
		WeddingCarCreateOrderActivity.fromCart = fromCart;
	}
	

	
	/**
	 * Shows one grid cell per cart item straight from the static list. Row IDs are just positions.
	 */
	private class ShopcartAdapter extends BaseAdapter {
		
		private class ViewHolder {
			public DxlImageLayout coverImage;
			public TextView titleText;
			public TextView typeText;
			public TextView priceText;
			public TextView countText;
			public ImageView colorImage;
			public View dividerLine;
		}

		@Override
		public int getCount() {
			return shopcartItems.size();
		}

		@Override
		public Object getItem(int pos) {
			return shopcartItems.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup container) {
			ViewHolder holder = null;
			// A new row is inflated only when there is no recycled view. Its child views are
			// cached in a ViewHolder tag so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(WeddingCarCreateOrderActivity.this).inflate(R.layout.wedding_car_create_order_item, null);
				holder = new ViewHolder();
				holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.car_image);
				holder.titleText = (TextView) convertView.findViewById(R.id.car_title);
				holder.typeText = (TextView) convertView.findViewById(R.id.car_type);
				holder.priceText = (TextView) convertView.findViewById(R.id.car_price_text);
				holder.colorImage = (ImageView) convertView.findViewById(R.id.car_color_img);
				holder.countText = (TextView) convertView.findViewById(R.id.car_count_text);
				holder.dividerLine = convertView.findViewById(R.id.divider_line);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			ShopcartItem item = shopcartItems.get(pos);
			holder.coverImage.displayImage(item.getCover());
			holder.titleText.setText(item.getTitle());
			holder.typeText.setText("型号:" + item.getTypeName());
			int color = -1;
			// A colour string that Color.parseColor cannot parse falls back to black.
			try {
				color = Color.parseColor(item.getColorValue());
			} catch (Exception e) {
				color = Color.parseColor("#000000");
				e.printStackTrace();
			}
			// A new oval drawable is made per bind and filled with the item colour to form the
			// colour swatch.
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(color);
			holder.colorImage.setImageDrawable(d);
			if (fromCart) {
				holder.priceText.setVisibility(View.GONE);
			} else {
				holder.priceText.setText("¥" + item.getPrice() + "/" + item.getPriceUnit());
				holder.priceText.setVisibility(View.VISIBLE);
			}
			holder.countText.setText("x" + item.getCount());
			// Only rows after the first turn the divider on. The first row keeps the visibility
			// set in its inflated layout.
			if (pos != 0) {
				holder.dividerLine.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}
	
	@Override
	public Object initAnalyticsScreenName() {
		return "WeddingCarCreateOrderActivity";
	}
}
