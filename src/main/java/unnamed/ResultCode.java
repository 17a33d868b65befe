/*
 * Enumerates request outcomes, from cancellation and cache results to HTTP and network errors, and
 * each constant carries a message.
 */
package unnamed;

public enum ResultCode {
	CANCLE(""),
	CACHE_NODIFF_WITH_SERVER(""),
	GET_CACHE_SUCCESS(""),
	SUCCESS(""),
	SC_MOVED_TEMPORARILY(""),
	ONGOING(""),
	PARSE_ERROR(""),
	BAD_REQUEST(""),//请求错误
	UNAUTHORIZED(""),
	NOT_FOUND(""),//找不到资源
	REQUEST_TIMEOUT(""),
	INTERNAL_SERVER_ERROR(""),//系统错误
	NO_NETWORK(""),
	OTHER_HTTPERROR("");

	public String message;

	private ResultCode(String s) {
		this.setMessage(s);
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The message lives on the shared enum constant, so a value set here is seen by every user of
	 * that constant.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
