/*
 * Builds its view in code, without a layout file: a vertical, centred column with a hint above a
 * button. The fragment itself handles the button's click and opens the seat settings screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;

/**
 * Shown when no seat plan exists yet: a hint and a button that opens the seat settings.
 */
public class WeddingSeatEmptyFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView hint = new TextView(inflater.getContext());
        hint.setText("还没有安排座位，先设置新人姓名和婚宴桌数吧");
        hint.setGravity(Gravity.CENTER);
        Button button = new Button(inflater.getContext());
        button.setText("设置座位");
        // The fragment is the listener, so a tap on this button reaches onClick below.
        button.setOnClickListener(this);
        layout.addView(hint);
        layout.addView(button);
        return layout;
    }

    @Override
    public Object getStatisticsData() {
        // A fixed string that names this screen in statistics.
        return "WeddingSeatEmptyFragment";
    }

    @Override
    public void onClick(View v) {
        // Opens the seat settings through BaseFragment's jumpActivity, with no extras, so the
        // settings screen starts empty.
        jumpActivity(EditWeddingSeatActivity.class);
    }
}
