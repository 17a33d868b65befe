/*
 * Abstract one-line rotator: a subclass turns each item of type T into a content string and a
 * replies string, and gives the item height. setData copies the items and binds the first one
 * without animation. start posts the autoScroll runnable on a main-looper handler after mTimer ms.
 * switchItem moves position on by one and binds with a slide-up animation. The started flag is
 * kept while the view is detached, so the pending post is dropped when the view leaves the window
 * and posted again when it returns, until stop clears the flag.
 */
package com.torvara.android.widget.AutoScrollUpTextView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;
import unnamed.AutoScrollRunnable;

/**
 * Home ad strip: one line that scrolls up to the next item every mTimer ms after start(). Each
 * item shows its content and, at the right, its replies text (from the subclass). A tap reports
 * the item's index.
 */
public abstract class BaseAdAutoScrollView<T> extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** Views of the shown item. */
    public class ItemAdapter {
        /**
         * Reference back to the owning scroll view, reachable from the holder alone.
         */
        public final BaseAdAutoScrollView<T> scrollView = BaseAdAutoScrollView.this;
        public final TextView contentView;
        public final TextView repliesView;

        ItemAdapter(TextView contentView, TextView repliesView) {
            this.contentView = contentView;
            this.repliesView = repliesView;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public int mTimer = 3000;
    /**
     * Item count taken from data in setData; zero makes switchItem, bind and getCurrentItem treat
     * the strip as empty.
     */
    public int mMax;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Grows by one per switch and is never wrapped. The shown item is position % mMax, so with 3
     * items position 4 shows item 1.
     */
    public int position;
    private final List<T> data = new ArrayList<T>();
    private final ItemAdapter holder;
    private final Runnable autoScroll = new AutoScrollRunnable(this);
    /**
     * Makes start idempotent and tells onAttachedToWindow whether to resume.
     */
    private boolean started;

    public BaseAdAutoScrollView(Context context) {
        this(context, null);
    }

    public BaseAdAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView content = new TextView(context);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        TextView replies = new TextView(context);
        replies.setSingleLine(true);
        // Zero width with weight 1 gives the content all the width the replies text leaves, so
        // long content ends in an ellipsis instead of pushing the replies out.
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(replies, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        holder = new ItemAdapter(content, replies);
    }

    public BaseAdAutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is ignored.
        this(context, attrs);
    }

    /** Height of one item in dp. */
    public abstract int getAdvertisementHeight();

    public abstract String getNoticeContent(T item);

    public abstract String getNoticeReplies(T item);

    public void setData(List<T> items) {
        data.clear();
        // A null list empties the strip.
        if (items != null) {
            data.addAll(items);
        }
        mMax = data.size();
        position = 0;
        // Binds at once without animation, so the first item shows before any switch.
        bind(false);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<T> getData() {
        return data;
    }

    public void setTextSize(float sp) {
        holder.contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        holder.repliesView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTimer(int millis) {
        this.mTimer = millis;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void start() {
        if (!started) {
            started = true;
            // The first switch comes mTimer ms after start, not at once.
            handler.postDelayed(autoScroll, mTimer);
        }
    }

    public void stop() {
        started = false;
        // Leaves the current item on screen; start can resume later.
        handler.removeCallbacks(autoScroll);
    }

    /** Shows the next item (after the last comes the first again). */
    public void switchItem() {
        if (mMax == 0) {
            return;
        }
        position++;
        bind(true);
    }

    public T getCurrentItem() {
        return mMax == 0 ? null : data.get(position % mMax);
    }

    private void bind(boolean animate) {
        if (mMax == 0) {
            // Clears the texts and the click listener, so a tap on an empty strip reports nothing.
            holder.contentView.setText("");
            holder.repliesView.setText("");
            setOnClickListener(null);
            return;
        }
        T item = data.get(position % mMax);
        holder.contentView.setText(getNoticeContent(item));
        holder.repliesView.setText(getNoticeReplies(item));
        // Each bind makes a new listener that carries the holder and the position at bind time.
        setOnClickListener(new ItemClickListener(holder, position));
        if (animate) {
            // The slide distance is one item height in pixels. With 40 dp at density 2, the new
            // item starts 80 px lower and moves up to 0 over 300 ms.
            float h = getAdvertisementHeight() * getResources().getDisplayMetrics().density;
            TranslateAnimation animation = new TranslateAnimation(0, 0, h, 0);
            animation.setDuration(300);
            startAnimation(animation);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending post but leaves started set, so reattaching resumes the rotation.
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            // Removing first keeps a single pending post when attach happens while one is still
            // queued.
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, mTimer);
        }
    }
}
