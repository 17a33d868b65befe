/*
 * Shares a wedding invitation when a share target is picked. It builds a title and text from the
 * couple's names and the formatted wedding date, and a share link with the current page and
 * tracking parameters. It then calls share with the cached card bitmap, a bitmap loaded from the
 * cover image, or a bundled default icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.view.invitations.CreateInvitationCardActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//婚礼请柬 分享事件
public class WeddingInvitationShareListener implements ShareManager.OnShareItemClickListener {
	public final CreateInvitationCardActivity activity;

	public WeddingInvitationShareListener(CreateInvitationCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		AnalyticsHelper.logEvent(activity,"喜帖", "WeddingInvitation_Share_button", "分享");

		InvitationInfo info = activity.presenter.getInvitationInfo();
		String imgUrl= info.getCover_img();
		String brideName = info.getBride_name();
		String groomName = info.getGroom_name();
		// Stays empty when the wedding time cannot be parsed, and the text then runs straight from
		// the greeting into the invitation.
		String tempDate = "";;
		try {
			SimpleDateFormat format= new SimpleDateFormat("yyyy年MM月dd日");
			SimpleDateFormat inFor= new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// Input such as 2024-05-01 18:30 is shown as 2024年05月01日.
			Date date=inFor.parse(info.getWedding_time());
			tempDate=format.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String innerTitle=brideName.trim()+"和"+groomName.trim()+"的婚宴邀请";;
		String innerText="我们结婚啦！"+tempDate+"诚邀您参加"+brideName.trim()+"和"+groomName.trim()+"的婚礼，点击查看喜帖！";
		// A current page of 0 is stored as 1, so the share link and later shares never use page 0.
		activity.currentPage = (activity.currentPage==0) ?
				activity.currentPage+1 : activity.currentPage;
		// Without a wap link, a fixed default share link is used; otherwise the page number and
		// tracking parameters are appended with & to the invitation's own link.
		String tag=(info.getWap_url().isEmpty()) ?
				"http://m.wedding-portal.example?utm_source=SNS&utm_medium=share" :
				(info.getWap_url()+"&tid="+  activity.currentPage+"&utm_source=SNS&utm_medium=share");
		Logger2.log("分享的url::"+tag);
		if (!TextUtils.isEmpty(imgUrl)) {
			// The cover is loaded only when no card bitmap is cached, and in that case the load
			// listener receives everything needed to call share once the image arrives.
			if (activity.cardBitmap == null) {
				ImageLoader.getInstance().loadImage(imgUrl,
						activity.options, new CardImageLoadListener(WeddingInvitationShareListener.this,
								position, innerTitle, innerText, imgUrl,tag));
			} else {
				activity.share(position, activity.cardBitmap, innerTitle, innerText, imgUrl, tag);
			}
		} else {
			// Without a cover image the bundled share icon is used, so share always receives a
			// bitmap.
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_weixin_share);
			activity.share(position, bitmap, innerTitle, innerText, imgUrl, tag);
		}
	}
}
