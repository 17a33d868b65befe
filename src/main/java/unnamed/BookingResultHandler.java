/*
 * Handles the reply to a wedding-car booking request. A reply with code "1" builds a success
 * fragment and opens it in the fragment container screen, then closes the style dialog. Any other
 * code, or a failed request, shows a failure toast.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;
import com.torvara.android.view.weddingCar.WeddingCarDetailActivity;
import com.torvara.library.controller.BusinessHandler;

public class BookingResultHandler extends BusinessHandler
{
    public final WeddingCarOrderClickListener owner;

    public BookingResultHandler(WeddingCarOrderClickListener carOrderClickListener, RequestCallback3 callback)
    {
        super(callback);
        owner = carOrderClickListener;
    }

    @Override
    public void onSuccess(Object object)
    {
        // Replies that are not an OrderModel are ignored, with no toast.
        if ((object instanceof OrderModel))
        {
            if ("1".equals(((OrderModel) object).getCode()))
            {
                final HunCheSuccessStat successStat = new HunCheSuccessStat();
                final Bundle bundle = new Bundle();
                bundle.putInt("resourceId", R.drawable.ic_submit_success_4);
                bundle.putString("successTitle", "我们正在为您预约");
                // The car's contact number is formatted first; if that gives an empty string, the
                // default number goes into the description.
                final String contacts = NumberUtils.format(owner.activity.car.getCall());
                bundle.putString("successDes", "请您留意专业婚礼顾问的来电回复：\n" + (TextUtils.isEmpty(contacts) ? NumberUtils.getDefaultNumber() : contacts));
                successStat.setArguments(bundle);
                // The fragment reaches the container screen through this static field, not through
                // the launch intent.
                FragmentContainerActivity.pendingFragment = successStat;
                owner.activity.jumpActivity(FragmentContainerActivity.class);
                // The dialog may never have been created, so it is dismissed only when present.
                if (owner.activity.styleDialog != null) owner.activity.styleDialog.dismiss();
            }
            else
                owner.activity.showToast("预约失败，请重试！");
        }
    }

    @Override
    public void onFailure(ResultCode resultCode)
    {
        owner.activity.showToast("预约失败，请重试！");
    }
}
