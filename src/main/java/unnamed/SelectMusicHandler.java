/*
 * After a successful music list request, marks in the activity's selectedStates the positions
 * whose music id matches the card's current music; every other position is set to false. It then
 * refreshes the adapter. A failure shows a no-network toast.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.MusicInfo;
import com.torvara.android.view.invitations.SelectMusicActivity;
import com.torvara.library.controller.BusinessHandler;

public class SelectMusicHandler extends BusinessHandler {
    public final SelectMusicActivity activity;

    public SelectMusicHandler(SelectMusicActivity activity, RequestCallback3 callback) {
        super(callback);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        // The response object is not read; the list comes from the activity's data store. If that
        // list is null, nothing changes and the adapter is not refreshed.
        if (activity.dataStore.getMusicList() != null) {
            for (int i = 0; i < activity.dataStore.getMusicList().size(); i++) {
                // The card's music id is the receiver of equals, so it must not be null; a null id
                // in the list just compares false.
                if (activity.cardListModel.getAudiosModel().getMusicId().equals(activity.dataStore.getMusicList().get(i).getMusicId()))
                    activity.selectedStates.put(i, true);
                else
                    activity.selectedStates.put(i, false);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        activity.showToast(activity.getString(R.string.network_no_connect_text));
    }
}
