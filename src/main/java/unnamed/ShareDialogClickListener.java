package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

public class ShareDialogClickListener implements View.OnClickListener {
        public final MessageDialog.DialogBuilder builder;
        public final MessageDialog dialog;

        public ShareDialogClickListener(MessageDialog.DialogBuilder dialogBuilder,
                MessageDialog messageDialog) {
            builder = dialogBuilder;
            dialog = messageDialog;
        }

        /**
         * Routes the button link first and dismisses the dialog, and only then calls the button's
         * own click listener if one is set.
         */
        @Override
        public void onClick(View v) {
            // The link sits in the params' third text; the positive listener is the button's own.
            MessageDialog.DialogParams params = MessageDialog.DialogBuilder.getParams(builder);
            if (!TextUtils.isEmpty(params.getThirdText())) {
                DeepLinkRouter.openUri(MessageDialog.DialogBuilder.getHost(builder),
                        MessageDialog.DialogBuilder.getContext(builder), Uri.parse(params.getThirdText()));
            }
            dialog.dismiss();
            if (params.getPositiveListener() != null) {
                params.getPositiveListener().onClick(v);
            }
        }
    }
