/*
 * Adds native navigation and sharing to BaseWebView for page script, implementing DxlJsInterface
 * so each method is reachable through the "android" object that the base class registers. Script
 * calls arrive on a background thread. Each jump and share method therefore checks that the view
 * sits in a BaseActivity and hands runOnUiThread a task built from this view and the call's
 * arguments. In any other context the call does nothing. shareDialog opens the share sheet
 * directly from native code.
 */
package com.torvara.android.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.torvara.android.BaseActivity;

import unnamed.HunqingCaseDetailJumpTask;
import unnamed.QueryJumpTask;
import unnamed.MoreJumpTask;
import unnamed.ShareImageTask;
import unnamed.ShareTargetClickListener;
import unnamed.HotelDetailJumpTask;
import unnamed.HotelBookJumpTask;
import unnamed.LuckyDayJumpTask;
import unnamed.OpenEventListTask;
import unnamed.HotelLuckyDayJumpTask;
import unnamed.DxlJsInterface;
import unnamed.ShareManager;
import unnamed.TicketDetailJumpTask;
import unnamed.HotelListJumpTask;
import unnamed.WeddingBizListJumpTask;
import unnamed.WeddingBizDetailJumpTask;
import unnamed.WeddingSeriesDetailJumpTask;
import unnamed.HunqingListJumpTask;
import unnamed.HunqingBusinessDetailJumpTask;
import unnamed.HunqingPackageDetailJumpTask;

public class DxlWebView extends BaseWebView implements DxlJsInterface {

    public DxlWebView(Context context) {
        super(context);
        this.mContext = context;

    }

    public DxlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }



    /**
     * 弹出分享对话框
     * 
     * @param hotelPreorderActivity
     * @param view
     * @param shareTitle
     * @param shareContent
     * @param imageUrl
     */
    public final void shareDialog(final BaseActivity hotelPreorderActivity, final Bitmap view,
                                  String shareTitle, String shareContent, String imageUrl) {
        // Shows the basic share sheet on the given activity; the chosen target goes to a
        // ShareTargetClickListener that holds this view, the activity, the share text and the
        // image URL.
        ShareManager.getInstance().showBasicShareSheet(hotelPreorderActivity,
                                     new ShareTargetClickListener(this, hotelPreorderActivity,
                                                                  shareTitle, shareContent,
                                                                  imageUrl));

    }

    /**
     * Finishes the hosting BaseActivity when script asks to go back; other contexts ignore the
     * call.
     */
    @Override
    @JavascriptInterface
    public void backToApp() {
        if (mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            activity.finishActivity();
        }

    }

    /**
     * Opening a screen must happen on the UI thread, so the hotel id travels inside a task that
     * runOnUiThread runs there.
     */
    @Override
    @JavascriptInterface
    public void jumpHotelDetail(final String hotelId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HotelDetailJumpTask(this, hotelId));
        }
    }

    /**
     * Takes no arguments; the task carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpHotelList() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HotelListJumpTask(this));
        }
    }

    /**
     * The task takes month, hotel id and day in that order, which differs from the order of the
     * script call's parameters.
     */
    @Override
    @JavascriptInterface
    public void jumpHotelLuckyDay(final String day, final String month, final String hotelId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HotelLuckyDayJumpTask(this, month, hotelId, day));
        }
    }

    /**
     * The task is built from this view alone.
     */
    @Override
    @JavascriptInterface
    public void jumpHotelbook(final String startDate, final String endDate, final String hotelId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HotelBookJumpTask(this));
        }
    }

    /**
     * The business id goes into the task unchanged.
     */
    @Override
    @JavascriptInterface
    public void jumpHunqingBusinessDetail(String businessId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HunqingBusinessDetailJumpTask(this, businessId));
        }
    }

    /**
     * Only the case id is passed on to the task.
     */
    @Override
    @JavascriptInterface
    public void jumpHunqingCaseDetail(final String caseId, String cityId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HunqingCaseDetailJumpTask(this, caseId));
        }
    }

    /**
     * Takes no arguments; the task carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpHunqingList() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HunqingListJumpTask(this));
        }
    }

    /**
     * As with the case jump, only the package id goes into the task.
     */
    @Override
    @JavascriptInterface
    public void jumpHunqingPackageDetail(final String packageId, String cityId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new HunqingPackageDetailJumpTask(this, packageId));
        }
    }

    /**
     * Takes no arguments; the task carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpLuckyDay() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new LuckyDayJumpTask(this));
        }
    }

    /**
     * Takes no arguments; the task carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpMore() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new MoreJumpTask(this));
        }
    }

    /**
     * Takes no arguments; the task carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpQuery() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new QueryJumpTask(this));
        }

    }

    /**
     * The ticket id goes into the task unchanged.
     */
    @Override
    @JavascriptInterface
    public void jumpTicketDetail(final String ticketId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new TicketDetailJumpTask(this, ticketId));
        }
    }

    /**
     * The list is opened by OpenEventListTask, which carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpTicketList() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new OpenEventListTask(this));
        }

    }

    /**
     * The bId argument goes into the task unchanged.
     */
    @Override
    @JavascriptInterface
    public void jumpWeddingBizDetailList(final String bId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new WeddingBizDetailJumpTask(this, bId));
        }
    }

    /**
     * Takes no arguments; the task carries only this view.
     */
    @Override
    @JavascriptInterface
    public void jumpWeddingBizList() {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new WeddingBizListJumpTask(this));
        }
    }

    /**
     * Unlike the case and package jumps, both the package id and the city id go into this task.
     */
    @Override
    @JavascriptInterface
    public void jumpWeddingSeriesDetailList(final String pkgId, String cityId) {
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new WeddingSeriesDetailJumpTask(this, pkgId, cityId));
        }
    }

    /**
     * 分享
     * 
     * @param shareTitle
     * @param shareContent
     * @param imageUrl
     */
    @Override
    @JavascriptInterface
    public void share(final String shareTitle, final String shareContent, final String imageUrl) {

        // The task receives the image URL, the activity, the title and the content, and it runs on
        // the UI thread.
        if (mContext instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            baseActivity.runOnUiThread(new ShareImageTask(this, imageUrl, baseActivity, shareTitle,
                                                          shareContent));
        }
    }
}
