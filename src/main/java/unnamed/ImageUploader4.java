/*
 * Static helper that uploads images, given either as local file paths or as byte arrays, through
 * an OSS client to a fixed bucket. All state is static and shared: the client, the credential
 * provider, a cached federation token, a "refreshing" flag and a queue of tasks waiting for
 * credentials. The entry points post registration or cache work to the main-thread handler. An
 * UploadTask's upload() creates the client if needed, then either starts the upload at once or
 * queues the task while credentials are being fetched. drainPendingTasks later starts everything
 * that was queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torvara.android.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

/**
 * 阿里云上传工具类（支持上传字节数组和本地磁盘中的文件上传）;
 */
public class ImageUploader4 {

    /**
     * Cached credentials. A null value makes upload() treat the credentials as not yet fetched.
     */
    public static OSSFederationToken federationToken;
    public static OSSClient ossClient;
    public static OSSCredentialProvider credentialProvider;
    /**
     * Read and written only through synchronized static methods, so access is guarded by the class
     * monitor, not by lock.
     */
    public static boolean refreshing = false;
    public static HttpRequest2 ossHelper = new HttpRequest2();

    /**
     * Active tasks keyed by path. cancelTask looks tasks up and removes them here, and Hashtable
     * synchronizes each single operation.
     */
    public static Hashtable<String, UploadTask> tasks = new Hashtable<String, UploadTask>();
    /**
     * Tasks waiting for credentials. Every access holds lock.
     */
    public static List<UploadTask> records = new ArrayList<UploadTask>();
    public static final Object lock = new Object();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread called the
     * upload method.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static Hashtable getTasks() {
        return tasks;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static OSSFederationToken getFederationToken() {
        return federationToken;
    }

    public static void flushPendingTasks() {
        drainPendingTasks();
    }

    public static OSSClient getOssClient() {
        return ossClient;
    }

    public static OSSCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    public static boolean isRefreshingNow() {
        return isRefreshing();
    }

    /**
     * The lock is held for the whole loop and the clear, so a task added concurrently waits and is
     * neither started twice nor dropped by clear().
     */
    public static void drainPendingTasks() {
        synchronized (lock) {
            for (UploadTask task : records) {
                UploadTask.startUpload(task);
            }
            records.clear();
        }
    }

    public static synchronized boolean isRefreshing() {
        return refreshing;
    }

    public static void setRefreshing(boolean applying) {
        setRefreshingFlag(applying);
    }

    public static synchronized void setRefreshingFlag(boolean applying) {
        ImageUploader4.refreshing = applying;
    }

    public static OSSFederationToken setFederationToken(OSSFederationToken token) {
        ImageUploader4.federationToken = token;
        return token;
    }

    public static void initOss(final RequestCallback3 context) {
        initOssClient(context);
    }

    /**
     * Each call replaces both the credential provider and the client. It is synchronized so that
     * concurrent calls cannot leave a client paired with another call's provider. The timeouts are
     * in milliseconds, so 15 * 1000 is 15 seconds.
     */
    public static synchronized void initOssClient(RequestCallback3 context) {
        credentialProvider = new StsCredentialProvider();
        ClientConfiguration conf = new ClientConfiguration();
        // 连接超时15秒
        conf.setConnectionTimeout(15 * 1000);
        // Socket超时15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数5个
        conf.setMaxConcurrentRequest(5);
        // 失败后最大重试次数2次
        conf.setMaxErrorRetry(2);

        // 初始化OSSClient
        ossClient = new OSSClient(BaseApplication.getContext(), "http://oss-cn-shanghai.aliyuncs.com", credentialProvider, conf);
    }

    /**
     * 凭证尚在获取中时，待上传的任务先放入静态集合，之后统一上传；
     */
    public static void enqueueTask(UploadTask task) {
        addPendingTask(task);
    }

    /**
     * 将图片上传到阿里云的服务器；
     */
    public static void uploadFile(final RequestCallback3 context, String name,
                                  String path, UploadCallback callback) {
        uploadFileWithTag(context, name, path, callback, null);
    }

    /**
     * 使用带标签的Upload方式；
     */
    public static void uploadFileWithTag(final RequestCallback3 context, String name,
                                         String path, UploadCallback callback, String tag) {
        final RegisterTask parms = new RegisterTask(name, path, callback, context, tag);
        // Returns at once, and the registration runs later on the main thread, so the upload has
        // not started when this method returns.
        handler.post(parms);
    }

    /**
     * 将字节数组类型的图片上传到阿里云的服务器；
     */
    public static void uploadBytes(final RequestCallback3 context, byte[] bytes,
                                   String tag, UploadCallback callback) {
        final CacheStoreTask asyncCache = new CacheStoreTask(bytes, tag, callback, context);
        handler.post(asyncCache);
    }

    /**
     * A null or empty path is ignored. A known path is cancelled and then removed, so a second
     * call for the same path does nothing.
     */
    public static void cancelTask(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        UploadTask task = tasks.get(path);
        if (task != null) {
            task.cancel();
            tasks.remove(path);
        }
    }

    public static void addPendingTask(UploadTask task) {
        synchronized (lock) {
            records.add(task);
        }
    }

    /**
     * 封装上传的任务；
     */
    static class UploadTask {
        // 传入的参数可以是文件或者是字节数组；
        private static final int TYPE_FILE = 0;
        private static final int TYPE_BYTES = 1;
        /**
         * Set to -1 until a constructor runs. A value matching neither type constant falls through
         * the switch in buildPathAndUpload without uploading.
         */
        public int sourceType = -1;
        public String folder; // 用于指定对象存储服务中的文件夹，不指定为默认的形式
        /**
         * Points to the same object as filePath or bytes, depending on the constructor, so callers
         * can read either kind through one accessor.
         */
        public Object source;
        public String filePath;
        public byte[] bytes;
        public RequestCallback3 context;
        public UploadCallback callback;
        public OSSAsyncTask asyncTask;
        public String tag;

        // 接收到的文件需要指定一个代表存放的文件夹的参数；
        public UploadTask(RequestCallback3 context, String imageName, String tag,
                          UploadCallback callback) {
            this.context = context;
            this.filePath = imageName;
            this.source = this.filePath;
            this.sourceType = TYPE_FILE;
            this.tag = tag;
            this.callback = callback;
        }

        // 接收到的字节数组
        public UploadTask(RequestCallback3 context, byte[] bytes, String tag,
                          UploadCallback callback) {
            this.context = context;
            this.bytes = bytes;
            this.source = this.bytes;
            this.sourceType = TYPE_BYTES;
            this.tag = tag;
            this.callback = callback;
        }

        /**
         * 指定存放文件的目标路径；
         */
        public void setFolder(String folder) {
            this.folder = folder;
        }

        public static String getTag(UploadTask task) {
            return task.tag;
        }

        public static UploadCallback getCallback(UploadTask task) {
            return task.callback;
        }

        public static Object getSource(UploadTask task) {
            return task.source;
        }

        public static void startUpload(UploadTask task) {
            task.buildPathAndUpload();
        }

        /**
         * Builds the object key and starts the upload. With no folder set, "forum" is used. The
         * key is folder/year/MMdd/time plus three random digits plus ".jpg"; for example, month 3
         * and day 7 give "0307", and a random value of 5 gives "005". Because of the random
         * suffix, two uploads made in the same time unit are unlikely to share a key.
         */
        public final void buildPathAndUpload() {
            Calendar calendar = DateParser.now();
            String folderName;
            if (TextUtils.isEmpty(folder)) {
                folderName = "forum";
            } else {
                folderName = folder;
            }
            String headPortrait = folderName + "/" + DateParser.getYear(calendar) + "/" +
                    String.format("%02d", DateParser.getMonth(calendar)) +
                    String.format("%02d", DateParser.getDay(calendar)) + "/" +
                    DateParser.formatTime(calendar, 1) +
                    String.format("%03d", new Random().nextInt(1000)) + ".jpg";
            // asyncTask keeps the result of the put. It is null when the put was rejected, and
            // cancel() then has nothing to stop.
            switch (this.sourceType) {
                case TYPE_FILE: // 上传的是文件；
                    this.asyncTask = putObjectFile(headPortrait, filePath,
                            createCallback(), null);
                    break;
                case TYPE_BYTES: // 上传的是字节数组；
                    this.asyncTask = putObjectBytes(headPortrait, bytes,
                            createCallback(), null);
                    break;
            }
        }

        /**
         * A new CacheHolder is built for each upload, tied to this task as its completion
         * callback.
         */
        public final OSSCompletedCallback<PutObjectRequest, PutObjectResult> createCallback() {
            return new CacheHolder(this);
        }

        /**
         * The order matters: the client must exist before any put, because the put methods call
         * getOssClient() without a null check.
         */
        public void upload() {
            // 初始化OSS，获取凭证
            if (getOssClient() == null || getCredentialProvider() == null) {

                initOss(context);
            }
            if (getFederationToken() == null) {
                // The first task to find no token sets the flag and proceeds. Tasks arriving while
                // the flag is set wait in records until drainPendingTasks runs.
                if (!isRefreshingNow()) {
                    setRefreshing(true);
                    buildPathAndUpload();
                } else {
                    enqueueTask(this);
                }
            } else {
                buildPathAndUpload();
            }

        }

        public void cancel() {
            if (this.asyncTask != null) {
                this.asyncTask.cancel();
            }
        }

        public final OSSAsyncTask putObjectFile(String headPortrait, String imagePath,
                                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback,
                                                OSSProgressCallback<PutObjectRequest> progressCallback) {

            // An empty key or a missing local file returns null without contacting the server;
            // only the missing file is logged.
            if (headPortrait.equals("")) {
                return null;
            }
            if (!new File(imagePath).exists()) {
                Log.e("AsyncPutImage", "FileNotExist");
                Log.e("LocalFile", imagePath);
                return null;
            }
            // 构造上传请求，文件为String类型的fileUri
            PutObjectRequest put = new PutObjectRequest("dxl-img",
                    headPortrait, imagePath);
            // 可选设置进度回调
            if (progressCallback != null) {
                put.setProgressCallback(progressCallback);
            }

            OSSAsyncTask task = getOssClient().asyncPutObject(put, completedCallback);

            return task;
        }

        public final OSSAsyncTask putObjectBytes(String keyName, byte[] content,
                                                 OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback,
                                                 OSSProgressCallback<PutObjectRequest> progressCallback) {

            if (keyName.equals("")) {
                Log.e("AsyncPutImage", "ObjectNull");
                return null;
            }

            // A null or zero-length array is rejected the same way, so no request is made for
            // empty content.
            if (content == null || content.length <= 0) {
                Log.e("PutObjectByte", "ObjectByteNull");
                return null;
            }
            // 构造上传请求，内容为字节数组
            PutObjectRequest put = new PutObjectRequest("dxl-img",
                    keyName, content);
            // 可选设置进度回调
            if (progressCallback != null) {
                put.setProgressCallback(progressCallback);
            }

            OSSAsyncTask task = getOssClient().asyncPutObject(put, completedCallback);

            return task;
        }
    }

    // 上传结果回调
    public interface UploadCallback {
        void onUploaded(final Object path, String username);

        void onUploadedWithExtra(final Object path, String username, String tag);
    }
}
