/*
 * Opens the detail screen of the tapped travel business and logs the tap to analytics. It first
 * maps the list position past the header rows to an index in the activity's business list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.wedding.WeddingBizModel;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.android.view.travel.TravelMainActivity;

import java.util.HashMap;

/**
 * TravelMainActivity related callback - click to go to the detail of one travel company.
 */
public class TravelListItemClickListener implements AdapterView.OnItemClickListener {

  public final TravelMainActivity activity;
  
  public TravelListItemClickListener(TravelMainActivity travelMainActivity) {
    activity = travelMainActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Taps on header rows, or on positions past the data such as a footer, are ignored. Example:
    // headerCount 2 with 5 businesses accepts positions 2 to 6, and position 2 maps to index 0.
    if(position >= activity.headerCount && position - activity.headerCount < activity.bizModels.size()){
      Intent intent = new Intent(activity,TravelBizDetailActivity.class);
      intent.putExtra("biz_id", activity.bizModels.get(position-activity.headerCount).getBiz_id());
      activity.jumpActivity(intent);

      HashMap<String, String> param = new HashMap<String, String>();
      param.put("itemId", activity.bizModels.get(position-activity.headerCount).getBiz_id());
      AnalyticsHelper.logEventWithScore(activity, "旅拍列表", "B_LvPai_List_ItemSJ", "item_商家", param);
    }
  }

}
