package unnamed;

import android.view.View;

/**
 * Holder of the list's load-more footer row (view type 1000); it carries no item data.
 */
public class FooterViewHolder extends BaseViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
