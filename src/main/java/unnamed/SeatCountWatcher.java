package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.torvara.android.view.weddingSeats.EditWeddingSeatActivity;

/**
 * EditWeddingSeatActivity related watcher when seat count changes.
 */
public class SeatCountWatcher implements TextWatcher {

  public final EditWeddingSeatActivity activity;

  public SeatCountWatcher(EditWeddingSeatActivity editWeddingSeatActivity) {
    activity = editWeddingSeatActivity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // An empty field is not flagged, so the user can clear it while typing.
    if (!TextUtils.isEmpty(s)) {
      if(isOutOfRange(s.toString())){
        activity.showToast("输入有误，婚宴桌数只能在1-199之间!");
      }
    }
  }

  /**
   * Valid input is 1 to 199. Because the check uses "0".equals, input like "00" passes; text that
   * is not a number, or too long for an int, is out of range.
   */
  public static boolean isOutOfRange(String count) {
    try {
      return "0".equals(count)||Integer.parseInt(count)>199;
    } catch (NumberFormatException e) {
      return true;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start,
                            int before, int count) {
  }
  
}
