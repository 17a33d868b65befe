package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.torvara.android.widget.DxlTitleView;

/**
 * A long press on a title bar's title shows the whole title (it may be cut short on the bar).
 */
public class TitleLongClickListener implements View.OnLongClickListener {
    public final DxlTitleView titleView;

    public TitleLongClickListener(DxlTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public boolean onLongClick(View v) {
        CharSequence title = titleView.mTitleTextView == null ? null : titleView.mTitleTextView.getText();
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        Toast.makeText(v.getContext(), title, Toast.LENGTH_SHORT).show();
        return true;
    }
}
