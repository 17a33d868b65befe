/*
 * Static factories build divider and spacer views for LinearLayout parents, and generateId hands
 * out view ids. Each divider is a full-width view 0.5 dp high filled with the divider color; the
 * left-inset variant adds a 16 dp left margin and the inset variant adds 16 dp on both sides.
 * generateId uses View.generateViewId from API 17 and otherwise draws on its own shared counter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvara.android.hoteldaquan.R;

import java.util.concurrent.atomic.AtomicInteger;

public class DividerView {

	//region Static class methods
	public static View createDivider(Context context) {
		View divider = new View(context);
		divider.setBackgroundColor(context.getResources().getColor(R.color.ui_bg_divider));

		// The height is 0.5 dp, converted to pixels with the current display metrics through
		// DisplayUtils.dpToPx.
		LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
				 ViewGroup.LayoutParams.MATCH_PARENT
				 ,DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 0.5f)
		);

		divider.setLayoutParams(dividerParam);
		return divider;
	}

	public static View createLeftInsetDivider(Context context) {
		View divider = new View(context);
		divider.setBackgroundColor(context.getResources().getColor(R.color.ui_bg_divider));
		LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
				 ViewGroup.LayoutParams.MATCH_PARENT
				 , DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 0.5f)
		);

		dividerParam.leftMargin = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 16f);
		divider.setPadding(DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 16f), 0, 0, 0);
		divider.setLayoutParams(dividerParam);
		return divider;
	}

	public static View createInsetDivider(Context context) {
		View divider = new View(context);
		divider.setBackgroundColor(context.getResources().getColor(R.color.ui_bg_divider));
		LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(
				 ViewGroup.LayoutParams.MATCH_PARENT
				 , DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 0.5f)
		);

		dividerParam.leftMargin = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 16f);
		dividerParam.rightMargin = DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 16f);
		divider.setPadding(DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 16f), 0, DisplayUtils.dpToPx(context.getResources().getDisplayMetrics(), 16f), 0);
		divider.setLayoutParams(dividerParam);
		return divider;
	}

	/**
	 * A blank full-width view whose height is its vertical padding, so callers size the gap with
	 * setPadding.
	 */
	public static View createSpacer(Context context) {
		View spacer = new View(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// Width follows the parent's measure spec, while height ignores the spec and
				// equals the vertical padding: 8 px of top padding and 4 px of bottom padding give
				// a spacer 12 px tall.
				setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getPaddingTop() + getPaddingBottom());
			}
		};
		spacer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return spacer;
	}
	//endregion

	//region Static utility methods
	public static final AtomicInteger nextId = new AtomicInteger(1);

	/**
	 * Below API 17 the shared nextId counter holds the next id to hand out, starting at 1.
	 */
	@SuppressLint("NewApi")
	public static int generateId() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Compare-and-set retry loop: if another thread moves the counter between get and
			// compareAndSet, the attempt repeats, so each caller gets a distinct value.
			for (;;) {
				final int result = nextId.get();
				int newValue = result + 1;
				// Example: with the counter at 0x00FFFFFF that value is returned and the counter
				// wraps to 1, so 0 is never handed out.
				if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
				if (nextId.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}
	//endregion
}
