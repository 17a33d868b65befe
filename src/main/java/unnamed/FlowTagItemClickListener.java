/*
 * Callback for a tap on a child of a flow tag layout, giving the child and its position.
 */
package unnamed;

import android.view.View;

import com.torvara.android.widget.flowtag.FlowTagLayout;

public interface FlowTagItemClickListener
{
    void onItemClick(FlowTagLayout flowTagLayout, View view, int position);
}
