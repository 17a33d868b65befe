/*
 * Form that collects a shipping address for a gift order, limited to a fixed list of Shanghai
 * districts. initView binds the views, then setupViews sets an optional title and builds the
 * district picker. setupViews also attaches one shared click listener to the region,
 * service-description and submit views, plus watchers on the remarks and name fields. The static
 * accessors expose views and helpers to those listener classes. validateForm checks the name,
 * phone and address in turn. showSubmitResult reports the outcome and, on success, schedules a
 * delayed runnable.
 */
package com.torvara.android.view.ordergift;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ChineseOnlyTextWatcher;
import unnamed.CityPicker;
import unnamed.DelayedJumpRunnable;
import unnamed.MaxLengthTextWatcher;
import unnamed.OrderGiftAddressClickListener;
import unnamed.RegionSelectListener;

public class OrderGiftAddressSubmitActivity extends BaseActivity{

	public DxlTitleView titleView;
	public Button submitButton;
	public EditText nameEdit, phoneEdit, addressEdit, remarksEdit;
	public TextView regionText, serviceDescText;
	public CityPicker regionPicker;
	
	/**
	 * One listener instance serves three views. Being a field initializer, it exists before
	 * setupViews attaches it.
	 */
	public View.OnClickListener clickListener = new OrderGiftAddressClickListener(this);

	// 供外部监听类访问的方法
	public static TextView getRegionText(OrderGiftAddressSubmitActivity activity) {
		return activity.regionText;
	}

	public static EditText getRemarksEdit(OrderGiftAddressSubmitActivity activity) {
		return activity.remarksEdit;
	}

	public static EditText getNameEdit(OrderGiftAddressSubmitActivity activity) {
		return activity.nameEdit;
	}

	public static CityPicker getRegionPicker(OrderGiftAddressSubmitActivity activity) {
		return activity.regionPicker;
	}

	public static TextView getServiceDescText(OrderGiftAddressSubmitActivity activity) {
		return activity.serviceDescText;
	}

	public static Button getSubmitButton(OrderGiftAddressSubmitActivity activity) {
		return activity.submitButton;
	}

	public static boolean checkForm(OrderGiftAddressSubmitActivity activity) {
		return activity.validateForm();
	}

	public static EditText getAddressEdit(OrderGiftAddressSubmitActivity activity) {
		return activity.addressEdit;
	}

	public static EditText getPhoneEdit(OrderGiftAddressSubmitActivity activity) {
		return activity.phoneEdit;
	}

	public static void showResult(OrderGiftAddressSubmitActivity activity, boolean result) {
		activity.showSubmitResult(result);
	}

	/**
	 * Lets the watcher classes test single characters with the same rule as isChineseChar.
	 */
	public static boolean checkChineseChar(OrderGiftAddressSubmitActivity activity, char s) {
		return activity.isChineseChar(s);
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_ordergift_address_submit);
		titleView = (DxlTitleView) findViewById(R.id.title_view);
		submitButton = (Button) findViewById(R.id.btn_submit);
		nameEdit = (EditText) findViewById(R.id.edit_name);
		phoneEdit = (EditText) findViewById(R.id.edit_phone);
		addressEdit = (EditText) findViewById(R.id.edit_address);
		remarksEdit = (EditText) findViewById(R.id.edit_remarks);
		regionText = (TextView) findViewById(R.id.text_region);
		serviceDescText = (TextView) findViewById(R.id.text_service_desc);
		setupViews(); 
	}
	
	

	//  显示提交结果
	public final void showSubmitResult(boolean result) {
		if(result) {
			showToast("恭喜您提交成功\n到喜啦会尽快为您审核");
			// The runnable is posted on the submit button's handler and runs 2000 ms after the
			// success toast.
			submitButton.postDelayed(new DelayedJumpRunnable(this), 2000);
		} else {
			showToast("提交失败，请重试");
		}
	}
	
	//提交表单校验
	public final boolean validateForm() {
		//姓名
		if(TextUtils.isEmpty(nameEdit.getText())) {
			// Checks stop at the first failure, so only one toast shows. The remarks field is
			// never checked.
			showToast("请选择您的真实姓名");
			return false;
		}
		//手机号
		if(TextUtils.isEmpty(phoneEdit.getText()) || !phoneEdit.getText().toString().startsWith("1")) {
			showToast("请填写正确的手机号");
			return false;
		}
		//地址
		if(TextUtils.isEmpty(addressEdit.getText())) {
			showToast("请填写详细地址");
			return false;
		}
		return true;
	}
	
	public final void setupViews() {

		//从上一个界面传过来的title
		String title = getIntent().getStringExtra("key_title");
		// The title is only replaced when the previous screen passed a non-empty "key_title".
		if(!TextUtils.isEmpty(title)) {
			titleView.setTitle(title);
		}
		
		//该功能只针对上海地区
		ArrayList<String> districtList = new ArrayList<String>();
		// The order matters: index 0 (黄浦区) becomes the initial region text. The same list instance
		// goes to RegionSelectListener and the picker, so their positions line up.
		districtList.add("黄浦区");
		districtList.add("徐汇区");
		districtList.add("长宁区");
		districtList.add("静安区");
		districtList.add("普陀区");
		districtList.add("虹口区");
		districtList.add("杨浦区");
		districtList.add("闵行区");
		districtList.add("宝山区");
		districtList.add("嘉定区");
		districtList.add("浦东新区");
		districtList.add("金山区");
		districtList.add("松江区");
		districtList.add("青浦区");
		districtList.add("奉贤区");
		districtList.add("崇明区");
		
		//初始化所在区域
		regionText.setText(districtList.get(0));
		
		//事件监听器
		RegionSelectListener regionSelectListener = new RegionSelectListener(this,districtList);
		//选择器设置
		CityPicker.CityPickerListener pickerListener = new CityPicker.CityPickerListener(this,regionSelectListener);
		// The cancel text is set to black and the submit text to #ff3366.
		pickerListener.setCancelColor(Color.BLACK);
		pickerListener.setSubmitColor(Color.parseColor("#ff3366"));
		//选择器
		regionPicker = new CityPicker(pickerListener);
		
		regionPicker.setItems(districtList);
		
		//设置监听器
		regionText.setOnClickListener(clickListener);
		serviceDescText.setOnClickListener(clickListener);
		// Text-length and character rules live in the watchers; validateForm only checks for empty
		// text and the leading "1".
		remarksEdit.addTextChangedListener(new MaxLengthTextWatcher(this));
		nameEdit.addTextChangedListener(new ChineseOnlyTextWatcher(this));
		submitButton.setOnClickListener(clickListener);

		
	}

    //正则判断是否是中文字符
	public final boolean isChineseChar(char s) {
		// The class matches exactly one character from U+4E00 to U+9FA5, the basic CJK ideograph
		// block. For example, '中' returns true, while 'A' and digits return false.
		Pattern pattern = Pattern.compile("[" + "\u4e00-\u9fa5" + "]");
	    Matcher matcher = pattern.matcher(s + "");
		if(matcher.matches()) {
			return true;
		}
		else {
			return false;
		}
	}

	@Override
	public Object initAnalyticsScreenName() {
		return "P_Gift_DingDanLi_Address";
	}

}
