package unnamed;

import android.content.DialogInterface;

/**
 * "好的" on the "no hotel matches, a consultant will call you" dialog of the one-key hotel query:
 * the picks are kept for the consultant's call and the page closes.
 */
public class NoResultConfirmListener implements DialogInterface.OnClickListener {
    public final HotelFilterFragment fragment;

    public NoResultConfirmListener(HotelFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.saveFilterState();
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
