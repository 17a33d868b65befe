/*
 * Date-set callback for the gift order form. It splits the picked date into year, month and day
 * strings and stores them on the activity through its setters. It then reads them back to show a
 * year-month-day text in black.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torvara.android.view.ordergift.OrderGiftSubmitActivity;

import java.util.Calendar;
import java.util.Date;

public class OrderGiftDateSetListener
    implements DatePicker2.OnDateSetListener
{
    public OrderGiftDateSetListener(OrderGiftSubmitActivity ordergiftsubmitactivity)
    {
        activity = ordergiftsubmitactivity;
    }

    @Override
    public void onDateSet(Date date, View view)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        OrderGiftSubmitActivity ordergiftsubmitactivity = activity;
        String s = "" + calendar.get(Calendar.YEAR);
        OrderGiftSubmitActivity.setUploadedContractKey(ordergiftsubmitactivity, s);
        OrderGiftSubmitActivity ordergiftsubmitactivity1 = activity;
        // Calendar months start at 0, so one is added: a March date has MONTH 2 and is stored as
        // "3".
        String s1 = "" + (1 + calendar.get(Calendar.MONTH));
        OrderGiftSubmitActivity.setUploadedFrontKey(ordergiftsubmitactivity1, s1);
        OrderGiftSubmitActivity ordergiftsubmitactivity2 = activity;
        String s2 = "" + calendar.get(Calendar.DAY_OF_MONTH);
        OrderGiftSubmitActivity.setUploadedBackKey(ordergiftsubmitactivity2, s2);
        TextView textview = OrderGiftSubmitActivity.getDateText(activity);
        // The parts are joined without zero padding, so single-digit months and days stay one
        // digit wide. The text is built from the values read back from the activity, not from the
        // local strings.
        StringBuilder stringbuilder = (new StringBuilder()).append(OrderGiftSubmitActivity.getUploadedContractKey(activity)).append("-").append(OrderGiftSubmitActivity.getUploadedFrontKey(activity)).append("-");
        String s3 = OrderGiftSubmitActivity.getUploadedBackKey(activity);
        textview.setText(stringbuilder.append(s3).toString());
        OrderGiftSubmitActivity.getDateText(activity).setTextColor(Color.BLACK);
    }

    public final OrderGiftSubmitActivity activity;
}
