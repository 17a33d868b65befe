/*
 * Wraps an inflated layout holding a text label, an image and a background view, and configures
 * them from XML attributes. The constructor first inflates the layout and reads the attributes,
 * then applies them, so initFromAttr must run before initView. The public setters change the label
 * text, its style or the image after construction.
 */
package com.torvara.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;

import unnamed.AttrStyleables;

/**
 * @category 为TextView加上一个图标
 * */
public class DxlTextImgView extends RelativeLayout {
	public static final int DEFAULT_TEXT_STYLE=R.style.text_16_333333; 
	public TextView textdes;
	public ImageView right_img;
	public String title;
	public Drawable drawable;
	public int textStyle;
	public Context mContext;
	public View tiv_bg ;
	public DxlTextImgView(Context context) {
		this(context, null);
	}
	public DxlTextImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		initFromAttr(mContext, attrs);
		initView(mContext);
	}
	
	private void initFromAttr(Context context, AttributeSet attrs) {
		LayoutInflater mInflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as the root attaches the layout's children directly to this view, so
		// the findViewById calls below can find them.
		mInflater.inflate(R.layout.widget_text_img_view, this); 
		textdes = (TextView) findViewById(R.id.text_des);
		right_img = (ImageView) findViewById(R.id.right_img);
		tiv_bg = findViewById(R.id.tiv_bg);
		TypedArray a = context.obtainStyledAttributes(attrs,
				AttrStyleables.DxlTextImgView);

		if (null != a) {
			// 获取自定义属性和默认值
			title = a.getString(1);
			drawable = a.getDrawable(0);
			// Index 2 holds a style resource id; when that attribute is absent, text_16_333333 is
			// used.
			textStyle=a.getResourceId(2, R.style.text_16_333333);
			a.recycle();
		}
	}
	private void initView(Context context) {
		textdes.setText(title);
		// The drawable is applied as the image's background rather than its content, and both
		// setImgRes overloads do the same.
		right_img.setBackgroundDrawable(drawable);
		tiv_bg.setBackgroundResource(R.color.white);
		textdes.setTextAppearance(mContext, textStyle);
	}
	public void setImgRes(int res)
	{
		this.right_img.setBackgroundResource(res);
	}
	public void setImgRes(Drawable dra)
	{
		this.right_img.setBackgroundDrawable(dra);
	}
	public void setText(String text)
	{
		this.textdes.setText(text);
	}
	public void setTextStyle(int resId)
	{
		this.textdes.setTextAppearance(mContext, resId);
	}
	
}
