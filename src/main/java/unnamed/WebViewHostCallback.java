package unnamed;

import com.torvara.android.view.BaseWebViewActivity;

public class WebViewHostCallback implements ActionCallback3 
{
	public final WebViewHost host;
	
	public WebViewHostCallback(WebViewHost host)
	{
		this.host=host;
	}
	
	@Override
    public void onDisplayChanged(boolean display) {
        // Share image is fetched only when the view is shown and a page URL is loaded.
        if (display && BaseWebViewActivity.getPageUrl(this.host.activity) != null) {
        	BaseWebViewActivity.fetchShareImage(this.host.activity);
        }
    }

    @Override
    public void onDismiss() {

    }
}
