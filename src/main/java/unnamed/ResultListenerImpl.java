/*
 * setLoading ignores its argument. It clears AppointmentOrderFragment.payType, sets a new
 * MyPayListFragment as FragmentContainerActivity's pending fragment, then starts that activity
 * from the owner's fragment. load does nothing.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;

public class ResultListenerImpl implements ActionCallback3 {
    public final MyPageClickListener owner;

    public ResultListenerImpl(MyPageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean actionResult) {
        MyPayListFragment payListFragment = new MyPayListFragment();
        AppointmentOrderFragment.payType = "";
        FragmentContainerActivity.pendingFragment = payListFragment;
        owner.fragment.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void load() {
    }
}
