// Stand-in for baoyz SwipeMenuListView (com.baoyz.swipemenulistview.SwipeMenuView), which no package
// registry serves: the row of menu buttons revealed behind a swiped row. The menu is the app's
// unnamed.ContextHolder (the library's SwipeMenu); each entry that is a SwipeMenuItem becomes a
// button. The click listener keeps the release build's shrunk name `a` (OnSwipeItemClickListener).
package com.baoyz.swipemenulistview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ContextHolder;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    /** OnSwipeItemClickListener of the library. */
    public interface a {
        /** The default does nothing, so a wrapper that only builds menus needs no body here. */
        default void onMenuItemClick(SwipeMenuView view, ContextHolder menu, int index) {
        }
    }

    private final ContextHolder menu;
    private final SwipeMenuListView listView;
    private a onSwipeItemClickListener;
    private SwipeMenuLayout layout;
    private int position;

    public SwipeMenuView(ContextHolder menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.menu = menu;
        this.listView = listView;
        setOrientation(HORIZONTAL);
        int index = 0;
        for (Object entry : menu.getListeners()) {
            addButton(entry, index++);
        }
    }

    private void addButton(Object entry, int index) {
        float density = getResources().getDisplayMetrics().density;
        TextView button = new TextView(getContext());
        button.setId(index);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        int width = Math.round(90 * density);
        if (entry instanceof SwipeMenuItem) {
            SwipeMenuItem item = (SwipeMenuItem) entry;
            if (item.getWidth() > 0) {
                width = item.getWidth();
            }
            if (item.getBackground() != null) {
                button.setBackground(item.getBackground());
            }
            if (item.getTitle() != null) {
                button.setText(item.getTitle());
            }
            button.setTextColor(item.getTitleColor() != 0 ? item.getTitleColor() : Color.WHITE);
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            if (item.getIcon() != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            }
        } else {
            button.setText(String.valueOf(entry));
            button.setBackgroundColor(Color.GRAY);
            button.setTextColor(Color.WHITE);
        }
        addView(button, new LayoutParams(width, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        if (onSwipeItemClickListener != null && layout != null && layout.isOpen()) {
            onSwipeItemClickListener.onMenuItemClick(this, menu, v.getId());
        }
    }

    public void setOnSwipeItemClickListener(a listener) {
        onSwipeItemClickListener = listener;
    }

    void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SwipeMenuListView getListView() {
        return listView;
    }
}
