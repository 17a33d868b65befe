/*
 * Handles taps in one emoji page: the last cell deletes input, and any other cell inserts its
 * emoji text at the cursor of the bound edit field. An insert that would pass a positive length
 * limit is refused and the overflow listener is told. After an insert the text goes through the
 * display view's replace and is set back, and then the cursor is moved to just after the new
 * emoji.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.widget.DxlEmojiDisplayView;

import java.util.ArrayList;

public class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    public final DxlEmojiDisplayView.EmojiPagerAdapter owner;
    public final ArrayList items;

    public EmojiItemClickListener(DxlEmojiDisplayView.EmojiPagerAdapter owner, ArrayList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last item is always the delete cell, so items must end with it; positions count from
        // 0.
        if (position == items.size() - 1) {
            // 删除
            owner.displayView.deleteInput();
        } else {
            // Every item except the last must be an EmojiItem.
            String emojiString = ((TextFormatUtils.EmojiItem) items.get(position))
                    .getText();
            // A maxTextSize of 0 or less means no limit. Example: limit 10, current text 8 and
            // emoji text 4 give 12 > 10, so nothing is inserted.
            if (owner.displayView.maxTextSize > 0 && owner.displayView.mEmojiEditTextView != null
                    && emojiString.length()
                    + owner.displayView.mEmojiEditTextView.getText().length() > owner.displayView.maxTextSize) {
                if (owner.displayView.onTextSizeOverflowListener != null) {
                    owner.displayView.onTextSizeOverflowListener.onOverflow();
                }
                return;
            }

            if (owner.displayView.mEmojiEditTextView != null
                    && !TextUtils.isEmpty(emojiString)) {
                // 表情
                int editStart = owner.displayView.mEmojiEditTextView
                        .getSelectionStart();
                Editable edit = owner.displayView.mEmojiEditTextView.getText()
                        .insert(editStart, emojiString);
                // setText replaces the whole content, so the cursor is set again below from
                // editStart.
                owner.displayView.mEmojiEditTextView.setText(owner.displayView.replace(edit));
                Editable editable = owner.displayView.mEmojiEditTextView.getText();
                if (editable instanceof Spannable) {
                    // Example: editStart 3 and a 4-character emoji string put the cursor at 7.
                    Selection.setSelection(editable, editStart + emojiString.length());
                }
            }
        }
    }
}
