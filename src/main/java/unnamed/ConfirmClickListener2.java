/*
 * Handles a debounced tap on the pay detail button. When the button reads the confirm text, it
 * sends a cached request carrying the trimmed amount from the should-pay field and the chosen pay
 * method name. The reply goes to PayMethodsHandler3.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.torvara.android.BaseActivity;

public class ConfirmClickListener2 extends DebouncedClickListener {
    public final PayDetailFragment owner;

    public ConfirmClickListener2(PayDetailFragment payDetailFragment) {
        this.owner = payDetailFragment;
    }

    @Override
    public void onViewClick(View view) {
        // Any other label, including an empty one, makes the tap do nothing.
        if (!TextUtils.isEmpty(this.owner.toPayButton.getText()) && "确认".equals(this.owner.toPayButton.getText())) {
            RequestConfig.Builder builder = new RequestConfig.Builder();
            builder.enableCache(true);
            BaseActivity hostActivity = PayDetailFragment.getHostActivity(this.owner);
            // The host activity is wrapped as the loading listener while the request runs.
            builder.setLoadingListener(new ActivityHolder(hostActivity));
            HttpRequest2 request = new HttpRequest2(builder);
            BaseActivity callbackActivity = PayDetailFragment.getHostActivity(this.owner);
            request.send(new PayMethodsHandler3(this, callbackActivity), this.owner.shouldPayText.getText().toString().trim(), PayDetailFragment.getPayMethodNameStatic(this.owner));
        }
    }
}
