/*
 * After an order is submitted successfully, builds a success fragment with an icon, a title and a
 * contact line, then shows it in the fragment container activity. Results of other types and
 * failures do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.travel.TravelBizDetailActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * BizOrderCallback related handler - Update the UI after user submit an order.
 */
public class TravelOrderResultHandler extends BusinessHandler {

  public final BizOrderCallback owner;

  public TravelOrderResultHandler(BizOrderCallback bizOrderCallback,
      RequestCallback3 b3RequestCallback) {
    super(b3RequestCallback);
    owner = bizOrderCallback;
  }

  @Override
  public void onSuccess(Object returned) {
    if(returned instanceof OrderModel){

      TravelBizDetailFragment successFragment = new TravelBizDetailFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("resourceId", R.drawable.ic_submit_success_3);
      bundle.putString("successTitle", "提交成功，正在为您安排");
      // The contact line uses the business's phone number and falls back to the service phone when
      // that number is empty or null.
      String call = owner.activity.bizDetail.getBiz_call();
      bundle.putString("successDes", "商家会在24小时内与您取得联系\n请留意来电："
          + (TextUtils.isEmpty(call)? NumberUtils.getServicePhone() : call));
      bundle.putSerializable("travelBizModel", owner.activity.bizDetail);

      successFragment.setArguments(bundle);

      // The fragment is handed over through a static field, so it must be set before jumpActivity
      // starts the container.
      FragmentContainerActivity.pendingFragment = successFragment;
      owner.activity.jumpActivity(FragmentContainerActivity.class);

    }
  }

  @Override
  public void onFailure(ResultCode error) {
  }
  
}
