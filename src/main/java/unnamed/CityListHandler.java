/*
 * Request handler whose success path fills the activity's hot-city grid with a fresh adapter; the
 * returned data is ignored and onFailure does nothing.
 */
package unnamed;

import com.torvara.android.view.CityListActivity;
import com.torvara.library.controller.BusinessHandler;

/**
 * 数据加载成功后为城市列表设置适配器
 * 
 */
public class CityListHandler extends BusinessHandler {
	
	public final CityListActivity activity;

	public CityListHandler(CityListActivity activity,RequestCallback3 callback) {
		super(callback);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		// Built with the activity as its outer instance.
		final CityListActivity.HotCityAdapter adapter  =  activity.new HotCityAdapter();
		CityListActivity.getHotCityGrid(activity).setAdapter(adapter);
	}

	@Override
	public void onFailure(ResultCode resultCode) {
	}

}
