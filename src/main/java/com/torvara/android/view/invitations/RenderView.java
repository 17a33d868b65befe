/*
 * Lays out one card page inside a FrameLayout, placing photo, overlay, outline, text and drag
 * views from model values given as percentages of the view's current size. A real size change
 * stores the new width and height and calls refreshAllRender, which removes every child, nulls the
 * view lists and posts initRunnable. doInit adds children in drawing order: photos, the foreground
 * overlay, outline containers with hidden add-photo buttons (not in PREVIEW), texts, then a
 * half-transparent drag image, and finally notifies renderInitFinishListener. renderImageViewList,
 * imageControllerList and the model's image list share indexes, which checkSwapImage and
 * recordImageTouchStateToCardImgModel rely on. Each photo's RenderImageTag holds its key, URL and
 * picked/changed flags for callers.
 */
package com.torvara.android.view.invitations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.invitations.newcard.CardImgModel;
import com.torvara.android.model.invitations.newcard.CardPageModel;
import com.torvara.android.model.invitations.newcard.CardTxtModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtil;
import unnamed.DisplayUtils;
import unnamed.InitRunnable;
import unnamed.PhotoLoadListener;
import unnamed.ReplaceImageClickListener;
import unnamed.RenderTouchListener;
import unnamed.RenderImageLoadListener;
import unnamed.RenderImageLoadListener2;
import unnamed.RenderTextClickListener;

/**
 * 给定一个CardPageModel，在动态渲染其中的模型对象(图片或文本)
 * 支持通过向RenderView中添加自定义的View子对象来，模拟一系列需要放在Card对象下的
 * 动态模型对象
 *
 */
public class RenderView extends FrameLayout implements View.OnClickListener{

	/**
	 * Caps every requested decode size; a slot 600px wide asks for min(600*1.5, 768) = 768px.
	 */
	public static final int MAX_BITMAP_WIDTH = 768;
	public static final int MAX_BITMAP_HEIGHT = 1024;
	public static final int CALC_RATIO = 100;

	//图片加载配置(不做内存与磁盘缓存)
	public static final DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(false).cacheOnDisk(false)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * CREATE starts tags as picked and changed, EDIT starts them as neither, and PREVIEW turns off
	 * touch, outlines, text clicks, text backgrounds and the drag image.
	 */
	public static enum RenderMode {
		CREATE, EDIT, PREVIEW;
	}
	
	public BaseActivity mContext;  //渲染所在的使用它的上下文
	public CardPageModel mPageModel;  //渲染DataModel
	public RenderMode mViewMode;    //定义渲染模式(创建/编辑)一个呈现静态，一个呈现可动态操作性

	public ImageView mDragImage;     //实时跟踪当前正在触摸移动的图片
	/**
	 * Set only in onSizeChanged; every percentage layout multiplies by these, so building before a
	 * nonzero size would give zero-size views.
	 */
	public int mWidth;           //记录控件的当前宽度
	public int mHeight;          //渲染主控件大小的记录
	public PointF motionDownPoint;  //上一次手指按下的坐标
	public View showedAddPhotoBtn;       //当前显示出添加照片背景+号的View对象(可点击添加照片的按钮)
	/**
	 * Posted by refreshAllRender, which first removes any pending copy so several size changes
	 * before it runs queue only one build.
	 */
	public Runnable initRunnable = new InitRunnable(this);   //渲染真正执行的地方
	public View.OnClickListener textClickListener = new RenderTextClickListener(this);   //渲染文字的点击监听
	public RenderInitFinishListener renderInitFinishListener;  //渲染结束通知监听
	public RenderTextEditListener outerRenderTextEditListener;   //文字渲染编辑的外面的通知(暴露的接口，方便外部管理InputKeyBoard)
	/**
	 * Built only outside PREVIEW; entry i wraps renderImageViewList entry i, which came from model
	 * image i.
	 */
	public List<ViewGroup> imageControllerList;   //图片选择的装载对象
	public List<RenderImageView> renderImageViewList; //渲染控件图片的View List
	public List<TextView> renderTextViewList;     //渲染控件文字的View List

	public static final int REQUEST_CODE_SNAP = 1;   //(预留的)开启摄像机的requestCode
	public static final int REQUEST_CODE_PICK = 2;   //(预留的)开启图库的requestCode
	/**
	 * Must be set before setFileToWaitSelectPhotoImageView is called, or that call does nothing.
	 */
	public RenderImageView waitSelectPhotoRenderImageView;  //在准备选择照片的View Render控件

	public RenderView(BaseActivity context, CardPageModel pageModel, RenderMode viewMode) {
		super(context);
		this.mContext = context;
		this.mPageModel = pageModel;
		this.mViewMode = viewMode;
		// The RGB_565 snapshot bitmap has no alpha and starts black, so this white background is
		// what fills areas no child covers.
		this.setBackgroundColor(0xffffffff);
	}

	//文字间距设置
	private void applyLetterSpacing(TextView textView, String content, float targetFontSize) {
		// With a null view or null content the text is left as it was.
		if (textView != null && content != null) {
			// Puts a no-break space between each pair of characters, so "abc" becomes "a b c" with
			// length 5, letters at even indexes and spaces at odd ones; the no-break space also
			// stops a line wrap between letters.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < content.length(); i++) {
				builder.append("" + content.charAt(i));
				if(i+1 < content.length()){
					builder.append("\u00A0");
				}
			}
			SpannableString finalText = new SpannableString(builder.toString());
			if (builder.toString().length() > 1) {
				//缩放字符之间插入的空格
				for (int i = 1; i < builder.toString().length(); i += 2) {
					finalText.setSpan(new ScaleXSpan(((targetFontSize + 1) / 10)), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
			textView.setText(finalText, TextView.BufferType.SPANNABLE);
		}
	}

	//检测拖拽图片和停靠图片的位置，尝试进行图片替换
	public final void checkSwapImage(float relativeX, float relativeY, int dragImageIndex) {
		try {
			RenderImageView dragRenderImageView = renderImageViewList.get(dragImageIndex);
			RenderImageTag dragTag = (RenderImageTag) dragRenderImageView.getTag();
			for (int i = 0; i < imageControllerList.size(); i++) {
				if (i == dragImageIndex) {
					continue;
				}
				ViewGroup controller = imageControllerList.get(i);
				int[] pos = new int[2];
				controller.getLocationOnScreen(pos);
				float x2 = pos[0];
				float y2 = pos[1];
				int w2 = controller.getWidth();
				int h2 = controller.getHeight();
				// 在图片容器中寻找停靠的目标控件对象
				if (relativeX > x2 && relativeX < x2 + w2 && relativeY > y2 && relativeY < y2 + h2) {
					RenderImageView targetRenderImageView = renderImageViewList.get(i);
					RenderImageTag targetTag = (RenderImageTag) targetRenderImageView.getTag();

					// Starts two asynchronous loads that cross over: the dragged photo's URL goes
					// to the target view, and the target's URL goes to the dragged view, each
					// listener getting the tag whose URL it loads.
					ImageLoader.getInstance().loadImage(dragTag.getUrl(), displayImageOptions, new RenderImageLoadListener(this, targetRenderImageView, dragTag));
					ImageLoader.getInstance().loadImage(targetTag.getUrl(), displayImageOptions, new RenderImageLoadListener2(this, dragRenderImageView, targetTag));

					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//初始化renderView视图
	public final void doInit(){
		// With no page model nothing is built, but the finish listener is still called.
		if (mPageModel != null) {
			if (mPageModel.getImgModels() != null) {   //所有的内嵌控件都先写入renderView
				renderImageViewList = new ArrayList<RenderImageView>();
				for(CardImgModel imgModel:mPageModel.getImgModels()){
					// Percent strings become pixels, e.g. top "25" with mHeight 800 gives 200; a
					// null or non-numeric value throws NumberFormatException out of doInit.
					final int top = (int) (mHeight * Float.parseFloat(imgModel.getTop())/100); //计算出top的实际值
					final int height = (int) (mHeight * Float.parseFloat(imgModel.getHeight())/100);//计算出height的实际值
					final int left = (int) (mWidth * Float.parseFloat(imgModel.getLeft())/100);
					final int width = (int) (mWidth * Float.parseFloat(imgModel.getWidth())/100);
					RenderImageView imageView = new RenderImageView(mContext);
					if(mViewMode == RenderMode.PREVIEW){
						imageView.setTouchable(false);
					}
					// Requests 1.5 times the slot size, capped; a 400x300 slot asks for 600x450, a
					// 600x800 slot for 768x1024.
					ImageLoader.getInstance().loadImage(imgModel.getOrgImg().getUrl(), new ImageSize((int)Math.min(width *1.5, MAX_BITMAP_WIDTH ), (int)Math.min(height *1.5, MAX_BITMAP_HEIGHT)),   //为了保证细节，多采样一点，这里*1.5
							displayImageOptions, new PhotoLoadListener(this, imageView, imgModel));
					// picked and changed start true only in CREATE mode.
					imageView.setTag(new RenderImageTag(imgModel.getOrgImg().getKey(), imgModel.getOrgImg().getUrl(), imageView, RenderMode.CREATE == mViewMode, RenderMode.CREATE == mViewMode));
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,height);
					lp.setMargins(left, top, 0, 0);
					addView(imageView, lp);
					renderImageViewList.add(imageView);
				}
			}
			// Added after all photos so the overlay draws over them; FIT_XY stretches it to the
			// whole view.
			if(!TextUtils.isEmpty(mPageModel.getForeground())){    //定义了背景化妆层
				ImageView foregroundImageView = new ImageView(mContext);   //最后把化妆层加上
				addView(foregroundImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				foregroundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.getInstance().displayImage(mPageModel.getForeground(), new ImageViewAware(foregroundImageView), displayImageOptions, new ImageSize(Math.min(mWidth, MAX_BITMAP_WIDTH), Math.min(mHeight, MAX_BITMAP_HEIGHT)), null, null);
			}
			// Containers are added after the overlay, so outlines and add-photo buttons draw above
			// it.
			if(RenderMode.PREVIEW != mViewMode && renderImageViewList != null){   //渲染图片外层还要再包上一层方框
				imageControllerList = new ArrayList<ViewGroup>();
				for(int i=0; i<renderImageViewList.size(); i++){
					RenderImageView renderImageView = renderImageViewList.get(i);
					FrameLayout rootImageContainer = new FrameLayout((mContext));
					View addPhotoBtn = new View(mContext);
					addPhotoBtn.setBackgroundResource(R.drawable.invitation_photo_icon);
					// A 45dp square centred in its container; it starts GONE, and
					// touchToFirstImage shows the first one because it is child 0.
					int actualSizeByDp = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics()));
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(actualSizeByDp, actualSizeByDp);
					lp.gravity = Gravity.CENTER;
					addPhotoBtn.setVisibility(View.GONE);
					addPhotoBtn.setOnClickListener(new ReplaceImageClickListener(this, renderImageView));  //初始化LayoutParam为宽高各45dp
					rootImageContainer.addView(addPhotoBtn, lp);
					renderImageView.setRenderImageTouchListener(new RenderTouchListener(this, rootImageContainer, i, renderImageView));
					// If dipToPx returns p pixels, a photo 300 wide at left 40 gets a container
					// 300+2p wide at left 40-p, so the outline sits just outside the photo.
					int paddingValue = DisplayUtils.dipToPx(mContext, 0.5f);  //四周各外扩0.5dp，保证引导框不会跟照片重合
					// Reads the params set in the photo loop above, so photos must already be
					// added with FrameLayout params.
					FrameLayout.LayoutParams imgParams = (LayoutParams) renderImageView.getLayoutParams();
					FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(imgParams.width+paddingValue*2,
							imgParams.height+paddingValue*2); //记录前后边框的值
					rootParams.leftMargin = imgParams.leftMargin-paddingValue;
					rootParams.topMargin = imgParams.topMargin-paddingValue;
					if(RenderMode.PREVIEW != mViewMode){
						rootImageContainer.setBackgroundResource(R.drawable.shape_card_render_bg);
					}
					addView(rootImageContainer, rootParams);
					imageControllerList.add(rootImageContainer);
				}
			}

			// Texts come after the containers, so they draw above outlines and overlay.
			doRenderTexts(mPageModel.getTxtModels());
			if(RenderMode.PREVIEW != mViewMode){  //非预览模式，需要加入这个虚拟的透明图片，来实现图片拖拽操作
				if(renderImageViewList != null && renderImageViewList.size() > 0){
					// Added last so a dragged copy draws above everything; created only when at
					// least one photo exists, as a hidden, half-transparent 120dp square.
					mDragImage = new ImageView(mContext);
					mDragImage.setScaleType(ImageView.ScaleType.FIT_XY);

					// 设置拖拽图片的显示大小
					int actualSizeByDP = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics()));
					FrameLayout.LayoutParams lp = new LayoutParams(actualSizeByDP, actualSizeByDP);

					mDragImage.setAlpha(0.5f);
					mDragImage.setVisibility(View.GONE);
					addView(mDragImage, lp);
				}
			}
		}
		// Called right after views are added; ImageLoader loads are asynchronous, so photos may
		// not be shown yet.
		if (renderInitFinishListener != null) {
			renderInitFinishListener.onRenderInitFinished();
		}
	}

	//渲染图片的每个文字内容
	private void doRenderTexts(List<CardTxtModel> txtModels) {
		if (txtModels != null) {
			renderTextViewList = new ArrayList<TextView>();
			for(CardTxtModel txtModel:txtModels){
				final int top = (int) (mHeight * Float.parseFloat(txtModel.getTop()) / 100);
				final int height = (int) (mHeight * Float.parseFloat(txtModel.getHeight()) / 100);
				final int left = (int) (mWidth * Float.parseFloat(txtModel.getLeft()) / 100);
				// Three extra pixels of width: a 50% width on a 720px view gives 363px.
				final int width = (int) (mWidth * Float.parseFloat(txtModel.getWidth()) / 100) + 3; // 防止超长显示不全
				TextView textView = new TextView(mContext);  
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
				lp.setMargins(left, top, 0, 0);
				textView.setTextColor(Color.parseColor(txtModel.getColor()));
				// Font size is a percentage of the view height in pixels: "4" on an 800px view
				// gives 32px, the same value passed to setTextSize below.
				float fontSize = (mHeight * Float.parseFloat(txtModel.getFontSize()) / 100);
				Log.e("RenderDebug", "宽度width= "+ width + "  文本大小= "+fontSize);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHeight * Float.parseFloat(txtModel.getFontSize()) / 100);  //设置相对于渲染图片的总高度倍率
				textView.setIncludeFontPadding(false);
				if(!TextUtils.isEmpty(txtModel.getWordSpace())){   //文本间距
					applyLetterSpacing(textView, txtModel.getContent(), fontSize);
				}else{
					textView.setText(txtModel.getContent());	
				}
				// The line limit is parsed as an integer, so a non-numeric value throws.
				if (!TextUtils.isEmpty(txtModel.getMaxLineNum())) {
					textView.setMaxLines(Integer.parseInt(txtModel.getMaxLineNum()));
				}
				// Matching ignores case; a null align matches nothing because
				// equalsIgnoreCase(null) is false.
				if ("leftTop".equalsIgnoreCase(txtModel
						.getTextAlign())) {  
					textView.setGravity(Gravity.LEFT | Gravity.TOP);
				} else if ("leftCenter"
						.equalsIgnoreCase(txtModel.getTextAlign())) {
					textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else if ("topCenter"
						.equalsIgnoreCase(txtModel.getTextAlign())) {
					textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				} else if ("center"
						.equalsIgnoreCase(txtModel.getTextAlign())) {
					textView.setGravity(Gravity.CENTER);
				} else if ("rightTop"
						.equalsIgnoreCase(txtModel.getTextAlign())) {
					// "rightTop" pins to the top and "rightCenter" centers vertically. Unknown values keep the
					// TextView's default gravity.
					textView.setGravity(Gravity.RIGHT | Gravity.TOP);
				} else if ("rightCenter"
						.equalsIgnoreCase(txtModel.getTextAlign())) {
					textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
				// In PREVIEW texts get neither the click listener nor the outline background.
				if(RenderMode.PREVIEW != mViewMode){
					textView.setOnClickListener(textClickListener);
					textView.setBackgroundResource(R.drawable.shape_card_render_bg);
				}
				addView(textView, lp);
				// List order follows txtModels, which getRenderTexts keeps.
				renderTextViewList.add(textView);
			}
		}
	}

	//获取视图控件的快照
	private Bitmap getSnapshotByView(View view) {
		if (view == null) {
			return null;
		}
		// Bitmap.createBitmap throws for a zero width or height, so snapshots need a laid-out
		// view.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		// Undoes the view's scroll so its visible area is drawn at the bitmap origin.
		canvas.translate(-view.getScrollX(), -view.getScrollY());
		view.draw(canvas);
		return bitmap;
	}

	//通知外部退出文字编辑状态
	public final void renderTextExitEdit() {
		if (outerRenderTextEditListener != null) {
			outerRenderTextEditListener.onTextEditExit();
		}
	}

	//获取渲染控件图片的模型
	public List<RenderImageTag> getImageInfoList() {
		// Returns null, not an empty list, when no photos were built; tags come back in model
		// order.
		List<RenderImageTag> imageInfoList = null;
		if (renderImageViewList != null) {
			imageInfoList = new ArrayList<RenderImageTag>();
			for (RenderImageView renderImageView : renderImageViewList) {
				imageInfoList.add((RenderImageTag) renderImageView.getTag());
			}
		}
		return imageInfoList;
	}

	//获取渲染控件的图片的渲染文字文本
	public List<String> getRenderTexts() {
		// Returns null when no texts were built; letter-spaced texts come back with their inserted
		// no-break spaces.
		List<String> renderTextList = null;
		if (renderTextViewList != null) {
			renderTextList = new ArrayList<String>();
			for (TextView renderText : renderTextViewList) {
				renderTextList.add(renderText.getText().toString());
			}
		}
		return renderTextList;
	}
	//获取整体渲染控件视图的快照
	public Bitmap getSnapshot() {
		return getSnapshotByView(this);
	}

	//处理onClick事件（退出编辑状态）
	@Override
	public void onClick(View v) {
		renderTextExitEdit();
	}

	//当前控件大小改变的通知方法
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Zero sizes and unchanged sizes are ignored; any other change rebuilds from mPageModel,
		// so URLs changed only on tags are not kept.
		if(w > 0 && h > 0 && (w !=this.mWidth || h != this.mHeight)){
			this.mWidth = w;
			this.mHeight = h;
			refreshAllRender(mPageModel); //初始化整个view的渲染
		}
	}

	//记录图片的触摸状态，属性记录
	public void recordImageTouchStateToCardImgModel(){
		List<CardImgModel> imgModels = mPageModel.getImgModels();
		// Writes back only when the counts match, pairing model i with view i and storing each
		// value as its string form.
		if(imgModels != null && renderImageViewList != null && imgModels.size() == renderImageViewList.size()){
			for(int i=0; i< imgModels.size(); i++){
				CardImgModel imgModel = imgModels.get(i);
				imgModel.setScale(renderImageViewList.get(i).getSubmitScale()+"");
				imgModel.setLocationX(renderImageViewList.get(i).getSubmitLocationX()+"");
				imgModel.setLocationY(renderImageViewList.get(i).getSubmitLocationY()+"");
			}
		}
	}

	//Render控件的所有内容刷新
	public void refreshAllRender(CardPageModel pageModel){
		// Lists are nulled so the getters return null until the posted build runs.
		removeAllViews();
		this.renderImageViewList = null;
		this.imageControllerList = null;
		this.renderTextViewList = null;
		mDragImage = null;
		this.mPageModel = pageModel;
		removeCallbacks(initRunnable);
		post(initRunnable);
	}

	//刷新所有的文字内容
	public void refreshTextRender(List<CardTxtModel> textModels) {
		// Only text views are removed; the new ones are appended after every other child,
		// including the drag image, so they now draw above it.
		if (renderTextViewList != null) {
			for (TextView textView : renderTextViewList) {
				removeView(textView);
			}
			renderTextViewList.clear();
		}
		doRenderTexts(textModels);
	}

	//选择图片后的回调，把选择的文件名设置到指定位置上
	public void setFileToWaitSelectPhotoImageView(String filePath){
		if(waitSelectPhotoRenderImageView != null){
			// Decodes at 1.5 times the view's current size, capped like the network loads.
			Bitmap bitmap = BitmapUtil.decodeFile(filePath, (int)Math.min(waitSelectPhotoRenderImageView.getWidth()*1.5, MAX_BITMAP_WIDTH), (int)Math.min(waitSelectPhotoRenderImageView.getHeight()*1.5, MAX_BITMAP_HEIGHT));
			waitSelectPhotoRenderImageView.setupImage(mContext, bitmap, null, null);
			RenderImageTag imageInfo = (RenderImageTag) waitSelectPhotoRenderImageView.getTag();
			if(imageInfo != null){
				imageInfo.setUrl(Uri.fromFile(new File(filePath)).toString());
				imageInfo.setPicked(true);
			}
		}
	}

	//渲染图片控件的附带信息
	public class RenderImageTag {
		public String key;
		public String url;
		public RenderImageView imageView;
		/**
		 * picked and changed are set from the mode at creation and later by setPicked, which
		 * always sets changed.
		 */
		public boolean picked;
		public boolean changed;

		public RenderImageTag(String key, String url, RenderImageView imageView, boolean picked, boolean changed) {
			this.key = key;
			this.url = url;
			this.imageView = imageView;
			this.picked = picked;
			this.changed = changed;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getKey() {
			return key;
		}

		public String getUrl() {
			return url;
		}

		public boolean isChanged() {
			return changed;
		}

		public boolean isPicked() {
			return picked;
		}

		//获取该图片控件的快照
		public Bitmap getSnapshot() {
			// Uses whichever view setImageView last stored.
			return RenderView.this.getSnapshotByView(imageView);
		}

		//设置选取状态的同时标记为已改变
		public void setPicked(boolean picked) {
			// Marks changed even for setPicked(false).
			this.picked = picked;
			setChanged(true);
		}

		public void setImageView(RenderImageView imageView) {
			this.imageView = imageView;
		}

		public void setChanged(boolean changed) {
			this.changed = changed;
		}
	}

	//渲染监听器接口
	public static interface RenderInitFinishListener {
		public void onRenderInitFinished();
	}

	//RenderTextView编辑界面的回调
	public static interface RenderTextEditListener {
		public void onTextEdit(EditTextHolder holder); //文字进入编辑状态的通知
		public void onTextEditExit();  //当编辑界面退出编辑状态，需要回退
		public class EditTextHolder { //当前正在编辑的文字的Holder类
			public TextView textView;
			public EditTextHolder(TextView textView) {
				this.textView = textView;
			}
			public String getText() {
				return this.textView.getText().toString();
			}
			/**
			 * Plain text replaces any letter-spacing spans, so the spacing is lost after an edit.
			 */
			public void setText(String text) {
				this.textView.setText(text);
			}
		}
	}

	public void setRenderInitFinishListener(RenderInitFinishListener renderInitFinishListener) {
		this.renderInitFinishListener = renderInitFinishListener;
	}

	public void setRenderTextEditListener(RenderTextEditListener renderTextEditListener) {
		this.outerRenderTextEditListener = renderTextEditListener;
	}
	

	/**
	 * Shows the add-photo button of the first container; in PREVIEW the list is null and nothing
	 * happens.
	 */
	public void touchToFirstImage(){
		if(imageControllerList != null && imageControllerList.size() > 0){
			ViewGroup viewGroup =  imageControllerList.get(0);
			viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
		}
	}
}
