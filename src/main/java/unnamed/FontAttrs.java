/*
 * Index tables for font attribute arrays: each name constant is a position within FontFamily or
 * FontFamilyFont, used to read the matching value from a styled attribute array.
 */
package unnamed;

public final class FontAttrs {
    public static final int[] FontFamily = {2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898};
    /**
     * The index constants point into this array, so the two must change together; note that
     * android_fontWeight sits at 1 and android_fontStyle at 2, not in name order.
     */
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968891, 2130968899, 2130968900};
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
}
