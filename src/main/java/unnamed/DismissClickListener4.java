/*
 * On click, shows the fragment's last recorded price again through the static showPrice and
 * getLastPrice helpers, then dismisses the fragment's package dialog.
 */
package unnamed;

import android.view.View;

public class DismissClickListener4 implements View.OnClickListener {

    public final OverseasWeddingDetailFragment owner;

    public DismissClickListener4(OverseasWeddingDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        OverseasWeddingDetailFragment.showPrice(this.owner, OverseasWeddingDetailFragment.getLastPrice(this.owner));
        OverseasWeddingDetailFragment.getPackageDialog(this.owner).dismiss();
    }
}
