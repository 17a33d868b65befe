/*
 * Adapts a TouchHandler to RecyclerView.OnItemTouchListener by passing every item touch callback
 * straight to the delegate, so the delegate's intercept decision becomes the listener's.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * 手势事件转发器
 */
public class RecyclerTouchForwarder implements RecyclerView.OnItemTouchListener{
    public final TouchHandler delegate;

    public RecyclerTouchForwarder(TouchHandler delegate){
        this.delegate = delegate;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        delegate.onTouchEvent(recyclerView,motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // When this returns true, RecyclerView sends the rest of the gesture to onTouchEvent
        // instead of to its children.
        return delegate.onInterceptTouchEvent(recyclerView,motionEvent);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
        delegate.onRequestDisallowInterceptTouchEvent(b);
    }
}
