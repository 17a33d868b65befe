/*
 * Text watcher for the story reply box that caps input at 200 characters. Longer text is trimmed
 * and a toast is shown; otherwise the count label is updated in the form n/200.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.android.view.story.StoryDetailActivity;

/**
 * 晒单回复文本限制监听器
 * 超过 200 字符时自动截断
 */
public class StoryTextLimitWatcher implements TextWatcher {

    public final StoryDetailActivity activity;

    public StoryTextLimitWatcher(StoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 200) {
            // 超过 200 字符，截断到前 200
            CharSequence truncated = s.subSequence(0, 200);
            activity.replyEdit.setText(truncated);
            activity.replyEdit.setSelection(200);
            activity.showToast("内容最多200个字！");
        } else {
            // 更新字数统计
            activity.wordCountText.setText(s.length() + "/200");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 空实现
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 空实现
    }
}
