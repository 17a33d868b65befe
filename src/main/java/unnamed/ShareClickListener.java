/*
 * On click, passes the item's content and title to ShareDialogs.downloadApk, using the activity of
 * the fragment held by the VersionCheckHandler.
 */
package unnamed;

import android.view.View;

import com.torvara.android.BaseActivity;

public class ShareClickListener implements View.OnClickListener {

    public final VersionCheckHandler fragment;
    public final SessionState item;

    public ShareClickListener(VersionCheckHandler fragment, SessionState item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The activity is cast to BaseActivity, so the fragment must be attached to one.
        ShareDialogs.downloadApk((BaseActivity) fragment.fragment.getActivity(),
                item.getContent(), item.getTitle());

    }

}
