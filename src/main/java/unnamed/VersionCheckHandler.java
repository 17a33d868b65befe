/*
 * Handles the reply to an update check on the about screen. On success it hides the progress
 * indicator and reads a SessionState from the registry. When that state's content and title are
 * non-empty, it compares the local database version with the subtitle and then the title. The
 * result chooses between two confirm dialogs or an up-to-date toast. A failure shows a retry
 * toast.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;
import com.torvara.library.controller.BusinessHandler;

import java.math.BigInteger;

public class VersionCheckHandler extends BusinessHandler {
    public final AboutFragment fragment;

    public VersionCheckHandler(AboutFragment fragment, RequestCallback3 callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        Logger2.debug("*****************checkLatestVersion*********************");
        fragment.dismissProgress();
        final SessionState info=(SessionState) ClassRegistry.forCode("51");
        SessionState appInfo = info;
        // If content or title is null or empty, no dialog or toast appears, and the only visible
        // effect is the dismissed progress indicator.
        if (appInfo.getContent() != null && !appInfo.getContent().equals("") && appInfo.getTitle() != null && !appInfo.getTitle().equals("")) {
            ShareClickListener onClick=new ShareClickListener(this,appInfo);
            // Versions are compared segment by segment, numerically where both are digits, so "10"
            // is after "9". Falling below the subtitle shows the dialog with true, below the title
            // with false.
            if(compareVersions(DatabaseUtil.getNewDbVersion(), appInfo.getSubtitle())<0){
                ShareDialogs.showConfirmDialog(appInfo.getTitle(), appInfo.getMessage(), true, null, onClick,
                        fragment.getChildFragmentManager(), VersionCheckHandler.class.getSimpleName());
            }else if(compareVersions(DatabaseUtil.getNewDbVersion(), appInfo.getTitle())<0){
                ShareDialogs.showConfirmDialog(appInfo.getTitle(), appInfo.getMessage(), false, null, onClick,
                        fragment.getChildFragmentManager(), VersionCheckHandler.class.getSimpleName());
            }else{
                fragment.showToast(R.string.update_describe);
            }
        }
    }

    @Override
    public void onFailure(ResultCode resultCode) {
        fragment.showToast("检查更新失败，请稍后重试");
    }

    /**
     * Returns a negative, zero or positive value, and callers only test for below zero. A missing
     * segment counts as "0", so "1.2" equals "1.2.0". A segment that is not all digits falls back
     * to string order: "2a" against "10" compares '2' with '1' and comes out positive. A null
     * argument throws NullPointerException at split.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c = (p.matches("\\d+") && q.matches("\\d+"))
                    ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
    }
