// Stand-in for the QQ open SDK's com.tencent.tauth.UiError (the QQ SDK is not served): the error a
// QQ share or login reports to its listener (ResultCallback4).
package unnamed;

/**
 * Error of a QQ share or login: a code, a message that is shown to the user, and a detail.
 */
public class ShareError {
    public int code;
    public String message;
    public String detail;

    public ShareError(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
