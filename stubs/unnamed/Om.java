// Stand-in for baoyz SwipeMenuListView's SwipeMenu under its shrunk release name Om: a view of
// the row's menu (unnamed.ContextHolder) whose a(Rm) is addMenuItem.
package unnamed;

public class Om {
    public final ContextHolder menu;

    public Om(ContextHolder menu) {
        this.menu = menu;
    }

    /** addMenuItem. */
    public void a(Rm item) {
        menu.addListener(item);
    }
}
