/*
 * Uploads queued images over one socket connection, using fixed-size text headers and
 * newline-ended replies. run opens the connection, registers the socket with ImageStore and calls
 * processTasks. For each image, processTasks asks the server how many bytes it already holds,
 * sends the rest in chunks, then asks the server to verify the whole file by MD5. Status changes
 * go through DatabaseManager and are reported with sendMessage codes 1 progress, 2 success, 3
 * failure and 4 pause; when the queue is empty a close header is sent and the connection closed.
 */
package unnamed;

import android.os.Message;

import com.torvara.android.upload.UploadHandler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

/**
 * 基于socket实现的上传
 */
public class SocketUploadTask implements Runnable {

    /**
     * Every header starts with typeInit, and its third field is the request kind (query, chunk,
     * check or close); typeQuery shares the value "1".
     */
    final public String typeInit = "1";
    final public String typeChunk = "2";
    final public String typeCheck = "3";
    final public String typeClose = "4";
    final public String typeQuery = "1";
    public Socket socket;
    public DataOutputStream outputStream = null;
    public DataInputStream inputStream = null;
    /**
     * Holds the current queue entry so sendMessage can decide whether to post.
     */
    public UploadHandler handler = new UploadHandler();

    public SocketUploadTask() {
    }

    /**
     * 组装socket请求头
     */
    public static byte[] buildHeader(String... params) throws RuntimeException {
        // Joins params with ";", drops the trailing one, then pads with spaces to exactly 140
        // bytes in the default charset: buildHeader("1", "", "4", "0") gives "1;;4;0" plus 134
        // spaces. Longer input throws RuntimeException, which inside the upload try block becomes
        // a failed upload.
        StringBuilder builder = new StringBuilder();
        for (String param : params) {
            builder.append(param);
            builder.append(";");
        }
        if (builder.toString().endsWith(";")) builder.deleteCharAt(builder.lastIndexOf(";"));
        while (builder.toString().getBytes().length < 140) {
            builder.append(" ");
        }
        if (builder.toString().getBytes().length > 140) {
            throw new RuntimeException("request header's length cannot over " + 140);
        } else {
            return builder.toString().getBytes();
        }
    }

    @Override
    public void run() {

        try {
            long time = System.currentTimeMillis();
            // An IOException from connecting or stream setup skips processTasks; the finally block
            // always unregisters the socket from ImageStore.
            socket = SocketConnector.connect("203.0.113.10", 8333);
            outputStream = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            inputStream = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            ImageStore.getInstance().getSockets().add(socket);
            ImageStore.log("socket create time:" + (System.currentTimeMillis() - time) + "ms");
            processTasks();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ImageStore.getInstance().getSockets().remove(socket);
            socket = null;
        }
    }

    /**
     * 写入二进制数据到服务器
     */
    public final void writeBytes(byte[] header) throws IOException {
        outputStream.write(header);
        // Flushing is required because the stream is buffered; without it the header could stay in
        // the buffer while readResponse blocks waiting for a reply.
        outputStream.flush();
    }

    /**
     * 读取服务器响应
     */
    public final String readResponse() throws UnsupportedEncodingException, IOException {

        // Reads one byte at a time and returns the text before the first newline, without the
        // newline; reaching end of stream first throws IOException. A reply of "2\n" returns "2".
        byte[] buf = new byte[1];
        StringBuffer response = new StringBuffer(10);
        String str;
        while (true) {
            if (inputStream.read(buf) == -1) {
                throw new IOException("end of stream before newline");
            }
            str = new String(buf, "UTF-8");
            if (!"\n".equals(str)) {//已"\n"结束
                response.append(str);
                if (str.length() <= 10) {
                    continue;
                }
            }
            return response.toString();
        }
    }

    public final void processTasks() {
        //socket 初始化成功
        //process current image upload task list.
        long startTime = System.currentTimeMillis();
        // The queue is checked again after each entry, so entries added during an upload are still
        // handled on this connection.
        while (!ImageStore.getInstance().getUploadQueue().isEmpty()) {
            ImageModel entity = null;
            ModelHolder2 holder = null;
            try {
                /**
                 * take():取出队列中的下一个元素
                 * 若队列为空，则阻塞
                 */
                holder = ImageStore.getInstance().getUploadQueue().take();
                // Set before any upload work so every sendMessage for this entry targets the same
                // task.
                handler.setUploadTask(holder);
                entity = holder.getPrimary();
                ImageStore.getInstance().saveImage(entity);
                if (entity.getStatus() == DownloadStatus.NOTEXIST) {
                    sendMessage(null, 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //判断手机的当前网络状态
            ImageStore.log("network:" + ImageStore.getInstance().getNetworkState());
            // Without a usable network the entry is marked PAUSE and saved, and the loop moves on
            // instead of waiting.
            if (ImageStore.getInstance().isNetworkAvailable() && !NetworkState2.NETWORK_STATE_DISABLED.equals(ImageStore.getInstance().getNetworkState())) {//有网络情况下执行网络请求
                try {
                    /**
                     * 文件上传操作
                     * **/
                    //发送START
                    entity.setStatus(DownloadStatus.ONGOING);
                    DatabaseManager.getInstance().updateImage(entity);
                    //读取响应
                    ImageStore.log("获取文件上传偏移量：" + entity.getImageUploadPath());
                    // The query header ends with an MD5 signature over its fields plus a fixed
                    // suffix; the reply is the byte count the server already holds for this image
                    // sign.
                    writeBytes(buildHeader(typeInit, entity.getImageSign(), typeQuery, "0", "", UserSession.getUserId(), "",
                            Md5Util2.md5("1" + entity.getImageSign() + "1" + "0" + "" + UserSession.getUserId() + "" + "YOUR_UPLOAD_SIGN_SALT")));
                    String response = readResponse();
                    long offset = NumberUtils.parseLong(response);
                    ImageStore.log("已上传偏移量:" + offset + " 当前开始上传文件：" + entity.getImageUploadPath());
                    File file = new File(entity.getImageUploadPath());
                    long total = file.length();
                    // Equal offset and file length means nothing remains, so progress jumps to 100
                    // and only the check step runs.
                    if (offset == total) {
                        entity.setProgress(100);
                    } else {
                        // Skipping offset bytes resumes where the server stopped; each chunk is at
                        // most 10240 bytes, sent as a header carrying its length followed by the
                        // data.
                        FileInputStream in = new FileInputStream(file);
                        long length;
                        byte[] buffer = new byte[10240];// 每次读取10K数据上传
                        double offset_double = 0;
                        //断点跳过上次上传部分
                        in.skip(offset);
                        while ((length = in.read(buffer, 0, buffer.length)) > 0) {
                            //发送文件块
                            offset_double += length;
                            writeBytes(ListUtils.concatBytes(buildHeader(typeInit, entity.getImageSign(), typeChunk, String.valueOf(length), "", UserSession.getUserId(), entity.getIndex()), ListUtils.sliceBytes(buffer, 0, (int) length)));
                            //读取响应
                            response = readResponse();
                            // The server answers "2" for an accepted chunk; any other reply marks
                            // the upload FAIL and stops sending.
                            if ("2".equals(response)) {
                                /**
                                 * 进度处理
                                 */
                                float progress = (int) ((offset_double / (total - offset)) * 100);
                                // Only a rise in whole percent posts code 1, limiting messages to
                                // about one per percent.
                                if (progress > (int) entity.getProgress()) {
                                    ImageStore.logProgress("---upload progress---" + (int) (progress) + "% " + entity.getImageSign());
                                    entity.setProgress(progress);
                                    sendMessage(progress, 1);
                                }
                            } else {
                                /**
                                 * 上传失败
                                 */
                                entity.setStatus(DownloadStatus.FAIL);
                                DatabaseManager.getInstance().updateImage(entity);
                                sendMessage(null, 3);
                                ImageStore.logError("---服务器检测本次文件块上传失败---" + "result:" + response);
                                break;
                            }
                        }
                        in.close();
                    }
                    /**************
                     * 检测上传是否实时完成
                     * **/
                    if ((int) (entity.getProgress()) == 100) {
                        ImageStore.log("文件上传结束，耗时：" + (System.currentTimeMillis() - startTime) + "ms  " + entity.getImageSign());
                        //本地文件
                        File file1 = new File(entity.getImageUploadPath());
                        String md5 = Md5Util.md5File(file1).toLowerCase();
                        // Up to ten check rounds send the total length and lowercase MD5. A "2"
                        // reply stores the image record, deletes the local file and posts success;
                        // "3" waits 100 ms and asks again; "1" fails at once.
                        for (int i = 0; i < 10; i++) {
                            writeBytes(buildHeader(typeInit, entity.getImageSign(), typeCheck, String.valueOf(total), md5, UserSession.getUserId(), entity.getIndex()));
                            ImageStore.log("开始检测：" + entity.getImageUploadPath());
                            response = readResponse();
                            if ("2".equals(response)) {
                                //上传成功
                                DatabaseManager.getInstance().insertImage(entity);
                                File file2 = new File(entity.getImageUploadPath());
                                if (file2.exists()) file2.delete();
                                entity.setStatus(DownloadStatus.SUCCESS);
                                sendMessage(null, 2);
                                ImageStore.log("检测，上传成功" + "  " + entity.getImageSign());
                                break;
                            } else if ("3".equals(response)) {
                                ImageStore.logProgress("检测，服务器文件还未寫完，等待...");
                                Thread.sleep(100);
                            } else if ("1".equals(response)) {
                                //上传失败
                                entity.setStatus(DownloadStatus.FAIL);
                                DatabaseManager.getInstance().updateImage(entity);
                                sendMessage(null, 3);
                                ImageStore.logError("检测，上传失败: " + response + "," + entity.getImageSign());
                                break;
                            }
                            // On the tenth round a reply other than "2" or "1" marks FAIL; an
                            // unknown reply in earlier rounds retries at once without sleeping.
                            if (i == 9) {
                                entity.setStatus(DownloadStatus.FAIL);
                                DatabaseManager.getInstance().updateImage(entity);
                                sendMessage(null, 3);
                                ImageStore.log("检测，上传失败: 检测超10次,服务器文件拼接还未完成,停止检测 " + entity.getImageSign());
                            }
                        }
                    }
                    ImageStore.log("读取结束，继续执行下一项任务");
                } catch (Exception e) {
                    // Any exception during the upload, including end of stream in readResponse,
                    // marks the entry FAIL and posts code 3, and the loop continues with the next
                    // entry.
                    e.printStackTrace();
                    //上传失败
                    entity.setStatus(DownloadStatus.FAIL);
                    DatabaseManager.getInstance().updateImage(entity);
                    sendMessage(null, 3);
                    ImageStore.logError("发生异常，上传失败");
                }
            } else {//无网络情况,停止下载并保存数据库
                entity.setStatus(DownloadStatus.PAUSE);
                DatabaseManager.getInstance().updateImage(entity);
                sendMessage(null, 4);//通知上传服务暂停
            }
        }
        ImageStore.log("---所有任务执行结束---" + "任务池中已无任务，关闭socket---");
        try {
            ImageStore.log("---通知服务器关闭当前连接---");
            // Tells the server to end the session before the streams and socket are closed; the
            // stream fields are set to null afterwards.
            writeBytes(buildHeader(typeInit, "", typeClose, "0"));
            inputStream.close();
            outputStream.close();
            inputStream = null;
            outputStream = null;
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送上传结果到线程调度器
     */
    public final void sendMessage(Object progress, int what) {

        // Posts only when the current task has a secondary part; obj carries the progress value
        // for code 1 and null for the other codes.
        if (handler.getUploadTask() != null && handler.getUploadTask().getSecondary() != null) {//是否向两个模块发送进度
            Message w = handler.obtainMessage();
            w.obj = progress;
            w.what = what;
            w.sendToTarget();
        }
    }
}
