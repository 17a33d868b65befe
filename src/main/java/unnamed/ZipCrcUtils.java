/*
 * Fingerprints a zip file by the CRC32 of its central directory. It locates the end of central
 * directory record, reads the directory's size and offset from it and checksums exactly those
 * bytes. The file is opened read-only and closed in a finally block even when the search or read
 * throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrcUtils {
   public static long computeZipCrc(File zipFile) throws IOException {
      RandomAccessFile raf = new RandomAccessFile(zipFile, "r");

      long crc;
      try {
         ZipCrcUtils.CentralDirectoryInfo cdInfo = findEndOfCentralDirectory(raf);
         crc = computeCentralDirectoryCrc(raf, cdInfo);
      } finally {
         raf.close();
      }

      return crc;
   }

   public static ZipCrcUtils.CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile raf) throws IOException, ZipException {
      long fileLength = raf.length();
      long eocdRecordMinimumSize = 22L;
      // 22 bytes is the fixed size of the end record, so a shorter file can't hold one.
      long eocdStartMinimumOffset = fileLength - eocdRecordMinimumSize;
      if(eocdStartMinimumOffset < 0L) {
         throw new ZipException("File too short to be a zip file: " + raf.length());
      } else {
         long maxCommentSize = 65536L;
         // The scan runs backward from the last possible start over up to 65536 comment bytes; a
         // 100-byte file scans offsets 78 down to 0.
         long firstPossibleEocdOffset = eocdStartMinimumOffset - maxCommentSize;
         if(firstPossibleEocdOffset < 0L) {
            firstPossibleEocdOffset = 0L;
         }

         long recordOffset = eocdStartMinimumOffset;
         // "PK\5\6" as read big-endian by readInt
         int eocdSignature = Integer.reverseBytes(101010256);

         do {
            raf.seek(recordOffset);
            if(raf.readInt() == eocdSignature) {
               // The four skipped 2-byte fields leave the pointer at the directory size.
               raf.skipBytes(2);
               raf.skipBytes(2);
               raf.skipBytes(2);
               raf.skipBytes(2);
               ZipCrcUtils.CentralDirectoryInfo cdInfo = new ZipCrcUtils.CentralDirectoryInfo();
               // Zip fields are little-endian, so each int read big-endian is byte-reversed and
               // masked to an unsigned 32-bit value.
               cdInfo.size = (long)Integer.reverseBytes(raf.readInt()) & 4294967295L;
               cdInfo.offset = (long)Integer.reverseBytes(raf.readInt()) & 4294967295L;
               return cdInfo;
            }

            --recordOffset;
         } while(recordOffset >= firstPossibleEocdOffset);

         throw new ZipException("End Of Central Directory signature not found");
      }
   }

   public static long computeCentralDirectoryCrc(RandomAccessFile raf, ZipCrcUtils.CentralDirectoryInfo cdInfo) throws IOException {
      CRC32 crc = new CRC32();
      long bytesRemaining = cdInfo.size;
      raf.seek(cdInfo.offset);
      byte[] buffer = new byte[16384];
      // Reads in 16 KiB pieces until size bytes are counted, so a 40000-byte directory is read as
      // 16384, 16384 and 7232. An early end of file stops the loop with the bytes read so far.
      int bytesToRead = (int)Math.min((long)buffer.length, bytesRemaining);

      for(int bytesRead = raf.read(buffer, 0, bytesToRead); bytesRead != -1; bytesRead = raf.read(buffer, 0, (int)Math.min((long)buffer.length, bytesRemaining))) {
         crc.update(buffer, 0, bytesRead);
         bytesRemaining -= (long)bytesRead;
         if(bytesRemaining == 0L) {
            break;
         }
      }

      return crc.getValue();
   }

   static class CentralDirectoryInfo {
      public long size;
      public long offset;

      public CentralDirectoryInfo() {
      }
   }
}
