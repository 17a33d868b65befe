// Stand-in for baoyz SwipeMenuListView's SwipeMenuCreator under its shrunk release name Qm
// (ShopcartSwipeMenuCreator implements it): a(Om) is create(SwipeMenu). It is an
// unnamed.ResultCallback2, the creator type SwipeMenuListView.setMenuCreator takes.
package unnamed;

public interface Qm extends ResultCallback2 {
    void a(Om menu);

    @Override
    default void onResult(ContextHolder menu) {
        a(new Om(menu));
    }
}
