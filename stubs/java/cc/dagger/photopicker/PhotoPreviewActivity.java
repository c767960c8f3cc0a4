// Stand-in for PhotoPicker (cc.dagger.photopicker): its preview screen, the photos in a pager drawn by the app's image loader; closing it hands the paths back.
package cc.dagger.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {
    private ArrayList<String> paths;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paths = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_PREVIEW_PATHS);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        final PhotoPickerImageLoader loader = PhotoPicker.getImageLoader();
        final ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = loader.onCreatePreviewItemView(PhotoPreviewActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image);
                loader.loadPreviewItemView(image, paths.get(position));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    loader.pauseRequests(PhotoPreviewActivity.this);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    loader.resumeRequests(PhotoPreviewActivity.this);
                }
            }
        });
        setContentView(pager);
        pager.setCurrentItem(getIntent().getIntExtra(PhotoPicker.EXTRA_CURRENT, 0), false);
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.EXTRA_PREVIEW_PATHS, paths));
        super.finish();
    }
}
