/*
 * Reads a text stream into trimmed lines, and packs files and whole directory trees into a zip
 * archive.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtil {

    /**
     * Decodes as UTF-8, trims each line and drops blank ones. On error the lines read so far are
     * returned and the message is logged. Closing the reader also closes the stream passed in.
     */
    public static ArrayList<String> readLines(InputStream inputStream) {
        ArrayList<String> strings = new ArrayList<String>();
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(reader, 2048);
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                final String trim = s.trim();
                if(!"".equals(trim)){
                    strings.add(trim);
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            Logger2.info("FileUtil", e.getMessage());
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strings;
    }

    /**
     * Each listed file or directory becomes a top-level entry in the archive written to zipFile.
     */
    public static void zipFiles(Collection<File> list, File zipFile) throws IOException {
        final ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1024 * 1024));
        for (File file : list) {
            zipFile(file, zipOutputStream, "");
        }
        zipOutputStream.close();
    }

    /**
     * name is the parent's path inside the archive, and an empty name puts the file at the root.
     * Example: directory "a" holding "b.txt" yields the entry "a" + separator + "b.txt".
     * Directories add no entry of their own, so empty ones do not appear.
     */
    public static void zipFile(File file, ZipOutputStream zipOutputStream, String name) throws IOException {
        final String nameStr = name + ((name.trim().length() == 0) ? "" : File.separator) + file.getName();
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File f : listFiles) {
                    zipFile(f, zipOutputStream, nameStr);
                }
            }
        } else {
            // Copies the file in 1 MiB chunks into its own entry and closes that entry before the
            // next one starts.
            byte[] buf = new byte[1024 * 1024];
            int len;
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), 1024 * 1024);
            zipOutputStream.putNextEntry(new ZipEntry(nameStr));
            while ((len = in.read(buf)) != -1) {
                zipOutputStream.write(buf, 0, len);
            }
            in.close();
            zipOutputStream.flush();
            zipOutputStream.closeEntry();
        }
    }

}
