/*
 * Builds an AlertDialog whose body is made in code from DialogParams: an optional picture loaded
 * by Universal Image Loader and an optional message, above a positive and a negative button.
 * DialogBuilder carries the host, context and params into the NoticeDialog. show() reads them only
 * when it runs, so a setParams on the same builder after build still takes effect. The positive
 * button passes thirdText to DeepLinkRouter.openUri, and the negative button calls the caller's
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The home page's notice pop-up: a text or a picture with a text, a button that opens the
 * notice's link (through the deep link router) and a cancel button.
 */
public class NoticeDialog {

    /**
     * Only PICTURE changes the layout, and only when imageUrl is not empty as well.
     */
    public enum ContentType {
        TEXT, PICTURE
    }

    /** What the pop-up shows; thirdText is the link the positive button opens. */
    public static class DialogParams {
        public ContentType contentType = ContentType.TEXT;
        public String imageUrl;
        public String message;
        public String thirdText;
        public String positiveText = "去看看";
        public String negativeText = "取消";
        /**
         * Called when the negative button is pressed. When it is null, that button only closes the
         * dialog, as AlertDialog buttons do.
         */
        public View.OnClickListener negativeListener;

        public void setContentType(ContentType contentType) {
            this.contentType = contentType;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setThirdText(String thirdText) {
            this.thirdText = thirdText;
        }

        public void setPositiveText(String positiveText) {
            this.positiveText = positiveText;
        }

        public void setNegativeText(String negativeText) {
            this.negativeText = negativeText;
        }

        public void setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
        }
    }

    public static class DialogBuilder {
        /**
         * Passed to DeepLinkRouter.openUri together with the context when the link opens.
         */
        public final RequestCallback3 host;
        public final Context context;
        public DialogParams params = new DialogParams();

        public DialogBuilder(RequestCallback3 host, Context context) {
            this.host = host;
            this.context = context;
        }

        public DialogBuilder setParams(DialogParams params) {
            // A null argument resets the builder to default params, so show never reads null
            // params.
            this.params = params == null ? new DialogParams() : params;
            return this;
        }

        public NoticeDialog build() {
            return new NoticeDialog(this);
        }
    }

    public final DialogBuilder builder;
    /**
     * Null until show has built it; dismiss checks for that.
     */
    public AlertDialog dialog;

    public NoticeDialog(DialogBuilder builder) {
        this.builder = builder;
    }

    public void show() {
        final DialogParams params = builder.params;
        Context context = builder.context;
        // Without a context nothing is built, and dialog keeps whatever it held.
        if (context == null) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 dp of padding on the top and sides and none at the bottom, where the buttons sit. The
        // message gets half of it (8 dp) above its text.
        int padding = DisplayUtils.dipToPx(context, 16);
        content.setPadding(padding, padding, padding, 0);
        // A picture type with no URL falls back to the text-only body.
        if (params.contentType == ContentType.PICTURE && !TextUtils.isEmpty(params.imageUrl)) {
            ImageView image = new ImageView(context);
            // adjustViewBounds with full width and wrapped height keeps the picture's aspect ratio
            // as it scales to the dialog width.
            image.setAdjustViewBounds(true);
            content.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageLoader.getInstance().displayImage(params.imageUrl, image);
        }
        if (!TextUtils.isEmpty(params.message)) {
            TextView text = new TextView(context);
            text.setText(params.message);
            text.setPadding(0, padding / 2, 0, 0);
            content.addView(text);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(params.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With an empty link the button only closes the dialog.
                        if (!TextUtils.isEmpty(params.thirdText)) {
                            DeepLinkRouter.openUri(builder.host, builder.context, Uri.parse(params.thirdText));
                        }
                    }
                })
                .setNegativeButton(params.negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (params.negativeListener != null) {
                            // The listener gets null in place of the clicked view.
                            params.negativeListener.onClick(null);
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show has run or once the dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
