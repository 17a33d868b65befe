package com.torvara.android.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container: the support library's SwipeRefreshLayout under the package the
 * layouts name. Pulling the single child down past the trigger distance calls
 * {@link OnRefreshListener#onRefresh()}.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
