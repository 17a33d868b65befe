/*
 * Manages one cache file made of a header bit set followed by fixed 1500-byte page slots, where a
 * set bit marks an occupied slot. openEntry reads the header, finds the first occupied slot, reads
 * up to count consecutive slots of gzipped pages, and checks each page's length and first
 * decompressed byte. It wraps the pages in a CacheEntry with their slot index range, and release
 * later clears that range in the header. countPages reports how many slots are occupied. The
 * public methods lock on the instance and reuse the file and cacheFile fields as per-call state,
 * opening a RandomAccessFile and closing it in finally.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.zip.GZIPInputStream;

public final class PageCache {
    public CacheFile config;
    /**
     * Opened by each public operation and closed in its finally block; readBitSet and readPages
     * read through it, so it must be open before they are called.
     */
    public RandomAccessFile file;
    /**
     * Points at the file of the current operation; countPages and release set it back to null when
     * done.
     */
    public File cacheFile = null;

    public PageCache(CacheFile config) {
        this.config = config;
    }

    // Gunzips the page and returns its first byte (the record type)
    public static byte decompressFirstByte(byte[] compressed) {
        byte[] data = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(compressed);
            GZIPInputStream gzip = new GZIPInputStream(bais);
            byte[] buf = new byte[1024];
            int num = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((num = gzip.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }
            data = baos.toByteArray();
            baos.flush();
            baos.close();
            gzip.close();
            bais.close();
        } catch (Exception e) {
        }
        return data[0];
    }

    // Offset of the n-th page after offset, stepped back below eof
    public static int alignOffset(int offset, int eof, int n) {
        // Starts n-1 slots past offset so that, counting offset itself, the range spans n slots;
        // for example, offset 1000 with n 3 gives 4000.
        int i = offset + 1500 * (n - 1);
        // Steps back whole slots while the position is at or past eof, so the last slot starts
        // inside the file; with eof 5000 and n 4, 5500 drops to 4000.
        for (; i >= eof; ) {
            i -= 1500;
        }
        return i;
    }

    /**
     * Counts the set bits of the header, meaning the occupied slots; returns 0 when there is no
     * cache file or when opening or reading fails.
     */
    public final int countPages() {
        synchronized (this) {
            cacheFile = config.getCacheFile();
            int n = 0;
            try {
                if (cacheFile != null) {
                    file = new RandomAccessFile(config.getCacheFile(), "rw");

                    // The header is exactly getHeaderSize() bytes at offset 0, where the newly
                    // opened file is positioned.
                    byte[] buf = new byte[config.getHeaderSize()];
                    file.read(buf);
                    BitSet bitset = CacheFile.toBitSet(buf);

                    int sum = 0;
                    for (int i = 0; i < bitset.size(); i++) {
                        if (bitset.get(i)) {
                            sum++;
                        }
                    }
                    n = sum;
                }
            } catch (FileNotFoundException ex) {
            } catch (IOException ex) {
            } catch (NullPointerException ex) {
            } finally {
                try {
                    if (file != null)
                        file.close();
                } catch (IOException ex) {
                }
            }
            // Leaves the field null after the count, so the next call reads it from config again.
            cacheFile = null;
            return n;
        }
    }

    /**
     * Maps the lowest set bit i to its slot start, headerSize + 4 + i*1500; with a 64-byte header,
     * bit 2 gives 3068. Returns 0 if no bit is set.
     */
    public final int firstEntryOffset(BitSet bitset) {
        int offset = 0;
        for (int i = 0; i < bitset.length(); i++) {
            if (bitset.get(i)) {
                offset = config.getHeaderSize() + 4 + (i * 1500);
                break;
            }
        }
        return offset;
    }

    /**
     * Returns the pages from the first occupied slot onward as a CacheEntry, or null when there is
     * no config or file or when the data fails a check; on most failures the file is deleted.
     */
    public final CacheEntry openEntry(int count) {
        synchronized (this) {
            if (config == null) {
                return null;
            }
            synchronized (this) {
                cacheFile = config.getCacheFile();
                if (cacheFile != null) {
                    CacheEntry entry = null;
                    try {
                        file = new RandomAccessFile(cacheFile, "rw");
                        // Must come after opening the file, because readBitSet reads the header
                        // from the current position, which is 0 here.
                        BitSet bitset = readBitSet();
                        if (bitset == null) {
                            cacheFile.delete();
                            return null;
                        }
                        int offset = firstEntryOffset(bitset);
                        int eof = (int) cacheFile.length();
                        // Start of the last slot to read, kept below eof.
                        int nextOffset = alignOffset(offset, eof, count);
                        // A null result means some page failed its length or first-byte check, and
                        // the file is deleted.
                        ArrayList<byte[]> values = readPages(offset, nextOffset);
                        if (values == null) {
                            this.cacheFile.delete();
                            return null;
                        }
                        // Turns both byte offsets back into slot indexes by undoing
                        // firstEntryOffset; 3068 with a 64-byte header is slot 2. release later
                        // frees this range, both ends included.
                        int[] range = new int[]{(offset - config.getHeaderSize() - 4) / 1500, (nextOffset - config.getHeaderSize() - 4) / 1500};
                        entry = new CacheEntry(cacheFile, values, range);
                    } catch (FileNotFoundException ex) {
                        entry = null;
                    } catch (Exception ex) {
                        entry = null;
                    } finally {
                        try {
                            if (this.file != null)
                                this.file.close();
                        } catch (Exception ex) {
                        }
                    }

                    // Rejects entries whose CacheEntry size is 100 or less, or at least 5 MiB
                    // (5242880), and deletes the file.
                    if (entry == null || entry.size() <= 100 || entry.size() >= 5 * 1024 * 1024) {
                        cacheFile.delete();
                        this.cacheFile = null;
                        return null;
                    }
                    return entry;
                }
            }

            return null;
        }
    }

    /**
     * Reads one page per 1500-byte slot from offset through end, both included: an int length, an
     * 8-byte value that is skipped, then length gzipped bytes. Returns null on a length outside
     * 1..1500 or a decompressed first byte other than 3, 4 or 41. A slot whose read throws
     * IOException is skipped.
     */
    public final ArrayList<byte[]> readPages(int offset, int end) {
        ArrayList<byte[]> pages = new ArrayList<byte[]>();
        while (offset <= end) {
            try {
                file.seek(offset);
                int pageSize = file.readInt();
                file.readLong();
                if (pageSize <= 0 || pageSize > 1500) {
                    return null;
                }
                byte[] buf = new byte[pageSize];
                file.read(buf);
                byte type = decompressFirstByte(buf);
                if (type != 3 && type != 4 && type != 41) {
                    return null; // 命令字异常
                }
                pages.add(buf);
            } catch (IOException e) {
            }
            // Advances by the fixed slot stride, whatever the page's own length.
            offset += 1500;
        }
        return pages;
    }

    /**
     * Uses entry.file rather than config's file. When entry.isUsed() is true, it clears the
     * entry's slot range and writes the header back at offset 0.
     */
    public final void release(CacheEntry entry) {
        synchronized (this) {
            synchronized (this) {
                this.cacheFile = entry.file;
                if (cacheFile != null) {
                    BitSet bitset = null;
                    try {
                        file = new RandomAccessFile(this.cacheFile, "rw");
                        // 读bitset
                        byte[] buf = new byte[config.getHeaderSize()];
                        file.read(buf);
                        bitset = CacheFile.toBitSet(buf);
                        if (entry.isUsed()) {
                            // 释放占用的块
                            for (int i = entry.range[0]; i <= entry.range[1]; i++) {
                                bitset.set(i, false);
                            }
                            // 写入bitset
                            file.seek(0);
                            file.write(CacheFile.toBytes(bitset));


                        }
                    } catch (FileNotFoundException e) {
                        bitset = null;
                    } catch (IOException e) {
                        bitset = null;
                    } finally {
                        try {
                            if (this.file != null)
                                this.file.close();
                        } catch (IOException e) {
                        }
                    }
                    // Also runs when the entry was not used, so a header that is already empty
                    // also causes the file to be deleted.
                    if (bitset != null && bitset.isEmpty()) {
                        // 清空文件
                        cacheFile.delete();
                    }
                    this.cacheFile = null;
                }
            }
        }
    }

    /**
     * Reads getHeaderSize() bytes from the current position of file and converts them; returns
     * null on IOException. The caller must have opened file with its position at 0.
     */
    public final BitSet readBitSet() {
        byte[] buf = new byte[config.getHeaderSize()];
        BitSet bitset = null;
        try {
            file.read(buf);
            bitset = CacheFile.toBitSet(buf);
        } catch (IOException e) {
        }
        return bitset;
    }
}
