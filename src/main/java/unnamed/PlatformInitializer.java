/*
 * initPlatform stores a new PlatformImpl wrapping this delegate in Platform.instance.
 */
package unnamed;

public class PlatformInitializer  extends RoundRectCardDelegate {
    @Override
    public void initPlatform() {
        Platform.instance = new PlatformImpl(this);
    }
}
