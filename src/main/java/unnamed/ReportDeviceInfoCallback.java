/*
 * When the result code is zero, this calls DeviceReporter.report with the stored context and key,
 * then saves the current time in milliseconds under last_report_device_info. Any other code does
 * nothing.
 */
package unnamed;

import android.content.Context;

public final class ReportDeviceInfoCallback implements IntResultCallback {
    public final Context context;
    public final String key;

    public ReportDeviceInfoCallback(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onResult(int resultCode) {
        if (resultCode == 0) {
            DeviceReporter.report(this.context, this.key);
            PreferenceStore.save(this.context, "last_report_device_info", Long.valueOf(System.currentTimeMillis()));
        }

    }
}
