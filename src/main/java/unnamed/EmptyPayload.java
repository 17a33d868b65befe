/*
 * Title provider whose getTitle returns null on every call.
 */
package unnamed;

public final class EmptyPayload extends BaseTitleProvider {

    @Override
    public String getTitle() {
        return null;
    }
}
