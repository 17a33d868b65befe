/*
 * Copies an asset to a file path, skipping the write when the existing file's MD5 digest matches
 * the asset's. It returns true only after writing, so false means either the file was already
 * current or some step threw.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {

	/**
	 * 从Asset中拷贝文件到指定路径
	 */
	public static boolean copyAsset(Context context, String assetsFileName,	String outputFileName) {
		InputStream input = null;
		FileInputStream localInput = null;
		FileOutputStream output = null;
		try {
			// 从Asset读取输入流
			input = context.getAssets().open(assetsFileName);
			// The whole asset is held in memory because the same bytes are both hashed and
			// written.
			byte[] assetBuffer = StreamUtils.readAll(input);
			
			// 检测本地文件是否存在，如果存在且内容与Asset相同则不再写入
			File outputFile = new File(outputFileName);
			if (outputFile.exists()) {
				localInput = new FileInputStream(outputFile);
				byte[] localBuffer = StreamUtils.readAll(localInput);
				String local_md5 = StringUtils3.md5Hex(localBuffer);
				String asset_md5 = StringUtils3.md5Hex(assetBuffer);
				if (!TextUtils.isEmpty(local_md5) && local_md5.equals(asset_md5)) {
					return false;
				}
			}
			
			// FileOutputStream truncates any existing file, so a differing local copy is replaced
			// whole.
			output = new FileOutputStream(outputFile);
			output.write(assetBuffer);
			output.flush();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(input);
			StreamUtils.closeQuietly(localInput);
			StreamUtils.closeQuietly(output);
		}
		return false;
	}
}
