/*
 * Feeds an expandable list with cities grouped under the upper-cased first letter of each city's
 * short name. The constructor and setCities hand the list to buildIndex, which sorts it in place
 * and rebuilds groupedCities; every group and child callback then reads those groups. Group
 * headers are built fresh on each call, while child rows reuse a LinearLayout whose tag is a
 * CityViewHolder. The same tag lets the shared click listener find the tapped row's city and pass
 * it to onCitySelected.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.more.City;
import com.torvara.android.model.more.City.CityIndexModel;

import java.util.ArrayList;
import java.util.Collections;

public class CityIndexAdapter extends BaseExpandableListAdapter {
    
    /**
     * Recovers the tapped row's city from the CityViewHolder that getChildView stored as the row's
     * tag.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            CityViewHolder holder = (CityViewHolder) v.getTag();
            City city = holder.city;
            onCitySelected(city);
        }
    };
    public BaseActivity context;
    /**
     * Groups produced by buildIndex, in the order the walk met their letters; all counts and
     * lookups in this adapter read this list.
     */
    public ArrayList<CityIndexModel> groupedCities;
    /**
     * The list last handed in; buildIndex sorts this same object in place, so it is kept in sorted
     * order.
     */
    public ArrayList<City> cities;
    
    public CityIndexAdapter(ArrayList<City> cities, BaseActivity context) {
        this.cities = cities;
        this.context = context;
        // A null list fails here, since buildIndex sorts and walks it before anything is shown.
        groupedCities = buildIndex(cities);
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
        this.groupedCities = buildIndex(cities);
        // Makes the attached list query counts and views again against the new groups.
        notifyDataSetChanged();
    }

    @Override
    public City getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing when the group entry or its city list is null;
        // getChildrenCount makes the same check and reports zero.
        if (groupedCities.get(groupPosition) == null 
                || groupedCities.get(groupPosition).getCities() == null) {
            return null;
        }
        return groupedCities.get(groupPosition).getCities().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, so they change when the data changes; hasStableIds
        // returns false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        // A new row is a vertical LinearLayout holding the title above a divider 2 pixels high;
        // keeping the holder as the tag lets recycled rows skip this build.
        if (convertView == null) {
            holder = new CityViewHolder();
            holder.title = new TextView(this.context);
            
            convertView = new LinearLayout(this.context);
            ((LinearLayout) convertView).setOrientation(LinearLayout.VERTICAL);
            
            // 创建分隔视图.
            holder.divider = new View(context);
            holder.divider.setBackgroundColor(context.getResources().getColor(R.color.ui_bg_divider));
            LinearLayout.LayoutParams lp = new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            // The divider's left margin and left padding both come from converting 10 through
            // DisplayUtils.toPixels with the display metrics.
            lp.leftMargin = DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), 10);
            holder.divider.setPadding(DisplayUtils.toPixels(context
                    .getResources().getDisplayMetrics(), 10), 0, 0, 0);
            holder.divider.setLayoutParams(lp);
           ((LinearLayout) convertView).addView(holder.title);
           ((LinearLayout) convertView).addView(holder.divider);
            
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        
        // 刷新子项视图
        holder.title.setBackgroundResource(R.drawable.bg_comm_item_selector);
        // Styling is reapplied on every bind, for new and recycled rows alike; setPadding takes
        // raw pixels, while the height of 60 goes through toPixels.
        holder.title.setPadding(20, 0, 0, 0);
        int height = DisplayUtils.toPixels(this.context.getResources()
                .getDisplayMetrics(), 60L);
        holder.title.setHeight(height);
        holder.title.setGravity(Gravity.CENTER_VERTICAL);
        
        // Attached on each bind, so a listener set through setClickListener reaches the rows bound
        // after that call.
        convertView.setOnClickListener(clickListener);
        
        // Text and city are assigned only when the child exists.
        if (getChild(groupPosition, childPosition) != null) {
            City city = groupedCities.get(groupPosition).getCities().get(childPosition);
            holder.title.setText(city.getNameCn());
            holder.city = city;
        }
        
        int size = getChildrenCount(groupPosition);
        // The divider shows under every row except the last, and a group with one child shows
        // none. Example: with 3 children, rows 0 and 1 show it and row 2 hides it.
        if (size > 1 && childPosition != size - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupedCities.get(groupPosition) == null 
                || groupedCities.get(groupPosition).getCities() == null) {
            return 0;
        }
        return groupedCities.get(groupPosition).getCities().size();
    }

    @Override
    public CityIndexModel getGroup(int groupPosition) {
        return groupedCities.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupedCities.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // Builds a new header TextView on each call and ignores convertView; its width is the
        // screen width minus 40 converted by dpToPx, and its height comes from toPixels with 30.
        TextView title = new TextView(context);
        title.setBackgroundColor(Color.parseColor("#f0f0f0"));
        int height = DisplayUtils.toPixels(context.getResources().getDisplayMetrics(), 30L);
        title.setLayoutParams(new AbsListView.LayoutParams(DisplayUtils.getScreenWidth()
                    - DisplayUtils.dpToPx(context, 40), height));
        title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        title.setPadding(20, 0, 0, 0);
        title.setTextAppearance(context, R.style.text_12_333333);
        title.setText(groupedCities.get(groupPosition).getIndex());
        
        return title;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Row taps are handled by the click listener that getChildView attaches to each row view.
        return false;
    }
    
    public void setClickListener(View.OnClickListener listener) {
        // Only rows bound after this call get the new listener, because getChildView attaches
        // whatever the field holds at bind time.
        this.clickListener = listener;
    }

    /**
     * 根据城市数组生成城市的索引.
     * @param cities 索引生成依赖这些数据.
     * @return 城市索引.
     */
    public final ArrayList<CityIndexModel> buildIndex(ArrayList<City> cities) {
        // Sorts the caller's list in place first; the walk below starts a new group only when the
        // letter rises, so it relies on this ordering to bring equal first letters together.
        sortCities(cities);
        
        ArrayList<CityIndexModel> indexes = new ArrayList<CityIndexModel>();
        ArrayList<City> cityIndex = new ArrayList<City>();
        ArrayList<City> nextCityIndex = new ArrayList<City>();
        City existCity = null;
        City currentCity = null;
        String existCityIndex = null;
        String currentCityIndex = null;
        // j trails i by one, so each pass compares a city with the one just before it.
        int j = 0;
        // Walks adjacent pairs of the sorted list; an empty list gives no groups at all.
        // Example: shortNames "bj","bd","sh" give group B with two cities and group S with
        // one.
        for (int i = 1; i < cities.size(); i++) {
            existCity = cities.get(j);
            currentCity = cities.get(i);
            
            // A null or empty short name makes this substring call throw.
            existCityIndex = existCity.getShortName().substring(0, 1);
            existCityIndex = existCityIndex.toUpperCase();
            currentCityIndex = currentCity.getShortName().substring(0, 1);
            currentCityIndex = currentCityIndex.toUpperCase();
            
            // Only on the first pass is the first city added, seeding the first group's list.
            if (j == 0) {
                cityIndex.add(existCity);
            }
            
            // Same letter: the city joins cityIndex, the list of the newest group. A letter lower
            // than the previous one matches neither branch, so that city joins no group.
            if (currentCityIndex.compareTo(existCityIndex) == 0) {
                cityIndex.add(currentCity);
            } else if (currentCityIndex.compareTo(existCityIndex) > 0){
                // The first group is created lazily when the first letter change is seen; a
                // list whose cities all share one letter gets its group after the loop.
                if (indexes.isEmpty()) {
                    CityIndexModel indexModel = new City().new CityIndexModel(existCityIndex, cityIndex);
                    indexes.add(indexModel);
                }
                // The next group's list goes into its model before it fills; after the swap below
                // cityIndex is that same list, so later cities with the same letter still appear
                // in the group.
                nextCityIndex.add(currentCity);
                CityIndexModel indexModel = new City().new CityIndexModel(currentCityIndex, nextCityIndex);
                indexes.add(indexModel);
                
                // 开始新的分组.
                ArrayList<City> temp = new ArrayList<City>();
                cityIndex = nextCityIndex;
                nextCityIndex = temp;
            }
            j ++;
        }
        // Covers a single city, where the loop never runs, and cities that all share one letter.
        // Example: a lone "sh" gives group S holding it.
        if (indexes.isEmpty() && !cities.isEmpty()) {
            if (cityIndex.isEmpty()) {
                cityIndex.add(cities.get(0));
            }
            existCityIndex = cities.get(0).getShortName().substring(0, 1).toUpperCase();
            indexes.add(new City().new CityIndexModel(existCityIndex, cityIndex));
        }
        return indexes;
    }
    
    /**
     * 为城市数组排序.
     */
    public final ArrayList<City> sortCities(ArrayList<City> list) {
        ArrayList<City> cities = new ArrayList<City>();
        
        // Sorts the caller's list with City's natural ordering and returns that same list; the new
        // list made above is dropped.
        Collections.sort(list);
        cities = list;
        
        return cities;
    }
    
    public final void onCitySelected(City city) {
    }
    
    /**
     * Views of one child row plus the city last bound to it; stored as the row's tag.
     */
    public class CityViewHolder {
        public TextView title;
        public View divider;
        public City city;
    }
}
