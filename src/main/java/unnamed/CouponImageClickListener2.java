/*
 * Opens a full-screen image viewer when a coupon image is tapped. It passes the whole interior
 * image list of the model and the tapped image's position in it. The activity, image model and
 * tapped URL are fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.wedding.WeddingCouponSeriesIntroModel;
import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.wedding.WeddingCouponDetailIntroActivity;

import java.util.ArrayList;

public class CouponImageClickListener2 implements View.OnClickListener {


    public CouponImageClickListener2(WeddingCouponDetailIntroActivity activity, final WeddingCouponSeriesIntroModel.GoodSImage image, final String imageUrl) {
        this.activity = activity;
        this.image = image;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(final View v) {
        // 点击查看大图
        Intent intent = new Intent(activity,
                SimpleImageActivity.class);
        // The start index is the first position of imageUrl in the interior list; if the URL is
        // not in the list, indexOf gives -1.
        intent.putExtra("startIndex", image.getInterior()
                .indexOf(imageUrl));


        // The cast requires getInterior() to return an actual ArrayList at runtime; any other List
        // type would throw ClassCastException here.
        intent.putStringArrayListExtra(
                "urls",
                (ArrayList<String>) image.getInterior());
        activity.jumpActivity(intent);
    }

    public final WeddingCouponDetailIntroActivity activity;
    public final WeddingCouponSeriesIntroModel.GoodSImage image;
    public final String imageUrl;
}
