/*
 * Click listener that does nothing on click. It only keeps the DeleteItemListener it was given.
 */
package unnamed;

import android.view.View;

public class NoOpClickListener2 implements View.OnClickListener {
    public final DeleteItemListener host;

    public NoOpClickListener2(DeleteItemListener deleteItemListener) {
        this.host = deleteItemListener;
    }

    @Override
    public void onClick(View view) {
    }
}
