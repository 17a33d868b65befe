package unnamed;

/**
 * Sections of the user's interest profile sent to /new/app/interestcontent as "type".
 */
public enum InfoSection {
    WEDDING_INFO("wedding_info");

    public final String code;

    InfoSection(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
