/*
 * Delivers a wedding filter reply to the listeners registered on a host. On success it caches the
 * model on the host, gives it to each non-null listener, and then stamps the host with the current
 * time. On failure it forwards the result code to each non-null listener. Replies of any other
 * type are ignored and leave the stamp unchanged.
 */
package unnamed;

import com.torvara.android.model.wedding.WeddingFilterModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.Iterator;

public class WeddingFilterHandler extends BusinessHandler {
    public final ResponseClearHost host;

    public WeddingFilterHandler(ResponseClearHost responseClearHost, RequestCallback3 requestCallback3) {
        super(requestCallback3);
        this.host = responseClearHost;
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof WeddingFilterModel) {
            // Stored before the listeners run. They are then handed getFilterModel rather than
            // obj.
            ResponseClearHost.setFilterModel(this.host, (WeddingFilterModel) obj);
            Iterator it = ResponseClearHost.getListeners(this.host).iterator();
            while (it.hasNext()) {
                ResponseClearHost.Listener listener = (ResponseClearHost.Listener) it.next();
                if (listener != null) {
                    listener.onSuccess(ResponseClearHost.getFilterModel(this.host));
                }
            }
            // Stamped only after every listener has returned. If a listener throws, the time is
            // not updated.
            ResponseClearHost.setLastUpdate(this.host, System.currentTimeMillis());
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        // A failure leaves the cached model and the time stamp untouched.
        Iterator it = ResponseClearHost.getListeners(this.host).iterator();
        while (it.hasNext()) {
            ResponseClearHost.Listener listener = (ResponseClearHost.Listener) it.next();
            if (listener != null) {
                listener.onFailure(resultCode);
            }
        }
    }
}
