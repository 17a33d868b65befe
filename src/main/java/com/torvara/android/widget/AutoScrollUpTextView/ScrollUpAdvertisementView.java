/*
 * Adapts the generic auto-scrolling text view to TopicPlate items by giving a fixed height and
 * taking both shown texts from each topic.
 */
package com.torvara.android.widget.AutoScrollUpTextView;

import android.content.Context;
import android.util.AttributeSet;

import com.torvara.android.model.social.TopicPlate;

public class ScrollUpAdvertisementView extends BaseAutoScrollUpTextView<TopicPlate> {

	public ScrollUpAdvertisementView(Context context) {
		super(context);
	}

	public ScrollUpAdvertisementView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollUpAdvertisementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int getAdvertisementHeight() {
		return 20;
	}

	@Override
	public String getNoticeContent(TopicPlate noticeEntity) {
		return noticeEntity.getSubject();
	}

	@Override
	public String getNoticeReplies(TopicPlate noticeEntity) {
		// Unlike the home variant, the second text comes from the topic's own replies value rather
		// than repeating the subject.
		return noticeEntity.getReplies();
	}
}
