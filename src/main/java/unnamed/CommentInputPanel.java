package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.torvara.android.widget.DxlEditTextBar;

/**
 * Comment input bar; ShowKeyboardTask2 opens the keyboard on its edit text.
 */
public class CommentInputPanel extends LinearLayout {
    public DxlEditTextBar inputLayout;

    public CommentInputPanel(Context context) {
        super(context);
    }
}
