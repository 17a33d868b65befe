package unnamed;

/**
 * The four businesses that have a block on the home page; the value is the business's deep-link
 * code (torvara://hy/..., /hs/..., /hq/..., /hc/...).
 */
public enum BusinessType {
    HUNYAN("hy"),
    HUNSHA("hs"),
    HUNQING("hq"),
    HUNCHE("hc");

    public final String value;

    BusinessType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return value;
    }
}
