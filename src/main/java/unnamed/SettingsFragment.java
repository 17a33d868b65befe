/*
 * Builds the settings screen in code. createView inflates a layout, then adds four info-bar rows,
 * plus a logout row between two dividers when a user is logged in, and registers the fragment as
 * click listener for all five rows. onClick routes each row: notifications and about hand a
 * fragment to FragmentContainerActivity through its static pendingFragment, and clear cache
 * requests storage permission. Change password opens ForgetPswActivity, and logout asks for
 * confirmation. Listener and handler classes get this fragment and can reach its dialog, handler
 * and activity through the static accessors at the end.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.profile.ForgetPswActivity;
import com.torvara.android.widget.DxlInfoBar;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Every row is appended here in order, so rows appear top to bottom in the order
	 * addSettingItems adds them.
	 */
	public LinearLayout container;
	public DxlInfoBar messageBar, clearCacheBar, changePasswordBar, aboutBar;
	public TextView logoutView;
	/**
	 * Created together with the fragment and given this fragment; getHandler exposes it to other
	 * classes.
	 */
	public Handler handler = new SettingsHandler(this);

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout_ attributes on the XML root are not applied.
		View view = inflater.inflate(R.layout.setting_layout, null);
		this.container = (LinearLayout) view.findViewById(R.id.layout_container);
		// Runs before the rows are built; the clear-cache click later uses permissionHelper.
		initPermissionHelper();
		addSettingItems();
		// Must follow addSettingItems, because it dereferences all five row fields, which stay
		// null until the rows are built.
		bindClickListeners();
		return view;
	}

	/**
	 * Builds the rows: notifications, clear cache, change password and about, then, when logged
	 * in, the logout block.
	 */
	public final void addSettingItems() {
		// Converts a 44 dp row height to pixels for this screen; at density 2.0 that is 88 px.
		int btnHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0F, getResources().getDisplayMetrics());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, btnHeight);
		// params is shared by three rows, so changing it afterwards moves all of them.
		params.topMargin = DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 15.0F);
		// lp has no top margin, so a row using it sits flush under the row before it; change
		// password thereby joins the clear-cache group.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, btnHeight);
		
		this.messageBar = new DxlInfoBar(this.activity);
		this.messageBar.setTitleName("消息通知");
		this.messageBar.setTitleIcon(null);
		this.messageBar.setBackground(R.drawable.dxlinfobar_selector);
		this.messageBar.showTopline();
		this.messageBar.showDivider();
		this.messageBar.setLayoutParams(params);
		this.messageBar.hideLabelIcon();
		this.container.addView(this.messageBar);
		
		this.clearCacheBar = new DxlInfoBar(this.activity);
		this.clearCacheBar.setTitleName("清理缓存");
		this.clearCacheBar.setTitleIcon(null);
		this.clearCacheBar.setBackground(R.drawable.dxlinfobar_selector);
		this.clearCacheBar.showTopline();
		this.clearCacheBar.showDivider();
		this.clearCacheBar.setLayoutParams(params);
		this.clearCacheBar.hideLabelIcon();
		this.container.addView(this.clearCacheBar);
		
		this.changePasswordBar = new DxlInfoBar(this.activity);
		this.changePasswordBar.setTitleName("修改密码");
		this.changePasswordBar.setTitleIcon(null);
		this.changePasswordBar.setBackground(R.drawable.dxlinfobar_selector);
		this.changePasswordBar.showBottomLine();
		this.changePasswordBar.setLayoutParams(lp);
		this.changePasswordBar.hideLabelIcon();
		this.container.addView(this.changePasswordBar);
		
		this.aboutBar = new DxlInfoBar(this.activity);
		this.aboutBar.setTitleName("关于到喜啦");
		this.aboutBar.setTitleIcon(null);
		this.aboutBar.setBackground(R.drawable.dxlinfobar_selector);
		this.aboutBar.showTopline();
		this.aboutBar.showBottomLine();
		this.aboutBar.hideLabelIcon();
		this.aboutBar.setLayoutParams(params);
		this.container.addView(this.aboutBar);

		// One-pixel dividers bracket the logout row; only the upper one has a 15 dp gap above it.
		LinearLayout.LayoutParams divideLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		divideLayoutParams.topMargin = DisplayUtils.dpToPxByMetrics(getResources().getDisplayMetrics(), 15.0F);
		View divide1 = new View(this.activity);
		divide1.setBackgroundColor(this.activity.getResources().getColor(R.color.ui_bg_divider));
		divide1.setLayoutParams(divideLayoutParams);

		// logoutView is created even when it is not added, so bindClickListeners can set its
		// listener without a null check.
		this.logoutView = new TextView(this.activity);
		this.logoutView.setGravity(Gravity.CENTER);
		this.logoutView.setTextAppearance(this.activity, R.style.text_16_333333);
		this.logoutView.setLayoutParams(lp);
		this.logoutView.setText("退出当前帐号");
		this.logoutView.setBackgroundResource(R.drawable.dxlinfobar_selector);
		
		View divide2 = new View(this.activity);
		LinearLayout.LayoutParams divider2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		divide2.setBackgroundColor(this.activity.getResources().getColor(R.color.ui_bg_divider));
		divide2.setLayoutParams(divider2LayoutParams);
		
		// The login state is read while the rows are built; SettingsHandler builds them again once
		// signed out.
		if (UserSession.isLoggedIn()) {
			this.container.addView(divide1);
			this.container.addView(this.logoutView);
			this.container.addView(divide2);
		}
	}
	
	public final void bindClickListeners() {
		this.messageBar.setOnClickListener(this);
		this.clearCacheBar.setOnClickListener(this);
		this.changePasswordBar.setOnClickListener(this);
		this.aboutBar.setOnClickListener(this);
		this.logoutView.setOnClickListener(this);
	}

	@Override
	public Object getStatisticsData() {
		return new StatModel(TrackingPage.P_My_Setting);
	}

	@Override
	public void onClick(View v) {
		// Rows are matched by identity against the stored fields, so these fields must point at
		// the views actually on screen.
		if (v == this.messageBar) {
			// The fragment is placed in the static slot before the jump, so the value is set by
			// the time FragmentContainerActivity is opened.
			FragmentContainerActivity.pendingFragment = new SettingPushFragment();
			jumpActivity(com.torvara.android.view.FragmentContainerActivity.class);
		} else if (v == this.clearCacheBar) {
			AnalyticsHelper.logEvent(getActivity(), "我的_设置", "My_Setting_Clear", "清缓存");
			// Nothing is cleared here; the work waits on the permission request, whose listener
			// receives this fragment.
			permissionHelper.requestStoragePermission(new ClearCacheCallbackListener(this));
		} else if (v == this.changePasswordBar) {
			AnalyticsHelper.logEvent(getActivity(), "我的_设置", "My_Setting_Passward", "修改密码");
			Intent intent = new Intent(this.activity, ForgetPswActivity.class);
			intent.putExtras(new Bundle());
			jumpActivity(intent);
		} else if (v == this.aboutBar) {
			AnalyticsHelper.logEvent(this.activity, "我的_设置", "My_Setting_About", "关于");
			FragmentContainerActivity.pendingFragment = new AboutFragment();
			jumpActivity(com.torvara.android.view.FragmentContainerActivity.class);
		} else if (v == this.logoutView) {
			AnalyticsHelper.logEvent(getActivity(), "我的_设置", "My_Setting_Exit", "退出");
			AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(getContext());
			builder.setMessage("退出后您将无法第一时间了解最新的婚讯信息,是否要退出?");
			// Both buttons get listeners holding this fragment; the logout itself happens in
			// LogoutClickListener.
			builder.setNegativeButton("放弃", new LogoutCancelListener(this));
			builder.setPositiveButton("确定退出", new LogoutClickListener(this));
			AlertDialogCompat dialog = builder.create();
			dialog.show();
			// Styling runs after show(): the positive button is bolded and the message line
			// spacing widened by 7 dp.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			((TextView) dialog.findViewById(android.R.id.message)).setLineSpacing(DisplayUtils.dpToPx(getContext(), 7.0F), 1.0F);
		}
	}

	/**
	 * 清理缓存提示框
	 */
	public final void showClearCacheDialog() {
		// The negative button has a null listener, so cancelling runs none of this fragment's
		// code; the positive button's listener gets this fragment.
		AlertDialogCompat.AlertBuilder builder = new AlertDialogCompat.AlertBuilder(getContext());
		// The two trailing newlines add blank space beneath the title.
		builder.setTitle("清理缓存\n\n");
		builder.setMessage("根据缓存文件大小，清理时间可能从几秒到几分钟不等，请稍做等待喔。");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new ClearCacheConfirmListener(this));
		AlertDialogCompat dialog = builder.create();
		dialog.show();
		// Like the logout dialog, it is restyled only after show(): bold positive button, 14 sp
		// gray message and a 16 sp title.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		((TextView) dialog.findViewById(android.R.id.message)).setTextSize(14);
		((TextView) dialog.findViewById(android.R.id.message)).setTextColor(getResources().getColor(R.color.lighter_gray));
		((TextView) dialog.findViewById(android.R.id.message)).setLineSpacing(DisplayUtils.dpToPx(getContext(), 7.0F), 1.0F);
		((TextView) dialog.findViewById(R.id.alertTitle)).setTextSize(16);
	}
	
	/**
	 * Static entry point through which other classes show the clear-cache confirm dialog.
	 */
	public static void runClearCache(SettingsFragment owner) {
		owner.showClearCacheDialog();
	}

	public static Handler getHandler(SettingsFragment owner) {
		return owner.handler;
	}

	/**
	 * This getter and the three after it all return the same field, owner.activity.
	 */
	public static BaseActivity getParentActivity(SettingsFragment owner) {
		return owner.activity;
	}
	
	public static BaseActivity getHostActivity(SettingsFragment owner) {
		return owner.activity;
	}
	
	public static BaseActivity getRootActivity(SettingsFragment owner) {
		return owner.activity;
	}
	
	public static BaseActivity getOwnerActivity(SettingsFragment owner) {
		return owner.activity;
	}
}
