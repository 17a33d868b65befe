/*
 * Lets the user place a photo inside an invitation template, crop a cover from it and upload the
 * result. initView reads the selected template id, binds the views and requests the template. A
 * photo from the camera or album comes back through onActivityResult and is shown in the movable
 * touchImage. A posted CoverPhotoTask(false) then writes a compressed copy to compressOriginPath.
 * A CoverPhotoTask(true) captures touchImage, crops and saves the cover, and sends an
 * InvitationInfo through mHandler to handleMessage, which uploads it. selectedImagePath is shared
 * state: while it is empty no local photo is used, and it decides which files are uploaded.
 */
package com.torvara.android.view.invitations;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.model.invitations.SingleTempleInfo;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.widget.DxlTitleView;
import com.torvara.android.widget.DxlTouchImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionSheetDialog;
import unnamed.ActivityHolder;
import unnamed.ApiClient;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.BitmapUtil;
import unnamed.CardRequests;
import unnamed.ClassRegistry;
import unnamed.InvitationDataStore;
import unnamed.ItemView;
import unnamed.Logger2;
import unnamed.MultipartFilePart;
import unnamed.TemplatePhotoSourceListener;
import unnamed.ResultParser2;
import unnamed.SaveTemplateHandler;
import unnamed.SelectionStore;
import unnamed.TemplateFetchHandler;
import unnamed.TouchImageLoadingListener;
import unnamed.TrackingPage;
import unnamed.TemplatesListener;
import unnamed.TemplatesSaveListener;
import unnamed.UploadProgressListener;

public class TemplatesActivity extends BaseActivity implements
        View.OnClickListener, Handler.Callback {
    public int templateId; // 模板id
    public DxlTouchImageView touchImage; // 模板大图，可移动
    public ImageView templateImage; // 模板图片，被触摸图片依赖的图片
    public String selectedImagePath = ""; // 本地选图的路径
    public Button chooseImageButton;//选照片按钮
    public InvitationInfo invitationInfo;// 服务端需要的请帖详细信息内容
    /**
     * Passed to every MultipartFilePart that uploadInvitation builds, so one listener gets
     * progress for all uploaded files.
     */
    public UploadProgressListener uploadListener = new TemplatesListener(
            this);
    public InvitationDataStore photoHelper;// 多界面共享请帖数据，如模板选择，音乐选择
    /**
     * Created in initView with this activity as its callback, so sent messages reach handleMessage
     * and posted tasks run on the thread that ran initView.
     */
    public Handler mHandler;
    /**
     * Written by CoverPhotoTask(false) and uploaded as img[1] whenever selectedImagePath is
     * non-empty.
     */
    public String compressOriginPath = "";

    @Override
    public Object initAnalyticsScreenName() {
        return new StatModel(TrackingPage.WeddingInvitation_Photo);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.tempplates_layout);
        setSwipeBackEnable(false);
        // Used both for the template request and as the id of the uploaded InvitationInfo.
        templateId = SelectionStore.getSelection();
        compressOriginPath = AppConfig.getTorvaraDir() + File.separator + "compress_orgin.jpg";
        photoHelper = (InvitationDataStore) ClassRegistry
                .forCode("52");
        chooseImageButton = (Button) findViewById(R.id.choseImage);
        chooseImageButton.setOnClickListener(this);
        bindViews();
        fetchTemplate();
        // mHandler must exist before any activity result or cover task posts to it.
        mHandler = new Handler(this);
    }

    /**
     * 加载请帖大图，及模板图片
     */
    public final void fetchTemplate() {
        ApiClient.RequestConfig req = new ApiClient.RequestConfig();
        req.setLoadingListener(new ActivityHolder(this));
        req.build();
        CardRequests requests = new CardRequests(req);
        // The id is sent as a string; TemplateFetchHandler receives the template response.
        requests.getTemplate(new TemplateFetchHandler(this, this), templateId + "");
    }

    public final void bindViews() {
        touchImage = (DxlTouchImageView) findViewById(R.id.templateTouchImage);
        templateImage = (ImageView) findViewById(R.id.templateImage);
        DxlTitleView titleview = (DxlTitleView) findViewById(R.id.templateTitleview);
        titleview.setOnTitleClickListener(new TemplatesSaveListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choseImage:
                AnalyticsHelper.logEvent(this, "喜帖", "WeddingInvitation_Photo_Choose", " 照片选择");
                ActionSheetDialog.showMenuDialog(this, "",
                        new String[]{"拍照", "从手机相册选择 "}, null, new TemplatePhotoSourceListener(
                                this));
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, so the previous image and paths stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 拍照返回
            case 0:
                Uri photoUrl = Uri.fromFile(photoHelper.getPhotoFile());
                Logger2.debug("===============TAKEPHOTO==============="
                        + photoUrl.getPath());
                compressOriginPath = AppConfig.getTorvaraDir() + File.separator + "compress_orgin.jpg";
                selectedImagePath = photoUrl.getPath();
                displayTouchImage(selectedImagePath.contains("file:") ? selectedImagePath : "file://" + selectedImagePath);
                // Compression runs through mHandler, which is bound to the main looper, so it
                // still blocks the UI thread, after displayTouchImage has been queued.
                mHandler.post(new CoverPhotoTask(false));
                break;

            // 相册选图返回
            case 1:
                Uri originalUri = data.getData();
                // Kept so a pick whose path cannot be resolved can restore the earlier photo.
                String previousImagePath = selectedImagePath;
                selectedImagePath = "";
                // An encoded colon is turned back into ":", so a URI ending in "image%3A42" is
                // parsed again as ending in "image:42".
                if (originalUri.toString().contains("%3A")) {
                    String url = originalUri.toString();
                    url = url.replace("%3A", ":");
                    originalUri = Uri.parse(url);

                }

                // A "file:" URI is kept whole; CoverPhotoTask strips the scheme before decoding.
                if (originalUri.toString().contains("file:")) {
                    selectedImagePath = originalUri.toString();
                } else {
                    // On KitKat and later, a URI from the media documents provider carries a
                    // document id rather than a queryable row, so its MediaStore _ID is looked up
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (DocumentsContract.isDocumentUri(this, originalUri)
                                && "com.android.providers.media.documents".equals(originalUri.getAuthority())) {
                            String docId = DocumentsContract.getDocumentId(originalUri);
                            // Media document ids have the form "type:id", where split[1] is the
                            // MediaStore _ID.
                            String[] split = docId.split(":");
                            String idq = split[1];
                            String[] projection = {MediaStore.Images.Media.DATA};
                            String where = MediaStore.Images.Media._ID + "=?";
                            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, new String[]{idq}, null);
                            int columnIndex = cursor.getColumnIndex(projection[0]);
                            // If no row matches the id, selectedImagePath stays empty and the
                            // previous pick is restored below.
                            if (cursor.moveToFirst()) {
                                selectedImagePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        } else {
                            // Any other URI is queried directly for its DATA column.
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = this.getContentResolver().query(originalUri, proj, null, null, null);
                            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            if (actualimagecursor.moveToFirst()) {
                                selectedImagePath = actualimagecursor.getString(actual_image_column_index);
                            }
                        }
                    } else {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor actualimagecursor = this.getContentResolver().query(originalUri, proj, null, null, null);
                        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        if (actualimagecursor.moveToFirst()) {
                            selectedImagePath = actualimagecursor.getString(actual_image_column_index);
                        }
                    }
                }

                // A null or empty path means no usable file was found. The old path is restored
                // and the photo is neither displayed nor compressed.
                if (selectedImagePath == null || selectedImagePath.isEmpty()) {
                    selectedImagePath = previousImagePath;
                    showToast("无法读取所选图片");
                    return;
                }

                String selectedImageUrl = selectedImagePath.contains("file:") ? selectedImagePath : "file://" + selectedImagePath;
                displayTouchImage(selectedImageUrl);
                mHandler.post(new CoverPhotoTask(false));
                break;
            default:
                break;
        }

    }

    // 显示本地拍照或者选图显示的图片
    public final void displayTouchImage(String imageUrl) {
        // ImageLoader loads the image asynchronously with the activity's options;
        // TouchImageLoadingListener receives the load callbacks.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imageUrl, touchImage, options,
                new TouchImageLoadingListener(this));
    }

    // 压缩本地选取的图片，或裁剪封面并生成请帖信息
    public class CoverPhotoTask implements Runnable {
        public boolean isCover = false;

        public CoverPhotoTask(boolean isCover) {
            this.isCover = isCover;
        }

        @Override
        public void run() {
            if (isCover) {
                // Each cover run replaces the activity's invitationInfo with a new object.
                invitationInfo = new InvitationInfo();
                // cropCover saves the cut image to the same invitation_cut_card.jpg path that
                // coverPath names below.
                cropCover(photoHelper.getTemplateInfo());
                // 拼接本地cover图路径，保存到本地
                String coverPath = AppConfig.getTorvaraDir() + File.separator
                        + "invitation_cut_card.jpg";
				/* 得到本地cover的各数据 相对于originalimage */
                invitationInfo.setCover_location(touchImage.getPosValue());
                invitationInfo.setCover_img(coverPath);
                invitationInfo.setId(templateId);
                // The upload happens in handleMessage, after this task has finished building the
                // info.
                Message msg = mHandler.obtainMessage();
                msg.obj = invitationInfo;
                mHandler.sendMessage(msg);
            } else {
                try {
                    if (selectedImagePath.contains("file:")) {
                        File imageFile = new File(selectedImagePath);
                        String imagePath = imageFile.getPath();
                        selectedImagePath = imagePath.substring(5, imagePath.length());
                    }
                    // Decoded with bounds 1280 and 720, then passed to compressBitmap with the
                    // limit 1024 before saving.
                    Bitmap source = BitmapUtil.decodeBitmap(selectedImagePath, 1280, 720);
                    Bitmap targetBitmap = BitmapUtil.compressBitmap(source, 1024);
                    BitmapUtil.saveBitmap(compressOriginPath, targetBitmap);
                    // Both bitmaps are recycled once saved. An exception skips this and is only
                    // printed.
                    if (source != null && !source.isRecycled()) {
                        source.recycle();
                    }

                    if (targetBitmap != null && !targetBitmap.isRecycled()) {
                        targetBitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    // Handler回调，提交计算好位置的请帖信息
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler also run its own handleMessage after the upload is
        // started.
        uploadInvitation((InvitationInfo) msg.obj);
        return false;
    }

    // 将本地选取的图片按比例，和位置大小决定，进行图片剪裁保存到本地
    public final void cropCover(SingleTempleInfo casings) {
        // The crop box comes from the template's image_info.
        int cropheight = casings.getImage_info().getHeight();
        int cropwidth = casings.getImage_info().getWidth();
        int cropx = casings.getImage_info().getX();

        // With template width 720, x 100 and width 700: 800 exceeds 720, so width becomes 720. The
        // next check then sees 820 exceeding 720 and moves x to 0.
        if (cropx + cropwidth > templateImage.getWidth()) {
            cropwidth = templateImage.getWidth();
        }

        if (cropx + cropwidth > templateImage.getWidth()) {
            cropx = 0;
        }

        int templateheight = templateImage.getHeight();
        // The capture draws touchImage at its current size and scroll, so the crop shows the photo
        // as the user moved it.
        Bitmap mBitmap = captureView(touchImage);
        // The crop is centred vertically: with template height 600 and crop height 400, it starts
        // at y=100. The crop height and start are limited so the box lies inside the captured bitmap.
        cropheight = Math.min(cropheight, mBitmap.getHeight());
        Bitmap saveBitmap = Bitmap.createBitmap(mBitmap, cropx,
                Math.min(Math.abs(templateheight - cropheight) / 2, mBitmap.getHeight() - cropheight), cropwidth,
                cropheight);

        try {
            // The cut image is passed to compressBitmap with the limit 300 before being written.
            saveBitmap = BitmapUtil.compressBitmap(saveBitmap, 300);
            // 保存cut图到本地
            String picPath = AppConfig.getTorvaraDir() + File.separator
                    + "invitation_cut_card.jpg";
            BitmapUtil.saveBitmap(picPath, saveBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both bitmaps are recycled even when compressing or saving fails.
            saveBitmap.recycle();
            mBitmap.recycle();
        }

    }

    public final Bitmap captureView(View view) {
        // A null view yields a null bitmap.
        if (view == null) {
            return null;
        }
        Bitmap screenshot;
        // RGB_565 drops alpha and uses two bytes per pixel.
        screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(screenshot);
        // Shifting by the negative scroll draws the visible content at the bitmap origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return screenshot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        touchImage = null;
    }

    public final void uploadInvitation(InvitationInfo invitationInfo) {

        ApiClient.RequestConfig req = new ApiClient.RequestConfig();
        req.setLoadingListener(new ActivityHolder(this, "正在提交"));
        CardRequests requests = new CardRequests(req);
        final ItemView.TitleDescription uploadResult = new ItemView.TitleDescription();
        ArrayList<MultipartFilePart> files = new ArrayList<MultipartFilePart>();
        // With no local photo, the template's own image_url is sent and only the cover is uploaded
        // as img[0].
        if (selectedImagePath.isEmpty()) {
            String image_url = photoHelper.getTemplateInfo().getImage_url();
            invitationInfo.setImage_url(image_url);
            String cover_img = invitationInfo.getCover_img();
            File icon = new File(cover_img);
            MultipartFilePart file = new MultipartFilePart("img[0]", icon,
                    uploadListener);
            files.add(file);
        } else {
            // With a local photo, the compressed copy goes as img[1], followed by the cover as
            // img[0].
            File compress = new File(compressOriginPath);
            MultipartFilePart file2 = new MultipartFilePart("img[1]", compress,
                    uploadListener);
            files.add(file2);

            String cover_img = invitationInfo.getCover_img();
            File icon = new File(cover_img);
            MultipartFilePart file3 = new MultipartFilePart("img[0]", icon,
                    uploadListener);
            files.add(file3);
        }
        // SaveTemplateHandler and ResultParser2 share uploadResult, so the handler can read what
        // the parser fills in.
        requests.uploadPicture(new SaveTemplateHandler(this, this,
                uploadResult), new ResultParser2(uploadResult), invitationInfo,
                files);
    }
}
