/*
 * Handles the upload result for the page image at a fixed index in the render-page editor. A keyed
 * result is stored on that index's image model. The matching render tag then decides the next
 * step: report the image as done, upload a local file through a further callback, report failure,
 * or advance to the next index and save the card.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardImgUploadModel;
import com.torvara.android.view.invitations.RenderPageEditActivity;
import com.torvara.android.view.invitations.RenderView;

/**
 * 页面图片上传回调：
 *   onUploaded -> notifyUploadFailed
 *   onUploadedWithExtra 有 key ->
 *     - img 不存在则 new CardImgUploadModel
 *     - 已 pick 的图片：
 *         - http... 已是远端 URL，直接 notifyImageUploaded
 *         - file 本地路径，再 ImageUploader4.uploadFile(...)
 *         - 其它（无 url2）-> notifyUploadFailed
 *     - 未 pick：nextUploadIndex + triggerSaveCard
 * key 为空 -> notifyUploadFailed
 */
public class ImageUploadCallback2 implements ImageUploader4.UploadCallback {

    public final RenderPageEditActivity activity;
    /**
     * This position indexes both the page model's image list and the render view's image-info
     * list, so the two lists must line up.
     */
    public final int index;

    public ImageUploadCallback2(RenderPageEditActivity activity, int index) {
        super();
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onUploaded(Object tag, String path) {
        RenderPageEditActivity.notifyUploadFailed(activity);
    }

    @Override
    public void onUploadedWithExtra(Object tag, String path, String key) {
        if (!TextUtils.isEmpty(key)) {
            CardImgUploadModel img = RenderPageEditActivity.getPageModel(activity).getImgModels().get(index).getImg();
            // An entry that has no image model gets a fresh one, so the key can be stored on it.
            if (img == null) {
                img = new CardImgUploadModel();
                RenderPageEditActivity.getPageModel(activity).getImgModels().get(index).setImg(img);
            }
            img.setKey(key);
            RenderView.RenderImageTag mImageTag = RenderPageEditActivity.getRenderView(activity).getImageInfoList().get(index);

            // 检测之前是否 pick
            if (mImageTag.isPicked()) {
                if (mImageTag.getUrl() != null) {

                    if (mImageTag.getUrl().startsWith("http")) {
                        // 已是线上地址，直接使用
                        activity.onImageUploaded(index, mImageTag.getKey(), mImageTag.getUrl());

                    } else if (mImageTag.getUrl().startsWith("file")) {
                        String filePath;
                        if (mImageTag.getUrl().indexOf("file://") < 0) {
                            filePath = mImageTag.getUrl();
                        } else {
                            // convert file schema to raw path
                            filePath = mImageTag.getUrl().substring(7);
                        }
                        ImageUploader4.uploadFile(activity, filePath, filePath, new RenderPageCallback(this));

                    } else {
                        RenderPageEditActivity.notifyUploadFailed(activity);
                    }

                } else {
                    RenderPageEditActivity.notifyUploadFailed(activity);
                }

            } else {
                // 跳过
                RenderPageEditActivity.nextUploadIndex(activity);
                activity.saveCard();
            }

        } else {
            RenderPageEditActivity.notifyUploadFailed(activity);
        }
    }
}
