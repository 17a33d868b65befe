/*
 * On any setLoading call, whatever its flag, opens a MyFavoriteFragment inside
 * FragmentContainerActivity, while load does nothing.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;

// Sets the fragment to show in FragmentContainerActivity, then starts it.
public class OpenFragmentCallback implements ActionCallback3 {

    public final MyPageClickListener host;

    public OpenFragmentCallback(MyPageClickListener listener) {
        this.host = listener;
    }

    @Override
    public void setLoading(boolean result) {
        // The fragment goes through a static field, so it has to be set before jumpActivity starts
        // the container.
        FragmentContainerActivity.pendingFragment = new MyFavoriteFragment();
        this.host.fragment.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void load() {
    }
}
