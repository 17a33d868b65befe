/*
 * Lists a business's other branches passed in the "bizBranchs" intent extra, one name line and one
 * address line for each. initView inflates the container and converts 8 dp into iconPadding.
 * onResume rebuilds the rows, giving each name a small circle icon sized and spaced by iconPadding
 * and indenting each address by twice that amount.
 */
package com.torvara.android.view.weddingCelebration;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationBranchesModel;

import java.util.ArrayList;

import unnamed.DisplayUtils;

/**
 * 其他分行的信息展示
 */
public class WeddingCelebrationSubbranchActivity extends BaseActivity {

    public LinearLayout branchContainer;
    /**
     * 8 dp converted to pixels; it sets the icon size, the gap after the icon and the address
     * padding.
     */
    public int iconPadding;

    @Override
    public void initView(Bundle savedInstanceState) {
        this.setContentView(R.layout.wedding_subbranch_layout);
        branchContainer = (LinearLayout) this.findViewById(R.id.wedding_branch_container);
        iconPadding = DisplayUtils.dip2pxByMetrics(this.getResources().getDisplayMetrics(), 8);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the container is cleared before the branch rows are added
        // again.
        branchContainer.removeAllViews();
        // If the extra is missing, the container stays empty.
        ArrayList<WeddingCelebrationBranchesModel> bizBranchs = (ArrayList<WeddingCelebrationBranchesModel>) this.getIntent()
                .getSerializableExtra("bizBranchs");
        if (bizBranchs != null) {
            for (WeddingCelebrationBranchesModel branchesModel : bizBranchs) {
                TextView branchName = new TextView(this);
                branchName.setText(branchesModel.getName());
                branchName.setTextAppearance(this, R.style.text_16_666666);
                applyCircleIcon(branchName);
                branchContainer.addView(branchName);

                TextView address = new TextView(this);
                address.setText(branchesModel.getAddress());
                // Indenting by 2 × iconPadding lines the address up under the branch name, past
                // the icon of width iconPadding and the gap of iconPadding after it.
                address.setPadding(2 * iconPadding, iconPadding, 0, iconPadding);
                address.setTextAppearance(this, R.style.text_16_999999);
                branchContainer.addView(address);
            }
        }
    }

    public final void applyCircleIcon(TextView view){
        Drawable cicleIcon = this.getResources().getDrawable (R.drawable.bg_cicle_shape);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; here the
        // icon is a square iconPadding pixels wide.
        cicleIcon.setBounds(0, 0, iconPadding, iconPadding); //设置图片的显示区域
        view.setCompoundDrawables(cicleIcon, null, null, null);
        view.setCompoundDrawablePadding(iconPadding);
    }

    @Override
    public String initAnalyticsScreenName() {
        return "WeddingCelebrationSubbranchActivity";
    }

}
