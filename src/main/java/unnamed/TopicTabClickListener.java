/*
 * Switches the topic list between all, digest and latest modes when one of six tab views is
 * tapped. The fragment shows the same three tabs twice: a top row (tvTopTopic*, vTopTopic*) and a
 * second row (tvTopic*, vTopic*). Every case restyles both rows identically so they stay in
 * agreement. The chosen tab's text turns "#ff3366" and its underline becomes visible, while the
 * other two tabs turn "#000000" and lose their underlines. Each case then sets the two mode flags,
 * resets the list's all-loaded flag and calls reloadPage(true, false).
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.torvara.android.hoteldaquan.R;

public class TopicTabClickListener extends DebouncedClickListener {
    /**
     * Owns both tab rows, the mode flags, the topic list view and reloadPage, all reached through
     * its fields.
     */
    public final TopicPlateFragment fragment;

    public TopicTabClickListener(final TopicPlateFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(final View view) {
        // The cases come in pairs by tab, top_topic_* and topic_*, and both members of a pair lead
        // to the same state.
        switch (view.getId()) {
            // For the all mode, the all underlines are shown and the digest and latest ones hidden.
            // Unlike the other tabs, this one logs no analytics event.
            case R.id.top_topic_all: {
                this.fragment.tvTopTopicAll.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopTopicAll.setVisibility(View.VISIBLE);
                this.fragment.vTopTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopTopicLatest.setVisibility(View.GONE);
                this.fragment.tvTopicAll.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopicAll.setVisibility(View.VISIBLE);
                this.fragment.vTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopicLatest.setVisibility(View.GONE);
                // All mode has both flags false. Digest sets only the digest flag and latest only
                // the latest flag, so at most one flag is true after any tap.
                this.fragment.setDigestMode(false);
                this.fragment.setLatestMode(false);
                // The flag is cleared before every reload, so a list that was marked fully loaded
                // in the previous mode starts unmarked in the new one.
                this.fragment.topicListView.setIsAllLoaded(false);
                this.fragment.reloadPage(true, false);
                break;
            }
            // For digest, the digest underlines are shown instead of the all ones.
            case R.id.top_topic_digest: {
                // Both digest tabs log this same event name with a null final argument.
                AnalyticsHelper.logEventWithScore(this.fragment.getActivity(), "\u65b0\u4eba\u8bf4", "XinRenShuo_item1_JinHua", "\u65b0\u4eba\u8bf4_\u5206\u7c7b\u540d\u79f0_\u7cbe\u534e", null);
                this.fragment.tvTopTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicDigest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopTopicAll.setVisibility(View.GONE);
                this.fragment.vTopTopicDigest.setVisibility(View.VISIBLE);
                this.fragment.vTopTopicLatest.setVisibility(View.GONE);
                this.fragment.tvTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicDigest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopicAll.setVisibility(View.GONE);
                this.fragment.vTopicDigest.setVisibility(View.VISIBLE);
                this.fragment.vTopicLatest.setVisibility(View.GONE);
                this.fragment.setDigestMode(true);
                this.fragment.setLatestMode(false);
                this.fragment.topicListView.setIsAllLoaded(false);
                this.fragment.reloadPage(true, false);
                break;
            }
            // For latest, the latest underlines are shown and the all and digest ones are hidden.
            case R.id.top_topic_latest: {
                // Both latest tabs log this same event name, "XinRenShuo_item1_New".
                AnalyticsHelper.logEventWithScore(this.fragment.getActivity(), "\u65b0\u4eba\u8bf4", "XinRenShuo_item1_New", "\u65b0\u4eba\u8bf4_\u5206\u7c7b\u540d\u79f0_\u6700\u65b0", null);
                this.fragment.tvTopTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicLatest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.vTopTopicAll.setVisibility(View.GONE);
                this.fragment.vTopTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopTopicLatest.setVisibility(View.VISIBLE);
                this.fragment.tvTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicLatest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.vTopicAll.setVisibility(View.GONE);
                this.fragment.vTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopicLatest.setVisibility(View.VISIBLE);
                // Latest mode is turned on before digest mode is turned off. topic_latest uses the
                // same order.
                this.fragment.setLatestMode(true);
                this.fragment.setDigestMode(false);
                this.fragment.topicListView.setIsAllLoaded(false);
                this.fragment.reloadPage(true, false);
                break;
            }
            // Gives the same end state as top_topic_all, but restyles its own row first. Like
            // top_topic_all, it logs no analytics event.
            case R.id.topic_all: {
                this.fragment.tvTopicAll.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopicAll.setVisibility(View.VISIBLE);
                this.fragment.vTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopicLatest.setVisibility(View.GONE);
                this.fragment.tvTopTopicAll.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopTopicAll.setVisibility(View.VISIBLE);
                this.fragment.vTopTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopTopicLatest.setVisibility(View.GONE);
                this.fragment.setDigestMode(false);
                this.fragment.setLatestMode(false);
                this.fragment.topicListView.setIsAllLoaded(false);
                this.fragment.reloadPage(true, false);
                break;
            }
            // Gives the same end state as top_topic_digest, with the lower row restyled first and
            // the same event logged.
            case R.id.topic_digest: {
                AnalyticsHelper.logEventWithScore(this.fragment.getActivity(), "\u65b0\u4eba\u8bf4", "XinRenShuo_item1_JinHua", "\u65b0\u4eba\u8bf4_\u5206\u7c7b\u540d\u79f0_\u7cbe\u534e", null);
                this.fragment.tvTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicDigest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopicAll.setVisibility(View.GONE);
                this.fragment.vTopicDigest.setVisibility(View.VISIBLE);
                this.fragment.vTopicLatest.setVisibility(View.GONE);
                this.fragment.tvTopTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicDigest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.tvTopTopicLatest.setTextColor(Color.parseColor("#000000"));
                this.fragment.vTopTopicAll.setVisibility(View.GONE);
                this.fragment.vTopTopicDigest.setVisibility(View.VISIBLE);
                this.fragment.vTopTopicLatest.setVisibility(View.GONE);
                this.fragment.setDigestMode(true);
                this.fragment.setLatestMode(false);
                this.fragment.topicListView.setIsAllLoaded(false);
                this.fragment.reloadPage(true, false);
                break;
            }
            // Gives the same end state as top_topic_latest, with the lower row restyled first and
            // the same event logged.
            case R.id.topic_latest: {
                AnalyticsHelper.logEventWithScore(this.fragment.getActivity(), "\u65b0\u4eba\u8bf4", "XinRenShuo_item1_New", "\u65b0\u4eba\u8bf4_\u5206\u7c7b\u540d\u79f0_\u6700\u65b0", null);
                this.fragment.tvTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopicLatest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.vTopicAll.setVisibility(View.GONE);
                this.fragment.vTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopicLatest.setVisibility(View.VISIBLE);
                this.fragment.tvTopTopicAll.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicDigest.setTextColor(Color.parseColor("#000000"));
                this.fragment.tvTopTopicLatest.setTextColor(Color.parseColor("#ff3366"));
                this.fragment.vTopTopicAll.setVisibility(View.GONE);
                this.fragment.vTopTopicDigest.setVisibility(View.GONE);
                this.fragment.vTopTopicLatest.setVisibility(View.VISIBLE);
                this.fragment.setLatestMode(true);
                this.fragment.setDigestMode(false);
                this.fragment.topicListView.setIsAllLoaded(false);
                this.fragment.reloadPage(true, false);
                break;
            }
            // Any other view id leaves the tabs, modes and list untouched.
            default:
                break;
        }
    }
}
