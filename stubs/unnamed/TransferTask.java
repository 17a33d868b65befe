// Stand-in for a download library's transfer task, as unnamed.TransferListener hears about it.
package unnamed;

public class TransferTask {
}
