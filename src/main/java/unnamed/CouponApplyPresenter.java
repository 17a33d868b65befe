package unnamed;

import android.view.View;

import com.torvara.android.view.card.ApplyUseCouponActivity;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;

/**
 * "确认" of the cash-back confirmation dialog: sends the application (card, account, holder,
 * bank and the ID photo) as a multipart form. The raw reply goes to CouponApplyHandler, which
 * reads its code.
 */
public class CouponApplyPresenter implements View.OnClickListener {
    public static final String PATH_APPLY = "/new/coupon/applyCashBack";

    public final ApplyUseCouponActivity activity;
    public final String userName;

    public CouponApplyPresenter(ApplyUseCouponActivity activity, String userName) {
        this.activity = activity;
        this.userName = userName;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.logEvent(activity, "我的", "My_KaQuan_Apply_Confirm", "卡券包_返现申请_确认");
        // The submit button stays off while the application is on its way; the handler restores it.
        View submit = activity.findViewById(com.torvara.android.hoteldaquan.R.id.submit_applay);
        if (submit != null) {
            submit.setEnabled(false);
        }
        activity.showProgress("正在提交申请...");

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
        params.add(new BasicNameValuePair("coupon_id", activity.cardDetail == null ? "" : nonNull(activity.cardDetail.getId())));
        params.add(new BasicNameValuePair("account", nonNull(activity.account)));
        params.add(new BasicNameValuePair("true_name", nonNull(userName)));
        params.add(new BasicNameValuePair("bank_name", nonNull(activity.bankName)));
        params.add(new BasicNameValuePair("type", nonNull(activity.type)));

        ArrayList<MultipartFilePart> files = new ArrayList<MultipartFilePart>();
        // The small copy written by saveImage is sent when it could be made, else the photo itself.
        String path = activity.saveImage() && activity.tempPath != null && new File(activity.tempPath).exists()
                ? activity.tempPath : ApplyUseCouponActivity.photoPath;
        if (path != null && new File(path).exists()) {
            files.add(new MultipartFilePart("id_card", new File(path), null));
        }

        ApiClient.RequestConfig config = new ApiClient.RequestConfig();
        config.build();
        new HttpRequest2(config).sendWithListAndFiles(new CouponApplyHandler(this, activity), null, PATH_APPLY, params, files);
    }

    static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
