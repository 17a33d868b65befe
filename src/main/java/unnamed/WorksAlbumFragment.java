/*
 * Shows one album page inside a pull-to-next pager on a wedding works screen. attachContext keeps
 * the host activity when it has the expected type. onBindView finds the views, adds the header and
 * footers once, sizes the list and calls loadAlbum, which sends its request with a
 * WeddingAlbumHandler built from this fragment. bindAlbum copies the album model into the image
 * list, adapter and merchant header. refreshShareInfo copies album and share data onto the
 * activity whenever this page is or becomes the selected one. onUnbindView empties the image list
 * and detaches the adapter so the page can be bound again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.wedding.WeddingBizDetailAlbumModel;
import com.torvara.android.view.wedding.WeddingBizDetailActivity;
import com.torvara.android.view.wedding.WeddingWorksDetailAlbumActivityNew;
import com.torvara.android.widget.DxlImageLayout;
import com.torvara.android.widget.DxlLoadMoreListView;
import com.torvara.android.widget.DxlLoadingLayout;
import com.torvara.android.widget.pulltonextlayout.PullToNextView;
import com.torvara.android.widget.roundedimageview.RoundedImageView;
import com.torvara.library.widget.DxlBaseLoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

public class WorksAlbumFragment extends WorkItem implements View.OnClickListener {
  /**
   * Null unless attachContext received a WeddingWorksDetailAlbumActivityNew; only refreshShareInfo
   * checks it for null.
   */
  public WeddingWorksDetailAlbumActivityNew activity;
  public String albumId;
  public String bizId;
  public String albumKey;
  public DxlLoadMoreListView listView;
  /**
   * Filled by bindAlbum and cleared by onUnbindView; the adapter reads it directly.
   */
  public List<String> imagePaths = new ArrayList<>();
  public ImageAdapter adapter;
  public DxlLoadingLayout loadingLayout;//加载页面
  public boolean firstLoad = true;
  public WeddingBizDetailAlbumModel albumModel; // 相册数据模型
  public String bizName;
  public String albumName;
  public String thirdCallNumber;
  public RoundedImageView bizLogo;
  public TextView bizNameText;
  public TextView bizEntranceText;
  public ImageView wechatShareButton;
  public ImageView friendsShareButton;
  /**
   * Set to the screen width on each bind.
   */
  public int screenFlag;

  @Override public void onClick(View view) {
    switch (view.getId()) {
      // Logs the click, then opens the merchant detail screen for this album's bizId.
      case R.id.biz_entrance:
        AnalyticsHelper.logEvent(activity, "婚纱作品底板页",
            "B_HunSha_DetailZP_DianPu", "去店铺");
        Intent intent = new Intent(activity, WeddingBizDetailActivity.class);
        intent.putExtra("biz_id", bizId);
        activity.jumpActivity(intent);
        break;
      case R.id.share_wechat:
        // The wechat button maps to code 1 and the friends button to code 0, matching shareTo.
        shareTo(1);
        break;
      case R.id.share_friends:
        shareTo(0);
        break;
    }
  }

  @Override public void onBindView(int index,  View view, PullToNextView pullNextView) {
    screenFlag = DisplayUtils.getScreenWidth();
    listView = (DxlLoadMoreListView) view.findViewById(R.id.listView_layout);
    loadingLayout = (DxlLoadingLayout) view.findViewById(R.id.loadingLayout);
    bizLogo = (RoundedImageView) view.findViewById(R.id.biz_logo);
    bizNameText = (TextView) view.findViewById(R.id.biz_name);
    bizEntranceText = (TextView) view.findViewById(R.id.biz_entrance);
    bizTagImage = (ImageView) view.findViewById(R.id.biz_tag);
    bizEntranceText.setOnClickListener(this);
    // The header and footers are added only when the share footer is not yet found in the list, so
    // binding the same view again does not stack them.
    if (listView.findViewById(R.id.wedding_works_album_share_footer) == null) {
      // The sub-header layout is inflated twice: once here as the header, and once through
      // createHeaderView as a second footer after the share footer.
      listView.addHeaderView(createSubHeaderView());
      listView.addFooterView(createFooterView());
      listView.addFooterView(createHeaderView());
      ViewGroup.LayoutParams params = listView.getLayoutParams();
      // The list gets the screen height minus 48, 64 and 50 dp, which is 162 dp in all.
      params.height = DisplayUtils.getScreenHeight()
          - DisplayUtils.dpToPx(activity, 48.0F)
          - DisplayUtils.dpToPx(activity, 64.0F)
          - DisplayUtils.dpToPx(activity, 50.0F);
      listView.setLayoutParams(params);
    }
    // Loads on every bind, because onUnbindView drops the previous data.
    loadAlbum();
  }

  @Override public void attachContext(Context context) {
    super.attachContext(context);
    // Any other context leaves activity unset.
    if (context instanceof WeddingWorksDetailAlbumActivityNew) {
      activity = (WeddingWorksDetailAlbumActivityNew) context;
    }
  }

  @Override public int getLayoutId() {
    return R.layout.wedding_works_detail_album_sub_layout;
  }

  public final View createHeaderView() {
    return LayoutInflater.from(activity).inflate(R.layout.wedding_works_detail_album_sub_header_layout, null);
  }

  public final View createSubHeaderView() {
    return LayoutInflater.from(activity).inflate(R.layout.wedding_works_detail_album_sub_header_layout, null);
  }

  /**
   * Also keeps the two share buttons and routes their clicks to onClick.
   */
  public final View createFooterView() {
    View footerView = LayoutInflater.from(activity).inflate(R.layout.wedding_works_detail_album_sub_footer_layout, null);
    wechatShareButton = (ImageView) footerView.findViewById(R.id.share_wechat);
    friendsShareButton = (ImageView) footerView.findViewById(R.id.share_friends);
    friendsShareButton.setOnClickListener(this);
    wechatShareButton.setOnClickListener(this);
    return footerView;
  }

  /**
   * Republishes this page's share data when the page is selected. If the album has not loaded yet,
   * refreshShareInfo does nothing and bindAlbum publishes the data later.
   */
  @Override public void onSelected(int index,  View view, PullToNextView pullNextView) {
    refreshShareInfo();
  }

  @Override public void onUnbindView(int index,  View view, PullToNextView pullNextView) {
    // Clearing the paths keeps bindAlbum's addAll from piling one album's images onto another's.
    imagePaths.clear();
    listView.setAdapter(null);
  }

  /**
   * Code 0 shares to friends and code 1 to the timeline by asking the activity to load the cover
   * with that channel name; other codes do nothing.
   */
  public final void shareTo(int transaction) {
    switch (transaction) {
      case 0:
        //微信好友
        activity.loadCover("weixin_friend");
        break;
      case 1:
        //微信朋友圈
        activity.loadCover("weixin_timeline");
        break;
      default:
        break;
    }

  }

  /**
   * Requires albumModel with non-null image paths and layer. Paths are appended, so the list holds
   * a single album only because onUnbindView clears it first.
   */
  public final void bindAlbum() {
    if (albumModel != null) {
      imagePaths.addAll(albumModel.getImg_paths());
      // The adapter is attached only when there is at least one path; it is created once and
      // reused across binds.
      if (imagePaths != null && imagePaths.size() > 0) {
        if (adapter == null) {
          adapter = new ImageAdapter();
        }
        listView.setAdapter(adapter);
      }
      bizName = albumModel.getBiz();
      albumName = albumModel.getAlbum_name();
      thirdCallNumber = albumModel.getThirdCall();
      // The loading, empty-uri and failure images are all the launcher icon. Caching is on disk,
      // and RGB_565 bitmaps take two bytes per pixel.
      final DisplayImageOptions options =
          new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher) // resource or drawable
              .showImageForEmptyUri(R.drawable.ic_launcher) // resource or drawable
              .showImageOnFail(R.drawable.ic_launcher) // resource or drawable
              .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true)
              .bitmapConfig(Bitmap.Config.RGB_565).build();
      ImageLoader.getInstance().displayImage(albumModel.getBizLogo(), bizLogo, options);
      bizNameText.setText(bizName);
      // A layer of "1" shows the merchant tag; any other value hides it.
      if (albumModel.getLayer().equals("1")) {
        bizTagImage.setVisibility(View.VISIBLE);
      } else {
        bizTagImage.setVisibility(View.GONE);
      }

      // Publishes share data only for the selected page, so a neighbouring page that binds later
      // does not overwrite the activity's fields.
      if (isSelected()) {
        refreshShareInfo();
      }
    }
  }
  /**
   * Writes this album's name, ids, contact, phone, share url and favorite state into fields of the
   * activity.
   */
  public final void refreshShareInfo() {
    if (activity != null && albumModel != null) {
      activity.albumNameView.setText(albumModel.getAlbum_name());
      activity.albumId = albumId;
      activity.bizId = bizId;
      activity.contactText = albumModel.getBiz();
      activity.phoneNumber = thirdCallNumber;
      // The share url is the album's wap url with a fixed query string appended.
      activity.extraTitle = albumModel.getWap_url()+"?utm_source=SNS&utm_medium=share";
      // A null or empty favorite flag is stored as "0"; any other value is copied as given.
      if (albumModel.getIsFavorite() == null || albumModel.getIsFavorite().isEmpty()) {
        activity.collectState = "0";
      } else {
        activity.collectState = albumModel.getIsFavorite();
      }
    }
  }

  @SuppressWarnings("unused")
  public void setAlbumKey(String albumKey) {
    this.albumKey = albumKey;
  }

  public void setAlbumId(String albumId) {
    this.albumId = albumId;
  }

  public void setBizId(String bizId) {
    this.bizId = bizId;
  }

  /**
   * Requires albumId, bizId and albumKey to be set through the setters first; the loading layout
   * shows progress while the request runs.
   */
  public final void loadAlbum() {

    ApiClient.RequestConfig config = new ApiClient.RequestConfig();
    config.addLoadingLayouts(new DxlBaseLoadingLayout[]{loadingLayout});
    config.build();
    BizDetailRequest request = new BizDetailRequest(config);
    request.getAlbumDetail(new WeddingAlbumHandler(this, activity), albumId, bizId,albumKey);
  }

  public ImageView bizTagImage;

  /**
   * Shows one image row per path, in list order.
   */
  class ImageAdapter extends BaseAdapter {
    public final WorksAlbumFragment fragment = WorksAlbumFragment.this;


    @Override
    public int getCount() {
      return imagePaths.size();
    }

    @Override
    public Object getItem(int i) {
      return imagePaths.get(i);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
      ImageHolder holder;
      View tmpView = null;
      // A new row is inflated and its holder stored in the tag only when no recycled view is
      // offered; otherwise the holder comes back from the tag.
      if (view == null) {
        holder = new ImageHolder();
        tmpView = LayoutInflater.from(activity).inflate(R.layout.wedding_works_detail_album_sub_item_layout, null);
        holder.coverImage = (DxlImageLayout) tmpView.findViewById(R.id.coverImage);
        tmpView.setTag(holder);
      } else {
        holder = (ImageHolder) view.getTag();
        tmpView = view;
      }
      // A null path skips both the image and the click listener, so a recycled row keeps whatever
      // it showed before.
      if (imagePaths.get(i) != null) {
        holder.coverImage.displayImage(imagePaths.get(i));
        // Each bind sets a fresh listener carrying position i, replacing the one from the row's
        // earlier use.
        holder.coverImage.setOnClickListener(new PhotoClickListener2(this, i));
      }

      return tmpView;
    }

    class ImageHolder {
      public DxlImageLayout coverImage;
    }
  }
}
