/*
 * List adapter with exactly one row, which always shows the empty_adapter_item layout; getItem and
 * getItemId just return the position they are given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvara.android.hoteldaquan.R;

public class EmptyAdapter extends BaseAdapter {
    public Context context;

    public EmptyAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call and convertView is not reused, which is cheap here
        // because there is only ever one row.
        return LayoutInflater.from(context).inflate(R.layout.empty_adapter_item, null);
    }
}
