/*
 * Fragment that shows a list of images, one per row, from a URL list supplied through a setter.
 * createView inflates the layout, finds the drag list view and attaches a new adapter, which reads
 * imageUrls on each call for its count, items and rows. Each row shows its image and gets a click
 * listener bound to its position. The series, business and title setters only store strings, and
 * nothing in this class reads them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.draglayout.DxlDragBottomListView;

import java.util.ArrayList;

public class WeddingSeriesListFragment extends BaseFragment
{
    /**
     * Adapter whose size and items come straight from the fragment's imageUrls field, so it
     * reflects whichever list the field holds at the time.
     */
    class WeddingSeriesAdapter extends BaseAdapter
    {
        public final WeddingSeriesListFragment fragment = WeddingSeriesListFragment.this;

        @Override
        public int getCount()
        {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int i)
        {
            return imageUrls.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            // The row id is simply the position.
            return (long)i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup)
        {
            ViewHolder viewholder;
            // Rows are recycled. A new row is inflated and its holder stored as the view tag,
            // while a reused row gets its holder back from the tag, which avoids repeated
            // findViewById calls.
            if (view == null)
            {
                viewholder = new ViewHolder();
                android.view.LayoutInflater layoutinflater = LayoutInflater.from(getBaseActivity(WeddingSeriesListFragment.this));
                view = layoutinflater.inflate(R.layout.wedding_tuwen_list_item_layout, null);
                viewholder.coverImage = (DxlImageLayout)view.findViewById(R.id.coverImage);
                view.setTag(viewholder);
            } else
            {
                viewholder = (ViewHolder)view.getTag();
            }
            // A null URL leaves the row's image and click listener as they were.
            if (imageUrls.get(i) != null)
            {
                viewholder.coverImage.displayImage(imageUrls.get(i));
                // A fresh listener holding this adapter and the row position is set each time the
                // row is bound.
                viewholder.coverImage.setOnClickListener(new ImageClickListener(this, i));
            }
            return view;
        }

        public WeddingSeriesAdapter()
        {
        }

        class ViewHolder
        {
            public DxlImageLayout coverImage;

            public ViewHolder()
            {
            }
        }

    }


    public WeddingSeriesListFragment()
    {
        // Starts with an empty list, so the adapter's count is zero until setImageUrls is called.
        imageUrls = new ArrayList<>();
    }

    /**
     * getBaseActivity and getContextActivity both return the same activity field.
     */
    public static BaseActivity getBaseActivity(WeddingSeriesListFragment weddingserieslistfragment)
    {
        return weddingserieslistfragment.activity;
    }

    public static BaseActivity getContextActivity(WeddingSeriesListFragment weddingserieslistfragment)
    {
        return weddingserieslistfragment.activity;
    }

    @Override
    public View createView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        LayoutInflater layoutinflater1 = LayoutInflater.from(activity);
        View layoutView = layoutinflater1.inflate(R.layout.wedding_tuwen_list_layout, null);
        listView = (DxlDragBottomListView)layoutView.findViewById(R.id.listview);
        WeddingSeriesAdapter weddingseriesadapter = new WeddingSeriesAdapter();
        adapter = weddingseriesadapter;
        DxlDragBottomListView dxldragbottomlistview = listView;
        WeddingSeriesAdapter weddingseriesadapter1 = adapter;
        dxldragbottomlistview.setAdapter(weddingseriesadapter1);
        return layoutView;
    }

    @Override
    public String getStatisticsData()
    {
        return "WeddingSeriesListFragment";
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    public void setImageUrls(ArrayList<String> arraylist)
    {
        // The list reference itself is stored, and the adapter reads this field on each call.
        // Passing null would make the adapter's getCount throw.
        imageUrls = arraylist;
    }

    public void setSeriesId(String s)
    {
        seriesId = s;
    }

    public void setBizId(String s)
    {
        bizId = s;
    }

    public void setSeriesTitle(String s)
    {
        seriesTitle = s;
    }

    public WeddingSeriesAdapter adapter;
    public ArrayList<String> imageUrls;
    public DxlDragBottomListView listView;
    public String bizId;
    public String seriesId;
    public String seriesTitle;

}
