package unnamed;

import com.torvara.android.view.invitations.SelectMusicActivity;
import com.torvara.android.widget.DxlTitleView;

/**
 * Title bar of the music picker: back asks before dropping a changed choice, the right button
 * saves the card with the chosen music.
 */
public class TitleClickListener2 implements DxlTitleView.TitleClickListener {
    public final SelectMusicActivity activity;

    public TitleClickListener2(SelectMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLeftButtonClick() {
        activity.confirmDiscardChanges();
        return true;
    }

    @Override
    public void onRightButton1Click() {
        activity.saveCard();
    }

    @Override
    public void onRightButton2Click() {
    }
}
