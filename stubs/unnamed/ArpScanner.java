// Stand-in for the ARP scanner of a device-fingerprint SDK ("ArpUtil"): the lock its scan threads
// share and the flag each thread sets when it is done (unnamed.ArpThreadFinisher).
package unnamed;

public class ArpScanner {
    public static final Object lock = new Object();
    public boolean[] threadFlags;

    public static Object getLock() {
        return lock;
    }

    public static boolean[] getThreadFlags(ArpScanner scanner) {
        return scanner.threadFlags;
    }
}
