package com.torvara.android.view.wedding;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.CodeMsgModel;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerViewNew;
import com.torvara.android.widget.draglayout.DxlDragLayout;
import com.torvara.library.controller.BusinessHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionCallback3;
import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.AnalyticsHelper;
import unnamed.ApiClient;
import unnamed.CallClickListener;
import unnamed.ConsultClickCallback;
import unnamed.DragListener;
import unnamed.HttpRequest2;
import unnamed.LeadDetailFormatter;
import unnamed.NumberUtils;
import unnamed.ResultCode;
import unnamed.SeriesDetailCallback2;
import unnamed.TrackingPage;
import unnamed.UserSession;
import unnamed.WeddingSeriesContentFragment;
import unnamed.WeddingSeriesDetailFragment;

/**
 * Wedding photography series (婚纱套系, "hs/tx/detail"): a two-page drag screen, the series detail
 * on top (WeddingSeriesDetailFragment) and its photos and comments below
 * (WeddingSeriesContentFragment), with the consult / book / call bar. Extras: biz_id, series_id
 * (series_title_id from push is optional).
 */
public class WeddingSeriesDetailActivity extends BaseActivity implements View.OnClickListener {

    public WeddingSeriesDetailFragment firstFragment;
    public WeddingSeriesContentFragment secondFragment;

    public DxlDragLayout dragLayout;
    public DxlTopControllerViewNew topController;
    public DxlLoadingLayout loadingLayout;

    public String bizId = "";
    public String seriesId = "";

    /** Entry point for the permission callback: shows the call sheet. */
    public static void openContactDialog(WeddingSeriesDetailActivity activity) {
        activity.showContactDialog();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_SheYing_TaoXi_Deatil);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.travel_series_detail_layout);
        initDynamicPermissionsHelp();
        bizId = getIntent().getStringExtra("biz_id");
        seriesId = getIntent().getStringExtra("series_id");

        topController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);
        // The series loads under its page's own loading layout (WeddingSeriesDetailFragment).
        loadingLayout.cancleProgress();
        dragLayout = (DxlDragLayout) findViewById(R.id.draglayout);

        findViewById(R.id.order_consultant).setOnClickListener(this);
        findViewById(R.id.order_yuyue).setOnClickListener(this);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(this);

        firstFragment = new WeddingSeriesDetailFragment();
        secondFragment = new WeddingSeriesContentFragment();
        // Both pages go in one commit, so the drag layout always has its upper and lower page.
        getSupportFragmentManager().beginTransaction().add(R.id.first, firstFragment)
                .add(R.id.second, secondFragment).commit();
        dragLayout.setOnDragStateListener(new DragListener(this));
    }

    /** Slides to the lower page (photos, comments). */
    public void showContentPage() {
        dragLayout.animTopOrBottom(findViewById(R.id.first), -110.0F);
    }

    /** Slides back to the series detail, scrolled to its start. */
    public void showDetailPage() {
        if (firstFragment.dragScrollView != null) {
            firstFragment.dragScrollView.scrollTo(0, 0);
        }
        dragLayout.animTopOrBottom(findViewById(R.id.second), 110.0F);
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("itemId", bizId);
        switch (v.getId()) {
            case R.id.order_consultant:
                AnalyticsHelper.logEventWithScore(this, "婚纱套系底板页", "B_HunSha_DetailTX_ZiXunBottom", "在线咨询", params);
                UserSession.checkLogin(this, new ConsultClickCallback(this));
                break;
            case R.id.order_yuyue:
                AnalyticsHelper.logEventWithScore(this, "婚纱套系底板页", "B_HunSha_DetailTX_YuYueBottom", "预约到店", params);
                UserSession.checkLogin(this, new BookingGate(this));
                break;
            case R.id.hotel_phonenumber:
                AnalyticsHelper.logEventWithScore(this, "婚纱套系底板页", "B_HunSha_DetailTX_PhoneBottom", "联系商家", params);
                // The sheet opens from the permission answer (granted or not).
                if (mDynamicPermissionsHelp == null) {
                    initDynamicPermissionsHelp();
                }
                mDynamicPermissionsHelp.requestPhonePermission(new SeriesDetailCallback2(this));
                break;
            default:
                break;
        }
    }

    /** The business's number (a "#" extension is dialled encoded), or the service line. */
    public final void showContactDialog() {
        String thirdCall = firstFragment != null && firstFragment.seriesModel != null
                ? firstFragment.seriesModel.getThird_call() : null;
        String display = TextUtils.isEmpty(thirdCall) ? "4001234567"
                : thirdCall.contains("#") ? "联系商家" : thirdCall;
        String dial = TextUtils.isEmpty(thirdCall) ? "4001234567" : thirdCall.replaceAll("#", Uri.encode("#"));
        ActionSheetDialog.showMenuDialog(this, "", new String[]{NumberUtils.formatPhone(display)}, "",
                new CallClickListener(this, dial),
                new int[]{R.style.text_18_ff6e6e, R.style.text_18_666666, R.style.text_18_666666,
                        R.style.text_18_666666});
    }

    /** Sends the booking lead of this series (order_from 30, service type 5). */
    public final void submitBooking() {
        String name = firstFragment != null && firstFragment.seriesModel != null
                ? firstFragment.seriesModel.getName() : "";
        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.setLoadingListener(new ActivityHolder(this));
        config.build();
        new HttpRequest2(config).submitOrder(new BookingHandler(this), 30, "5",
                LeadDetailFormatter.format(bizId, name, "App婚纱套系预约到店"));
    }

    /** Login gate of the booking button. */
    public static class BookingGate implements ActionCallback3 {
        public final WeddingSeriesDetailActivity activity;

        public BookingGate(WeddingSeriesDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setLoading(boolean wasLoggedIn) {
            activity.submitBooking();
        }

        @Override
        public void load() {
        }
    }

    /** Shows the answer of the booking. */
    public static class BookingHandler extends BusinessHandler {
        public final WeddingSeriesDetailActivity activity;

        public BookingHandler(WeddingSeriesDetailActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            if (result instanceof CodeMsgModel) {
                activity.showToast(((CodeMsgModel) result).getMsg());
            } else {
                activity.showToast("提交成功，商家会在24小时内与您取得联系");
            }
        }

        @Override
        public void onFailure(ResultCode resultCode) {
            activity.showToast("提交失败，请稍后重试");
        }
    }
}
