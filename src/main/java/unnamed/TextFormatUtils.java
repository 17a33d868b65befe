package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.torvara.android.hoteldaquan.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoji catalog of the forum's reply box. Every app drawable named emoji_* is one emoji; its
 * tag in typed text is "[emoji_xxx]" (what DxlEmojiDisplayView inserts, renders as an image and
 * deletes as one unit), and in a sent post it is the forum's smiley code "{:emoji_xxx:}".
 * The catalog is cut into picker pages of 20 emojis; the last cell of every page is the delete key.
 */
public class TextFormatUtils {

    /** Seven columns by three rows, the last cell being the delete key. */
    public static final int EMOJIS_PER_PAGE = 20;
    public static final String DELETE_NAME = "[delete]";

    public static TextFormatUtils instance;

    public final ArrayList<EmojiItem> emojis = new ArrayList<EmojiItem>();
    public final ArrayList<ArrayList<EmojiItem>> pages = new ArrayList<ArrayList<EmojiItem>>();
    public final HashMap<String, EmojiItem> byName = new HashMap<String, EmojiItem>();
    public final HashMap<String, EmojiItem> byCode = new HashMap<String, EmojiItem>();

    public static synchronized TextFormatUtils getInstance() {
        if (instance == null) {
            instance = new TextFormatUtils();
        }
        return instance;
    }

    public TextFormatUtils() {
        ArrayList<Field> fields = new ArrayList<Field>();
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("emoji_") && field.getType() == int.class) {
                fields.add(field);
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Field field : fields) {
            try {
                EmojiItem item = new EmojiItem("[" + field.getName() + "]", "{:" + field.getName() + ":}",
                        field.getInt(null));
                emojis.add(item);
                byName.put(item.getName(), item);
                byCode.put(item.getCode(), item);
            } catch (IllegalAccessException e) {
                // R fields are public; nothing to skip here.
            }
        }
        // Even with no emojis there is one page holding the delete key.
        EmojiItem delete = new EmojiItem(DELETE_NAME, "", R.drawable.shape_emoji_delete_key);
        for (int start = 0; start < emojis.size() || start == 0; start += EMOJIS_PER_PAGE) {
            ArrayList<EmojiItem> page = new ArrayList<EmojiItem>(
                    emojis.subList(start, Math.min(start + EMOJIS_PER_PAGE, emojis.size())));
            page.add(delete);
            pages.add(page);
        }
    }

    public ArrayList<EmojiItem> getEmojis() {
        return emojis;
    }

    public ArrayList<ArrayList<EmojiItem>> getPages() {
        return pages;
    }

    /**
     * Turns the emoji tags of typed text (the parts matching regex that name a known emoji) into
     * the forum's smiley codes for sending. Other text, and bracketed text that is no emoji, stays.
     */
    public String replaceEmoji(String text, String regex) {
        if (text == null) {
            return null;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            EmojiItem item = byName.get(matcher.group());
            matcher.appendReplacement(sb, Matcher.quoteReplacement(item != null ? item.getCode() : matcher.group()));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * Shows text from the forum with every emoji (by smiley code or by tag) drawn as an image of
     * the given line height. A line height of 0 or less keeps the images' own size.
     */
    public static CharSequence formatText(Context context, String text, int lineHeight) {
        if (text == null) {
            return "";
        }
        TextFormatUtils tf = getInstance();
        SpannableStringBuilder ss = new SpannableStringBuilder(text);
        Matcher matcher = Pattern.compile("\\{:[^{}:]+:\\}|\\[[^\\[\\]]+\\]").matcher(text);
        while (matcher.find()) {
            EmojiItem item = tf.byCode.get(matcher.group());
            if (item == null) {
                item = tf.byName.get(matcher.group());
            }
            if (item == null) {
                continue;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), item.getResId());
            if (bitmap != null && lineHeight > 0) {
                bitmap = BitmapUtil.scaleBitmap(bitmap, lineHeight, lineHeight);
            }
            if (bitmap != null) {
                ss.setSpan(new ImageSpan(context, bitmap), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /** One emoji: its tag in typed text, its smiley code in sent posts and its image. */
    public static class EmojiItem {

        public final String name;
        public final String code;
        public final int resId;

        public EmojiItem(String name, String code, int resId) {
            this.name = name;
            this.code = code;
            this.resId = resId;
        }

        public String getName() {
            return name;
        }

        /** The text a tap on this emoji inserts at the cursor: its tag. */
        public String getText() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public int getResId() {
            return resId;
        }
    }
}
