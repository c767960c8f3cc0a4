/*
 * Binds PhotoRecycleAdapter cells the way the review screen fills them and checks which drawable
 * resource each cell's image shows. refresh supplies the list, and cellShown creates and binds a
 * single holder for one position. Robolectric's drawable shadow then reports the resource that
 * image came from. The file runs two cases: a list under the limit that ends in the "1" add cell,
 * and a full list of nine photos with no add cell.
 */
package com.melletix.android.chenssh.view.adapter.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The review photo grid: the last cell adds a photo until the 9-photo limit is reached. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoRecycleAdapterTest {

    /**
     * The adapter starts empty with a listener that does nothing; the tests fill it through
     * refresh and never click.
     */
    private final PhotoRecycleAdapter adapter = new PhotoRecycleAdapter(RuntimeEnvironment.getApplication(),
            new ArrayList<String>(), new OnItemChildClickListener() {
                @Override
                public void onClick(View v, String id, int position) {
                }
            });

    /**
     * Each call builds a fresh holder with view type 0 and binds it to the given position, so the
     * cells never share a view.
     */
    private int cellShown(int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((PhotoRecycleAdapter.MyViewHolder) holder, position);
        ImageView picture = (ImageView) holder.itemView.findViewById(R.id.image_item_posts_picture);
        // The shadow gives the resource id the drawable was created from, which is the value the
        // tests compare with the mipmaps.
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    // As MerchantPublishEvaluateActivity builds it: the picks, then "1" for the add cell unless full.
    private static ArrayList<String> cells(int photos, boolean full) {
        // The paths are never read from disk. For example, cells(2, false) gives two paths
        // followed by "1", three items in all.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            list.add("/sdcard/DCIM/" + i + ".jpg");
        }
        // When full, no "1" is appended, so the list holds the photos alone.
        if (!full) {
            list.add("1");
        }
        return list;
    }

    @Test
    public void underTheLimitTheLastCellAddsAPhoto() {
        // Two photos plus the add cell make three items; position 1 is a photo path and position 2
        // is the "1" marker.
        adapter.refresh(cells(2, false), false);
        assertEquals(3, adapter.getItemCount());
        assertEquals(R.mipmap.default_posts, cellShown(1));
        assertEquals(R.mipmap.add_picture, cellShown(2));
    }

    @Test
    public void atTheLimitEveryCellIsAPhoto() {
        // Nine photos and no marker give exactly nine items, and the last position, 8, shows the
        // photo drawable rather than the add icon.
        adapter.refresh(cells(9, true), true);
        assertEquals(9, adapter.getItemCount());
        assertEquals(R.mipmap.default_posts, cellShown(8));
    }
}
