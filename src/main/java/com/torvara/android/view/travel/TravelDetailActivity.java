/*
 * Hosts a two-page travel package detail screen, with a detail fragment on top and an album
 * fragment below inside a drag layout that moves between them. initView must run first: it
 * inflates the layout, sets up the permission helper and adds both fragments before any click can
 * arrive. Each of the three bottom-bar buttons logs an analytics event, then goes through a
 * phone-permission request or a login check and hands this activity to a listener class. The
 * detail fragment's model is the shared source for the item id and the merchant phone value.
 */
package com.torvara.android.view.travel;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.DxlTopControllerViewNew;
import com.torvara.android.widget.draglayout.DxlDragLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionSheetDialog;
import unnamed.AnalyticsHelper;
import unnamed.NumberUtils;
import unnamed.TrackingPage;
import unnamed.TravelDetailCallPermissionListener;
import unnamed.TravelDetailPhoneCallback;
import unnamed.TravelDetailConsultListener;
import unnamed.TravelOrderListener;
import unnamed.TravelSeriesDetailFragment;
import unnamed.TravelSeriesFragment;
import unnamed.DragStateListener;
import unnamed.UserSession;

public class TravelDetailActivity extends BaseActivity implements View.OnClickListener {

    public TravelSeriesFragment albumFragment;
    public TravelSeriesDetailFragment detailFragment;

    public DxlDragLayout dragLayout;
    public DxlTopControllerViewNew topController;
    public DxlLoadingLayout loadingLayout;

    // Entry point for the listener classes outside this activity.
    public static void showCallDialog(TravelDetailActivity activity) {
        activity.callBizPhone();
    }

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.P_LvPai_DetailTX);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout has to be set before the findViewById calls below, and the permission helper
        // must exist before onClick asks it for the phone permission.
        setContentView(R.layout.travel_series_detail_layout);
        initDynamicPermissionsHelp();

        topController = (DxlTopControllerViewNew) findViewById(R.id.tc_title_controller);
        loadingLayout = (DxlLoadingLayout) findViewById(R.id.loadingLayout);

        findViewById(R.id.order_consultant).setOnClickListener(this);
        findViewById(R.id.order_yuyue).setOnClickListener(this);
        findViewById(R.id.hotel_phonenumber).setOnClickListener(this);

        detailFragment = new TravelSeriesDetailFragment();
        albumFragment = new TravelSeriesFragment();

        dragLayout = (DxlDragLayout) findViewById(R.id.draglayout);

        // Both fragments are added in one transaction, the detail one into the first container and
        // the album one into the second; commit only schedules the change, so their views may not
        // exist yet when initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.first, detailFragment)
                .add(R.id.second, albumFragment).commit();

        DragStateListener listener = new DragStateListener(this);
        dragLayout.setNextPageListener(listener);
    }

    /**
     * Animates the first (detail) container by -110 to bring up the album page, then selects the
     * album fragment's tab at index 1.
     */
    public void showAlbumPage() {
        dragLayout.animTopOrBottom(findViewById(R.id.first), -110.0F);
        albumFragment.selectTab(1);
    }

    /**
     * Scrolls the detail fragment back to the top before animating the second container by +110,
     * so the detail page reappears at its start.
     */
    public void showDetailPage() {
        detailFragment.dragScrollView.scrollTo(0, 0);
        dragLayout.animTopOrBottom(findViewById(R.id.second), 110.0F);
    }

    @Override
    public void onClick(View v) {

        // Every branch builds this map, and building it reads detailFragment.detailModel, so the
        // model must already be loaded when any bottom button is tapped, including the reservation
        // one that builds its own copy.
        Map<String, String> params = new HashMap<String, String>();
        params.put("itemId", detailFragment.detailModel.getBizId());

        switch (v.getId()) {

            case R.id.hotel_phonenumber:
                //联系商家
                AnalyticsHelper.logEventWithScore(this, "旅拍套系底板页", "B_LvPai_DetailTX_PhoneBottom", "联系商家", params);
                // The call dialog is not opened here; the permission helper decides, and
                // TravelDetailPhoneCallback is handed this activity.
                mDynamicPermissionsHelp.requestPhonePermission(new TravelDetailPhoneCallback(this));
                break;

            case R.id.order_consultant:
                //在线咨询
                AnalyticsHelper.logEventWithScore(this, "旅拍套系底板页", "B_LvPai_DetailTX_ZiXunBottom", "在线咨询", params);
                UserSession.requireLogin(this, new TravelDetailConsultListener(this));
                break;

            case R.id.order_yuyue:
                //预约到店
                openReservation();
                break;
        }
    }

    /**
     * Derives two strings from the model's third_call: reserve_phone is the text shown in the menu
     * and call_phone is the value handed on for dialing. An empty third_call uses the fixed
     * fallback number for both. A value containing "#" shows a fixed label but dials the value
     * with every "#" percent-encoded, so "12345#67" becomes "12345%2367". Any other value is both
     * shown and dialed unchanged.
     */
    public final void callBizPhone() {
        String reserve_phone = "";
        if (TextUtils.isEmpty(detailFragment.detailModel.getThird_call())) {
            reserve_phone = "4001234567";
        } else if (detailFragment.detailModel.getThird_call().contains("#")) {
            reserve_phone = "联系商家";
        } else {
            reserve_phone = detailFragment.detailModel.getThird_call();
        }

        String call_phone = null;

        if (!TextUtils.isEmpty(detailFragment.detailModel.getThird_call())) {
            call_phone = detailFragment.detailModel.getThird_call().replaceAll("#", Uri.encode("#"));
        } else {
            call_phone = "4001234567";
        }

        // The menu has a single item holding the formatted display text;
        // TravelDetailCallPermissionListener gets call_phone rather than that text, so the label
        // case still passes on a dialable value.
        ActionSheetDialog.showMenuDialog(this,
                "",
                new String[]{NumberUtils.formatPhone(reserve_phone)},
                "",
                new TravelDetailCallPermissionListener(this, call_phone),
                new int[]{R.style.text_18_ff6e6e, R.style.text_18_666666, R.style.text_18_666666, R.style.text_18_666666});
    }

    /**
     * Logs the reservation event with the item id, then requires login before TravelOrderListener
     * runs with this activity.
     */
    public final void openReservation() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("itemId", detailFragment.detailModel.getBizId());
        AnalyticsHelper.logEventWithScore(this, "旅拍套系底板页", "B_LvPai_DetailTX_YuYueBottom", "预约到店", params);
        UserSession.requireLogin(this, new TravelOrderListener(this));
    }
}
