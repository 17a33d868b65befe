/*
 * Shares a story to one of three targets picked from the share sheet: a WeChat friend, WeChat
 * Moments or Sina Weibo. The shared link is the story's wap URL with SNS tracking parameters
 * added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

public class ShareItemClickListener3 implements ShareManager.OnShareItemClickListener {

	public final ShareConfirmListener owner;
	public final Bitmap bitmap;
	public final String title;
	public final String desc;

	public ShareItemClickListener3( ShareConfirmListener owner, Bitmap bitmap, String title, String desc ) {
		this.owner = owner;
		this.bitmap = bitmap;
		this.title = title;
		this.desc = desc;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String dUrl = owner.activity.story.getWapUrl();
		dUrl += "?utm_source=SNS&utm_medium=share";
		// Positions 0 to 2 map to the three targets; any other position does nothing.
		switch (position) {
		case 0:// 分享到微信好友
			ShareManager.getInstance().shareBitmapToWeChat(owner.activity, bitmap, title, dUrl, false);
			break;
		case 1:// 分享到微信朋友圈
			ShareManager.getInstance().shareBitmapToWeChat(owner.activity, bitmap, title, dUrl, true);
			break;
		case 2:// 分享到新浪微博
			// Sina gets the description plus text made of the title and the link, with no bitmap.
			ShareManager.getInstance().shareTextWithImageToSina(owner.activity, desc, title + " " + dUrl);
			break;
		}
	}

}
