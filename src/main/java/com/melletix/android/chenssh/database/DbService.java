package com.melletix.android.chenssh.database;

import android.content.Context;

import com.melletix.android.chenssh.DaoSession;
import com.melletix.android.chenssh.MyApplication;
import com.melletix.android.chenssh.NewsTitle;
import com.melletix.android.chenssh.NewsTitleDao;
import com.melletix.android.chenssh.SearchHistory;
import com.melletix.android.chenssh.SearchHistoryDao;
import com.melletix.android.chenssh.User;
import com.melletix.android.chenssh.UserDao;

import java.util.List;

/**
 * The app's database facade over the one DaoSession of MyApplication. A caller picks the DAO it
 * works with through setUserDao(), setSearchHistoryDao() or setNewsTitleDao().
 * The logged-in user is kept as the one row with key 1, which callers read with loadUser(1L).
 */
public class DbService {
    private static DbService instance;
    private DaoSession daoSession;
    private UserDao userDao;
    private SearchHistoryDao searchHistoryDao;
    private NewsTitleDao newsTitleDao;

    private DbService() {
    }

    public static DbService getInstance(Context context) {
        if (instance == null) {
            instance = new DbService();
            instance.daoSession = MyApplication.getDaoSession(context.getApplicationContext());
        }
        return instance;
    }

    public DbService setUserDao() {
        userDao = daoSession.getUserDao();
        return this;
    }

    public DbService setSearchHistoryDao() {
        searchHistoryDao = daoSession.getSearchHistoryDao();
        return this;
    }

    public DbService setNewsTitleDao() {
        newsTitleDao = daoSession.getNewsTitleDao();
        return this;
    }

    public User loadUser(long id) {
        return userDao.load(id);
    }

    public void saveUser(User user) {
        user.setId(1L);
        userDao.insertOrReplace(user);
    }

    public void deleteAllUser() {
        userDao.deleteAll();
    }

    public List<SearchHistory> loadAllSearchHistory() {
        return searchHistoryDao.loadAll();
    }

    /** A text saved again replaces its old row and so moves to the end of the list. */
    public void saveSearchHistory(SearchHistory searchHistory) {
        searchHistoryDao.insertOrReplace(searchHistory);
    }

    public void deleteSearchHistory(SearchHistory searchHistory) {
        searchHistoryDao.delete(searchHistory);
    }

    public void deleteAllSearchHistory() {
        searchHistoryDao.deleteAll();
    }

    public List<NewsTitle> loadAllNewsTitle() {
        return newsTitleDao.loadAll();
    }

    public void savaNewsTitle(NewsTitle newsTitle) {
        newsTitleDao.insert(newsTitle);
    }

    public void deleteAllNewsTitle() {
        newsTitleDao.deleteAll();
    }
}
