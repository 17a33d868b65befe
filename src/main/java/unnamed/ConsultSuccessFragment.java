package unnamed;

import android.view.View;

/**
 * Success page after asking for a wedding consultant: it only confirms the request and names the
 * number the consultant will call from; there is no vendor to keep as a favourite.
 */
public class ConsultSuccessFragment extends SubmitSuccessFragment {

    @Override
    public void setupContent() {
        favButton.setVisibility(View.GONE);
        callText.setVisibility(View.VISIBLE);
    }
}
