package unnamed;

import com.torvara.android.BaseActivity;

public class RequestCallback implements ActionCallback3 {
    public final OrderStartPayFragment presenter;

    public RequestCallback(OrderStartPayFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoading(boolean force) {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.setEnabled(true);
        BaseActivity activity = presenter.activity;
        // Progress is shown on the fragment's activity, which the result handler also gets.
        builder.setLoadingListener(new ActivityHolder(activity));
        HttpRequest2 httpRequest = new HttpRequest2(builder);
        BaseActivity hostActivity = presenter.activity;
        // The amount is turned into a string by appending "", and serviceType must not be null,
        // since getKey is called on it.
        httpRequest.request(new PayMethodsHandler(this, hostActivity), OrderStartPayFragment.getDisplayMoney(presenter) + "", presenter.serviceType.getKey());
    }

    @Override
    public void load() {
        // nop
    }
}
