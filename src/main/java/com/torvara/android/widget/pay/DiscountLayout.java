/*
 * Shows coupon and account-balance discounts for a payment screen, works out the resulting
 * discount and reports it through a DiscountCallback. loadDiscount cancels any earlier request,
 * clears the views, and starts a CouponApi request whose UsableDiscountHandler receives this
 * layout. The balance toggle reports to BalanceToggleListener, and tapping the coupon row opens
 * SelectCouponActivity, which reaches its listener through the static selectCouponCallbackMap.
 * Selection state lives in isUseBalance and couponSelectedIndex. checkDiscount reads them to pick
 * a DiscountType, then setDiscountType fills a DiscountInfo and hands it to the outer callback.
 */
package com.torvara.android.widget.pay;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.pay.UsableDiscount;
import com.torvara.android.view.pay.SelectCouponActivity;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.zcw.togglebutton.ToggleButton;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.BalanceToggleListener;
import unnamed.CouponApi;
import unnamed.CouponSelectCallback;
import unnamed.HttpManager;
import unnamed.NumberUtils;
import unnamed.RequestCallback3;
import unnamed.UsableDiscountHandler;

public class DiscountLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Coupon currently offered or chosen; null when there is none. refreshCouponList sets it, and
     * both reset paths clear it.
     */
    public UsableDiscount.CouponDiscount usableCouponDiscount;
    public UsableDiscount.BalanceDiscount usableBalanceDiscount;

    public UsableDiscount mUsableDiscount;
    public boolean isUseBalance;
    /**
     * Index into whichever coupon list is active, -1 meaning no coupon in use; checkDiscount
     * treats any value of 0 or more as a coupon being applied.
     */
    public int couponSelectedIndex = -1;

    /**
     * Id of the request in flight; loadDiscount cancels it before starting another so a late
     * response cannot follow a newer one.
     */
    public String requestToken;
    public Context mContext;

    public DiscountCallback outerDiscountCallback;

    public View container_layout, coupon_layout, balance_layout;
    public TextView coupon_name, account_balance;
    public TextView coupon_cut, balance_cut;
    public ToggleButton balance_toggle;

    /**
     * Inflates the layout into this view and binds every child view, so it must run before any
     * other method touches them; both constructors that call super run it.
     */
    private void init(Context context) {
        this.mContext = context;

        LayoutInflater.from(context).inflate(R.layout.widget_discount_layout, this);
        container_layout = findViewById(R.id.container_layout);
        coupon_layout = findViewById(R.id.coupon_layout);
        balance_layout = findViewById(R.id.balance_layout);
        balance_toggle = (ToggleButton) findViewById(R.id.balance_toggle);
        coupon_name = (TextView) findViewById(R.id.coupon_name);
        coupon_cut = (TextView) findViewById(R.id.coupon_cut);
        account_balance = (TextView) findViewById(R.id.account_balance);
        balance_cut = (TextView) findViewById(R.id.balance_cut);
        balance_toggle.setOnToggleChanged(new BalanceToggleListener(this));

        coupon_layout.setOnClickListener(this);
    }

    /**
     * Maps the two flags to a type: balance on and index 2 gives BALANCE_COUPON, balance on and
     * index -1 gives BALANCE, balance off and index 0 gives COUPON, neither gives NONE.
     */
    public final void checkDiscount() {
        DiscountType type = DiscountType.NONE;
        if (isUseBalance && couponSelectedIndex >= 0) {
            type = DiscountType.BALANCE_COUPON;
        } else if (isUseBalance) {
            type = DiscountType.BALANCE;
        } else if (couponSelectedIndex >= 0) {
            type = DiscountType.COUPON;
        }
        setDiscountType(type);
    }

    /**
     * Rebuilds the coupon row from mUsableDiscount, using the balance-aware list when balance is
     * on. Only the first entry of the list is examined.
     */
    public final void refreshCouponList() {
        // No discount data loaded yet, so the current state is kept unchanged.
        if (mUsableDiscount == null) return;

        List<UsableDiscount.CouponDiscount> couponDiscounts;
        if (isUseBalance) {
            couponDiscounts = mUsableDiscount.getCouponWithBalanceList();
        } else {
            couponDiscounts = mUsableDiscount.getCouponDiscountList();
        }

        if (couponDiscounts == null || couponDiscounts.isEmpty()) {
            couponSelectedIndex = -1;
            usableCouponDiscount = null;
            coupon_layout.setVisibility(View.GONE);
        } else {
            UsableDiscount.CouponDiscount couponDiscount = couponDiscounts.get(0);
            // An unflagged first coupon is shown with a notice text but left unselected, and the
            // row stays visible.
            if (couponDiscount.isFlag()) {
                usableCouponDiscount = couponDiscount;
                coupon_name.setText(usableCouponDiscount.getActivityName());
                // A usable coupon is preselected only when the server's getFirst value equals
                // "coupon"; otherwise it is displayed but index stays -1.
                if ("coupon".equals(mUsableDiscount.getFirst())) {
                    couponSelectedIndex = 0;
                } else {
                    couponSelectedIndex = -1;
                }
            } else {
                resetCouponDiscount();
                coupon_name.setText("不满足使用条件");
            }
            coupon_layout.setVisibility(View.VISIBLE);
        }
    }

    private void resetAllDiscount() {
        resetBalanceDiscount();
        resetCouponDiscount();
    }

    /**
     * Disables the toggle and clears all balance state and labels, so a later checkDiscount sees
     * balance as off.
     */
    public final void resetBalanceDiscount() {
        balance_toggle.setEnabled(false);
        balance_toggle.a();
        isUseBalance = false;
        usableBalanceDiscount = null;
        account_balance.setText("");
        balance_cut.setText("");
    }

    /**
     * Besides clearing coupon state, makes the coupon row unclickable.
     */
    private void resetCouponDiscount() {
        coupon_layout.setClickable(false);
        couponSelectedIndex = -1;
        usableCouponDiscount = null;
        coupon_name.setText("");
        coupon_cut.setText("");
    }

    /**
     * Builds a fresh DiscountInfo on every call. Pay rate and cashback rule come from
     * mUsableDiscount when it exists. For NONE the type stays NONE and amount stays null, but the
     * callback is still invoked.
     */
    private void setDiscountType(DiscountType discountType) {
        DiscountInfo discountInfo = new DiscountInfo();
        if (mUsableDiscount != null) {
            discountInfo.setPayRate(mUsableDiscount.getFirst_pay_rate());
            discountInfo.setCashbackRule(mUsableDiscount.getCashback_rule());
        }

        // Both cut labels are cleared first so only the active discount type shows an amount.
        balance_cut.setText("");
        coupon_cut.setText("");
        if (DiscountType.COUPON.equals(discountType)) {
            discountInfo.setType(discountType);
            if (usableCouponDiscount != null) {
                discountInfo.setReceiveId(usableCouponDiscount.getReceiveId());
                discountInfo.setAmount(usableCouponDiscount.getAmount());
                discountInfo.setCouponType(usableCouponDiscount.getCouponType());
                coupon_cut.setText("-¥" + discountInfo.getAmount());
            }
        } else if (DiscountType.BALANCE.equals(discountType)) {
            discountInfo.setType(discountType);
            if (usableBalanceDiscount != null) {
                discountInfo.setAmount(usableBalanceDiscount.getDiscountMoney());
                balance_cut.setText("-¥" + discountInfo.getAmount());
            }
        } else if (DiscountType.BALANCE_COUPON.equals(discountType)) {
            discountInfo.setType(discountType);
            // Sums balance and coupon amounts, with negatives counted as 0; for example, balance
            // "30" and coupon "-5" give 30 + 0 = 30, sent as the string "30".
            int discountMoney = 0;
            if (usableBalanceDiscount != null) {
                int balance_amount = NumberUtils.toInt(usableBalanceDiscount.getDiscountMoney());
                discountMoney += balance_amount < 0 ? 0 : balance_amount;
                // The label shows the raw balance string, not the clamped integer.
                balance_cut.setText("-¥" + usableBalanceDiscount.getDiscountMoney());
            }
            if (usableCouponDiscount != null) {
                int coupon_amount = NumberUtils.toInt(usableCouponDiscount.getAmount());
                discountMoney += coupon_amount < 0 ? 0 : coupon_amount;
                discountInfo.setReceiveId(usableCouponDiscount.getReceiveId());
                discountInfo.setCouponType(usableCouponDiscount.getCouponType());
                coupon_cut.setText("-¥" + usableCouponDiscount.getAmount());
            }
            discountInfo.setAmount(discountMoney + "");
        }

        if (outerDiscountCallback != null) {
            outerDiscountCallback.onDiscountCalculated(discountInfo);
        }
    }

    // 选择优惠
    @Override
    public void onClick(View v) {
        // Passes the list that matches the balance state, plus the current index, so the activity
        // opens with the same choice the layout holds.
        int viewId = v.getId();
        if (viewId == R.id.coupon_layout) {
            Intent intent = new Intent(mContext, SelectCouponActivity.class);
            intent.putExtra("key_coupon_list",
                    isUseBalance ? (Serializable) mUsableDiscount.getCouponWithBalanceList() : (Serializable) mUsableDiscount.getCouponDiscountList());
            intent.putExtra("key_coupon_index", couponSelectedIndex);
            // The view's hash code keys the listener in the static map, so the started activity
            // can find it from the int extra; repeated taps overwrite the same entry.
            int key = hashCode();
            selectCouponCallbackMap.put(key, selectCouponCallback);
            intent.putExtra("key_callback_map_key", key);
            mContext.startActivity(intent);
        }
    }

    /**
     * Shared by all instances and kept in a Hashtable, whose methods are synchronized, because the
     * selection activity looks listeners up from outside this view.
     */
    public static Map<Integer, SelectCouponActivity.CouponSelectListener> selectCouponCallbackMap = new Hashtable<>();
    /**
     * Listener handed to SelectCouponActivity via selectCouponCallbackMap, constructed with this
     * layout.
     */
    public SelectCouponActivity.CouponSelectListener selectCouponCallback = new CouponSelectCallback(this); //选择优惠回调

    public DiscountLayout(Context context) {
        super(context);
        init(context);
    }

    public DiscountLayout(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0 so init runs only once.
        this(context, attrs, 0);
    }

    public DiscountLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setDiscountCallback(DiscountCallback callback) {
        this.outerDiscountCallback = callback;
    }

    /**
     * Convenience overload that passes a single null loading layout.
     */
    public synchronized void loadDiscount(RequestCallback3 extraCallback, String categoryId, ProductCategory category, String productId, String openDate) {
        loadDiscount(extraCallback, categoryId, category, productId, openDate, new DxlBaseLoadingLayout[]{null});
    }

    /**
     * Synchronized so concurrent calls cannot interleave the cancel, reset and token update. Both
     * labels show a placeholder until the handler responds.
     */
    public synchronized void loadDiscount(RequestCallback3 extraCallback, String categoryId, ProductCategory category, String productId, String openDate, DxlBaseLoadingLayout... loadingLayouts) {
        //取消上次请求
        HttpManager.instance.cancel(requestToken);
        resetAllDiscount();
        coupon_cut.setText("计算中...");
        balance_cut.setText("计算中...");

        ApiClient.RequestConfig requestConfig = new ApiClient.RequestConfig();
        // The new request id becomes the token that the next call will cancel.
        requestToken = requestConfig.requestId;
        requestConfig.addLoadingLayouts(loadingLayouts);
        requestConfig.build();
        CouponApi couponApi = new CouponApi(requestConfig);
        couponApi.requestNewList(new UsableDiscountHandler(this, extraCallback), categoryId,
                category.getKey(), productId, openDate);
    }

    /**
     * Result passed to DiscountCallback; amount is a string, and for BALANCE_COUPON it holds the
     * summed integer.
     */
    public static class DiscountInfo {
        public DiscountType type = DiscountType.NONE;
        public String receiveId;
        public int payRate;
        public String amount;
        public int cashbackRule;
        public String couponType;

        public String getAmount() {
            return amount;
        }

        public int getPayRate() {
            return payRate;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public DiscountType getType() {
            return type;
        }

        public int getCashbackRule() {
            return cashbackRule;
        }

        public void setType(DiscountType type) {
            this.type = type;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setPayRate(int payRate) {
            this.payRate = payRate;
        }

        public void setCashbackRule(int cashbackRule) {
            this.cashbackRule = cashbackRule;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }
    }

    /**
     * Receives each computed DiscountInfo, including NONE results.
     */
    public interface DiscountCallback {
        void onDiscountCalculated(DiscountInfo discountInfo);
    }

    //Product Category Enum
    public enum ProductCategory {
        /**
         * Each constant's key is the category string that loadDiscount sends to CouponApi.
         */
        HOTEL("hotel"), WEDDING("wedding"), LVPAI("lvpai"),
        CEREMONY("ceremony"), HUNCHE("hunche"), HONEYMOON("honeymoon");

        public String key;

        ProductCategory(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    //Discount Type Enum
    public enum DiscountType {
        /**
         * Each type carries a string code; code is not read anywhere in this class.
         */
        COUPON(""), BALANCE("1"), BALANCE_COUPON("2"), NONE("-1");
        public String code;

        DiscountType(String code) {
            this.code = code;
        }
    }
}
