/*
 * Sorts price tags by the first run of digits in their url. This is numeric, so 300 comes before
 * 1000, where a plain string comparison would put "p1000-2000" first.
 */
package unnamed;

import com.torvara.android.model.hotel.SearchTag;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Orders price tags by the first number in their url ("p300-500" before "p1000-2000"); tags
 * without a number come first.
 */
public class SearchTagComparator implements Comparator<SearchTag> {
    public static final Pattern NUMBER = Pattern.compile("\\d+");
    public final HotelFilterFragment fragment;

    public SearchTagComparator(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(SearchTag lhs, SearchTag rhs) {
        long l = firstNumber(lhs);
        long r = firstNumber(rhs);
        // Compared explicitly rather than by subtraction, because Long.MAX_VALUE minus -1 would
        // overflow.
        return l < r ? -1 : (l == r ? 0 : 1);
    }

    /**
     * A null tag, null url or url with no digits gives -1. That is below any parsed value, which
     * is never negative.
     */
    public static long firstNumber(SearchTag tag) {
        if (tag == null || tag.getUrl() == null) {
            return -1;
        }
        Matcher matcher = NUMBER.matcher(tag.getUrl());
        if (!matcher.find()) {
            return -1;
        }
        try {
            return Long.parseLong(matcher.group());
        } catch (NumberFormatException e) {
            // A digit run too long for a long sorts last.
            return Long.MAX_VALUE;
        }
    }
}
