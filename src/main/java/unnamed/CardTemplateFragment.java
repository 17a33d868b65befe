/*
 * Shows a preview of one invitation card template. onCreate reads the template model and its list
 * position from the fragment arguments. createView inflates the card layout, renders the
 * template's first page into the render container in preview mode, and sends clicks on the whole
 * card and on the preview button to one shared listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.invitations.newcard.CardTemplateModel;
import com.torvara.android.view.invitations.RenderView;

public class CardTemplateFragment extends BaseFragment {

    public CardTemplateModel template;

    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a CardTemplateModel under "model". createView renders its page
        // at index 0, so a template with no pages fails there.
        template = (CardTemplateModel) getArguments().getSerializable("model");
        position = getArguments().getInt("position");
    }

    public View.OnClickListener clickListener = new CardClickListener(this);

    @Override
    public String getStatisticsData() {
        return "CardTemplateFragment";
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup contaner, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invitation_card_template_layout, contaner, false);
        view.setOnClickListener(clickListener);
        LinearLayout renderContaner = (LinearLayout) view.findViewById(R.id.render_container);
        renderContaner.addView(new RenderView(activity, template.getPageModels().get(0), RenderView.RenderMode.PREVIEW),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        view.findViewById(R.id.btn_preview).setOnClickListener(clickListener);
        return view;
    }
}
