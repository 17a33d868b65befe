package unnamed;

/**
 * Shown once, a moment after the very first coupon grab: where grabbed coupons are kept.
 */
public class GrabSuccessRunnable implements Runnable {
    public final GiftGrabHandler handler;

    public GrabSuccessRunnable(GiftGrabHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        com.torvara.android.BaseActivity activity = CouponGiftFragment.getHostActivity(handler.owner.viewHolder.outer);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogManager.getInstance().showAlertDialog(activity, "领取成功",
                "领到的优惠券放在“我的-卡券包”里，到店出示即可使用。", null, "知道了", null, null, true);
    }
}
