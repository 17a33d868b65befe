/*
 * Opens the container activity with a new appointment order fragment when the callback reports,
 * whatever the success flag is. The fragment is placed in the container's static pendingFragment
 * slot before the jump starts, and the host listener's fragment performs the jump.
 */
package unnamed;

import com.torvara.android.view.FragmentContainerActivity;

//跳转到预约信息的activity 回调
public class FragmentContainerJumpListener implements ActionCallback3 {
	public final MyPageClickListener host;

	public FragmentContainerJumpListener(MyPageClickListener listener) {
		host = listener;
	}

	@Override
	public void setLoading(boolean success) {
		AppointmentOrderFragment fragment = new AppointmentOrderFragment();
		FragmentContainerActivity.pendingFragment = fragment;
		host.fragment.jumpActivity(FragmentContainerActivity.class);
	}

	@Override
	public void load() {
	}
}
