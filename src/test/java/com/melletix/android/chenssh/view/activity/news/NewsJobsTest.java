/*
 * Robolectric tests drive the app's news screens against a local ApiServer that each test starts
 * fresh and stops afterwards. Each test reaches an article through the home page's JavaScript
 * bridge, a push payload or a direct Intent, then checks texts, list counts, toasts and the
 * intents the screens fire. The helpers build on one another: legacyArticle opens the older detail
 * screen and waits for its comment count, and comments follows that count into the comment page.
 * sendComment fills whatever comment dialog opened last, count reads a ListView's adapter, and
 * pullUp drags a list to ask for more rows. Waits poll with idleUntil so that replies from the
 * server land before the assertions run.
 */
package com.melletix.android.chenssh.view.activity.news;

import static com.melletix.android.chenssh.Steps.find;
import static com.melletix.android.chenssh.Steps.follow;
import static com.melletix.android.chenssh.Steps.idle;
import static com.melletix.android.chenssh.Steps.idleUntil;
import static com.melletix.android.chenssh.Steps.nextIntent;
import static com.melletix.android.chenssh.Steps.push;
import static com.melletix.android.chenssh.Steps.tap;
import static com.melletix.android.chenssh.Steps.text;
import static com.melletix.android.chenssh.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melletix.android.chenssh.R;
import com.melletix.android.chenssh.Steps;
import com.melletix.android.chenssh.model.NewsComment;
import com.melletix.android.chenssh.model.NewsTwoComment;
import com.melletix.android.chenssh.view.activity.base.MainActivity;
import com.melletix.android.chenssh.view.activity.food.FoodActivity;
import com.melletix.android.chenssh.view.activity.interactive.HomeJavaScriptInterface;
import com.melletix.android.chenssh.view.activity.user.login.LoginActivity;
import com.melletix.android.chenssh.view.widget.refreshview.PullToRefreshListView;

import example.service.api.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The news jobs: an article in both versions, its comments, the news of a category. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    /**
     * Started in startApp and stopped in stopBackend, so no two tests share a server.
     */
    private ApiServer server;
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        Steps.newProcess();
        server = ApiServer.start();
        main = Steps.launch();
    }

    /**
     * Tests that skip this call run logged out, which is what the logged-out test relies on to see
     * LoginActivity.
     */
    private void logIn() throws InterruptedException {
        Steps.logIn(main, "13800000001", "river101");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void theNewsPageOpensAnArticleWithAdsRelatedNewsAndComments() throws Exception {
        logIn();
        tap(main, R.id.rb_main_5);
        // The bridge object is the one the WebView registered under "android"; calling openNative
        // on it does what the page's script would do, and follow then picks up the activity it
        // started.
        WebView page = find(main.findViewById(R.id.fragment_main), WebView.class);
        ((HomeJavaScriptInterface) shadowOf(page).getJavascriptInterface("android"))
                .openNative("19", "{\"id\":\"1\",\"type\":0,\"title\":\"长江大桥夜景亮灯\",\"time\":\"2026-12-16\"}");
        Activity article = follow(main);
        ListView comments = article.findViewById(R.id.listview_comment);
        // Article 1 has two comments, so the second-version screen is ready once its list holds
        // both.
        idleUntil(() -> count(comments) == 2, 20);

        assertEquals("今日头条", text(article, R.id.text_top_title));
        // The second version loads its body with loadDataWithBaseURL, so the HTML is read from the
        // shadow rather than from a URL: both images must survive and the track() script must be
        // gone.
        String body = shadowOf(find(article.findViewById(R.id.fl_webview), WebView.class)).getLastLoadDataWithBaseURL().data;
        assertTrue(body.contains("/pic/news1a.png") && body.contains("/pic/news1b.png"));
        assertFalse(body.contains("track()"));
        assertEquals("万州新闻", text(article, R.id.text_from1));
        assertEquals("万州日报", text(article, R.id.text_from2));
        assertEquals("万达影城", text(article, R.id.text_ad_title));
        assertEquals(1, count(article.findViewById(R.id.listview_top_ad)));
        assertEquals(1, count(article.findViewById(R.id.listview_botton_ad)));
        assertEquals("2", text(article, R.id.text_news_detail_comment_number));

        tap(article, R.id.text_news_detail_comment);
        // Two spaces count as no text: the toast asks for content and the list stays at two rows.
        sendComment("  ");
        assertEquals("请输入评论内容", toast());
        sendComment("今晚去滨江路");
        // The new comment goes to the top of the list (item 0), and the count label rises from 2
        // to 3.
        idleUntil(() -> count(comments) == 3, 20);
        assertEquals("评论成功", toast());
        assertEquals("今晚去滨江路", ((NewsTwoComment) comments.getAdapter().getItem(0)).getContent());
        assertEquals("3", text(article, R.id.text_news_detail_comment_number));

        // On the second version the count opens a FoodActivity with the comment list's web URL,
        // not the native comments page that the legacy screen opens.
        tap(article, R.id.text_news_detail_comment_number);
        Intent all = nextIntent(article);
        assertEquals(FoodActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("http://h5.newsapp.example/news/pllist-id-1", all.getStringExtra("url"));

        ListView related = article.findViewById(R.id.listview_news);
        assertEquals(2, count(related));
        // Row 0 of the related news opens that article in a new activity, whose title arrives from
        // the server later.
        related.performItemClick(null, 0, 0);
        Activity next = follow(article);
        idleUntil(() -> "万州烤鱼节开幕".equals(text(next, R.id.text_title)), 20);
        assertEquals("三峡都市报", text(next, R.id.text_from2));
    }

    @Test
    public void aNewsPushOpensTheLegacyArticleWhereACommentCounts() throws Exception {
        logIn();
        // Push type 3 with new_type 0 opens the legacy NewsDetailActivity, which loads the article
        // page by URL.
        Activity article = push("{\"type\":\"3\",\"new_type\":\"0\",\"news_id\":\"1\",\"title\":\"长江大桥夜景亮灯\",\"time\":\"2026-12-16\"}");
        assertTrue(article instanceof NewsDetailActivity);
        idleUntil(() -> "万州新闻".equals(text(article, R.id.text_news_detail_from)), 20);
        assertEquals("http://h5.news.example/news/info-id-1",
                shadowOf((WebView) article.findViewById(R.id.web_news_detail)).getLastLoadedUrl());
        assertEquals("2", text(article, R.id.text_news_detail_comment_number));

        tap(article, R.id.text_news_detail_comment);
        // An empty comment is refused like a blank one, and the count keeps its old value of 2.
        sendComment("");
        assertEquals("请输入评论内容", toast());
        assertEquals("2", text(article, R.id.text_news_detail_comment_number));
        sendComment("桥上风大");
        idleUntil(() -> "3".equals(text(article, R.id.text_news_detail_comment_number)), 20);
        assertEquals("评论成功", toast());

        tap(article, R.id.text_news_detail_comment_number);
        Activity comments = follow(article);
        // The legacy comments page wraps its ListView in a PullToRefreshListView;
        // getRefreshableView gives the inner list whose adapter holds the NewsComment rows.
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.lv_news_comment)).getRefreshableView();
        idleUntil(() -> count(list) == 3, 20);
        assertEquals("桥上风大", ((NewsComment) list.getAdapter().getItem(0)).getContent());
        assertEquals("3", text(comments, R.id.text_news_comment_number));

        // a related article's link in the page opens that article in place
        WebView page = article.findViewById(R.id.web_news_detail);
        // Calling the client's shouldOverrideUrlLoading directly acts like a tap on a link in the
        // page; the loaded URL drops the "?cssh_relate" query, and article 2's count label reads
        // the word rather than a number because it has no comments.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://h5.news.example/news/info-id-2?cssh_relate");
        idleUntil(() -> "评论".equals(text(article, R.id.text_news_detail_comment_number)), 20);
        assertEquals("http://h5.news.example/news/info-id-2", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theFirstCommentOnAnArticleWithNoneCountsOne() throws Exception {
        logIn();
        Activity article = Steps.open(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", "2"));
        // With no comments the label shows the word instead of 0, and the first comment sent from
        // the comments page turns that page's count into "1".
        idleUntil(() -> "评论".equals(text(article, R.id.text_news_detail_comment_number)), 20);
        tap(article, R.id.text_news_detail_comment_number);
        Activity comments = follow(article);
        tap(comments, R.id.text_news_comment);
        sendComment("烤鱼排队两小时");
        idleUntil(() -> "1".equals(text(comments, R.id.text_news_comment_number)), 20);
        assertEquals("评论成功", toast());
        assertEquals("1", text(comments, R.id.text_news_comment_number));
    }

    @Test
    public void theCommentsPageGrowsByACommentAndALikeCountsOnce() throws Exception {
        logIn();
        // Article 3 has two comments, so a pull-up at the end of its list finds nothing more and
        // leaves two rows.
        Activity comments = comments("3");
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.lv_news_comment)).getRefreshableView();
        idleUntil(() -> count(list) == 2, 20);
        assertEquals("终于通车了", ((NewsComment) list.getAdapter().getItem(0)).getContent());

        pullUp(comments.findViewById(R.id.lv_news_comment));
        idleUntil(() -> "没有更多了".equals(toast()), 20);
        assertEquals(2, count(list));

        // Row 0 is the first visible row; its like count goes 1, 2, 1, so a second tap takes the
        // like back and one user adds at most one.
        TextView zan = list.getChildAt(0).findViewById(R.id.text_item_news_comment_zan);
        assertEquals("1", zan.getText().toString());
        zan.performClick();
        idleUntil(() -> "2".equals(zan.getText().toString()), 20);
        zan.performClick();
        idleUntil(() -> "1".equals(zan.getText().toString()), 20);
        assertEquals("1", zan.getText().toString());

        tap(comments, R.id.text_news_comment);
        sendComment("首班六点半");
        idleUntil(() -> count(list) == 3, 20);
        assertEquals("首班六点半", ((NewsComment) list.getAdapter().getItem(0)).getContent());
        // The new comment carries the logged-in user's nickname, which the server fills in.
        assertEquals("江边人", ((NewsComment) list.getAdapter().getItem(0)).getUser_nickname());
        assertEquals("3", text(comments, R.id.text_news_comment_number));
    }

    @Test
    public void theGroupNameListsItsCategoryWhoseRowOpensAnArticle() throws Exception {
        // Runs logged out; legacyArticle waits for article 3's count of 2 before the group name is
        // tapped.
        Activity article = legacyArticle("3");
        tap(article, R.id.text_news_detail_more);
        Activity category = follow(article);
        assertEquals("民生", text(category, R.id.text_top_title));
        ListView list = ((PullToRefreshListView) category.findViewById(R.id.lv_news_classify)).getRefreshableView();
        idleUntil(() -> count(list) == 2, 20);

        pullUp(category.findViewById(R.id.lv_news_classify));
        // A fixed idle rather than idleUntil, because the check is that nothing arrives: the
        // category has just two rows.
        idle(3);
        assertEquals(2, count(list));

        // Position 1 is the second row, article 4; its source label shows the category's name.
        list.performItemClick(null, 1, 1);
        Activity next = follow(category);
        idleUntil(() -> "民生".equals(text(next, R.id.text_news_detail_from)), 20);
        assertEquals("http://h5.news.example/news/info-id-4",
                shadowOf((WebView) next.findViewById(R.id.web_news_detail)).getLastLoadedUrl());
    }

    @Test
    public void aNewsPushOnVersion24OrLaterOpensTheSecondVersion() throws Exception {
        // Robolectric's package manager shadow sets the app's versionCode to 24, so a push with
        // new_type 2 opens NewsDetailTwoActivity instead of the legacy screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 24;
        Activity article = push("{\"type\":\"3\",\"new_type\":\"2\",\"news_id\":\"3\",\"title\":\"公交新线路开通\",\"time\":\"2026-12-14\"}");
        assertTrue(article instanceof NewsDetailTwoActivity);
        idleUntil(() -> "公交迷".equals(text(article, R.id.text_from1)), 20);
        assertEquals("公交新线路开通", text(article, R.id.text_title));
    }

    @Test
    public void loggedOutTheCommentsPageAsksForTheLoginToCommentOrLike() throws Exception {
        // Logged out, both the comment button and the like start LoginActivity, and after idle(2)
        // the like count of 3 has not changed, so no like was sent.
        Activity comments = comments("1");
        ListView list = ((PullToRefreshListView) comments.findViewById(R.id.lv_news_comment)).getRefreshableView();
        idleUntil(() -> count(list) == 2, 20);
        tap(comments, R.id.text_news_comment);
        assertEquals(LoginActivity.class.getName(), nextIntent(comments).getComponent().getClassName());
        TextView zan = list.getChildAt(0).findViewById(R.id.text_item_news_comment_zan);
        zan.performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent(comments).getComponent().getClassName());
        idle(2);
        assertEquals("3", zan.getText().toString());
    }

    @Test
    public void anArticleTheServerDoesNotKnowIsRefused() throws Exception {
        // Article 99 is unknown to the server: it answers with the refusal toast, and the related
        // list never gets an adapter, so count reads 0.
        Activity article = Steps.open(new Intent(RuntimeEnvironment.getApplication(), NewsDetailTwoActivity.class)
                .putExtra("id", "99").putExtra("sid", "1"));
        idleUntil(() -> "新闻不存在".equals(toast()), 20);
        assertEquals("新闻不存在", toast());
        assertEquals(0, count(article.findViewById(R.id.listview_news)));
    }

    /** The article's legacy screen opened as a category row opens it, once its comment count has come. */
    private static Activity legacyArticle(String id) throws InterruptedException {
        // Waiting for "2" means the id must name an article with exactly two comments, as 1 and 3
        // do here; any other count would never satisfy the wait.
        Activity article = Steps.open(new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("id", id));
        idleUntil(() -> "2".equals(text(article, R.id.text_news_detail_comment_number)), 20);
        return article;
    }

    /** The comments page, from the legacy article's comment count. */
    private static Activity comments(String id) throws InterruptedException {
        Activity article = legacyArticle(id);
        tap(article, R.id.text_news_detail_comment_number);
        return follow(article);
    }
    /** A finger drags the list up from near its bottom, as at the end of the rows. */
    private static void pullUp(View list) throws InterruptedException {
        // Every event shares one timestamp; with a height of 800 the finger goes down at 790 and
        // moves to 690 and 190 before lifting, a 600-pixel drag up from the bottom.
        long t = SystemClock.uptimeMillis();
        float bottom = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, bottom - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, bottom - 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, bottom - 600, 0));
        // The idle lets the load-more request and its reply run before the caller checks the rows.
        idle(2);
    }

    private static void sendComment(String comment) throws InterruptedException {
        // Works on the latest dialog, so the caller must have opened the comment dialog first; a
        // second call with no new dialog reuses the same one, as the blank-then-real pairs do.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment_dialog)).setText(comment);
        dialog.findViewById(R.id.image_comment_send).performClick();
        idle(1);
    }

    private static int count(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list that has not received data yet has no adapter; that case counts as 0 rows instead
        // of throwing.
        return adapter == null ? 0 : adapter.getCount();
    }
}
