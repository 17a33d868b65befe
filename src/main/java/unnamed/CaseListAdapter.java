package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationCaseListModel;
import com.torvara.android.model.weddingCelebration.WeddingCelebrationWorksParamModel;
import com.torvara.android.widget.DxlImageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of wedding celebration cases: the cover with its photo count. The list holds the same
 * case list the screen fills, so a notifyDataSetChanged shows newly appended pages. The screen
 * handles row clicks itself; the paging parameters given here travel with the list to the works
 * detail page.
 */
public class CaseListAdapter extends BaseAdapter {
    public final Context context;
    public List<WeddingCelebrationCaseListModel> cases;
    public WeddingCelebrationWorksParamModel paramModel;

    public CaseListAdapter(Context context, List<WeddingCelebrationCaseListModel> cases) {
        this.context = context;
        this.cases = cases == null ? new ArrayList<WeddingCelebrationCaseListModel>() : cases;
    }

    public void setParamModel(WeddingCelebrationWorksParamModel paramModel) {
        this.paramModel = paramModel;
    }

    public void setWorksParam(WeddingCelebrationWorksParamModel paramModel) {
        setParamModel(paramModel);
    }

    public WeddingCelebrationWorksParamModel getParamModel() {
        return paramModel;
    }

    @Override
    public int getCount() {
        return cases.size();
    }

    @Override
    public Object getItem(int position) {
        return cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CaseHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wedding_works_list_item_layout, null);
            holder = new CaseHolder();
            holder.coverImage = (DxlImageLayout) convertView.findViewById(R.id.coverImage);
            holder.countText = (TextView) convertView.findViewById(R.id.view_num);
            holder.countLayout = convertView.findViewById(R.id.view_layout);
            convertView.setTag(holder);
        } else {
            holder = (CaseHolder) convertView.getTag();
        }
        WeddingCelebrationCaseListModel model = cases.get(position);
        if (model != null) {
            holder.coverImage.displayImage(model.getCover());
            String count = model.getPhoto_count();
            // The photo count badge is hidden when the count is empty or "0".
            if (count == null || count.isEmpty() || "0".equals(count)) {
                holder.countLayout.setVisibility(View.GONE);
            } else {
                holder.countText.setText(count);
                holder.countLayout.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    static class CaseHolder {
        DxlImageLayout coverImage;
        TextView countText;
        View countLayout;
    }
}
