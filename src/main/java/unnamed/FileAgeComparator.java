/*
 * Orders files ascending by the number LogFileManager.parseIndex returns for each; for indexes 2
 * and 5, compare gives -3, which puts index 2 first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class FileAgeComparator implements Comparator<File> {
	public final LogFileManager cache;

	public FileAgeComparator(LogFileManager cache) {
		this.cache = cache;
	}

	public int compareFiles(File file1, File file2) {
		return LogFileManager.parseIndex(file1) - LogFileManager.parseIndex(file2);
	}

	@Override
	public int compare(File file1, File file2) {
		return compareFiles(file1, file2);
	}
}
