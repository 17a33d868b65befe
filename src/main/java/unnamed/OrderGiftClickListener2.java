/*
 * Routes clicks on the order-gift submit screen by comparing the clicked view with views the
 * activity exposes through static accessors. It opens hotel selection for a result, shows a date
 * picker that is created on first use, takes or previews the contract photo, requests camera
 * permission for the ID card photo, clears either photo, and validates before submitting. Photo
 * capture continues in the permission callbacks, which receive this listener.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftBigImgActivity;
import com.torvara.android.view.ordergift.OrderGiftSelectHotelActivity;
import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

import java.io.File;
import java.util.Calendar;

public class OrderGiftClickListener2 implements View.OnClickListener {
    public final OrderGiftSubmitActivity activity;

    public OrderGiftClickListener2(OrderGiftSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so a click on any view that no branch matches is ignored.
        if (OrderGiftSubmitActivity.getHotelEdit(this.activity) == v) {
            AnalyticsHelper.logEvent(this.activity, "申请订单礼", "B_DingDanLi_Hotel", "选择酒店");
            Intent intent = new Intent(this.activity, OrderGiftSelectHotelActivity.class);
            // The recommend list passed to this activity is forwarded unchanged as the hotel
            // choices; request code 1 identifies the result when it returns.
            intent.putExtra("key_datas", this.activity.getIntent().getSerializableExtra("key_recommend_list"));
            this.activity.jumpActivityForResult(intent, 1);

        } else {
            if (OrderGiftSubmitActivity.getDateText(this.activity) == v) {
                // The picker is built on the first tap, and later taps reuse the same instance.
                if (null == OrderGiftSubmitActivity.getDatePicker(this.activity)) {
                    OrderGiftSubmitActivity.callShowDatePicker(this.activity);
                }

                // Each opening resets the picker to the current date, which discards any earlier
                // choice.
                OrderGiftSubmitActivity.getDatePicker(this.activity).setDate(Calendar.getInstance());
                OrderGiftSubmitActivity.getDatePicker(this.activity).show();

            } else if (OrderGiftSubmitActivity.getAddContractPhotoView(this.activity) == v) {
                // With no contract photo yet, a tap starts capture behind a camera permission
                // request; the pick type is set to 1 beforehand, so it is already in place when
                // the callback runs.
                if (TextUtils.isEmpty(OrderGiftSubmitActivity.getContractPath(this.activity))) {
                    OrderGiftSubmitActivity.setPickType(this.activity, 1);
                    this.activity.mDynamicPermissionsHelp.requestCameraPermission(new TabSwitchListener(this));
                } else {
                    Intent intent = new Intent(this.activity, OrderGiftBigImgActivity.class);
                    // Once a contract photo exists, a tap previews it in the big image screen; the
                    // local path is converted to a file URI string for it.
                    intent.putExtra("key_url", Uri.fromFile(new File(OrderGiftSubmitActivity.getContractPath(this.activity))).toString());
                    this.activity.jumpActivity(intent);
                }
            } else if (OrderGiftSubmitActivity.getAddIdCardPhotoView(this.activity) == v) {
                // The ID card view asks for permission on every tap and has no preview branch like
                // the contract view.
                this.activity.mDynamicPermissionsHelp.requestCameraPermission(new OrderGiftPhotoCallback(this));
            } else if (OrderGiftSubmitActivity.getContractDelButton(this.activity) == v) {
                // Deleting clears the stored path and the preview; the delete button is set to
                // INVISIBLE, so it still takes up its space.
                OrderGiftSubmitActivity.setContractPath(this.activity, null);
                OrderGiftSubmitActivity.getContractImage(this.activity).setImageDrawable(null);
                OrderGiftSubmitActivity.getContractDelButton(this.activity).setVisibility(View.INVISIBLE);
            } else if (OrderGiftSubmitActivity.getIdCardDelButton(this.activity) == v) {
                // Clears the ID card photo the same way as the contract photo above.
                OrderGiftSubmitActivity.setIdCardPath(this.activity, null);
                OrderGiftSubmitActivity.getIdCardImage(this.activity).setImageDrawable(null);
                OrderGiftSubmitActivity.getIdCardDelButton(this.activity).setVisibility(View.INVISIBLE);
            } else if (OrderGiftSubmitActivity.getNextButton(this.activity) == v) {
                AnalyticsHelper.logEvent(this.activity, "申请订单礼", "B_DingDanLi_Next", "提交");
                // Submission happens only when validation returns true.
                if (OrderGiftSubmitActivity.callValidateInput(this.activity)) {
                    OrderGiftSubmitActivity.callSubmit(this.activity);
                }
            }
        }
    }
}
