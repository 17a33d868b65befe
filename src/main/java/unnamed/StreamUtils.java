/*
 * Drains an InputStream into a byte array, and closes a Closeable while ignoring any IOException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

	/**
	 * 缓存读取InputStream，读取出来的结果是byte[]数据
	 * 
	 * @param inputstream
	 * @return byte[]
	 * @throws IOException
	 */
	public static byte[] readAll(InputStream inputstream) throws IOException {
		ByteArrayOutputStream byteArrayoutputstream = new ByteArrayOutputStream();
		byte buffer[] = new byte[1024];
		int i;
		// Only the count each read returns is copied, because a read may fill less than the
		// 1024-byte buffer.
		while ((i = inputstream.read(buffer)) != -1)
			byteArrayoutputstream.write(buffer, 0, i);
		// The caller's stream is closed here after a full read.
		inputstream.close();
		return byteArrayoutputstream.toByteArray();
	}

	/**
	 * 关闭流，忽略关闭时的异常；null 不做处理
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
