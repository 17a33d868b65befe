/*
 * Handles the reply to an overseas wedding order submission. The progress dialog is dismissed
 * first; a code of "1" opens the success screen with the order details and finishes the order
 * form. Any other code shows the server's message, and a request failure shows a fixed toast.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.overseaswedding.OrderOverseasWeddingActivity;
import com.torvara.android.view.overseaswedding.OverseasWeddingOrderSuccessActivity;
import com.torvara.library.controller.BusinessHandler;

public class OverseasOrderBusinessHandler extends BusinessHandler
{
    private final OrderOverseasWeddingActivity activity;

    public OverseasOrderBusinessHandler( OrderOverseasWeddingActivity activity,
                                         RequestCallback3 b
    )
    {
        super( b );
        this.activity = activity;
    }

    @Override
    public void onSuccess( Object obj )
    {
        // 1. 隐藏进度框。
        activity.dismissProgress();
        // 2. 获取订单信息，如果成功，那么跳转下一个界面。
        OrderModel ordermodel = (OrderModel) obj;
        // "1".equals stays false for a null code instead of throwing, so a missing code takes the
        // toast branch.
        if( "1".equals( ordermodel.getCode() ) )
        {
            Intent intent = new Intent( activity, OverseasWeddingOrderSuccessActivity.class );
            // The success screen gets the order model, price model, phone and order source read
            // from the form activity.
            intent.putExtra( "model", activity.model );
            intent.putExtra( "model_price", OrderOverseasWeddingActivity.getPriceModel( activity ) );
            intent.putExtra( "mobile", OrderOverseasWeddingActivity.getPhone( activity ) );
            intent.putExtra( "order_from", OrderOverseasWeddingActivity.getOrderFrom( activity ) );
            activity.jumpActivity( intent );

            // Finishing takes the filled-in order form out of the back stack once the order has
            // gone through.
            activity.finish();
        }
        else
        {
            activity.showToast( ordermodel.getMsg() );
        }
    }

    @Override
    public void onFailure( ResultCode resultCode )
    {
        // 隐藏进度框并提示失败。
        activity.dismissProgress();
        activity.showToast( "提交失败，请重试" );
    }
}
