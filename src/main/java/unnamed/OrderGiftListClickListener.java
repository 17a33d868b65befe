/*
 * Click listener reached through OrderGiftClickListener that opens a fixed list deep link from
 * OrderGiftMainActivity and then finishes that activity.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.view.ordergift.OrderGiftMainActivity;

/**
 * 点击后跳转到列表页并关闭当前页面
 */
public class OrderGiftListClickListener implements View.OnClickListener {

    public final OrderGiftClickListener owner;

    public OrderGiftListClickListener(OrderGiftClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OrderGiftMainActivity activity = owner.activity;
        // Routing starts before finishActivity, so the activity is still alive when it is used to
        // launch the link.
        DeepLinkRouter.openUri(activity, activity, Uri.parse("exampleapp://hy/sj/list"));
        owner.activity.finishActivity();
    }
}
