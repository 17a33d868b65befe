/*
 * Callback bound to a WebViewHost. When the display becomes shown and the host activity has a
 * non-null pageUrl, it calls that activity's runParseImgScriptInstance; onDismiss does nothing.
 */
package unnamed;

import com.torvara.android.view.BaseWebViewActivity;

public class WebViewHostCallback
{
	public final WebViewHost host;
	
	public WebViewHostCallback(WebViewHost host)
	{
		this.host=host;
	}
	
    public void onDisplayChanged(boolean display) {
        if (display && this.host.activity.pageUrl != null) {
        	this.host.activity.runParseImgScriptInstance();
        }
    }

    public void onDismiss() {

    }
}
