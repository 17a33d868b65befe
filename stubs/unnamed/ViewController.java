// Stand-in for Android-PickerView 3.x's BasePickerView (bigkoo, not served), as this tree names it:
// the bottom-sheet controller CityPicker extends. initViews builds a dimmed full-screen root with
// a bottom container (the picker's layout goes in `container`); show() adds the root to the
// activity's content view (or shows it in a Dialog when isDialog()), dismiss() removes it.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

public class ViewController {
    /** Defaults BasePickerView uses when a picker leaves a colour at 0. */
    public int defaultButtonColor = 0xFF057DFF;
    public int defaultTitleColor = 0xFF000000;
    public int defaultTopBarColor = 0xFFF5F5F5;
    public int defaultBackgroundColor = 0xFFFFFFFF;

    public final Context context;
    public FrameLayout rootView;
    public ViewGroup container;
    public Dialog dialogView;
    public Animation inAnim;
    public boolean titleVisible = true;
    public boolean centerLabelVisible = true;
    public boolean showing;

    public ViewController(Context context) {
        this.context = context;
    }

    /** Whether the title row is shown; applied to the layout's title view on show(). */
    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
    }

    /** Whether the column labels are drawn only next to the centre item. */
    public void setCenterLabelVisible(boolean visible) {
        this.centerLabelVisible = visible;
    }

    public void initViews() {
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        FrameLayout content = new FrameLayout(context);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, lp);
        container = content;
    }

    public void initAnim() {
        inAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnim.setDuration(300);
    }

    /** A tap on the dimmed area outside the container dismisses the picker. */
    public void initEvents() {
        rootView.setOnClickListener(new ButtonClickListener2(this));
    }

    public void handleClick() {
        dismiss();
    }

    public View findView(int id) {
        return container.findViewById(id);
    }

    public boolean isDialog() {
        return false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        View title = findView(PickerIds.tvTitle);
        if (title != null) {
            title.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
        if (isDialog()) {
            if (dialogView == null) {
                dialogView = new Dialog(context);
                dialogView.setContentView(rootView);
            }
            dialogView.show();
        } else {
            if (!(context instanceof Activity)) {
                return;
            }
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                    .findViewById(android.R.id.content);
            if (rootView.getParent() == null) {
                decor.addView(rootView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            container.startAnimation(inAnim);
        }
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialogView != null && isDialog()) {
            dialogView.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
