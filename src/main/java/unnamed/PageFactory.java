/*
 * Returns an AlternativeCodec for page id 2 and a plain Codec for every other id.
 */
package unnamed;

public final class PageFactory {
    public static Codec createPage(int pageId) {
        if (pageId == 2) {
            return new AlternativeCodec();
        }

        return new Codec();
    }
}
