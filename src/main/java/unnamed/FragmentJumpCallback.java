/*
 * Callback that ignores its flag and, when setLoading is called, places a new CouponsBoxFragment
 * in FragmentContainerActivity's static pendingFragment. It then starts that activity from the
 * owning fragment; load does nothing.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;

public class FragmentJumpCallback implements ActionCallback3 {

    public final MyPageClickListener listener;

    public FragmentJumpCallback(MyPageClickListener mypageclicklistener) {
        this.listener = mypageclicklistener;
    }

    @Override
    public void setLoading(boolean flag) {
        // The fragment is handed over through a static field rather than the intent, so it is set
        // before the jump.
        FragmentContainerActivity.pendingFragment = new CouponsBoxFragment();
        listener.fragment.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void load() {
    }
}
