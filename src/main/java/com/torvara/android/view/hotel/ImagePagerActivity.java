/*
 * A full-screen, swipeable viewer for a list of hotel pictures. initView builds the image-loader
 * options, reads the picture list and starting index from the intent extras, and attaches
 * ImagePagerAdapter to the ViewPager. The adapter inflates one page per picture, sizes the image
 * to the screen and builds its large-size URL. ImageLoader then fills the image asynchronously
 * while a spinner shows, and clicks and touches on each page go to the pager listener classes.
 */
package com.torvara.android.view.hotel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torvara.android.BaseActivity;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.model.hotel.Image;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.ImagePagerClickListener;
import unnamed.ImagePagerTouchListener;
import unnamed.ImageUrlHelper;
import unnamed.ProgressImageLoadingListener;

public class ImagePagerActivity extends BaseActivity {
    public ViewPager viewPager;

    public ImagePagerActivity() {
        super();
    }

    @Override
    public void initView(Bundle bundle) {
        this.setContentView(R.layout.image_viewpager);
        Bundle extras = this.getIntent().getExtras();
        // The stub, empty-URL and failure images are all the same placeholder. Pictures are cached
        // on disk and decoded as RGB_565, two bytes per pixel instead of four. The result is kept
        // in the static options field, where getDisplayOptions hands it to the adapter.
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_load_l).showImageForEmptyUri(R.drawable.image_load_l).showImageOnFail(R.drawable.image_load_l).cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
        // Without extras the pager gets no adapter and viewPager stays unset.
        if(extras != null) {
            // The "image" extra must be a serialized list of Image; a wrong element type fails
            // only later, when a page builds its URL.
            ArrayList images = ((ArrayList)extras.getSerializable("image"));
            // A missing "position" defaults to 0, the first picture.
            int position = extras.getInt("position");
            this.viewPager = this.findViewById(R.id.pager);
            this.viewPager.setAdapter(new ImagePagerAdapter(images));
            this.viewPager.setCurrentItem(position);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public String initAnalyticsScreenName() {
        return "ImagePagerActivity";
    }

    public static DisplayImageOptions getDisplayOptions() {
        return options;
    }

    public class ImagePagerAdapter extends PagerAdapter {
        public ArrayList<Image> images;
        public LayoutInflater inflater;
        public final ImagePagerActivity activity = ImagePagerActivity.this;

        public ImagePagerAdapter(ArrayList<Image> images) {
            super();
            this.images = images;
            this.inflater = ImagePagerActivity.this.getLayoutInflater();
        }

        /**
         * Removes the page view that instantiateItem returned as that page's key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(((View) object));
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = this.inflater.inflate(R.layout.item_pager_image, view, false);
            imageLayout.findViewById(R.id.container)
                    .setOnClickListener(new ImagePagerClickListener(this));
            ImageView imageView = imageLayout.findViewById(R.id.image);
            // Screen size decides the image box. In landscape, for example 1920 by 1080, the image
            // is 1080 px tall and as wide as the parent; in portrait it is as wide as the screen
            // and as tall as the parent. The image is centred in both cases.
            int width = DisplayUtils.getScreenWidth();
            int height = DisplayUtils.getScreenHeight();

            if(width>height){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.height = height;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                imageView.setLayoutParams(params);
            }else{
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        width, ViewGroup.LayoutParams.MATCH_PARENT);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = width;
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                imageView.setLayoutParams(params);
            }

            imageView.setOnClickListener(new ImagePagerClickListener(this));
            imageView.setOnTouchListener(new ImagePagerTouchListener(this));
            final ProgressBar spinner = imageLayout.findViewById(R.id.loading);
            // Requests the large variant of the picture's path; ProgressImageLoadingListener gets
            // this page's spinner.
            String url = ImageUrlHelper.buildUrl(ImageUrlHelper.ImageSize2.large,this.images.get(position).getPath());

            // Loading runs asynchronously. The page is inserted at child index 0 of the pager, and
            // the inflated layout itself is returned as the page key.
            ImageLoader.getInstance().displayImage(
                    url, imageView, ImagePagerActivity.getDisplayOptions(),
                    new ProgressImageLoadingListener(this,spinner));
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as its key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No pager state is saved, so restoreState has nothing to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

}
