/*
 * Lists two channels, each fixed to a display label string.
 */
package unnamed;

public enum ChannelType {
    HOME("Home"),
    APP_JDDQ("Android-JDDQ");

    ChannelType(String label) {
        this.label = label;
    }

    public String label;

    public String getLabel() {
        return label;
    }
}
