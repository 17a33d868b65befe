/*
 * Declares one abstract handler per message code, plus static forwarders that call the matching
 * handler on a given presenter.
 */
package unnamed;

import android.os.Bundle;

/**
 * Takes the messages 101, 102 and 103 that MessageDispatchHandler hands on, each with its Bundle.
 */
public abstract class MessagePresenter {
    public abstract void onMessage101(Bundle bundle);

    public abstract void onMessage102(Bundle bundle);

    public abstract void onMessage103(Bundle bundle);

    /**
     * Static bridge so that callers holding only a presenter reference can dispatch; a null
     * presenter throws NullPointerException.
     */
    public static void onMessage101(MessagePresenter presenter, Bundle bundle) {
        presenter.onMessage101(bundle);
    }

    public static void onMessage102(MessagePresenter presenter, Bundle bundle) {
        presenter.onMessage102(bundle);
    }

    public static void onMessage103(MessagePresenter presenter, Bundle bundle) {
        presenter.onMessage103(bundle);
    }
}
