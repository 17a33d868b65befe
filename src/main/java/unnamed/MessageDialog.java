/*
 * Builds a themed message dialog from a DialogParams holder. DialogBuilder.build inflates the
 * alert layout, shows each button only when its text is set and wires it to a click listener that
 * receives this builder and the dialog, hides the whole button row when both texts are null, and
 * shows either the message text or an image loaded through DxlImageLayout depending on
 * contentType. build reads params through the static accessors, so setParams must be called first
 * with a non-null contentType.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;

public class MessageDialog extends Dialog
{


    //内容格式
    public enum ContentType
    {
        TEXT, PICTURE;
    }

    public MessageDialog(Context context, int theme)
    {
        super(context, theme);
    }


    /**
     * 对话框参数
     */
    public static class DialogParams
    {
        //提示信息
        public String message;

        //内容格式：文字、图片
        public ContentType contentType;

        //图片地址
        public String imageUrl;

        //positive
        public String positiveText;

        //negative
        public String negativeText;


        public View.OnClickListener positiveListener;


        public View.OnClickListener negativeListener;

        public String thirdText;


        public String getImageUrl()
        {
            return  imageUrl;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public void setThirdText(String thirdText) {
            this.thirdText = thirdText;
        }

        public void setPositiveText(String positiveText) {
            this.positiveText = positiveText;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public View.OnClickListener getPositiveListener() {
            return positiveListener;
        }

        public String getPositiveText() {
            return positiveText;
        }

        public String getMessage() {
            return message;
        }

        public ContentType getContentType() {
            return contentType;
        }

        public void setNegativeText(String negativeText) {
            this.negativeText = negativeText;
        }

        public View.OnClickListener getNegativeListener() {
            return negativeListener;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public String getThirdText() {
            return thirdText;
        }

        public void setContentType(ContentType contentType)
        {
            this.contentType = contentType;
        }

        public void setNegativeListener(View.OnClickListener disagreeListener) {
            this.negativeListener = disagreeListener;
        }
    }

    /**
     * 对话框创建器
     */
    public static class DialogBuilder
    {

        public  RequestCallback3 host;

        public Context context;

        public DialogParams params;

        //对话框构建者
        public DialogBuilder(RequestCallback3 host, Context context)
        {
            this.context = context;
            this.host = host;

        }

        /**
         * These static accessors return the builder's fields directly; build reads context and
         * params only through them.
         */
        public static Context getContext(DialogBuilder dialogBuilder) {
            return dialogBuilder.context;
        }

        public static DialogParams getParams(DialogBuilder dialogBuilder) {
            return dialogBuilder.params;
        }

        public static RequestCallback3 getHost(DialogBuilder dialogBuilder) {
            return dialogBuilder.host;
        }

        /**
         * Returns this so setParams can be chained straight into build.
         */
        public DialogBuilder setParams(DialogParams dialogParams)
        {
            params = dialogParams;
            return this;
        }



        public MessageDialog build()
        {
            // instantiate the dialog with the custom Theme
            LayoutInflater inflater = (LayoutInflater) getContext(this).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The dialog takes the builder's context and the R.style.dialog theme.
            final MessageDialog dialog = new MessageDialog(getContext(this), R.style.dialog);

            View layout = inflater.inflate(R.layout.alert_activity_dialog_view, null);

            // The content fills the dialog's width and wraps its height.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // A null positive text hides the button; any non-null text, even an empty one, shows
            // it and routes taps to a ShareDialogClickListener holding this builder and the
            // dialog.
            if(getParams(this).getPositiveText() != null)
            {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(getParams(this).getPositiveText());
                 ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new ShareDialogClickListener(this,dialog));
            }
            else
            {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            //negativeButton
            if(getParams(this).getNegativeText() != null)
            {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(getParams(this).getNegativeText());

                ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new BottomDialogClickListener(this,dialog));
            }
            else
            {
                // With no negative text the button is GONE rather than blank, so it takes no space
                // in the button row.
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            //都没有 影藏操作按钮
            if(getParams(this).getPositiveText() == null && getParams(this).getNegativeText() == null)
            {
                layout.findViewById(R.id.dialog_operator_layout).setVisibility(View.GONE);
            }

            //文本 或者 图片
            if(getParams(this).getContentType().name() == ContentType.TEXT.name())
            {
                // Only TEXT shows the message view; the only other value, PICTURE, takes the image
                // branch, and there the message text is not shown.
                TextView txtView = (TextView) layout.findViewById(R.id.activity_msg);
                txtView.setVisibility(View.VISIBLE);
                txtView.setText(getParams(this).getMessage());
            }
            else
            {
                // The image view is made visible only after its load has started and its click
                // listener is set.
                DxlImageLayout imgView = (DxlImageLayout)layout.findViewById(R.id.activity_img);
                imgView.displayImage(getParams(this).getImageUrl());
                // A tap on the image follows the same link as the positive button.
                imgView.setOnClickListener(new ShareDialogClickListener(this,dialog));
                imgView.setVisibility(View.VISIBLE);
            }

            dialog.setContentView(layout);
            // Touches outside the dialog do not dismiss it; this call leaves back-key cancelling
            // as it was.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;

        }
    }

}
