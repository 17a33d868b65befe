/*
 * Passes each JsModel event to the activity's web view as a call to the page function
 * dxlAppClientNotify, with the model's string form as its argument; other event objects are
 * ignored.
 */
package unnamed;

import com.torvara.android.model.webview.JsModel;
import com.torvara.android.view.BaseWebViewActivity;

public class JsNotifyListener implements EventListener {

	public final BaseWebViewActivity activity;

	public JsNotifyListener(BaseWebViewActivity baseWebViewActivity) {
		this.activity = baseWebViewActivity;
	}

	@Override
	public void onEvent(Object maybeData) {
		if (maybeData instanceof JsModel) {
			JsModel model = (JsModel) maybeData;
			// 转义反斜杠和单引号，避免破坏 JS 字符串字面量
			String payload = model.toString().replace("\\", "\\\\").replace("'", "\\'");
			// The payload sits inside single quotes. For example, a'b becomes a\'b, giving
			// dxlAppClientNotify('a\'b').
			activity.webView.loadUrl(
					"javascript:dxlAppClientNotify('" + payload + "')");
		}
	}
}
