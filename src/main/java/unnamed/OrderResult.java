/*
 * Result codes for placing an order, each pairing a string code with a Chinese user message: "1"
 * for success and negative codes for the failure cases.
 */
package unnamed;

public enum OrderResult {
    success("1", "下单成功"),
    error_mobile("-1", "手机号不正确"),

    error_city("-2", "城市不能为空"),
    error_order_from("-3", "下单位置不能为空"),
    error_mobile_exist("-4", "手机号已存在"),
    error_login("-5", "手机号已存在,请先登录"),
    error_register("-6", "用户注册失败"),
    error_mobile_update("-7", "手机号更新失败"),
    error_no_bindcode("-90", "无标识符,老用户请先通过用户验证"),
    error_wrong_bindcode("-91", "标识符错误"),
    error_other("-100", "各种系统异常的问题");

    public String code = "";
    public String message = "";

    private OrderResult(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns only the code string; the message is read through its public field.
     */
    public String getCode() {
        return code;
    }
}
