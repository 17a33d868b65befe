/*
 * Lists every file in a directory except the one named exactly "MultiDex.lock".
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public class LockFileFilter implements FileFilter {

    public final DexFileExtractor host;

    public LockFileFilter(DexFileExtractor host) {
        this.host = host;
    }

    @Override
    public boolean accept(File pathname) {
        return !pathname.getName().equals("MultiDex.lock");
    }
}
