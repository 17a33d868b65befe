package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * "客服电话" of the about page: once the phone permission is granted the dialler opens on the
 * service hotline; without it the number is shown so it can be dialled by hand.
 */
public class PhoneCallCallback2 implements PermissionRequester.PermissionCallback {
    public final AboutFragment fragment;

    public PhoneCallCallback2(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + NumberUtils.getServicePhone()));
        if (DisplayUtils.isIntentAvailable(fragment.activity, Intent.ACTION_DIAL)) {
            fragment.jumpActivity(intent);
        } else {
            fragment.showToast("客服电话：" + NumberUtils.getServicePhone());
        }
    }

    @Override
    public void onDenied() {
        fragment.showToast("客服电话：" + NumberUtils.getServicePhone());
    }
}
