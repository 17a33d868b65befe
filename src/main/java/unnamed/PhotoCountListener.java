/*
 * Each time the photo strip reports a new size, writes the photo count as "n/9" into the reply
 * screen's counter and colours the count pink.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.torvara.android.view.social.SendReplyActivity;
import com.torvara.android.widget.album.PhotoHorizontalNewView;

public class PhotoCountListener implements PhotoHorizontalNewView.ImageSizeChangeListener {

    public final SendReplyActivity replyActivity;

    public PhotoCountListener(SendReplyActivity replyActivity) {
        this.replyActivity = replyActivity;
    }

    @Override
    public void onImageCountChanged(int size) {
        SpannableString spannableString = new SpannableString(size + "/9");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(255,
                109, 158));
        // The span runs from 0 up to the slash, so only the number is coloured. For size 3, the
        // slash in "3/9" is at index 1 and only "3" is coloured; for 10, both digits are.
        spannableString.setSpan(colorSpan, 0, spannableString.toString()
                .indexOf("/"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SendReplyActivity.getImgNumText(replyActivity).setText(spannableString);
    }

}
