package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

/**
 * OK button of the native dialog shown for a page's alert(): confirms the JS result so the page
 * goes on.
 */
public class AlertConfirmListener implements DialogInterface.OnClickListener {
    public final WebChromeClient client;
    public final JsResult result;

    public AlertConfirmListener(WebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
