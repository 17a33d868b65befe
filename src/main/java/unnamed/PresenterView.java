/*
 * Contract for a view that attaches a dispatch item, optionally with a callback, detaches, and
 * exposes its Context.
 */
package unnamed;

import android.content.Context;

public interface PresenterView {
    void attach(DispatchItem dispatchItem);

    void attachWithCallback(DispatchItem dispatchItem, DispatchCallback callback);

    void detach();

    Context getContext();
}
