/*
 * Two constants, each carrying a fixed label string that getLabel returns.
 */
package unnamed;

public enum CareType {

    GUANZHAO("ZhaoPianJi"), KEZHAO("KeZhao");

    public String label = "";

    private CareType(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

}
