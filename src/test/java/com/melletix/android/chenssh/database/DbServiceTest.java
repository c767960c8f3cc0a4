/*
 * Checks the two tables the app keeps through the DbService singleton: the logged-in user and the
 * search history. Each test picks its DAO on the shared instance and empties that table before
 * saving, so rows left by an earlier test cannot change the counts or the order checked.
 */
package com.melletix.android.chenssh.database;

import static org.junit.Assert.assertEquals;

import com.melletix.android.chenssh.SearchHistory;
import com.melletix.android.chenssh.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The stored login and the search history, as the login and search screens use them. */
@RunWith(RobolectricTestRunner.class)
public class DbServiceTest {

    @Test
    public void savedUserLoadsBackAsOne() {
        DbService db = DbService.getInstance(RuntimeEnvironment.getApplication()).setUserDao();
        User first = new User();
        first.setUser_id("7");
        db.deleteAllUser();
        db.saveUser(first);
        User second = new User();
        second.setUser_id("8");
        second.setToken_key("tk");
        db.saveUser(second);

        // Key 1 is read after two saves: the assertions pass only if the second save replaced the
        // first, leaving one user row that holds the newer id and token.
        User loaded = db.loadUser(1L);
        assertEquals("8", loaded.getUser_id());
        assertEquals("tk", loaded.getToken_key());
    }

    @Test
    public void repeatedSearchMovesToTheEnd() {
        DbService db = DbService.getInstance(RuntimeEnvironment.getApplication()).setSearchHistoryDao();
        db.deleteAllSearchHistory();
        for (String text : new String[]{"rent", "food", "rent"}) {
            SearchHistory history = new SearchHistory();
            history.setHistory(text);
            db.saveSearchHistory(history);
        }
        List<String> texts = new ArrayList<>();
        for (SearchHistory history : db.loadAllSearchHistory()) {
            texts.add(history.getHistory());
        }
        // "rent" saved twice appears once and after "food", so a repeated search is expected to
        // drop its earlier row and come back as the latest, with the list read oldest first.
        assertEquals("[food, rent]", texts.toString());

        db.deleteSearchHistory(db.loadAllSearchHistory().get(0));
        assertEquals(1, db.loadAllSearchHistory().size());
    }
}
