// Stand-in for the action session (appcompat's ActionMode shape) that unnamed.ActionSessionCallback
// starts and hears about; only the types its callback names.
package unnamed;

public class ActionSession {
    public interface Callback {
    }
}
