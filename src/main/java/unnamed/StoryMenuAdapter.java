package unnamed;

import com.torvara.android.hoteldaquan.R;

public class StoryMenuAdapter implements PermissionRequester.PermissionCallback {
	public final TitleBarCallback host;

	public StoryMenuAdapter(TitleBarCallback host) {
		this.host = host;
	}

	@Override
	public void onGranted() {
		// Shows the story menu (write story / my story) when the permission is granted; a denial
		// does nothing here.
		ActionSheetDialog.show(SnsTabFragment.getActivityForTitle(host.host), "",
				new String[] { host.host.getString(R.string.write_story), host.host.getString(R.string.my_story) }, null,
				new TabSelectionHandler(this), null, true);
	}

	@Override
	public void onDenied() {
	}
}
