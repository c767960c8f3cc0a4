/*
 * Checks which drawable AttentionAdapter puts on a row's follow button, given each user's is_focus
 * flag and the tab number passed to refreshAdapter. Both tests load the same two users: one with
 * is_focus 0 and one with 1. buttonShown inflates a single row and reads the resource id behind
 * its state image. Tab 1 is expected to ignore the flag, and tab 2 is expected to follow it.
 */
package com.melletix.android.chenssh.view.adapter.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.interfaces.OnItemChildClickListener;
import com.melletix.android.chenssh.model.AttentionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ConnectionActivity's rows: which follow button a user shows on the following and the fans tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttentionAdapterTest {

    /**
     * Only the user id and is_focus are set; the row's other fields keep their defaults.
     */
    private static AttentionList user(String id, int isFocus) {
        AttentionList user = new AttentionList();
        user.setUser_id(id);
        user.setIs_focus(isFocus);
        return user;
    }

    /**
     * User "1" has is_focus 0 and user "2" has is_focus 1, so each tab sees both flag values.
     */
    private final List<AttentionList> users = Arrays.asList(user("1", 0), user("2", 1));
    /**
     * The adapter starts with an empty list; refreshAdapter supplies the users and the tab.
     */
    private final AttentionAdapter adapter = new AttentionAdapter(RuntimeEnvironment.getApplication(),
            new ArrayList<AttentionList>(), new OnItemChildClickListener() {
                @Override
                public void onClick(View v, String id, int position) {
                }
            });

    /**
     * A null convertView makes getView build a new row on each call, so every row is drawn from
     * the data alone.
     */
    private int buttonShown(int position) {
        View row = adapter.getView(position, null, new ListView(RuntimeEnvironment.getApplication()));
        ImageView state = (ImageView) row.findViewById(R.id.image_item_connection_state);
        return shadowOf(state.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onTheFollowingTabEveryoneShowsAsFollowed() {
        // Tab 1: both users are expected to show focus_no, whatever their is_focus.
        adapter.refreshAdapter(users, 1);
        assertEquals(R.mipmap.focus_no, buttonShown(0));
        assertEquals(R.mipmap.focus_no, buttonShown(1));
    }

    @Test
    public void onTheFansTabOnlyAFanFollowedBackShowsAsFollowed() {
        // Tab 2: is_focus 0 is expected to show focus and is_focus 1 focus_no.
        adapter.refreshAdapter(users, 2);
        assertEquals(R.mipmap.focus, buttonShown(0));
        assertEquals(R.mipmap.focus_no, buttonShown(1));
    }
}
