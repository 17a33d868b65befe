package unnamed;

public enum CareType {

    GUANZHAO(""), KEZHAO("");

    public String label = "";

    private CareType(final String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

}
