/*
 * Builds an about screen. createView inflates the layout, adds four info bars to a container,
 * attaches one click handler and sets up the title bar. A single onClick picks the action by
 * comparing the clicked view with the bar and logo fields. Each bar logs an analytics event, then
 * shares, checks for a new version, requests phone permission or opens the disclaimer page in a
 * web view activity. Taps on the logo are counted in fields that persist between clicks, and a
 * fast series flips the shared AppPaths.flagTwo switch. The launcher bitmap is decoded on the
 * first share tap and recycled in onDestroy.
 */
package unnamed;

import com.torvara.android.BaseActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.BaseWebViewActivity;
import com.torvara.android.widget.DxlInfoBar;
import com.torvara.android.widget.DxlTitleView;

import java.io.File;

public class AboutFragment extends BaseFragment implements View.OnClickListener{

    public View rootView;
    public DxlInfoBar shareBar;
    public DxlInfoBar updateBar;
    public DxlInfoBar serviceBar;
    public DxlInfoBar disclaimerBar;

    public ImageView logoView;
    public long firstTapTime;//记录第一次点击事件
    public long lastTapTime;//记录最近一次点击事件
    /**
     * Start as if a new series is pending. The very first tap resets them anyway, because
     * lastTapTime is 0 and the gap is far above 1000 ms.
     */
    public boolean tapStarted = true;
    public int tapCount = 1;


    /**
     * Stays null until the first share tap. onDestroy recycles it only if it was decoded.
     */
    public Bitmap icon = null;

    public LinearLayout layout_container;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.about_us_layout, null);
        layout_container = (LinearLayout) rootView.findViewById(R.id.layout_container);
        initPermissionHelper();
        // layout_container must be found before setupInfoBars, which adds the bars into it.
        // setupInfoBars must run before bindClickListeners, because the bar fields and logoView
        // stay null until it assigns them.
        setupInfoBars();
        bindClickListeners();
        setupTitleBar();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(v == shareBar){
            AnalyticsHelper.logEvent(activity, "更多-首页", "More_TellFriend", "告诉朋友");
            // The path is built once so the same value reaches both the saving thread and the
            // share channel listener.
            final String newPath = AppConfig.getTorvaraDir() + File.separator + "icon.png";
            if (icon == null) {
                icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            }
            // The thread starts only when nothing exists at the path. The share sheet opens right
            // away without waiting for the thread, so a channel can be picked before the thread
            // finishes.
            if (!new File(newPath).exists()) {
                BitmapSaveThread thread=new BitmapSaveThread(this,newPath);
                thread.start();
            }

            ShareManager.getInstance().showBasicShareSheet(activity, new ShareChannelClickListener(this,newPath));
        }else if(v == updateBar){
            AnalyticsHelper.logEvent(activity, "更多-首页", "More_UpdateEdition", "版本更新");
            checkUpdate();
        }else if(v == serviceBar){
            AnalyticsHelper.logEvent(activity, "关于我们", "AboutUs_Phone", "电话");
            permissionHelper.requestPhonePermission(new PhoneCallCallback2(this));
        }else if(v == logoView){
            // Example: taps at 0, 300, 600, 900, 1200, 1500 and 1800 ms each come within 1000 ms
            // of the last. On the seventh, tapCount is 7 and 1800 - 0 < 2000, so the flag flips.
            // With 400 ms gaps the seventh tap lands at 2400 and only resets the count.
            long nowTapTime = System.currentTimeMillis();
            if(nowTapTime - lastTapTime > 1000){//两击不在合法的时间范围
                tapCount = 1;
                tapStarted = true;
            }

            if(tapStarted){
                firstTapTime = nowTapTime;
                tapStarted = false;
            }

            lastTapTime = nowTapTime;
            if(tapCount == 7){//2秒内连续点击7次切换调试模式
                if(nowTapTime - firstTapTime < 2000){
                    AppPaths.flagTwo = !AppPaths.flagTwo;
                    String msg = AppPaths.flagTwo ? "调试模式开启" : "调试模式已关闭";
                    showToast(msg);
                }

                // Reaching the seventh tap always starts a new series, whether or not the
                // two-second check passed.
                tapCount = 1;
                tapStarted = true;
            }else{
                tapCount++;
            }
        }else if(v == disclaimerBar){
            AnalyticsHelper.logEvent(activity, "关于我们", "AboutUs_Disclaimer", "免责申明");
            Intent intent = new Intent(activity, BaseWebViewActivity.class);
            String url = "http://script.example/phone/web/statement.html";
            intent.putExtra("url", url);
            intent.putExtra("title", "隐私与免责申明");
            intent.putExtra("titleRightIconShow", false);

            jumpActivity(intent);
        }
    }

    @Override
    public String getStatisticsData() {
        return "AboutUsFragment";
    }

    /**
     * Errors while building or sending the request are only printed. The response goes to
     * VersionCheckHandler, and the config's loading listener is backed by the host activity.
     */
    public final void checkUpdate() {//检查版本更新
        try {
            RequestOptions.RequestConfig config = new RequestOptions.RequestConfig();
            config.setLoadingListener(new ActivityHolder(activity));
            config.build();
            HttpRequest2 request = new HttpRequest2(config);
            request.execute(new VersionCheckHandler(this,this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupTitleBar() {
        DxlTitleView titleView = (DxlTitleView) rootView.findViewById(R.id.titleView);
        // flagTwo is read only here. A toggle from the logo taps appears on the title bar only
        // when the view is created again.
        if(AppPaths.flagTwo){
            titleView.showRightButton(true);
            titleView.setRightBtnText("调试模式");
            titleView.setOnTitleClickListener(new TitleActionListener(this));
        }
    }

    public final void setupInfoBars() {
        // 44 dp is converted to pixels for every bar height. topBarParams adds a 15 dp top margin
        // and is shared by the share and disclaimer bars, so each of them starts a separated
        // group. The update and service bars use commonParams, which has no margin.
        int height =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        topBarParams.topMargin = DisplayUtils.dpToPx(getResources().getDisplayMetrics(), 15);
        LinearLayout.LayoutParams commonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        shareBar = new DxlInfoBar(activity);
        shareBar.setTitleName("告诉朋友");
        shareBar.setTitleIcon(null);
        shareBar.setBackground(R.drawable.dxlinfobar_selector);
        shareBar.showTopline();
        shareBar.showDivider();
        shareBar.setLayoutParams(topBarParams);
        shareBar.hideLabelIcon();
        layout_container.addView(shareBar);

        updateBar = new DxlInfoBar(activity);
        updateBar.setTitleName("检查新版本");
        updateBar.setTitleIcon(null);
        updateBar.setBackground(R.drawable.dxlinfobar_selector);
        updateBar.setLayoutParams(commonParams);
        updateBar.hideLabelIcon();
        updateBar.showDivider();
        updateBar.setValueAppreance(R.style.text_16_999999);
        updateBar.setValueName("版本:" + DatabaseUtil.getNewDbVersion());
        layout_container.addView(updateBar);

        serviceBar = new DxlInfoBar(activity);
        serviceBar.setTitleName("客服电话");
        serviceBar.setTitleIcon(null);
        serviceBar.setBackground(R.drawable.dxlinfobar_selector);
        serviceBar.showDivider();
        serviceBar.setLayoutParams(commonParams);
        serviceBar.hideLabelIcon();
        serviceBar.showBottomLine();
        serviceBar.setValueAppreance(R.style.text_16_999999);
        serviceBar.setValueName(NumberUtils.getServicePhone());
        layout_container.addView(serviceBar);

        disclaimerBar = new DxlInfoBar(activity);
        disclaimerBar.setTitleName("隐私与免责申明");
        disclaimerBar.setTitleIcon(null);
        disclaimerBar.setBackground(R.drawable.dxlinfobar_selector);
        disclaimerBar.showTopline();
        disclaimerBar.showBottomLine();
        disclaimerBar.showDivider();
        disclaimerBar.setLayoutParams(topBarParams);
        disclaimerBar.hideLabelIcon();
        layout_container.addView(disclaimerBar);

        // logoView comes from the inflated layout, not the container. It is assigned here so
        // bindClickListeners can attach to it.
        logoView = (ImageView)rootView.findViewById(R.id.company_logo);

    }

    public final void bindClickListeners() {
        shareBar.setOnClickListener(this);
        updateBar.setOnClickListener(this);
        serviceBar.setOnClickListener(this);
        logoView.setOnClickListener(this);
        disclaimerBar.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (icon != null) {
            icon.recycle();
        }
    }

    // Static accessors used by this screen's listener and handler classes.
    public static BaseActivity getHostActivity(AboutFragment f) {
        return f.activity;
    }
}
