/*
 * Supplies a label and a detail text; UrlHandler methods take lists of these.
 */
package unnamed;

public interface LabelSource {

    public abstract String getLabel();

    public abstract String getDetail();
}
