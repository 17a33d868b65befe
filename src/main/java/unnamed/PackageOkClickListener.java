package unnamed;

import android.view.View;

/**
 * "确定" of the honeymoon package dialog: the package picked in the dialog becomes the selected
 * one, then the dialog closes. Without a pick the selection stays.
 */
public class PackageOkClickListener implements View.OnClickListener {
    public final HoneymoonDetailFragment fragment;

    public PackageOkClickListener(HoneymoonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectionPending && fragment.pendingPackage != null) {
            fragment.applyPackage(fragment.pendingPackage);
        }
        fragment.selectionPending = false;
        if (fragment.packageDialog != null) {
            fragment.packageDialog.dismiss();
        }
    }
}
