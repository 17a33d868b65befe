package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.view.discovery.DiscoveryProductDetailActivity;
import com.torvara.android.view.discovery.DiscoveryReplyActivity;

/**
 * Comment box of the product pages: keeps the text within 200 characters (longer text is cut,
 * with a toast) and shows the count as "n/200".
 */
public class ReplyTextWatcher implements TextWatcher {
    public static final int MAX_LENGTH = 200;

    public final BaseActivity activity;
    public final EditText edit;
    public final TextView countView;

    public ReplyTextWatcher(DiscoveryProductDetailActivity activity) {
        this(activity, activity.replyEdit, activity.wordCountView);
    }

    public ReplyTextWatcher(DiscoveryReplyActivity activity) {
        this(activity, activity.replyEdit, activity.wordCount);
    }

    private ReplyTextWatcher(BaseActivity activity, EditText edit, TextView countView) {
        this.activity = activity;
        this.edit = edit;
        this.countView = countView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > MAX_LENGTH) {
            // setText runs this watcher again with 200 characters, which then updates the count.
            edit.setText(s.subSequence(0, MAX_LENGTH));
            edit.setSelection(MAX_LENGTH);
            activity.showToast("内容最多" + MAX_LENGTH + "个字！");
        } else if (countView != null) {
            countView.setText(s.length() + "/" + MAX_LENGTH);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
