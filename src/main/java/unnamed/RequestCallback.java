package unnamed;

import com.torvara.android.BaseActivity;

public class RequestCallback implements ActionCallback3 {
    public final PayMethodsRenderer presenter;

    public RequestCallback(PayMethodsRenderer presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean force) {
        // The companion reference is read but never used.
        Object companion = HttpRequest2.Companion;
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.setEnabled(true);
        BaseActivity activity = PayMethodsRenderer.getActivity(presenter);
        // Errors and progress are routed to the activity from getActivity, while the result
        // handler gets the host activity.
        builder.setCallback(new ActivityCallback(activity));
        HttpRequest2 httpRequest = new HttpRequest2(builder);
        BaseActivity hostActivity = PayMethodsRenderer.getHostActivity(presenter);
        // The id is turned into a string by appending "", and getItem must not be null, since
        // getKey is called on it.
        httpRequest.request(new PayMethodsHandler(this, hostActivity), PayMethodsRenderer.getId(presenter) + "", PayMethodsRenderer.getItem(presenter).getKey());
    }

    @Override
    public void load() {
        // nop
    }
}
