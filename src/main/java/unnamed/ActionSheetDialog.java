/*
 * Builds and shows a menu dialog anchored to the bottom of the screen. The menu lists options,
 * optionally headed by a title row that cannot be clicked and followed by a special row and a
 * cancel row. Every overload ends in the eight-argument showMenuDialog, which inflates the layout,
 * fills its ListView through MenuAdapter and passes row clicks to DialogItemClickListener with the
 * caller's ClickCallback. MenuAdapter merges all rows into one list and records each row's kind in
 * a parallel itemTypes array, which getView reads to choose a layout and a style.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvara.android.hoteldaquan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定义仿IOS的弹出窗。 Dialog实现
 */
public final class ActionSheetDialog
{

	/**
	 * 显示自定义的Actionsheet
	 */
	public static Dialog showMenuDialog(Context context, String title,
			String[] items, String specialStr, ClickCallback callback)
	{
		// Uses no cancel listener, adds a cancel row and keeps the default text styles.
		return showMenuDialog(context, title, items, specialStr, callback, null, true);
	}
	
	public static Dialog showMenuDialog(Context context, String title, String[] items, String specialStr, ClickCallback callback, int[] textStyles)
	{
		return showMenuDialog(context, title, items, specialStr, callback, null, true, textStyles);
	}

	public static Dialog showMenuDialog(Context context, String title,
			String[] items, String specialStr, ClickCallback callback, DialogInterface.OnCancelListener onCancelListener, boolean isNeedCancel)
	{
		return showMenuDialog(context, title, items, specialStr, callback, onCancelListener, isNeedCancel, null);
	}
	
	public static Dialog showMenuDialog(Context context, String title,
			String[] items, String specialStr, ClickCallback callback, DialogInterface.OnCancelListener onCancelListener, boolean isNeedCancel, int[] textStyles)
	{
		final Dialog dialog = new Dialog(context, R.style.TorvaraDialog_Alert);
		LayoutInflater inflaterDl = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewGroup = inflaterDl.inflate(
				R.layout.alert_dialog_menu_layout_2, null);
		viewGroup.setMinimumWidth(2000);

		ListView content = (ListView) viewGroup.findViewById(R.id.content_list);
		// A null cancel label adds no cancel row, which is how isNeedCancel false leaves the sheet
		// without one.
		MenuAdapter adapter = new MenuAdapter(context, title, items, specialStr,
				isNeedCancel?context.getString(R.string.cancel):null, textStyles);
		content.setAdapter(adapter);
		// Clicks reach DialogItemClickListener together with the title, callback, list and dialog;
		// the adapter disables the title row, so it never produces a click.
		content.setOnItemClickListener(new DialogItemClickListener(title,
				callback, content, dialog));

		// put it in bottom
		Window w = dialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		// Applied through onWindowAttributesChanged so the dialog window sits at the bottom of the
		// screen.
		lp.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(lp);
		// Touching outside cancels the dialog, which also triggers onCancelListener when one was
		// given.
		dialog.setCanceledOnTouchOutside(true);
		if (onCancelListener != null) {
			dialog.setOnCancelListener(onCancelListener);
		}
		dialog.setContentView(viewGroup);
		dialog.show();

		return dialog;
	}

	/** Same as showMenuDialog; the name most callers use. */
	public static Dialog show(Context context, String title, String[] items, String specialStr, ClickCallback callback, int[] textStyles)
	{
		return showMenuDialog(context, title, items, specialStr, callback, textStyles);
	}

	/** Same as showMenuDialog; the name most callers use. */
	public static Dialog show(Context context, String title, String[] items, String specialStr, ClickCallback callback, DialogInterface.OnCancelListener onCancelListener, boolean isNeedCancel)
	{
		return showMenuDialog(context, title, items, specialStr, callback, onCancelListener, isNeedCancel);
	}

	public interface ClickCallback
	{
		public void onItemSelected(int a_nWhich);
	}


	/**
	 * 数据展示控制器
	 */
	static class MenuAdapter extends BaseAdapter
	{
		/**
		 * Holds a row's text view and the kind it was built for, so a recycled row is reused only
		 * for a row of the same kind.
		 */
		static class ViewHolder
		{
			public TextView textView;
			public int type;
		}

		public List<String> items;
		public LayoutInflater inflater;
		public Context context;
		public int defaultStyle = R.style.text_18_666666;
		/**
		 * Index 0 is picked for plain buttons when the list has exactly two rows, 1 for the title,
		 * 2 for the special row and 3 for cancel; all four start as the default.
		 */
		public int[] textStyles = new int[]{defaultStyle, defaultStyle, defaultStyle, defaultStyle};
		/**
		 * 0表示Button,1表示title，2表示特殊Button，3表示取消按钮
		 */
		public int[] itemTypes;
		public boolean hasTitle = false;
		public boolean hasFooterCancel = false;

		public MenuAdapter(Context context, String title, String[] items, String specialStr, String cancel, int[] textStyles)
		{
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.context = context;
			// An array shorter than four only raises a toast and leaves the defaults in place.
			if(textStyles != null){
				if(textStyles.length < 4){
					Toast.makeText(context, "textStyles's length must greater than 4", 1000).show();
				}else{
					this.textStyles = textStyles;
				}
			}
			this.items = new ArrayList<String>();
			if (null != items && items.length > 0)
			{
				this.items.addAll(Arrays.asList(items));
			}

			// Three extra slots beyond the options. For example, 3 options give 6 slots. Slot 0 is
			// kept for a title, and unset slots stay 0, which means a plain button.
			itemTypes = new int[this.items.size() + 3];

			// 添加定制样式
			if (!TextUtils.isEmpty(title))
			{
				// The title takes list position 0 and slot 0, so with a title, list position p
				// reads slot p.
				hasTitle = true;
				itemTypes[0] = 1;
				this.items.add(0, title);
			}
			if (!TextUtils.isEmpty(specialStr))
			{
				// Without a title the slot is one ahead of the list position. Example: options a
				// and b with special S and cancel C give items [a, b, S, C] and types [0, 0, 0, 2,
				// 3], so S at position 2 reads slot 3.
				itemTypes[this.items.size() + (hasTitle ? 0 : 1)] = 2;
				this.items.add(specialStr);
			}
			if (!TextUtils.isEmpty(cancel))
			{
				itemTypes[this.items.size() + (hasTitle ? 0 : 1)] = 3;
				this.items.add(cancel);
			}
		}

		@Override
		public int getCount()
		{
			return this.items.size();
		}

		@Override
		public Object getItem(int index)
		{
			return this.items.get(index);
		}

		@Override
		public long getItemId(int index)
		{
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent)
		{
			final String title = (String) getItem(position);
			int type = 0;
			try
			{
				if (position >= items.size())
				{
					type = itemTypes[hasFooterCancel ? position
							: position + 1];
				}
				else
				{
					// Uses the constructor's offset; with title T the same rows give items [T, a,
					// b, S, C] and types [1, 0, 0, 2, 3], read at the same index.
					type = itemTypes[hasTitle ? position : (position + 1)];
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

			ViewHolder holder;
			// Each kind has its own layout, so a fresh row is inflated when nothing can be
			// recycled or the recycled view was built for another kind.
			if (null == convertView
					|| ((ViewHolder) convertView.getTag()).type != type)
			{

				int style = defaultStyle;
				if (type == 3)
				{// 取消按钮
					convertView = inflater.inflate(
							R.layout.alert_dialog_menu_item_cancel, null);
					style = textStyles[3];
				}
				else if (type == 0)
				{// 普通按钮
					convertView = inflater.inflate(
							R.layout.alert_dialog_menu_item_button, null);
				}
				else if (type == 1)
				{
					convertView = inflater.inflate(
							R.layout.alert_dialog_menu_item_title, null);
					style = textStyles[1];
				}
				else if (type == 2)
				{
					convertView = inflater.inflate(
							R.layout.alert_dialog_menu_item_special, null);
					style = textStyles[2];
				}

				holder = new ViewHolder();
				holder.textView = (TextView) ((ViewGroup) convertView)
						.getChildAt(0);
				holder.type = type;

				if (type == 0)
				{
					// With exactly two rows a plain button takes textStyles[0]; otherwise the
					// first row gets white text on the button color, the second gets red text on
					// white, and later rows keep the default style.
					if (2 == items.size())
					{
						style = textStyles[0];
					}
					else if (position == 0)
					{
						style = R.style.text_16_ffffff;
						holder.textView.setBackgroundResource(R.color.common_button_v2);
					}
					else if (1 == position)
					{
						style = R.style.text_16_e83123;
						holder.textView.setBackgroundResource(R.color.white);
					}
					holder.textView.setTextAppearance(context, style);
				}
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// On reuse only the text changes; styling set at inflation stays with the view.
			holder.textView.setText(title);
			return convertView;
		}

		@Override
		public boolean isEnabled(int postion)
		{
			// The title row is disabled so it can be neither selected nor clicked.
			if (hasTitle && postion == 0)
			{
				return false;
			}
			return super.isEnabled(postion);
		}
	}
	
	
}
