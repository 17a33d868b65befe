// Stand-in for baoyz SwipeMenuListView's SwipeMenuCreator as this tree names it (GuestReplyActivity
// imports it from unnamed): fills the menu of each new row. It is an unnamed.ResultCallback2, the
// creator type SwipeMenuListView.setMenuCreator takes.
package unnamed;

public interface SwipeMenuCreator extends ResultCallback2 {
    void create(ContextHolder menu);

    @Override
    default void onResult(ContextHolder menu) {
        create(menu);
    }
}
