/*
 * Shares the first album of a happy-time activity to whichever share target the tapped item's tag
 * names. It stores that album in the activity's album field, builds a share link from the
 * signed-in user id and the album id, and takes the album's first photo path as the share image.
 * The weixin_friend, weixin_timeline, qq_client and weibo tags check the network first and show a
 * toast when offline. The three image-based targets load the picture asynchronously and hand the
 * share on to a listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.happytime.HappyTimeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HappyTimeShareListener implements ShareManager.OnShareItemClickListener {

    public final HappyTimeActivity activity;


    public HappyTimeShareListener(HappyTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // With no albums, nothing happens and no feedback is shown.
        if (activity.albumList.getAlbums() != null && activity.albumList.getAlbums().size() > 0) {

            activity.album = activity.albumList.getAlbums().get(0);

            String url = "http://event.wedding-app.example/M-HunLiXiu/LoveAlbum?user_id="+UserSession.getUserId()+"&album_id=" + activity.albumList.getAlbums().get(0).getH_id() + "&isapp=1&utm_source=SNS&utm_medium=share";

            // Stays null when the album has no photos, and that null is passed on to the image
            // loader or to the QQ share call.
            String imgUrl = null;
            if (activity.album.getData() != null && activity.album.getData().size() > 0) {
                imgUrl = activity.album.getData().get(0).getPath();
            }

            // String.valueOf turns a missing tag into the text "null", which falls through to the
            // default case.
            switch (String.valueOf(view.getTag())) {
                case "weixin_friend":
                    if (!DatabaseUtil.isNetworkConnected()) {
                        activity.showToast(activity.getString(R.string.network_no_connect_text));
                    } else {
                        ImageLoader.getInstance().loadImage(imgUrl, activity.getRoundDisplayOptions(), new ShareWeiboImageListener(this, url));
                    }
                    break;
                case "weixin_timeline":
                    if (!DatabaseUtil.isNetworkConnected()) {
                        activity.showToast(R.string.network_no_connect_text);
                    } else {
                        String defaultText = "我们的幸福时光与您分享!" + activity.album.getTitle();
                        // Unlike the friend share, the timeline share uses the photo display
                        // options and a caption built from the album title.
                        ImageLoader.getInstance().loadImage(imgUrl, activity.getPhotoDisplayOptions(), new ShareWithTextImageListener(this, defaultText, url));
                    }
                    break;
                case "qq_client":
                    String defaultPicPath = imgUrl;
                    List<String> defaultPicList = new ArrayList<>();
                    defaultPicList.add(defaultPicPath);
                    if (!DatabaseUtil.isNetworkConnected()) {
                        activity.showToast(activity.getString(R.string.network_no_connect_text));
                    } else {
                        ShareManager.getInstance().shareWebpageToQq(activity, activity.album.getTitle(), "与你分享我们的幸福时光相册", url, defaultPicPath);
                    }
                    break;
                // The SMS target skips the network check and puts the link inside the message
                // text, with an empty recipient.
                case "message":
                    String sendSmsStr = "我们的幸福时光与你分享!" + activity.album.getTitle() + "点击就可以看到啦~" + url;
                    ShareManager.getInstance().sendSms(activity, "", sendSmsStr);
                    break;
                case "weibo":
                    if (!DatabaseUtil.isNetworkConnected()) {
                        activity.showToast(activity.getString(R.string.network_no_connect_text));
                    } else {
                        String text = "#幸福时光#" + activity.album.getTitle() + "，快来看看我们分享的相册吧" + url + " ，通过@良缘盒子 APP就可以制作哦❤";
                        ImageLoader.getInstance().loadImage(imgUrl, activity.getDisplayOptions(), new ShareTimelineImageListener(this, text));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
