package unnamed;

import com.torvara.android.widget.DxlTitleView;

/**
 * Title of the real-name editor: the right button saves the name when it passes the length check;
 * back leaves without saving.
 */
public class EditNameTitleListener implements DxlTitleView.TitleClickListener {
    public final EditNameFragment owner;

    public EditNameTitleListener(EditNameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRightButton1Click() {
        if (owner.isValidName()) {
            owner.submitEdit();
        }
    }

    @Override
    public void onRightButton2Click() {
    }

    @Override
    public boolean onLeftButtonClick() {
        return false;
    }
}
