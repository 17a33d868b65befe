/*
 * When called back, dismisses the activity's j field; the byte array it receives is ignored.
 */
package unnamed;

import com.tencent.open.yyb.AppbarActivity;

public class AppbarDismissListener implements AppbarActivity.a {
    public final AppbarActivity activity;

    public AppbarDismissListener(AppbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(byte[] bytes) {
        this.activity.j.dismiss();
    }
}
