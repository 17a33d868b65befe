/*
 * Holds a context together with a growable list of listeners and a count value. Listeners are
 * appended in call order with duplicates kept, and getListeners returns the live list rather than
 * a copy.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ContextHolder {
    /**
     * 当前引用中心
     */
    public Context context;

    public List<ContextListener> listeners;
    public int count;

    /**
     * 所需要的上下文作为参数
     * @param c
     */
    public ContextHolder(Context c) {
        this.context = c;

        this.listeners = new ArrayList<ContextListener>();
    }

    public Context getContext() {
        return context;
    }

    public List<ContextListener> getListeners() {
        return listeners;
    }

    public void addListener(ContextListener listener) {
        this.listeners.add(listener);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
