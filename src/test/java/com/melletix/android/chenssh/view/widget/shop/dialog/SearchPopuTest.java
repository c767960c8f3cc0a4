/*
 * Shows and dismisses a SearchPopu, then checks that the next setData leaves its list container
 * holding only the new entry. The container is looked up once and reused across both setData
 * calls. The showing needs a real Activity window to anchor to.
 */
package com.melletix.android.chenssh.view.widget.shop.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.ViewGroup;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.shop.SearchPopuInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** The search box's popup: each showing lists only the data set for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchPopuTest {

    @Test
    public void dismissingClearsTheListsForTheNextShowing() {
        // setup runs the activity through its lifecycle, so its window has a decor view that
        // showAtLocation can anchor to.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SearchPopu popu = new SearchPopu(screen);
        // The container is captured once; the same view is counted after the second setData.
        ViewGroup lists = (ViewGroup) popu.getContentView().findViewById(R.id.ll_list);
        popu.setData(Collections.singletonList(new SearchPopuInfo()));
        popu.showAtLocation(screen.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        popu.dismiss();
        popu.setData(Collections.singletonList(new SearchPopuInfo()));
        // One child means the first entry was removed when the popup was dismissed; two would mean
        // the lists carried over into the next showing.
        assertEquals(1, lists.getChildCount());
    }
}
