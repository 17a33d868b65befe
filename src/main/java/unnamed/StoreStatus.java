/*
 * Story statuses, each pairing a numeric code from 100 to 900 with a display message; only the
 * code has a getter.
 */
package unnamed;

public enum StoreStatus {
    shenhe_zhong(100, "审核中"),
    shangjia_bohui(200, "商家驳回"),
    shenhe_tongguo(300, "审核通过"),
    yichuku(400, "已出库"),
    dizhi_buquan(500, "地址补全"),
    shenhe_shibai(900, "审核失败");
    public int code;
    public String message;
    StoreStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
