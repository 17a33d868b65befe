/*
 * Submits an appointment once the action callback fires. setLoading picks a remark from the
 * presenter's tip texts by business type and records the type on AppointmentOrderFragment. It then
 * sends submitAppointment with a callback that carries this task, the caller's callback and the
 * remark. load does nothing.
 */
package unnamed;

import com.torvara.android.model.profile.order.AppointmentModel;

public class AppointmentSubmitTask implements ActionCallback3 {

    public final RefundTipManager presenter;

    public final String bizType;

    public final RequestCallback3 callback;

    public final AppointmentModel model;

    public final String sourceCode;

    public AppointmentSubmitTask(RefundTipManager presenter, String bizType, RequestCallback3 callback, AppointmentModel model, String sourceCode) {
        this.presenter = presenter;
        this.bizType = bizType;
        this.callback = callback;
        this.model = model;
        this.sourceCode = sourceCode;
    }

    @Override
    public void setLoading(boolean loggedIn) {
        // Index 0 serves "hotel" and any unlisted type, 1 serves "wedding" and "lvpai", and 2
        // serves "ceremony". For example, bizType "lvpai" gives getTipTexts(presenter)[1]. bizType
        // must be non-null, since equals is called on it.
        String remark = bizType.equals("hotel") ? RefundTipManager.getTipTexts(presenter)[0] : ((bizType.equals("wedding") || bizType.equals("lvpai")) ? RefundTipManager.getTipTexts(presenter)[1] : bizType.equals("ceremony") ? RefundTipManager.getTipTexts(presenter)[2] : RefundTipManager.getTipTexts(presenter)[0]);
        // payType is a static field, so it holds the type of the most recent submission for every
        // reader of AppointmentOrderFragment.
        AppointmentOrderFragment.payType = bizType;
        // The request takes the builder itself, not the result of build()
        RequestConfig.Builder builder = new RequestConfig.Builder();
        builder.build();
        HttpRequest2 request = new HttpRequest2(builder);
        RequestCallback3 requestCallback = callback;
        AppointmentSubmitCallback obj = new AppointmentSubmitCallback(this, requestCallback, remark);
        request.submitAppointment(obj, this.model.getBizID(), this.sourceCode, this.bizType);
    }

    @Override
    public void load() {
    }
}
