/*
 * Immutable pair of a network type and an integer subtype. Shared constants exist for no network
 * and Wi-Fi, both with subtype 0; mobile states are built through the constructor with their own
 * subtype.
 */
package unnamed;

/**
 * 描述网络状态
 *
 */
public final class NetworkState {

    /**
     * 网络状态类型
     */
    public enum NetworkType {
        /**
         * 未连接或没有激活的网络
         */
        NO_NETWORK,

        /**
         * 连接了Wifi网络
         */
        WIFI,

        /**
         * 移动网络
         */
        MOBILE
    }

    public static final NetworkState NO_NETWORK = new NetworkState(NetworkType.NO_NETWORK,0);

    public static final NetworkState WIFI = new NetworkState(NetworkType.WIFI,0);

    public final NetworkType type;

    public final int subtype;

    public NetworkState(NetworkType type, int subtype) {
        this.type = type;
        this.subtype = subtype;
    }
}
