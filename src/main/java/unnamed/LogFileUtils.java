/*
 * File helpers for three jobs: recursively deleting files below a path, appending timestamped
 * lines to a size-capped log in the app directory, and reading an asset whole into a string. Write
 * and read errors are printed and swallowed, so readAssetFile returns "" on failure.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class LogFileUtils {

	/**
	 * This is a mutable static, so changing it redirects every later writeLog call to another file
	 * in the same directory.
	 */
	public static String LOG_FILE_NAME = "log.txt";

	/**
	 * 递归删除文件或文件夹内的文件
	 */
	public static void deleteRecursively(String fileOrDirectory) {
		File file = new File(fileOrDirectory);
		if (!file.isDirectory()) {
			file.delete();
			return;
		}

		// Only files are deleted; directories, including the starting one, stay in place but are
		// emptied.
		for (File child : file.listFiles()) {
			deleteRecursively(child.getPath());
		}

	}

	public static void writeLog(String str) {
		String parentDirPath = AppPaths.getAppDir() + File.separator;
		File parentDir = new File(parentDirPath);
		boolean exist = parentDir.exists() || parentDir.mkdir() || parentDir.isDirectory();
		if (!exist) {
			Logger2.log("创建文件失败");
			return;
		}
		String filePath = parentDirPath + LOG_FILE_NAME;
		File file = new File(filePath);
		// Once the log exceeds 100 × 1024 = 102400 bytes it is deleted, so the append below starts
		// a fresh file.
		if (file.length() > (100 * 1024)) {
			file.delete();
		}
		try {
			FileWriter writer = new FileWriter(file, true);
			str = DateParser.currentTime() + " " + str;
			writer.append(str + "\r\n");
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 读取assets中文件的内容
	 * 
	 * @param context
	 *            上下文
	 * @param file
	 *            文件名
	 */
	public static String readAssetFile(Context context, String file) {
		String str = "";
		try {
			InputStream is = context.getAssets().open(file);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			str = new String(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return str;
	}

}
