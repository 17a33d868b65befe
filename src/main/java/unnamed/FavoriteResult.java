package unnamed;

/**
 * Codes the favourites endpoints answer with (the "code" of the reply): "1" when the favourite
 * was added or removed, anything else when it was not.
 */
public enum FavoriteResult {
    add_success("1"),
    delete_success("1"),
    add_fail("0"),
    delete_fail("0");

    public final String code;

    FavoriteResult(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
