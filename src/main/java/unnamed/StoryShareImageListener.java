/*
 * Shares the current story once its image has loaded, picking the target from the channel given at
 * construction. Each target gets the story subject and a link built from the wap URL plus fixed
 * tracking parameters. WeChat and Weibo receive the loaded bitmap, while QQ receives the cover URL
 * instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvara.android.view.story.StoryDetailActivity;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class StoryShareImageListener extends SimpleImageLoadingListener {
    public final String channel;
    public final StoryDetailActivity activity;

    public StoryShareImageListener(StoryDetailActivity activity, String channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        String url = this.activity.currentStory.getWapUrl() + "?utm_source=SNS&utm_medium=share";
        // The friend and timeline cases differ in the last flag, which is true for timeline, and
        // in the description: friends get fixed text, timeline gets the subject again. Any
        // unlisted channel shares nothing.
        if (channel.equals("weixin_friend")) {
            ShareManager.getInstance().shareToWeChat(this.activity, loadedImage, this.activity.currentStory.getSubject(),"新人们自己的浪漫爱情故事",url, false);
        } else if (channel.equals("weixin_timeline")) {
            ShareManager.getInstance().shareToWeChat(this.activity, loadedImage, this.activity.currentStory.getSubject(), this.activity.currentStory.getSubject(),url, true);
        } else if (channel.equals("qq_client")) {
            ShareManager.getInstance().shareWebpageToQq(this.activity,this.activity.currentStory.getSubject(), "新人们自己的浪漫爱情故事", url,this.activity.currentStory.getCoverUrl());
        } else if (channel.equals("weibo")) {

            ShareManager.getInstance().shareBitmapToSina(this.activity,loadedImage, this.activity.currentStory.getSubject() + " 新人们在@示例婚礼  分享自己的浪漫故事，你的故事像吹过海面的夜风，还是像饱含雨水的云朵？当你老了，把写下的故事在看一遍，是否会把爱情的滋味又尝了一遍？" + url);
        }
    }
}
