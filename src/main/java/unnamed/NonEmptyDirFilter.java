package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts directories for which LogFileManager.parseDate returns a positive value.
 */
public final class NonEmptyDirFilter implements FileFilter {
    @Override
    public boolean accept(File candidate) {
        // Plain files are always rejected, whatever their names.
        if (!candidate.isDirectory()) {
            return false;
        }
        // Only directories whose parsed date is above 0 pass, so a result of 0 or a negative one
        // rejects the directory.
        if (LogFileManager.parseDate(candidate) > 0) {
            return true;
        }
        return false;
    }
}
