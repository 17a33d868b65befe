/*
 * On confirmation, builds a share text from the story subject, makes sure the launcher icon exists
 * as a file, and opens a WeChat share sheet. A false flag does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.story.NewStoryActivity;

import java.io.File;

public class ShareConfirmListener implements ActionCallback3 {

    public ShareConfirmListener(NewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setLoading(boolean result) {
        if (!result) {
            return;
        }
        final String iconPath = AppConfig.getTorvaraDir() + File.separator + "icon.png";
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        String content = "我分享了良缘坊结婚故事\"";
        // An empty subject falls back to the stored "name" setting followed by the suffix for a
        // wedding story.
        content += TextUtils.isEmpty(activity.story.getSubject()) ? DatabaseManager.getInstance().getSetting("name") + "的结婚故事" : activity.story.getSubject();
        content += "\"，一起感受幸福、分享幸福吧。";
        // The icon is saved only when the file is missing, on its own thread; the sheet opens
        // without waiting for it.
        if (!new File(iconPath).exists()) {
            new BitmapSaveThread2(this, iconPath, bitmap).start();
        }
        ShareManager.getInstance().showWeChatShareSheet(activity,
                new ShareItemClickListener3(this, bitmap, content, iconPath));
    }

    @Override
    public void load() {
    }

    public final NewStoryActivity activity;
}
