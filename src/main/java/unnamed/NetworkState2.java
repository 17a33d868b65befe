/*
 * Five constants for Wi-Fi and network enabled/disabled states, plus mobile.
 */
package unnamed;

public enum NetworkState2 {

    WIFI_STATE_ENABLED,
    WIFI_STATE_DISABLED,
    NETWORK_STATE_ENABLED,
    NETWORK_STATE_DISABLED,
    NETWORK_MOBILE

}
