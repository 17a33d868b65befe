/*
 * Touch listener that decides on release whether to open the hotel detail image viewer.
 * ACTION_DOWN records the start point and resets isClick. ACTION_UP or ACTION_CANCEL compares the
 * end point: more than 50 px of vertical travel only logs, otherwise the viewer opens when the
 * touch moved at most 3 px on each axis or more than 50 px leftward. Every event returns true, so
 * the view consumes the whole touch stream.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvara.android.view.hotel.HotelDetailActivity;

public class HotelDetailTouchListener implements View.OnTouchListener {
    public final HotelDetailActivity activity;

    public float downY;
    public float downX;
    public float upX;
    public float upY;
    public boolean isClick;

    public HotelDetailTouchListener(HotelDetailActivity activity) {
        this.activity = activity;
        isClick = true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isClick = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                upX = event.getX();
                upY = event.getY();
                // E.g. down at y=100 and up at y=170 gives 70 > 50, so nothing opens.
                if (Math.abs(downY - upY) > 50) {
                    Logger2.log("!!!!!!!!!!!!!!!!!!!!!!!!!!!!", "preY - curY : " + (downY - upY));
                } else {
                    Logger2.log("################", "preY - curY : " + (downY - upY));

                    // a move of more than 3px is not a tap
                    if (Math.abs(downX
                            - upX) > 3
                            || Math.abs(downY
                            - upY) > 3) {
                        isClick = false;
                    }

                    // E.g. down at x=300 and up at x=240 gives 60 > 50, so the viewer opens even
                    // though isClick is false; a 60 px rightward move does not open it.
                    if ((downX - upX) > 50 || isClick) {
                        AnalyticsHelper.logEvent(activity,
                                "酒店详情",// 事件Id
                                "HotelDetail_Big_Pictures", // 事件
                                "酒店详情_大图点击");// 收集事件名称

                        // Images open only if the hotel has at least one hall; otherwise a toast
                        // asks the user to call customer service.
                        if (HotelDetailActivity.getHotelInfo(activity).getHallList().size() > 0) {
                            HotelDetailActivity.openImages(activity);
                        } else {
                            activity.showToast("该酒店的宴会厅详情请致电客服人员");
                        }
                    }
                }
                break;
        }
        return true;
    }
}
