package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects (story drafts) as files in the HTTP cache directory, one file per
 * key, named by the key's hash (StoryDraftUtils.deleteDraft removes the same file).
 */
public enum ObjectCache {
    INSTANCE;

    private File fileFor(String key) {
        File dir = new File(AppPaths.getHttpCacheDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, HashUtils.hash(key));
    }

    /** Writes the object under the key, replacing what was there. */
    public synchronized void put(String key, Object value) throws Exception {
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException("not serializable: " + value);
        }
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileFor(key)));
        try {
            out.writeObject(value);
        } finally {
            out.close();
        }
    }

    /** The object stored under the key, or null when there is none. */
    public synchronized Object get(String key) throws Exception {
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    public synchronized void remove(String key) {
        File file = fileFor(key);
        if (file.exists()) {
            file.delete();
        }
    }
}
