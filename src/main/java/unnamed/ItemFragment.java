package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.model.honeymoon.FlightModel;

/**
 * One page of a flight pager (honeymoon and overseas wedding routes): the flight number, then
 * departure and arrival, each with city, airport and time. The flight comes in the "model"
 * argument and can be swapped later with setFlight when the route changes.
 */
public class ItemFragment extends Fragment {
    public FlightModel flight;
    public TextView flightText;
    public TextView departText;
    public TextView arriveText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (flight == null && getArguments() != null) {
            flight = (FlightModel) getArguments().getSerializable("model");
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DisplayUtils.dpToPx(getActivity(), 10);
        root.setPadding(padding, padding, padding, padding);
        flightText = addLine(root, 15, Color.rgb(51, 51, 51));
        departText = addLine(root, 13, Color.rgb(102, 102, 102));
        arriveText = addLine(root, 13, Color.rgb(102, 102, 102));
        bindFlight();
        return root;
    }

    public final TextView addLine(LinearLayout root, int textSizeSp, int color) {
        TextView text = new TextView(getActivity());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** Shows another flight on this page (a page already created is reused for the new route). */
    public void setFlight(FlightModel flight) {
        this.flight = flight;
        bindFlight();
    }

    public final void bindFlight() {
        if (flightText == null || flight == null) {
            return;
        }
        flightText.setText(nonNull(flight.getFlight()));
        departText.setText("出发：" + join(flight.getSourceCity(), flight.getSourceAirport(), flight.getSourceTime()));
        arriveText.setText("到达：" + join(flight.getTargetCity(), flight.getTargetAirport(), flight.getTargetTime()));
    }

    static String join(String city, String airport, String time) {
        StringBuilder builder = new StringBuilder(nonNull(city));
        if (!TextUtils.isEmpty(airport)) {
            builder.append(' ').append(airport);
        }
        if (!TextUtils.isEmpty(time)) {
            builder.append("  ").append(time);
        }
        return builder.toString();
    }

    static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
