/*
 * Base class for booking screens that submit an order and handle the reply. initView creates a
 * request id. Each submitOrder overload fills in defaults and forwards to the thirteen-argument
 * version, which hands UserSession.submit an OrderSubmitCallback holding every parameter. The
 * static handlers let outside callbacks reach onOrderResult and showBookingFailed. On a success
 * code the given fragment is stored for FragmentContainerActivity and that screen is opened; any
 * other code shows the server's message.
 */
package com.torvara.android.view.order;

import android.os.Bundle;

import com.torvara.android.BaseActivity;
import com.torvara.android.model.more.OrderModel;
import com.torvara.android.view.FragmentContainerActivity;

import unnamed.BaseFragment;
import unnamed.OrderParams;
import unnamed.OrderResult;
import unnamed.OrderSubmitCallback;
import unnamed.OrderSubmitter;
import unnamed.UserSession;

/**
 * 预约的基类，提交预约、提交结果相关都由此类处理
 *
 */
public abstract class BaseOrderActivity extends BaseActivity implements OrderSubmitter {
	// 预约请求id
	public String requestId = "";

	// 供外部回调类访问的方法
	public static void handleOrderResult(BaseOrderActivity activity, BaseFragment fragment, OrderModel orderModel) {
		activity.onOrderResult(fragment, orderModel);
	}

	public static void handleBookingFailed(BaseOrderActivity activity) {
		activity.showBookingFailed();
	}
	
	@Override
	public void initView(Bundle savedInstanceState) {
		// A new id is made each time initView runs, replacing the empty default.
		requestId = UserSession.generateRequestId();
	}

	
    public final void onOrderResult(BaseFragment fragment, OrderModel orderModel) {
        dismissProgress();
        // The constant's code is the receiver of equals, so a null code in the model falls through
        // to the toast branch instead of throwing.
        if (OrderResult.success.getCode().equals(orderModel.getCode())) {


            // The fragment is handed over through a static field rather than the Intent, and it is
            // set before the jump.
            FragmentContainerActivity.pendingFragment = fragment;
            jumpActivity(FragmentContainerActivity.class);

        } else {

            showToast(orderModel.getMsg());


        }
    }

    public final void showBookingFailed() {
        showToast("预约失败，请重试！");
    }

	public void submitOrder(String subType, String businessId,
			 String orderKey, String from, String depict, int tag, OrderParams mParams, BaseFragment fragment) {

		// The short overloads pass "" for buildingId, roomCode, groupId and sObject.
		submitOrder(subType,businessId,orderKey,"","","",from, "", depict,tag, mParams,fragment);
	}

    public void submitOrder(String subType, String businessId,
                            String orderKey, String from, String depict, String loadingMsg, int tag, OrderParams mParams, BaseFragment fragment) {

        submitOrder(subType,businessId,orderKey,"","","",from, "", depict,loadingMsg,tag, mParams,fragment);
    }

	public void submitOrder(String subType, String businessId,
                            String orderKey, String buildingId, String roomCode, String groupId, String from,
                            String sObject, String depict, int tag, OrderParams mParams, BaseFragment fragment) {

		// Without a loadingMsg argument, the default text "正在提交，请稍后..." is used.
		submitOrder(subType,businessId,orderKey,buildingId,roomCode,groupId,from, sObject, depict,"正在提交，请稍后...",tag, mParams,fragment);
	}

	@Override
	public void submitOrder(String subType, String businessId,
                            String orderKey, String buildingId, String roomCode, String groupId, String from,
                            String sObject, String depict, String loadingMsg, int tag, OrderParams mParams, BaseFragment fragment) {

        UserSession.submit(this,
                           new OrderSubmitCallback(this, tag, loadingMsg,
                                                   mParams, fragment, businessId, orderKey,
                                                   buildingId, roomCode, groupId, from, sObject,
                                                   depict));
	}
}
