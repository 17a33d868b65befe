package unnamed;

import com.torvara.android.widget.DxlTopControllerView;

/**
 * Title bar of the honeymoon and overseas wedding detail pages: back closes the page, the second
 * right icon (the share icon; the pages give the first no picture) opens the share sheet.
 */
public class TitleControllerListener implements DxlTopControllerView.OnTitleControllerListener {
    public final HoneymoonDetailFragment honeymoon;
    public final OverseasWeddingDetailFragment overseas;

    public TitleControllerListener(HoneymoonDetailFragment fragment) {
        this.honeymoon = fragment;
        this.overseas = null;
    }

    public TitleControllerListener(OverseasWeddingDetailFragment fragment) {
        this.honeymoon = null;
        this.overseas = fragment;
    }

    @Override
    public void onBackClick() {
        if (honeymoon != null) {
            honeymoon.finishActivity();
        } else {
            overseas.finishActivity();
        }
    }

    @Override
    public void onRight02Click() {
        if (honeymoon != null) {
            honeymoon.checkLogin();
        } else {
            overseas.showShareSheet();
        }
    }

    @Override
    public void onRight01Click() {
    }
}
