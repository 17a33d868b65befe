/*
 * Callbacks for one transfer task: start, completion, and errors reported with or without a code.
 */
package unnamed;

public interface TransferListener {
	
	void onStart(TransferTask task);
	
	void onComplete(TransferTask task);
	
    void onError(TransferTask task, Exception e);

    void onErrorWithCode(TransferTask task, int errorCode, Exception e);

}
