/*
 * Encodes registration data with RegCodec for a channel and logs the result as hex. A null or
 * empty encoding becomes null.
 */
package unnamed;

public final class RegBufferUtil {

    /**
     * 转换注册数据，转换结果为空时返回null
     */
    public static byte[] convertRegBuffer(byte[] data, int channel) {
        byte[] convertData = RegCodec.encode(data, channel);

        if (convertData != null && convertData.length > 0) {
            Logger.debug("CorePackage", "convertData:" + HexUtil.toHexString(convertData));

            return convertData;
        } else {
            Logger.warn("CorePackage", "totalRegBuf length :0");
            return null;
        }
    }
}
