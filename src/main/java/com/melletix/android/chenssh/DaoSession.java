/*
 * Builds one session over an open SQLiteDatabase. It takes each DAO's shared configuration, clones
 * it, gives the clone an identity scope of the requested type, and constructs the ten DAOs over
 * those clones. Each DAO is then registered under its entity class, so the base session can route
 * entity operations to it. The config fields stay referenced after construction so that clear()
 * can empty every DAO's identity scope. The getters hand out the same DAO instances for the
 * session's lifetime.
 */
package com.melletix.android.chenssh;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds and registers all DAOs of the session.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master configurations. Each copy carries this session's own
     * identity scope, so cached entities are not shared with other sessions.
     */
    private final DaoConfig userDaoConfig;
    private final DaoConfig topicNameDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig merchantSearchHistoryDaoConfig;
    private final DaoConfig easeUserInfoDaoConfig;
    private final DaoConfig homeRecommendDaoConfig;
    private final DaoConfig homeBannerDaoConfig;
    private final DaoConfig newsBannerDaoConfig;
    private final DaoConfig newsDataDaoConfig;
    private final DaoConfig newsTitleDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned by the getters below.
     */
    private final UserDao userDao;
    private final TopicNameDao topicNameDao;
    private final SearchHistoryDao searchHistoryDao;
    private final MerchantSearchHistoryDao merchantSearchHistoryDao;
    private final EaseUserInfoDao easeUserInfoDao;
    private final HomeRecommendDao homeRecommendDao;
    private final HomeBannerDao homeBannerDao;
    private final NewsBannerDao newsBannerDao;
    private final NewsDataDao newsDataDao;
    private final NewsTitleDao newsTitleDao;

    /**
     * daoConfigMap must hold an entry for each of the ten DAO classes used below. A missing entry
     * makes get return null, and the clone call then throws NullPointerException before the
     * session is usable.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope puts the scope on this session's copy and leaves the
        // map's config untouched for later sessions.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        topicNameDaoConfig = daoConfigMap.get(TopicNameDao.class).clone();
        topicNameDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        merchantSearchHistoryDaoConfig = daoConfigMap.get(MerchantSearchHistoryDao.class).clone();
        merchantSearchHistoryDaoConfig.initIdentityScope(type);

        easeUserInfoDaoConfig = daoConfigMap.get(EaseUserInfoDao.class).clone();
        easeUserInfoDaoConfig.initIdentityScope(type);

        homeRecommendDaoConfig = daoConfigMap.get(HomeRecommendDao.class).clone();
        homeRecommendDaoConfig.initIdentityScope(type);

        homeBannerDaoConfig = daoConfigMap.get(HomeBannerDao.class).clone();
        homeBannerDaoConfig.initIdentityScope(type);

        newsBannerDaoConfig = daoConfigMap.get(NewsBannerDao.class).clone();
        newsBannerDaoConfig.initIdentityScope(type);

        newsDataDaoConfig = daoConfigMap.get(NewsDataDao.class).clone();
        newsDataDaoConfig.initIdentityScope(type);

        newsTitleDaoConfig = daoConfigMap.get(NewsTitleDao.class).clone();
        newsTitleDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO receives its config
        // here. Passing this links each DAO back to the session.
        userDao = new UserDao(userDaoConfig, this);
        topicNameDao = new TopicNameDao(topicNameDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        merchantSearchHistoryDao = new MerchantSearchHistoryDao(merchantSearchHistoryDaoConfig, this);
        easeUserInfoDao = new EaseUserInfoDao(easeUserInfoDaoConfig, this);
        homeRecommendDao = new HomeRecommendDao(homeRecommendDaoConfig, this);
        homeBannerDao = new HomeBannerDao(homeBannerDaoConfig, this);
        newsBannerDao = new NewsBannerDao(newsBannerDaoConfig, this);
        newsDataDao = new NewsDataDao(newsDataDaoConfig, this);
        newsTitleDao = new NewsTitleDao(newsTitleDaoConfig, this);

        // Registration keys each DAO by its entity class. For example, the base session's insert
        // of a HomeBanner looks up HomeBanner.class and reaches homeBannerDao.
        registerDao(User.class, userDao);
        registerDao(TopicName.class, topicNameDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(MerchantSearchHistory.class, merchantSearchHistoryDao);
        registerDao(EaseUserInfo.class, easeUserInfoDao);
        registerDao(HomeRecommend.class, homeRecommendDao);
        registerDao(HomeBanner.class, homeBannerDao);
        registerDao(NewsBanner.class, newsBannerDao);
        registerDao(NewsData.class, newsDataDao);
        registerDao(NewsTitle.class, newsTitleDao);
    }
    
    /**
     * Empties the cached entities of all ten DAOs without touching the database, so later loads
     * read rows afresh. The configs and DAOs themselves stay as they are.
     */
    public void clear() {
        userDaoConfig.getIdentityScope().clear();
        topicNameDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
        merchantSearchHistoryDaoConfig.getIdentityScope().clear();
        easeUserInfoDaoConfig.getIdentityScope().clear();
        homeRecommendDaoConfig.getIdentityScope().clear();
        homeBannerDaoConfig.getIdentityScope().clear();
        newsBannerDaoConfig.getIdentityScope().clear();
        newsDataDaoConfig.getIdentityScope().clear();
        newsTitleDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the DAO built in the constructor, the same instance on every call.
     */
    public UserDao getUserDao() {
        return userDao;
    }

    public TopicNameDao getTopicNameDao() {
        return topicNameDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public MerchantSearchHistoryDao getMerchantSearchHistoryDao() {
        return merchantSearchHistoryDao;
    }

    public EaseUserInfoDao getEaseUserInfoDao() {
        return easeUserInfoDao;
    }

    public HomeRecommendDao getHomeRecommendDao() {
        return homeRecommendDao;
    }

    public HomeBannerDao getHomeBannerDao() {
        return homeBannerDao;
    }

    public NewsBannerDao getNewsBannerDao() {
        return newsBannerDao;
    }

    public NewsDataDao getNewsDataDao() {
        return newsDataDao;
    }

    public NewsTitleDao getNewsTitleDao() {
        return newsTitleDao;
    }

}
