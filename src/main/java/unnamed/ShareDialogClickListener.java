package unnamed;

import android.net.Uri;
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
            DeepLinkRouter.resolveIntent(
                    MessageDialog.DialogBuilder.getContext(builder),
                    MessageDialog.DialogBuilder.getSourceName(builder),
                    Uri.parse(MessageDialog.DialogBuilder.getButtonModel(builder).getLinkUrl()),
                    MessageDialog.DialogBuilder.getButtonModel(builder).getLinkParams());
            dialog.dismiss();
            if (MessageDialog.DialogBuilder.getButtonModel(builder).getOnClickListener() != null) {
                MessageDialog.DialogBuilder.getButtonModel(builder).getOnClickListener().onClick(v);
            }
        }
    }
