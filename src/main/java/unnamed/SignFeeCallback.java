package unnamed;

import com.torvara.android.view.FragmentContainerActivity;

/**
 * Whenever setLoading is called, with either flag value, it opens the container activity on a new
 * MainTabHost supplied through the static pendingFragment field; load does nothing.
 */
public class SignFeeCallback implements ActionCallback3 {

    public final MyPageClickListener owner;

    public SignFeeCallback(MyPageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void setLoading(boolean isOK) {
        FragmentContainerActivity.pendingFragment = new MainTabHost();
        owner.fragment.jumpActivity(FragmentContainerActivity.class);
    }

    @Override
    public void load() {
    }
}
