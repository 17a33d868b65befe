/*
 * Reports the HMS download-failure string resource as its failure code, passing null to
 * HmsErrorHandler.
 */
package unnamed;

import com.huawei.android.hms.base.R$string;

public class DownloadFailureStatus extends HmsErrorHandler {
    public DownloadFailureStatus() {
        super(null);
    }

    @Override
    public int getFailureCode() {
        return R$string.hms_download_failure;
    }
}
