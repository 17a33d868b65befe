/*
 * Adapts the generic auto-scrolling base view to AdMasModel items by giving a fixed height and the
 * text to show for each item.
 */
package com.torvara.android.widget.AutoScrollUpTextView;

import android.content.Context;
import android.util.AttributeSet;

import com.torvara.android.model.more.AdMasModel;

/**
 * 首页上下滚动组件
 *
 */
public class HomeScrollUpAdvertisementView extends BaseAdAutoScrollView<AdMasModel> {

	public HomeScrollUpAdvertisementView(Context context) {
		super(context);
	}

	public HomeScrollUpAdvertisementView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeScrollUpAdvertisementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getAdvertisementHeight() {
		// The same fixed value is returned whatever the item is.
		return 20;
	}

	@Override
	public String getNoticeContent(AdMasModel noticeEntity) {
		return noticeEntity.getTitle();
	}

	@Override
	public String getNoticeReplies(AdMasModel noticeEntity) {
		// Reuses the title, so the replies text repeats the content text.
		return noticeEntity.getTitle();
	}
}
