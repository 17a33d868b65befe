package unnamed;

/**
 * Permission result handler: granting shows the call dialog, and a denial does nothing.
 */
public class PhotoUploadCallback implements PermissionRequester.PermissionCallback {

    public final OverseasPackageClickListener page;

    public PhotoUploadCallback(OverseasPackageClickListener overseaspackageclicklistener) {
        this.page = overseaspackageclicklistener;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {

        // page.page is the fragment held by the click listener that created this callback.
        OverseasWeddingDetailFragment.runShowCallDialog(page.page);
    }
}
