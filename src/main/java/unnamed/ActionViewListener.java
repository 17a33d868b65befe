/*
 * Declares two no-argument callbacks, one run on collapse and one on expansion of an action view.
 */
package unnamed;

public interface ActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
