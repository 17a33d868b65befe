package unnamed;

import com.huawei.android.hms.base.R$string;

/**
 * This class represents the error handler when there is no enough space.
 */
public class NoSpaceTask extends HmsErrorHandler {
    public NoSpaceTask() {
        super(null);
    }

    @Override
    public int getNoSpaceCode() {
        // String resource shown to the user when there is not enough space for the download.
        return R$string.hms_download_no_space;
    }
}
