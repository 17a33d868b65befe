/*
 * Writes call records into record files that the byte utilities pick per call id. Each file starts
 * with a bitmap header of getHeaderSize() bytes that marks used slots. A 4-byte index of the next
 * slot follows the header, then the slots, 1500 bytes apart. Each record is a 4-byte length, the
 * 8-byte call id and the encoded value. writeRecord is synchronized because the file handle and
 * current file are shared fields that each call overwrites.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.BitSet;

/**
 * 往记录文件写入数据
 */
public final class FileRecordWriter {

    public ByteUtils byteUtils;

    public FileRecordWriter(ByteUtils byteUtils) {
        this.byteUtils = byteUtils;
    }

    public RandomAccessFile randomAccessFile;
    public String fileNum = "";
    public File currentPropFile = null;

    /**
     * 写记录文件
     *
     * @param callQueueId 呼叫id
     * @param value    待缓存的数据
     */
    public final synchronized void writeRecord(long callQueueId, byte[] value) {
        //1. 选择当前要写的文件
        currentPropFile = byteUtils.selectFile(callQueueId);
        // If there is no file for this call id, the record is dropped without notice.
        if (currentPropFile == null) {
            return;
        }
        try {
            randomAccessFile = new RandomAccessFile(currentPropFile, "rw");
            //2. 从文件的开头读取header
            byte[] headBytes = new byte[byteUtils.getHeaderSize()];
            int headerIndex = 0;
            // A read of -1 means an empty file, so the header stays all zero and writing starts at
            // slot 0. Otherwise the next-slot index is read right after the header.
            if (randomAccessFile.read(headBytes) == -1) {
                //该文件为新创建，还没有写入
            }else{
                //3. 读取下次写的索引位置
                headerIndex = randomAccessFile.readInt();
            }

            //转换为BitSet
            BitSet bitSet = ByteUtils.toBitSet(headBytes);
            //4. 计算偏移量
            int offset = byteUtils.getHeaderSize() + 4 + headerIndex * 1500;
            // An index outside 0 to headerSize*8 makes the file unusable here: it is closed and
            // deleted, and the record is not written.
            if (headerIndex < 0 || headerIndex > byteUtils.getHeaderSize() * Byte.SIZE){
                randomAccessFile.close();
                currentPropFile.delete();
                return;
            }else{
                randomAccessFile.seek(offset);
                byte[] encodeBytes = ByteUtils.encode(value);
                // The length prefix tells how many encoded bytes follow the call id.
                randomAccessFile.writeInt(encodeBytes.length);
                //写入 呼叫id
                randomAccessFile.writeLong(callQueueId);
                //将当前数据写入文件
                randomAccessFile.write(encodeBytes);
            }

            //写入成功后设置header
            bitSet.set(headerIndex, true);
            //将header从文件的头重新写入
            randomAccessFile.seek(0);
            // Rewriting from offset 0 puts the bitmap back first, with the next index right after
            // it, in the layout it was read from.
            byte[] headBytesToWrite = ByteUtils.toBytes(bitSet);
            randomAccessFile.write(headBytesToWrite);

            // Example: a 16-byte header has 128 slots, so index 127 wraps to 0.
            int newIdx = headerIndex + 1;
            //如果newIdx超过了最大，循环从0开始
            if (newIdx == byteUtils.getHeaderSize() * Byte.SIZE) {
                newIdx = 0;
            }
            randomAccessFile.writeInt(newIdx);
            // fileNum keeps the name of the last file written to.
            if (!fileNum.equalsIgnoreCase(currentPropFile.getName())){
                fileNum = currentPropFile.getName();
            }

            //5. 计算大小
            long fileSize = currentPropFile.length();
        } catch (FileNotFoundException e) {
            // Open and I/O failures end the write without any report, and the finally block still
            // closes the handle.
            currentPropFile = null;
        } catch (IOException e) {
            currentPropFile = null;
        } finally {
            if(randomAccessFile != null){
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
        }
        // Cleared after every call, so currentPropFile holds a file only while a write is running.
        currentPropFile = null;
    }


}
