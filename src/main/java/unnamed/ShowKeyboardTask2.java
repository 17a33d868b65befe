/*
 * Runnable that asks the InputMethodManager to show the soft keyboard for the comment panel's edit
 * text, with flags 0.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 显示软键盘
 * */
public class ShowKeyboardTask2 implements Runnable {
    /**
     * 持有外部类引用
     * */
    public final CommentInputPanel inputView;

    public ShowKeyboardTask2(CommentInputPanel commentInputView) {
        inputView = commentInputView;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput generally takes effect only when the edit text is focused and attached to
        // a window.
        imm.showSoftInput(inputView.inputLayout.getEditText(), 0);
    }
}
