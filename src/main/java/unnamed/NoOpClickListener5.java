/*
 * Click listener that holds a vQ reference; its onClick does nothing.
 */
package unnamed;

import android.view.View;

/** 无操作 */
public class NoOpClickListener5 implements View.OnClickListener {

    public final vQ owner;

    public NoOpClickListener5(vQ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

    }

}
