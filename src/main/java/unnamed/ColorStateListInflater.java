/*
 * Builds a ColorStateList from a selector XML resource. createFromXml skips to the first start
 * tag, createFromXmlInner checks that it is a selector, and parseSelector reads each direct item
 * child into a state spec and a color, keeping document order. Colors come from the item's color
 * attribute, scaled by an optional alpha factor, and every other attribute becomes a state
 * requirement.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {

    /**
     * Throws when the document has no start tag at all, so an empty file fails here rather than
     * producing an empty list.
     */
    public static ColorStateList createFromXml(Resources r, XmlPullParser parser,
                                                      Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        while ((type=parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        return createFromXmlInner(r, parser, attrs, theme);
    }

    public static ColorStateList createFromXmlInner(Resources r,
                                                    XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        final String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(
                    parser.getPositionDescription() + ": invalid color state list tag " + name);
        }

        return parseSelector(r, parser, attrs, theme);
    }

    public static ColorStateList parseSelector(Resources r, XmlPullParser parser,
                                                       AttributeSet attrs, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Children of the selector sit exactly one level deeper. The loop ends at the selector's
        // own end tag, where depth drops below innerDepth, or at document end, and tags nested
        // deeper are skipped.
        final int innerDepth = parser.getDepth()+1;
        int depth;
        int type;
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        while ((type=parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth=parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if (depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }

            final TypedArray a = obtainAttributes(r, theme, attrs,
                    StyleableIds2.ColorStateListItem);

            final int baseColor = a.getColor(
                    StyleableIds2.ColorStateListItem_android_color, Color.MAGENTA);

            // The framework alpha attribute wins over the app-namespace one. With neither set, the
            // factor stays 1 and the color keeps its own alpha.
            float alphaMod = 1.0f;
            if (a.hasValue(StyleableIds2.ColorStateListItem_android_alpha)) {
                alphaMod = a.getFloat(StyleableIds2.ColorStateListItem_android_alpha, alphaMod);
            } else if (a.hasValue(
                    StyleableIds2.ColorStateListItem_alpha)) {
                alphaMod = a.getFloat(StyleableIds2.ColorStateListItem_alpha, alphaMod);
            }

            // Recycling is safe here because the loop below reads only the raw AttributeSet, not
            // the typed array.
            a.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            for (int i = 0; i < numAttrs; i++) {
                final int stateResId = attrs.getAttributeNameResource(i);
                if (stateResId == android.R.attr.color) {
                    // If this is the base color, always ignore it. We don't want
                    // it to override our baseColor!
                } else if (stateResId == android.R.attr.alpha
                        || stateResId == AttrIds.alpha) {
                    // Always ignore alpha. We already handle it.
                } else {
                    // States are encoded by sign: state_pressed="true" stores +state_pressed and
                    // state_enabled="false" stores -state_enabled, following the StateSet
                    // convention where a negative id means the state must be absent.
                    stateSpec[j++] = attrs.getAttributeBooleanValue(i, false)
                            ? stateResId : -stateResId;
                }
            }
            // Example: an item with color, state_pressed and state_checked has three attributes,
            // but only two are states, so j is 2 and the trim drops the unused slot.
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            // Apply alpha modulation. If we couldn't resolve the color or
            // alpha yet, the default values leave us with an okay color.
            final int color = applyAlphaFactor(baseColor, alphaMod);

            if (listSize != 0) {
                int length = stateSpec.length;
            }
            colorList = GrowingArrays.append(colorList, listSize, color);
            stateSpecList = GrowingArrays.append(stateSpecList, listSize, stateSpec);
            listSize++;
        }
        // The working arrays may hold spare slots, so they are copied into arrays of exactly
        // listSize; an empty selector yields a list with no entries. ColorStateList uses the first
        // spec that matches, so an item with no states acts as a catch-all only when it comes
        // last.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }

    /**
     * With no theme, attributes are resolved against the resources alone; with a theme, theme
     * attribute references can resolve too.
     */
    public static TypedArray obtainAttributes(
            Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Scales the color's existing alpha rather than replacing it. For example, alpha 255 with
     * factor 0.5 gives round(127.5) = 128.
     */
    public static int applyAlphaFactor(int color, float alphaMod) {
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaMod));
    }
}
