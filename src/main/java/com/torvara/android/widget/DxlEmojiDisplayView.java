/*
 * An emoji picker that pages the emoji grids supplied by TextFormatUtils through a ViewPager with
 * a dot indicator, and edits the text of an EditText handed to setEditText. replace turns each
 * emoji name tag in a text into an ImageSpan scaled to that EditText. deleteInput removes either
 * one character or a whole tag before the cursor, then re-renders the rest through replace. Taps
 * on a grid cell go to EmojiItemClickListener, built with the page adapter and that page's list.
 * setEditText should be called first; without it deleteInput does nothing and replace returns its
 * input through its catch.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.viewflow.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BitmapUtil;
import unnamed.DisplayUtils;
import unnamed.EmojiItemClickListener;
import unnamed.PageChangeHandler;
import unnamed.TextFormatUtils;
import unnamed.TextFormatUtils.EmojiItem;

public class DxlEmojiDisplayView extends LinearLayout {

    /**
     * Maps each emoji name to its drawable resource id; if two emojis share a name, the later one
     * wins.
     */
    public HashMap<String, Integer> mEmojiNameIdHashMap = new HashMap<String, Integer>();
    public ViewPager mViewPager;
    public EditText mEmojiEditTextView;
    public Context context;
    public EmojiAdapter mDefaultAdapter;
    public ArrayList<EmojiItem> mCurrantPageEmojis;
    public int maxTextSize = -1;

    public DxlEmojiDisplayView(Context context) {
        this(context, null);
    }

    public DxlEmojiDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DxlEmojiDisplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.widget_emoji_display_view, this);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        final PagerAdapter mPagerAdapter = new EmojiPagerAdapter();
        mViewPager.setAdapter(mPagerAdapter);
        mIndicator.setViewPager(mViewPager);

        // 生成emoji名称-资源id的hashMap，方便正则标签查询
        for (EmojiItem emojiItem : TextFormatUtils.getInstance().getEmojis()) {
            mEmojiNameIdHashMap.put(emojiItem.getName(), emojiItem.getResId());
        }

        // Reading the first page here means TextFormatUtils must supply at least one page.
        mCurrantPageEmojis = TextFormatUtils.getInstance().getPages().get(0);
        mIndicator.setOnPageChangeListener(new PageChangeHandler(this));

    }


    public void setEditText(EditText mEmojiEditTextView) {
        this.mEmojiEditTextView = mEmojiEditTextView;
    }

    /**
     * Scans the text with a pattern built from every emoji name and, for each match found in the
     * name map, covers it with an ImageSpan of the decoded drawable; the tag characters stay in
     * the text underneath. Any exception, such as from a missing EditText, returns the original
     * text unchanged.
     */
    public final CharSequence replace(CharSequence text) {

        try {

            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            Matcher matcher = buildPattern().matcher(text);

            // The icon side is the smaller of 30 dp and the field's content height; for example,
            // if 30 dp comes to 90 px and the field measures 100 px with 20 px of padding top and
            // bottom, icons are 60 px square.
            int EMOJI_ICON_WIDTH_HEIGHT = Math.min(DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 30.0F),
                    (mEmojiEditTextView.getMeasuredHeight() - mEmojiEditTextView.getPaddingBottom() - mEmojiEditTextView.getPaddingTop()));

            while (matcher.find()) {

                if (mEmojiNameIdHashMap.containsKey(matcher.group())) {

                    // 获得到下标为matcher.group()的图标
                    Integer resId = mEmojiNameIdHashMap.get(matcher.group());
                    Bitmap bitmap = BitmapUtil.scaleBitmap(BitmapFactory.decodeResource(getResources(), resId), EMOJI_ICON_WIDTH_HEIGHT, EMOJI_ICON_WIDTH_HEIGHT);
                    // A null bitmap leaves that tag as plain text.
                    if (bitmap != null) {
                        // Exclusive on both ends, so text typed right before or after a tag does
                        // not join its span.
                        ss.setSpan(new ImageSpan(getContext(), bitmap), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return ss;

        } catch (Exception e) {
            return text;
        }
    }


    /**
     * Builds each page on demand as a seven-column grid of that page's emojis. mDefaultAdapter is
     * overwritten on every call, so it refers to the most recently built page, which need not be
     * the one on screen since the pager also builds neighbours.
     */
    public class EmojiPagerAdapter extends PagerAdapter {

        /**
         * Gives code holding this adapter, such as EmojiItemClickListener, a reference to the
         * enclosing view.
         */
        public final DxlEmojiDisplayView displayView = DxlEmojiDisplayView.this;

        @Override
        public int getCount() {
            return TextFormatUtils.getInstance().getPages().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            GridView gridView = (GridView) View.inflate(context, R.layout.common_emotionbar, null);
            gridView.setNumColumns(7);
            ArrayList<EmojiItem> list = TextFormatUtils.getInstance().getPages().get(position);
            mDefaultAdapter = new EmojiAdapter(getContext(), list);
            gridView.setAdapter(mDefaultAdapter);
            container.addView(gridView);
            gridView.setOnItemClickListener(new EmojiItemClickListener(this, list));
            return gridView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * instantiateItem returns the grid view itself, so an identity check is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild
         * existing pages.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

    }


    /**
     * Acts like backspace at the cursor. Example: in "hi[emoji_x]" with the cursor at 11, the
     * deleted char is "]", the last "[emoji_" is at 2 and no "]" precedes it, so the whole tag
     * goes, leaving "hi" with the cursor at 2. In "[emoji_x]z]" with the cursor at 11, the last
     * "]" before the final one is at 8, after the tag start at 0, so only one character is
     * removed.
     */
    public final void deleteInput() {

        if (mEmojiEditTextView != null) {

            // 当下标值为0时说明为首位光标,未进行输入时会有光标位置等于0
            int index = mEmojiEditTextView.getSelectionStart();
            // A selection start of -1 (no cursor) or 0 (cursor at the very start) leaves nothing
            // to delete.
            if (index <= 0) {
                return;
            }
            // toString drops the spans but keeps the tag characters, so the rebuilt text must pass
            // through replace to show images again.
            String text = mEmojiEditTextView.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }

            // 替换原输入文字(清除标签)
            String beforeCursor = text.substring(0, index);
            String afterCursor = text.substring(index, text.length());

            String deleted = text.substring(index - 1, index);
            // flagIndex is where the nearest tag before the cursor starts, and flag is the last
            // "]" before the deleted character; the tag counts as whole only when it starts after
            // that bracket.
            int flagIndex = beforeCursor.lastIndexOf("[emoji_");
            String sub = beforeCursor.substring(0, beforeCursor.length() - 1);
            int flag = sub.lastIndexOf("]");

            // 当在非标签后光标则删除一个字符，当以标签“]”结尾的时候直接删除标签
            if ("]".equals(deleted) && (flagIndex > flag && flagIndex != -1)) {
                mEmojiEditTextView.setText(replace(beforeCursor.substring(0, flagIndex) + afterCursor));
                Editable editable = mEmojiEditTextView.getText();
                if (editable instanceof Spannable) {
                    Selection.setSelection(editable, flagIndex);
                }
            } else {
                mEmojiEditTextView.setText(replace(beforeCursor.substring(0, index - 1) + afterCursor));
                Editable editable = mEmojiEditTextView.getText();
                if (editable instanceof Spannable) {
                    Selection.setSelection(editable, index - 1);
                }
            }

        }
    }


    /**
     * Supplies one ImageView per emoji of a page, reusing recycled views through a ViewHolder tag;
     * a null list leaves the adapter empty.
     */
    static class EmojiAdapter extends BaseAdapter {


        public ArrayList<EmojiItem> emojis = new ArrayList<TextFormatUtils.EmojiItem>();
        public Context context;

        public EmojiAdapter(Context context, ArrayList<EmojiItem> emojis) {
            this.context = context;
            if (emojis != null) {
                this.emojis = emojis;// 初始化表情
            }
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            if (convertView == null) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Padding is in raw pixels, not dp.
                imageView.setPadding(2, 2, 2, 2);

                viewHolder = new ViewHolder();

                viewHolder.icon = imageView;

                convertView = imageView;

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }

            viewHolder.icon.setImageResource(emojis.get(position).getResId());

            return convertView;
        }


        class ViewHolder {

            public ImageView icon;

            public ViewHolder() {}
        }
    }


    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }


    /**
     * Joins every emoji name, each quoted so brackets and other regex characters match literally,
     * into one alternation; names earlier in the list win when several could match at the same
     * position. With an empty list the lone "(" becomes "()", which matches only empty strings,
     * and the name map, built from the same empty list, has no keys, so replace adds no spans.
     */
    private Pattern buildPattern() {
        final StringBuilder patternString = new StringBuilder(63);
        patternString.append('(');
        for (int i = 0; i < TextFormatUtils.getInstance().getEmojis().size(); i++) {
            patternString.append(Pattern.quote(TextFormatUtils.getInstance().getEmojis().get(i).getName()));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }


    public int getMaxTextSize() {
        return maxTextSize;
    }


    public interface OnTextSizeOverflowListener {
        public void onOverflow();
    }

    public OnTextSizeOverflowListener getOnTextSizeOverflowListener() {
        return onTextSizeOverflowListener;
    }

    public void setOnTextSizeOverflowListener(OnTextSizeOverflowListener onTextSizeOverflowListener) {
        this.onTextSizeOverflowListener = onTextSizeOverflowListener;
    }

    public OnTextSizeOverflowListener onTextSizeOverflowListener;

}
