package unnamed;

/**
 * Permission result handler: granting does nothing, and a denial shows the call dialog.
 */
public class PhotoUploadCallback implements PermissionRequester.PermissionCallback {

    public final OverseasPackageClickListener page;

    public PhotoUploadCallback(OverseasPackageClickListener overseaspackageclicklistener) {
        this.page = overseaspackageclicklistener;
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {

        // page.page is the fragment held by the click listener that created this callback.
        OverseasWeddingDetailFragment.runShowCallDialog(page.page);
    }
}
