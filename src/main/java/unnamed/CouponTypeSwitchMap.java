/*
 * Maps each CouponsBoxFragment.CouponType constant's ordinal to a fixed case number from 1 to 5,
 * so a switch can branch on a stable number.
 */
package unnamed;

public class CouponTypeSwitchMap {
    /**
     * Sized to the enum's constant count; any ordinal not set below stays 0.
     */
    public static final int[] $SwitchMap$unnamed$CouponCard$CouponType = new int[CouponsBoxFragment.CouponType.values().length];

    static {
        try {
            $SwitchMap$unnamed$CouponCard$CouponType[CouponsBoxFragment.CouponType.COUPON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CouponCard$CouponType[CouponsBoxFragment.CouponType.CashCard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CouponCard$CouponType[CouponsBoxFragment.CouponType.RewardCard.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CouponCard$CouponType[CouponsBoxFragment.CouponType.DiscountCard.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CouponCard$CouponType[CouponsBoxFragment.CouponType.GIFT_COUPON.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
