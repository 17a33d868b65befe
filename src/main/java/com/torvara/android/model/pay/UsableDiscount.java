/*
 * Describes the discounts an order can use: a new-customer rate, a cashback rule number, the
 * user's balance, two coupon lists and a precomputed best choice. The nested BalanceDiscount,
 * CouponDiscount and Optimum classes hold those parts and are reached through the outer fields. No
 * method here combines or computes anything, so every amount arrives already worked out and
 * callers do any arithmetic. Money is text in BalanceDiscount and CouponDiscount but double in
 * Optimum, so figures from the two must be parsed before they are compared or added.
 */
package com.torvara.android.model.pay;

import java.util.ArrayList;

import unnamed.BaseModel;

/**
 * 可使用的优惠信息
 */
public class UsableDiscount extends BaseModel {

    /**
     * Kept as text, not boolean, so a caller tests it by comparing strings; an unset value is
     * null, which equals neither spelling.
     */
    public String first;//是否显示新人立减金额（false不显示，ture 显示）
    /**
     * A plain int with no meaning defined in this class; when never set it reads 0, the same as an
     * explicit 0.
     */
    public int cashback_rule;//返现规则数字
    /**
     * As an int it can hold only whole percentages; with the value 4 described here, an order of
     * 250 would show a new-customer reduction of 10.
     */
    public int first_pay_rate;//4：新人立减，表示当前订单可以享受4%的新人立减
    public BalanceDiscount balanceDiscount;//余额
    /**
     * Both coupon lists use the same CouponDiscount type, so an element's own fields do not say
     * which list it came from; which list holds it is what tells whether it was offered alone or
     * together with balance.
     */
    public ArrayList<CouponDiscount> couponDiscountList;//可用代金券列表
    public ArrayList<CouponDiscount> couponWithBalanceList;//可叠加代金券列表
    /**
     * Null until set, unlike Optimum's own fields, which start at 0.0; callers must check this
     * reference before reading balance or coupon.
     */
    public Optimum optimum;//最优惠项目

    public BalanceDiscount getBalanceDiscount() {
        return balanceDiscount;
    }

    public void setBalanceDiscount(BalanceDiscount balanceDiscount) {
        this.balanceDiscount = balanceDiscount;
    }

    public int getCashback_rule() {
        return cashback_rule;
    }

    public void setCashback_rule(int cashback_rule) {
        this.cashback_rule = cashback_rule;
    }

    public ArrayList<CouponDiscount> getCouponDiscountList() {
        return couponDiscountList;
    }

    public void setCouponDiscountList(ArrayList<CouponDiscount> couponDiscountList) {
        this.couponDiscountList = couponDiscountList;
    }

    public ArrayList<CouponDiscount> getCouponWithBalanceList() {
        return couponWithBalanceList;
    }

    public void setCouponWithBalanceList(ArrayList<CouponDiscount> couponWithBalanceList) {
        this.couponWithBalanceList = couponWithBalanceList;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public int getFirst_pay_rate() {
        return first_pay_rate;
    }

    public void setFirst_pay_rate(int first_pay_rate) {
        this.first_pay_rate = first_pay_rate;
    }

    public Optimum getOptimum() {
        return optimum;
    }

    public void setOptimum(Optimum optimum) {
        this.optimum = optimum;
    }

    /**
     * Balance figures are held as strings, and only userAmount has a default.
     */
    public static class BalanceDiscount extends BaseModel {
        /**
         * Defaults to "0", so a fresh instance reads as a zero balance instead of null; a
         * setUserAmount(null) call still brings null back.
         */
        public String userAmount = "0";//可用额度=用户余额
        public String discountRule;//抵现规则
        /**
         * Separate from userAmount, which is the available balance; this field holds the amount
         * actually applied and has no default, so it reads null until set.
         */
        public String discountMoney;//实际抵现金额

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getDiscountRule() {
            return discountRule;
        }

        public void setDiscountRule(String discountRule) {
            this.discountRule = discountRule;
        }

        public String getUserAmount() {
            return userAmount;
        }

        public void setUserAmount(String userAmount) {
            this.userAmount = userAmount;
        }
    }


    /**
     * One coupon entry with two groups of fields, all independent text values apart from the
     * boolean flag; nothing here checks or links them, so for instance counts and sum are not
     * derived from each other.
     */
    public static class CouponDiscount extends BaseModel {

        public String counts;//优惠券总数量
        public String coupon_pwd;
        public String couponValue;
        public String name;//计费规则
        public String date_from;//优惠券活动开始时间
        public String date_to;//优惠券活动结束时间
        /**
         * Text rather than boolean, read the same way as first: compare strings, and expect null
         * when the field is unset.
         */
        public String isOuttime;//是否显示“即将过期”
        public String coupon_code;
        /**
         * Separate from isOuttime, which per its note only drives the expiring-soon label; both
         * are plain text.
         */
        public String expired;
        /**
         * A String, so the two documented states are compared as "0" and "1"; any other text, or
         * null, matches neither.
         */
        public String hasget;//是否可以使用（0 可用 1 不可用）
        public String serviceLimit;//可用商家列表
        public String receiveId;
        public String cityLimit;//可用城市列表
        public String pic;
        public String couponId;

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public String getCoupon_pwd() {
            return coupon_pwd;
        }

        public void setCoupon_pwd(String coupon_pwd) {
            this.coupon_pwd = coupon_pwd;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate_from() {
            return date_from;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public void setDate_to(String date_to) {
            this.date_to = date_to;
        }

        public String getIsOuttime() {
            return isOuttime;
        }

        public void setIsOuttime(String isOuttime) {
            this.isOuttime = isOuttime;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public String getExpired() {
            return expired;
        }

        public void setExpired(String expired) {
            this.expired = expired;
        }

        public String getHasget() {
            return hasget;
        }

        public void setHasget(String hasget) {
            this.hasget = hasget;
        }

        public String getServiceLimit() {
            return serviceLimit;
        }

        public void setServiceLimit(String serviceLimit) {
            this.serviceLimit = serviceLimit;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public String getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(String cityLimit) {
            this.cityLimit = cityLimit;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        /**
         * 代金券信息 -- start
         */
        public String id;
        /**
         * Amounts and prices in this group are text like the rest and must be parsed before any
         * arithmetic.
         */
        public String amount;
        public String activityName;
        public String coupon_biz_name;
        public String price;
        public String comment;
        public String couponType;
        public String usableEnd;
        /**
         * The only primitive field of the class, so it starts false rather than null, and isFlag
         * never returns null.
         */
        public boolean flag;
        public String sum;
        public String created;
        public String sort;
        public String coupon_biz;
        public String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getCoupon_biz_name() {
            return coupon_biz_name;
        }

        public void setCoupon_biz_name(String coupon_biz_name) {
            this.coupon_biz_name = coupon_biz_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getUsableEnd() {
            return usableEnd;
        }

        public void setUsableEnd(String usableEnd) {
            this.usableEnd = usableEnd;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCoupon_biz() {
            return coupon_biz;
        }

        public void setCoupon_biz(String coupon_biz) {
            this.coupon_biz = coupon_biz;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * 最优解
     */
    public static class Optimum extends BaseModel {

        /**
         * Both figures are doubles that default to 0.0, so an Optimum with nothing set reports no
         * saving rather than failing; binary doubles can carry rounding such as 0.1 + 0.2 giving
         * 0.30000000000000004, so format them before display.
         */
        public double balance; //余额优惠
        public double coupon; //不可叠加的代金券优惠

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getCoupon() {
            return coupon;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }
    }
}
