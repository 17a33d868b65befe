/*
 * Runnable that shows the soft keyboard for the editor's text field, so it can be posted to run
 * later.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class ShowKeyboardTask implements Runnable {
    public final ToastShower editor;
    public ShowKeyboardTask(ToastShower editor){
        this.editor = editor;
    }

    @Override
    public void run() {
        Context context = ToastShower.getEditText(editor).getContext();
        // Input is prepared before the keyboard is requested, so the field is ready when the
        // keyboard appears.
        ToastShower.prepareInput(editor);
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ToastShower.getEditText(editor), 0);
    }
}
