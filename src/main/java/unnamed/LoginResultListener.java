/*
 * Share-item click handler that passes the clicked view's tag, turned into text by String.valueOf,
 * to the wedding-car detail activity's shareCar.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;

public class LoginResultListener implements ShareManager.OnShareItemClickListener {
   public final WeddingCarDetailActivity activity;

   public LoginResultListener(WeddingCarDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.activity.shareCar(String.valueOf(view.getTag()));
   }
}
