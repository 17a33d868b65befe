/*
 * Builds the confirmation view shown after a submission. It inflates the layout, then attaches a
 * back listener to the title bar and a jump-to-cards listener to the acknowledge button, each
 * holding this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.widget.DxlTitleView;

public class ApplySubmitSuccessFragment extends BaseFragment
{

    /**
     * Static accessor so that code holding only the fragment can reach its inherited activity
     * field.
     */
    public static BaseActivity getHostActivity(ApplySubmitSuccessFragment fragment)
    {
        return fragment.activity;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View find = inflater.inflate(R.layout.view_applay_submit_sucess, null);
        DxlTitleView titleView = (DxlTitleView) find.findViewById(R.id.titleView);
        titleView.setOnTitleClickListener(new TitleBarBackListener(this));
        find.findViewById(R.id.king_understand).setOnClickListener(new JumpToCardsListClickListener(this));
        return find;
    }

    @Override
    public String getStatisticsData()
    {
        return "ApplaySubimtSuccessFragment";
    }
}
