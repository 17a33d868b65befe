/*
 * Builds one page of a card pager from a page list passed in the fragment arguments. onCreate
 * reads the page index and the list, and createView then picks a layout. The last slot, while the
 * list has fewer than 12 pages, shows add-page and save controls. Every other slot renders its
 * page model in preview mode, with an edit control that is hidden on the last page. The rendered
 * view is kept in a field so getPageSnapshot can capture it later.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.android.view.invitations.RenderView;

/**
 * 每页效果的卡片
 */
public class CardPageFragment extends BaseFragment {

    public int position;

    public RenderView renderView;

    public static int lastIndex = -1;

    public CardListModel cardList;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Example: with 5 pages, position 4 takes this branch; with 12 pages, position 11 falls
        // through and is rendered, because no further page can be added.
        if (position == cardList.getPageModels().size() - 1 && cardList.getPageModels().size() < 12) {
            rootView = inflater.inflate(R.layout.invitation_add_card_page_layout, container, false);
            //添加新页面按钮
            LinearLayout addListView = (LinearLayout) rootView.findViewById(R.id.add_page_view);
            // The add area and the save button are wired to the same listener instance, which is
            // created once per fragment.
            addListView.setOnClickListener(addPageClickListener);
            //保存按钮
            Button saveButton = (Button) rootView.findViewById(R.id.btn_save);
            saveButton.setOnClickListener(addPageClickListener);
        } else {
            // Clamps an index past the end to the last page; e.g. with 5 pages, position 7 becomes
            // 4, which is then rendered with editing hidden.
            if (position >= cardList.getPageModels().size()) {
                position = cardList.getPageModels().size() - 1;
            }
            rootView = inflater.inflate(R.layout.invitation_card_page_layout, container, false);
            LinearLayout editLayout = (LinearLayout) rootView.findViewById(R.id.edit_layout);
            LinearLayout renderContainer = (LinearLayout) rootView.findViewById(R.id.render_container);
            renderView = new RenderView(activity, cardList.getPageModels().get(position),RenderView.RenderMode.PREVIEW);
            renderContainer.addView(renderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            if (position == cardList.getPageModels().size() - 1) {
                editLayout.setVisibility(View.GONE);
            } else {
                editLayout.setVisibility(View.VISIBLE);
                editLayout.setOnClickListener(new EditCardClickListener(this));
            }
        }

        return rootView;
    }

    @Override
    public String getStatisticsData() {
        return "InvitationCardTemplateFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before createView in the fragment lifecycle, so both fields are set by the
        // time the layout is chosen.
        position = this.getArguments().getInt("position");
        cardList = (CardListModel) this.getArguments().getSerializable("param_cardlist_model");
    }

    public View.OnClickListener addPageClickListener=new AddPicturesClickListener(this);

    /**
     * Returns null when no page was rendered, as with the add-page layout or before createView
     * runs.
     */
    public Bitmap getPageSnapshot() {
        if (renderView != null) {
            return renderView.getSnapshot();
        }
        return null;
    }
}
