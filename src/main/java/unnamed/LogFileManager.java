/*
 * Chooses and rotates log files in a tree with one folder per day under a base directory.
 * currentLogFile() names today's yyyy-MM-dd folder and creates it. prepareLogFile then sorts the
 * log files in that folder, deletes the surplus over the count limit, and returns either the last
 * file or a new one with the next index when the last file is over the size limit.
 * cleanExpiredLogs separately deletes whole day folders whose parsed date is older than maxAge.
 * The static dateFormat is shared by every instance, both for naming folders and for parsing them.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class LogFileManager {
    public static SimpleDateFormat dateFormat = DateFormatFactory.create("yyyy-MM-dd");
    public static FileFilter logFileFilter;
    public String filePrefix;
    public int maxLogSize;
    public int maxLogCount;
    public int bufferSize;
    public long rotationInterval;
    public int maxDays;
    public String fileSuffix;
    public File directory;
    public long maxAge;
    public FileFilter logFilter;
    public Comparator<? super File> logComparator;

    /**
     * Every default set here is then replaced by the matching argument through its setter; only
     * logFilter and logComparator keep what the constructor builds. Note that the maxCount
     * argument is stored in maxLogCount.
     */
    public LogFileManager(File logDirectory, int maxCount, int maxLogSize, int bufferSize,
                         String filePrefix, long rotationInterval, int maxDays,
                         String fileSuffix, long maxAge) {
        this.filePrefix = "Tracer.File";
        this.maxLogSize = Integer.MAX_VALUE;
        this.maxLogCount = Integer.MAX_VALUE;
        this.bufferSize = 4096;
        this.rotationInterval = 10000L;
        this.maxDays = 10;
        this.fileSuffix = ".log";
        this.maxAge = Long.MAX_VALUE;
        this.logFilter = new LogFileFilter(this);
        this.logComparator = new FileAgeComparator(this);

        this.setDirectory(logDirectory);
        this.setMaxCount(maxCount);
        this.setMaxLogSize(maxLogSize);
        this.setBufferSize(bufferSize);
        this.setFilePrefix(filePrefix);
        this.setRotationInterval(rotationInterval);
        this.setMaxDays(maxDays);
        this.setFileSuffix(fileSuffix);
        this.setMaxAge(maxAge);
    }

    /**
     * Reads the number before the first '.' (char code 46) of the file name, so "12.log" gives 12.
     * A name with no dot, or with a non-numeric part before it, gives -1.
     */
    public static int parseFileIndex(File file) {
        try {
            String fileName = file.getName();
            String indexStr = fileName.substring(0, fileName.indexOf(46));
            return Integer.parseInt(indexStr);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Parses a day folder's name with the shared dateFormat and returns epoch milliseconds. A name
     * that does not parse gives -1.
     */
    public static long parseDate(File directory) {
        try {
            String dateStr = directory.getName();
            Date date = dateFormat.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            return -1L;
        }
    }

    public File[] listLogFiles(File directory) {
        return directory.listFiles(this.logFilter);
    }

    /**
     * Expects a day folder. Files come from logFilter and are ordered by logComparator. The last
     * file after sorting is taken as the current one, and the first (count - maxLogCount) entries
     * are deleted. Example: 5 files, max count 3, last file over maxLogSize gives 2 + 1 = 3
     * deletions, entries 0 to 2.
     */
    public final File prepareLogFile(File directory) {
        File[] logFiles = this.listLogFiles(directory);
        if (logFiles != null && logFiles.length != 0) {
            this.sortLogFiles(logFiles);
            File currentFile = logFiles[logFiles.length - 1];
            // This is negative when fewer files exist than the limit allows, and then the loop
            // deletes nothing.
            int filesToDelete = logFiles.length - this.getMaxCount();
            // When the current file is over the size limit, a new file named (index + 1) plus the
            // suffix becomes the result, so "4.log" leads to "5.log". One more old file is then
            // deleted to make room. If the index does not parse, -1 + 1 gives "0" plus the suffix.
            if ((int)currentFile.length() > this.getMaxLogSize()) {
                int nextIndex = parseFileIndex(currentFile);
                currentFile = new File(directory, nextIndex + 1 + this.getFileSuffix());
                ++filesToDelete;
            }

            for(int i = 0; i < filesToDelete; ++i) {
                logFiles[i].delete();
            }

            return currentFile;
        } else {
            return new File(directory, "1" + this.getFileSuffix());
        }
    }

    public static int parseIndex(File file) {
        return parseFileIndex(file);
    }

    public String getFilePrefix() {
        return this.filePrefix;
    }

    public void setFilePrefix(String prefix) {
        this.filePrefix = prefix;
    }

    public int getMaxLogSize() {
        return this.maxLogSize;
    }

    public void setMaxLogSize(int size) {
        this.maxLogSize = size;
    }

    public int getMaxCount() {
        return this.maxLogCount;
    }

    public void setMaxCount(int count) {
        this.maxLogCount = count;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public void setBufferSize(int size) {
        this.bufferSize = size;
    }

    public void setRotationInterval(long interval) {
        this.rotationInterval = interval;
    }

    public int getMaxDays() {
        return this.maxDays;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public String getFileSuffix() {
        return this.fileSuffix;
    }

    public void setFileSuffix(String suffix) {
        this.fileSuffix = suffix;
    }

    public long getMaxAge() {
        return this.maxAge;
    }

    public void setMaxAge(long age) {
        this.maxAge = age;
    }

    public File getDirectory() {
        return this.directory;
    }

    public void setDirectory(File directory) {
        this.directory = directory;
    }

    public File[] sortLogFiles(File[] files) {
        Arrays.sort(files, this.logComparator);
        return files;
    }

    public File currentLogFile() {
        return this.logFileFor(System.currentTimeMillis());
    }

    public final File logFileFor(long timestamp) {
        File directory = this.dirFor(timestamp);
        File logFile = this.prepareLogFile(directory);
        return logFile;
    }

    /**
     * mkdirs runs on every call and does nothing when the folder already exists, so prepareLogFile
     * normally gets an existing directory to list.
     */
    public File dirFor(long timestamp) {
        File dateDir = new File(this.getDirectory(), dateFormat.format(Long.valueOf(timestamp)));
        dateDir.mkdirs();
        return dateDir;
    }

    /**
     * Walks the entries of the base directory that the static logFileFilter accepts. A folder name
     * that does not parse gives -1, so its age is now + 1 ms and it is deleted whenever that
     * exceeds maxAge. Example: a maxAge of 604800000 (7 days) deletes a folder dated 10 days back,
     * while a maxAge of Long.MAX_VALUE deletes nothing.
     */
    public void cleanExpiredLogs() {
        if (this.getDirectory() != null) {
            File[] dateDirs = this.getDirectory().listFiles(logFileFilter);
            if (dateDirs != null) {
                for(File dateDir : dateDirs) {
                    long dirDate = parseDate(dateDir);
                    long currentTime = System.currentTimeMillis();
                    long age = currentTime - dirDate;
                    if (age > this.getMaxAge()) {
                        FileHelper.delete(dateDir);
                    }
                }

            }
        }
    }

    static {
        // Set when the class loads, so it is ready before any instance calls cleanExpiredLogs.
        logFileFilter = new NonEmptyDirFilter();
    }
}
