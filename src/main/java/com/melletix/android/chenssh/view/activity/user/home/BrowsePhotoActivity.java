/*
 * Shows a full-screen, swipeable set of photos whose URLs and start index come from the launching
 * Intent. Each page first shows a bitmap from CacheFile keyed by the URL, or a default image.
 * Glide then loads the same URL and, once it is ready, shows the loaded image fit to centre and
 * hides the page's progress bar. Tapping any photo closes the activity, and onDestroy recycles the
 * last cached bitmap it read.
 */
package com.melletix.android.chenssh.view.activity.user.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.core.CacheFile;
import com.melletix.android.chenssh.view.activity.base.BaseActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class BrowsePhotoActivity extends BaseActivity{

    /**
     * Holds only the bitmap of the page instantiated most recently; each instantiateItem call
     * overwrites it.
     */
    private Bitmap bitmap;

    /**
     *装图片的集合
     */
    private List<String> list;

    @BindView(R.id.view_pager_my_photo)
    ViewPager viewPager;

    @BindView(R.id.ll_photo_pager)
    RelativeLayout relativeLayout;

    /**
     * 文件系统對象
     */
    private CacheFile mCache;

    @Override
    public int initContentView()  {
        return R.layout.photo_viewpager_activity;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void initView() {
        // Translucent status and navigation bars exist only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
            this.getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
        }
    }



    @Override
    public void initData() {
        // The cache must be ready before the adapter is set, because instantiateItem reads from
        // it.
        mCache=CacheFile.getCache(this);
        Intent intent=getIntent();
        // Without an Intent there is no URL list to show, so the activity closes.
        if (intent==null){
           finish();
        }else {
            list=intent.getStringArrayListExtra("url");
            initViewPager();
            // The start page is selected after the adapter is set, since the pager can only select
            // an item it has; without a "position" extra it opens on page 0.
            viewPager.setCurrentItem(intent.getIntExtra("position",0));
        }
    }

    public void initViewPager(){
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's root view is also the key object returned by instantiateItem, so
                // identity comparison is enough.
                return view==object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The cache is looked up with the URL string itself, the same key Glide loads
                // below.
                bitmap=mCache.getAsBitmap(list.get(position));
                View rootView= LayoutInflater.from(BrowsePhotoActivity.this).inflate(R.layout.picture_big_viewpager,container,false);
                final PhotoView photoView= (PhotoView) rootView.findViewById(R.id.photoView);
                final ProgressBar bar=(ProgressBar)rootView.findViewById(R.id.progressbar);
                // Tapping the photo closes the whole viewer, not just the page.
                photoView.setOnClickListener(onClickListener);

                if (bitmap==null){
                    photoView.setImageResource(R.mipmap.default_posts);
                }else {
                    photoView.setImageBitmap(bitmap);
                }

                Glide.with(BrowsePhotoActivity.this)
                        .load(list.get(position))
                        .error(getResources().getDrawable(R.mipmap.default_posts))
                        .dontAnimate()
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The scale type is set only once the network image has arrived;
                                // the cached bitmap or default image keeps the PhotoView's own
                                // setting.
                                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                photoView.setImageDrawable(resource);
                                bar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {

                            }
                        });
                // The view must be added to the container and returned, so destroyItem and
                // isViewFromObject receive this same object.
                container.addView(rootView);
                return rootView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View)object);
            }
        });
    }

    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check keeps recycle from being called on a bitmap that is already
        // recycled.
        if (bitmap!=null&&!bitmap.isRecycled()){
            bitmap.recycle();
            bitmap=null;
        }
        System.gc();
    }
}
