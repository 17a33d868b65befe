/*
 * Gift dialog callback whose load does nothing. setLoading ignores its argument: it sets the
 * presenter's page title from the current user session. It then submits the presenter's leads
 * (order source, service type, detail) in a request whose loading indicator is tied to the
 * activity; the reply goes to GiftOrderHandler.
 */
package unnamed;

import com.torvara.android.view.card.GiftDialogActivity;

public class GiftDialogCallback implements ActionCallback3 {
    public final GiftDialogPresenter presenter;
    public final GiftDialogActivity activity;

    public GiftDialogCallback(GiftDialogPresenter presenter, GiftDialogActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void load() {}

    @Override
    public void setLoading(boolean value) {
        // The title is updated before the request is sent, so it changes even if the request later
        // fails.
        GiftDialogPresenter.setPageTitle(this.presenter, UserSession.getCurrent());


        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        GiftDialogActivity loadingActivity = activity;
        requestConfig.setLoadingListener(new ActivityHolder(loadingActivity));
        requestConfig.build();
        HttpRequest2 httpRequest = new HttpRequest2(requestConfig);
        GiftDialogActivity handlerActivity = activity;
        httpRequest.submitLeads(new GiftOrderHandler(this, handlerActivity), GiftDialogPresenter.getLeads(presenter).getOrder_from(), GiftDialogPresenter.getLeads(presenter).getService_type(), GiftDialogPresenter.getLeads(presenter).getDetail());
    }
}
