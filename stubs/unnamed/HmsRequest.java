// Stand-in for HMS 2.x's pending request (not served), typed by its result holder
// (unnamed.EventHandler).
package unnamed;

public class HmsRequest<R extends StateHolder> {
}
