/*
 * Click handler for the coupon application screen that undoes a chosen photo: it puts the
 * add-photo image back in the photo slot, marks the photo as deleted on the activity, and hides
 * the delete control.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.card.ApplyUseCouponActivity;

/**
 * 清除已选照片,恢复添加照片按钮
 */
public class CouponPhotoClickListener implements View.OnClickListener {
    public final ApplyUseCouponActivity activity;
    

    public CouponPhotoClickListener(ApplyUseCouponActivity applyUseCouponActivity) {
        activity = applyUseCouponActivity;
    }

    @Override
    public void onClick(View view) {
        ((ImageView) activity.findViewById(R.id.take_photo)).setImageDrawable(activity.getResources().getDrawable(
                R.drawable.add_photo));
        ApplyUseCouponActivity.setPhotoDeleted(activity,true);
        activity.findViewById(R.id.delete).setVisibility(View.GONE);
    }

}
