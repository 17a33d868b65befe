// Stand-in for the Tencent open SDK's dialog helper: a dialog callback and the base of its
// dismissing click listeners (unnamed.DialogCancelListener2, DialogDismissListener3).
package unnamed;

import android.app.Dialog;
import android.view.View;

public class DialogHelper {
    public static class DialogCallback {
        public abstract class DialogDismissBase implements View.OnClickListener {
            public final Dialog dialog;

            public DialogDismissBase(Dialog dialog) {
                this.dialog = dialog;
            }
        }
    }
}
