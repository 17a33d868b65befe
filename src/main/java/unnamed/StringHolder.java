package unnamed;

/**
 * 字符串存储器
 */
public final class StringHolder {

	/**
	 * The constructor overwrites this default, so a null argument leaves value null.
	 */
	public String value = "";

	/**
	 * 构造字符串存储器
	 * 
	 * @param param
	 *            字符串
	 */
	public StringHolder(String param) {
		value = param;
	}
}
