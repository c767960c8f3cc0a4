/*
 * Checks how SortAdapter maps a sort letter to a list position and which rows show their letter
 * header, using five cities already sorted by letter. The same adapter instance backs both tests.
 * The first test calls getPositionForSection directly, and the second inflates each row through
 * getView and reads two TextViews. Neither test calls a setter on the adapter.
 */
package com.melletix.android.chenssh.view.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.model.ChannelItem;
import com.melletix.android.chenssh.model.ContactSortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city list: letter sections, as the letter bar and the rows of SelectCityActivity use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SortAdapterTest {

    /**
     * Only the name and sort letter are set; every other field of the model keeps its default.
     */
    private static ContactSortModel city(String name, String letter) {
        ContactSortModel model = new ContactSortModel();
        model.setName(name);
        model.setSortLetters(letter);
        return model;
    }

    // Already in PinyinComparator order, as the screen hands it over.
    private final List<ContactSortModel> cities = Arrays.asList(
            city("安康", "A"), city("安庆", "A"), city("巴中", "B"), city("万州", "W"), city("万宁", "W"));

    /**
     * The third argument is an empty ChannelItem list, so the rows and positions depend only on
     * the cities.
     */
    private final SortAdapter adapter = new SortAdapter(RuntimeEnvironment.getApplication(),
            cities, new ArrayList<ChannelItem>());

    @Test
    public void aLetterJumpsToItsFirstCityAndALetterWithoutCitiesToNone() {
        // The char is passed as the section number, and the expected result is the index of the
        // first city with that letter: A at 0, B at 2 and W at 3, never the index of the second A
        // or W. C has no city, so -1 is expected.
        assertEquals(0, adapter.getPositionForSection('A'));
        assertEquals(2, adapter.getPositionForSection('B'));
        assertEquals(3, adapter.getPositionForSection('W'));
        assertEquals(-1, adapter.getPositionForSection('C'));
    }

    @Test
    public void onlyTheFirstCityOfALetterShowsTheLetter() {
        // Each row is built with a null convertView, so getView inflates a fresh row for every
        // position.
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, parent);
            TextView letter = (TextView) row.findViewById(R.id.text_sort_letter);
            TextView name = (TextView) row.findViewById(R.id.text_sort_name);
            // The name check also confirms that row i belongs to city i, so the letter read next
            // is that city's row.
            assertEquals(cities.get(i).getName(), name.getText().toString());
            // A hidden letter adds "-". This gives "A-BW-" when rows 0, 2 and 3 open a letter and
            // rows 1 and 4 repeat the letter of the row above.
            shown.append(letter.getVisibility() == View.VISIBLE ? letter.getText() : "-");
        }
        assertEquals("A-BW-", shown.toString());
    }
}
