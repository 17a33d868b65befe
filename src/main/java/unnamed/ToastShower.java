package unnamed;

import android.widget.EditText;
import android.widget.Toast;

/**
 * Input helper around one text field: shows notices as toasts and prepares the field for typing.
 */
public class ToastShower {

    /**
     * Told when the data a screen waits for is ready.
     */
    public interface Listener {
        void onDataReady();
    }

    public final EditText editText;

    public ToastShower(EditText editText) {
        this.editText = editText;
    }

    public static EditText getEditText(ToastShower shower) {
        return shower.editText;
    }

    /** Focuses the field with the cursor after its text. */
    public static void prepareInput(ToastShower shower) {
        shower.editText.requestFocus();
        shower.editText.setSelection(shower.editText.getText().length());
    }

    public void showToast(String message) {
        Toast.makeText(editText.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
