package unnamed;

/**
 * Codes the favourite endpoints answer with (ResultParser puts the code in the result header's
 * title).
 */
public enum FavoriteStatus {
    add_success("1"), remove_success("1"), already_added("-2"), failure("0");

    public final String code;

    FavoriteStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
