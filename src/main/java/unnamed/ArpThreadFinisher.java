/*
 * Task run when one scanning worker finishes: holding ArpScanner's shared lock, it logs that
 * worker's cost, sets its slot in the owner's flag array and wakes every thread waiting on the
 * lock.
 */
package unnamed;

public final class ArpThreadFinisher implements ArpTask {
    public final int threadIndex;
    public final TimeLogger logger;
    public final ArpScanner owner;

    public ArpThreadFinisher(ArpScanner owner, TimeLogger logger, int threadIndex) {
        this.owner = owner;
        this.logger = logger;
        this.threadIndex = threadIndex;
    }

    @Override
    public final void execute() {
        synchronized (ArpScanner.getLock()) {
            logger.logCost("ArpUtil", "thread" + threadIndex);
            ArpScanner.getThreadFlags(owner)[threadIndex] = true;
            ArpScanner.getLock().notifyAll();
        }
    }
}
