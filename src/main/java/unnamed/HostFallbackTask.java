/*
 * Runnable that, when run, asks the FallbackManager singleton for the fallback hosts of the stored
 * host and ignores the returned value.
 */
package unnamed;

/**
 * 异步获取 Host 的多个备选 Host
 */
public class HostFallbackTask implements Runnable {

    public final HostFallbackScheduler owner;
    public final String host;

    public HostFallbackTask(HostFallbackScheduler owner, String host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void run() {
        FallbackManager.getInstance().getFallbacksByHost(this.host, true);
    }

}
