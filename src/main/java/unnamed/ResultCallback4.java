/*
 * Callback with three outcomes: cancel, a result object, or a ShareError.
 */
package unnamed;

public interface ResultCallback4
    {
        void onCancel();

        void onResult(Object result);

        void onResult(ShareError error);
    }
