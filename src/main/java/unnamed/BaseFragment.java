/*
 * Base fragment that passes UI requests (progress, toasts, pop-up boxes, activity launches,
 * finishing) to its hosting activity through the RequestCallback3 host, and owns the network tasks
 * it starts. onCreate resolves the host, creates the task list and registers a statistics observer
 * on the lifecycle. onCreateView lets the subclass build the layout and then binds it with
 * ButterKnife. onDestroyView resets the registered cache bean, cancels the tasks and clears the
 * image memory cache. addSenderTask needs onCreate to have run first, because only onCreate
 * creates the list.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torvara.android.BaseActivity;
import com.torvara.android.controller.StatisticsLifecycleObserver;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.DxlViewModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseFragment extends Fragment  implements RequestCallback3, FragmentManager.OnBackStackChangedListener {
	/**
	 * One shared option set for every image: the same placeholder is shown while loading, for an
	 * empty URI and on failure; results are cached on disk and decoded as RGB_565, which uses 2
	 * bytes per pixel instead of ARGB_8888's 4.
	 */
	public static DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.image_load_h) //设置图片在下载期间显示的图片 
	.showImageForEmptyUri(R.drawable.image_load_h) //设置图片Uri为空或是错误的时候显示的图片 
	.showImageOnFail(R.drawable.image_load_h)   //设置图片加载/解码过程中错误时候显示的图片   
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT) //缩放方法
	.cacheOnDisk(true) //开启硬盘缓存
	.bitmapConfig(Bitmap.Config.RGB_565)   // 图片的解码类型
	.build();

	/**
	 * Set in onAttach by a cast, so attaching to an activity that is not a BaseActivity throws
	 * ClassCastException.
	 */
	public BaseActivity activity;
	/** ==========================网络相关==============================*/
	public ArrayList<NetworkTask> senderTasks;
	/**
	 * Passed to popBackStackImmediate with POP_BACK_STACK_INCLUSIVE. For example, with entries 1
	 * to 5 and id 3, entries 3, 4 and 5 are popped.
	 */
	public int backStackId;

	public StatisticsLifecycleObserver statisticsObserver;

	/**
	 * Read only once, in onCreate, to build the observer; later changes go through pauseStatistics
	 * instead.
	 */
	public boolean statisticsEnabled = true;

	/**
	 * Stays null until initPermissionHelper is called; onRequestPermissionsResult then dispatches
	 * results to the fragment itself.
	 */
	public PermissionRequester permissionHelper;

	public void handleKeyDown(int keyCode, KeyEvent event) {

		// Other keys are ignored, and the method returns nothing, so it never reports a key as
		// handled.
		if (KeyEvent.KEYCODE_BACK == keyCode) {

			popBackStack();

		}
	}

	/**
	 * 添加一个网络请求
	 * 
	 * @param task
	 */
	@Override
	public void addSenderTask(NetworkTask task) {

		senderTasks.add(task);

	}

	/**
	 * set backStackId
	 * 
	 * @param id
	 * 
	 */
	public void setBackStackId(int id) {

		backStackId = id;

	}

	public void initPermissionHelper() {
		permissionHelper = PermissionRequester.forFragment(this);
	}

	@Override
	public void dismissProgress() {

		// host is null when the activity is not a RequestCallback3, and every forwarding method
		// then does nothing.
		if (host != null) {
			host.dismissProgress();
		}

	}
	
	public RequestCallback3 host;

	/**
	 * 弹出Fragment
	 */
	public void popBackStack() {

		// The host must be a FragmentActivity. The entry count comes from the activity's support
		// manager, but the pop goes through this fragment's own manager.
		if (host instanceof FragmentActivity) {

			if (((FragmentActivity) host).getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getFragmentManager().popBackStackImmediate(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		}
	}

	/** 停止页面统计 */
	public void pauseStatistics() {

		if (statisticsObserver != null) {

			statisticsObserver.setEnabled(false);

		}

	}

	@Override
	public void finishActivity() {

		if (host != null) {
			host.finishActivity();
		}

	}

	@Override
	public void hideInputMethodWindows(Object... views) {

		if (host != null) {
			host.hideInputMethodWindows(views);
		}

	}

	@Override
	public void jumpActivity(Intent intent) {

		// A request code of -1 asks for no result.
		jumpActivityForResult(intent, -1);

	}

	@Override
	public void jumpActivityForResult(Intent intent, int requestCode) {

		if (host != null) {
			host.jumpActivityForResult(intent, requestCode);
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

		this.activity = (BaseActivity) activity;

	}

	@Override
	public void onBackStackChanged() {

		Logger2.info(this.getClass().getSimpleName() + "**onBackStackChanged");

		boolean isHidden = isHidden();

		// The fragment stops listening after the first back-stack change that arrives while it is
		// visible. Errors such as a missing activity are only logged.
		if (!isHidden) {
			try {
				getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
			} catch (Exception e) {
				Logger2.info(this.getClass().getSimpleName() + "-->onResume**Exception=" + e);
			}
		}

	}

	/**
	 * onCreate生命周期
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);


		try {

			// A failed cast is caught, and host stays null.
			host = (RequestCallback3) getActivity();

		} catch (Exception e) {

			Logger2.info("getActivity can not cast to IBaseActivity");

		}

		senderTasks = new ArrayList<NetworkTask>();

		// getStatisticsData is called here, before onCreateView, so subclasses cannot rely on
		// their views when supplying it.
		statisticsObserver = new StatisticsLifecycleObserver(this, statisticsEnabled,getStatisticsData());

		getLifecycle().addObserver(statisticsObserver);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	/** onDestroyView生命周期 */
	@Override
	public void onDestroyView() {

		// The lookup uses this fragment's class name, and the empty key is what reset receives.
		cleanCacheBean("" ,"");

		Iterator<NetworkTask> iterator = senderTasks.iterator();

		while (iterator.hasNext()) {

			NetworkTask task = iterator.next();

			// Null entries are skipped and stay in the list. Each non-null task is cancelled and
			// removed through the iterator, which avoids a concurrent modification error.
			if (task != null) {
				task.cancel();
				iterator.remove();
			}
		}
		// This clears the whole shared ImageLoader memory cache, not only this fragment's images.
		ImageLoader.getInstance().clearMemoryCache();
		super.onDestroyView();

	}

	@Override
	public void onDetach() {

		super.onDetach();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {

		super.onHiddenChanged(hidden);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
		//加载具体布局
		View createdView = createView(inflater, container, savedInstanceState);
		// ButterKnife绑定
		ButterKnife.bind(this, createdView);

		return createdView;
	}

	/**
	 * The returned view is bound with ButterKnife in onCreateView, so subclasses get annotated
	 * fields without looking views up themselves.
	 */
	public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	public abstract Object getStatisticsData();

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.i("keey", "onRequestPermissionsResult·");
		if(permissionHelper!=null)
			PermissionCallbacks.dispatchResult(requestCode, permissions, grantResults, permissionHelper);
		else
			PermissionCallbacks.dispatchResult(requestCode, permissions, grantResults,this);
	}

	@Override
	public void onStop() {

		super.onStop();
	}

	@Override
	public void removeAllChildView() {

		if (host != null) {
			host.removeAllChildView();
		}
	}

	@Override
	public void removeTopFragment() {

		if (host != null) {
			host.removeTopFragment();
		}

	}

	@Override
	public void showExcutePopbox(String title, String content, String leftStr, String rightStr, View.OnClickListener leftlListener, View.OnClickListener rightListener) {

		if (host != null) {
			host.showExcutePopbox(title, content, leftStr, rightStr, leftlListener, rightListener);
		}
	}

	@Override
	public void showProgress(String msgTitle, String msg, boolean cancelable, DialogInterface.OnCancelListener listener) {

		if (host != null) {
			host.showProgress(msgTitle, msg, cancelable, listener);
		}
	}

	@Override
	public void showToast(int stringResId) {

		if (host != null) {
			host.showToast(stringResId);
		}
	}

	/**
	 * Chain of lookups: view model by class name, then cache bean name, then a registered object,
	 * then reset(key). Each missing link returns quietly.
	 */
	public void cleanCacheBean(String classname,String cacheBeanKey) {
		DxlViewModel viewModel = ViewModelRegistry.getInstance().getViewModel(this.getClass().getName());
		if (viewModel == null) {
			Logger2.debug("cachebean 配置未找到");
			return;
		}
		if (TextUtils.isEmpty(viewModel.getCacheBeanName())) {
			return;
		}

		ActionListener cacheBean = ClassRegistry.findByClassName(viewModel.getCacheBeanName());
		if (cacheBean == null) {
			return;
		}

		cacheBean.reset(cacheBeanKey);

		Logger2.debug("--cleanCacheBean---"+viewModel.getCacheBeanName());

	}

	public void showWaitDialog(String msg) {
		// Empty title, cancelable, no cancel listener.
		showProgress("", msg, true, null);
	}

	/* 显示可取消的进度条 */
	public void showCancellableProgress(String msg, boolean cancellable, DialogInterface.OnCancelListener listener) {

		showProgress("", msg, cancellable, listener);
	}

	@Override
	public void jumpActivity(Class<?> cls) {

		jumpActivityForResult(cls, -1);

	}

	@Override
	public void jumpActivityForResult(Class<?> cls, int requestCode) {

		if (host != null) {
			host.jumpActivityForResult(cls, requestCode);
		}

	}

	@Override
	public void showToast(String message) {

		if (host != null) {
			host.showToast(message);
		}

	}



}
