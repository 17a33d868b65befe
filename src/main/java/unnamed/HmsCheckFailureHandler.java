/*
 * Error handler variant, built with a null argument, whose message is the hms_check_failure string
 * resource.
 */
package unnamed;

import com.huawei.android.hms.base.R;

public class HmsCheckFailureHandler extends HmsErrorHandler {
    public HmsCheckFailureHandler() {
        super(null);
    }

    @Override
    public int getMessageResId() {
        return R.string.hms_check_failure;
    }
}
