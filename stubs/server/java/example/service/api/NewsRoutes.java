package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The news paths of the backend stand-in: the categories, the news of a category (or of all, newest first),
 * an article in its legacy (news/info) and its second version (new/newsInfo, with ads and related news), and
 * its comments in both shapes, commenting and liking a comment. Articles are seed data; comments (seeded,
 * sent here or from the H5 pages through TopicRoutes' hybrid/textCmt) and likes are kept here.
 */
final class NewsRoutes {

    private static final int COMMENT_PAGE = 10;

    private final ApiServer api;
    /** news_id -> its comments, newest first, in the shape of news/getCmtList. */
    private final Map<String, JsonArray> comments = new HashMap<>();
    /** "cmt_id/user_id" of each like. */
    private final Set<String> likes = new HashSet<>();

    NewsRoutes(ApiServer api) {
        this.api = api;
        for (Map.Entry<String, JsonElement> e : api.seed("1/news/getCmtList").getAsJsonObject().entrySet()) {
            comments.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        api.route("1/news/type", p -> api.seed("1/news/type"));
        api.route("1/news/list", p -> {
            String type = ApiServer.required(p, "type_id1");
            JsonObject categories = api.seed("1/news/list").getAsJsonObject();
            int count = Integer.parseInt(p.getOrDefault("count", "10"));
            if (!"-1".equals(type)) {
                if (!categories.has(type)) {
                    throw new Refusal("分类不存在");
                }
                return page(categories.getAsJsonArray(type), p, count);
            }
            // the news home's own "最新" tab: every category, newest first
            List<JsonElement> all = new ArrayList<>();
            categories.entrySet().forEach(c -> c.getValue().getAsJsonArray().forEach(all::add));
            all.sort((a, b) -> b.getAsJsonObject().get("dateline").getAsString()
                    .compareTo(a.getAsJsonObject().get("dateline").getAsString()));
            JsonArray rows = new JsonArray();
            all.forEach(rows::add);
            return page(rows, p, count);
        });
        api.route("1/news/info", p -> {
            JsonObject detail = article("1/news/info", ApiServer.required(p, "news_id"));
            detail.addProperty("cmt_count", commentsOf(p.get("news_id")).size());
            return detail;
        });
        api.route("1/new/newsInfo", p -> {
            JsonObject detail = article("1/new/newsInfo", ApiServer.required(p, "id"));
            JsonArray related = new JsonArray();
            for (JsonElement id : detail.remove("other_ids").getAsJsonArray()) {
                related.add(related(id.getAsString()));
            }
            detail.add("other_list", related);
            detail.addProperty("cmt_count", comments.getOrDefault(p.get("id"), new JsonArray()).size());
            return detail;
        });
        api.route("1/new/zxinfocmt", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : page(commentsOf(ApiServer.required(p, "news_id")), p, COMMENT_PAGE)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("user_tx_pic", c.get("user_pic"));
                row.add("content", c.get("content"));
                row.add("ctime", c.get("ctime"));
                row.add("user_account", c.get("user_nickname"));
                list.add(row);
            }
            return list;
        });
        api.route("1/news/getCmtList", p -> {
            String userId = api.sessions.containsKey(p.getOrDefault("token", ""))
                    ? api.account(p).get("user_id").getAsString() : "";
            JsonArray list = new JsonArray();
            for (JsonElement e : page(commentsOf(ApiServer.required(p, "news_id")), p, COMMENT_PAGE)) {
                JsonObject row = ApiServer.copy(e).getAsJsonObject();
                row.remove("user_id");
                row.remove("cid");
                row.addProperty("is_zan", likes.contains(row.get("id").getAsString() + "/" + userId) ? 1 : 0);
                list.add(row);
            }
            return list;
        });
        api.route("1/news/sendCmt", p -> comment(api.account(p), ApiServer.required(p, "news_id"),
                ApiServer.required(p, "content"), ""));
        api.route("1/news/zan", p -> {
            String userId = api.account(p).get("user_id").getAsString();
            String cmtId = ApiServer.required(p, "cmt_id");
            for (JsonElement e : commentsOf(ApiServer.required(p, "news_id"))) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("id").getAsString().equals(cmtId)) {
                    // A like counts once per account: a second one takes it back.
                    boolean liked = likes.add(cmtId + "/" + userId);
                    if (!liked) {
                        likes.remove(cmtId + "/" + userId);
                    }
                    c.addProperty("zan_num", String.valueOf(c.get("zan_num").getAsInt() + (liked ? 1 : -1)));
                    JsonObject zan = new JsonObject();
                    zan.addProperty("type", liked ? 1 : 0);
                    return zan;
                }
            }
            throw new Refusal("评论不存在");
        });
    }

    private JsonObject article(String path, String id) throws Refusal {
        JsonElement detail = api.seed(path).getAsJsonObject().get(id);
        if (detail == null) {
            throw new Refusal("新闻不存在");
        }
        return detail.getAsJsonObject();
    }

    /** A comment by the account on the article, or a reply to its comment cid; it shows first. */
    JsonElement comment(JsonObject account, String newsId, String content, String cid) throws Refusal {
        JsonArray list = commentsOf(newsId);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextCommentId()));
        comment.add("user_id", account.get("user_id"));
        comment.add("user_pic", account.get("tx_pic"));
        comment.add("user_nickname", account.get("user_account"));
        comment.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        comment.addProperty("content", content);
        comment.addProperty("zan_num", "0");
        comment.addProperty("cid", cid);
        for (JsonElement e : list) {
            // a reply tells the account whose comment it answers
            if (e.getAsJsonObject().get("id").getAsString().equals(cid)) {
                JsonObject article = related(newsId);
                api.messages.relate(e.getAsJsonObject().get("user_id").getAsString(), account, 3, newsId,
                        article.get("title").getAsString(), article.get("pic").getAsString(), comment);
            }
        }
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(comment);
        newestFirst.addAll(list);
        comments.put(newsId, newestFirst);
        return JsonNull.INSTANCE;
    }

    /** The replies to the article's comment cid, oldest first, as "related to me" lists them. */
    JsonArray replies(String newsId, String cid) throws Refusal {
        JsonArray replies = new JsonArray();
        for (JsonElement e : commentsOf(newsId)) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("cid") && c.get("cid").getAsString().equals(cid)) {
                replies.add(MessageRoutes.reply(c.get("id").getAsString(), c.get("content").getAsString(),
                        c.get("user_id").getAsString(), c.get("user_nickname").getAsString(), cid));
            }
        }
        return replies;
    }

    /** The comments of the news id, which must name an article. */
    private JsonArray commentsOf(String id) throws Refusal {
        article("1/news/info", id == null ? "" : id);
        return comments.computeIfAbsent(id, k -> new JsonArray());
    }

    /** The articles whose title holds the word, as the unified search (2/newsearch/list) lists news. */
    JsonArray search(String word) {
        JsonArray found = new JsonArray();
        for (JsonObject row : articles()) {
            if (row.get("title").getAsString().contains(word)) {
                JsonObject news = new JsonObject();
                news.add("id", row.get("news_id"));
                news.add("title", row.get("title"));
                news.add("thumb", row.get("pic"));
                news.add("ctime", row.get("dateline"));
                news.add("view", row.get("click_count"));
                found.add(news);
            }
        }
        return found;
    }

    /** Every article's row of its category's list. */
    private List<JsonObject> articles() {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> category : api.seed("1/news/list").getAsJsonObject().entrySet()) {
            category.getValue().getAsJsonArray().forEach(e -> rows.add(e.getAsJsonObject()));
        }
        return rows;
    }

    /** An article's row of its category's list, in the shape of the related news. */
    private JsonObject related(String id) {
        for (JsonObject row : articles()) {
            if (row.get("news_id").getAsString().equals(id)) {
                JsonObject other = new JsonObject();
                for (String key : new String[] {"news_id", "pic", "title", "dateline", "type_name", "click_count"}) {
                    other.add(key, row.get(key));
                }
                return other;
            }
        }
        throw new IllegalStateException("seed: no news " + id);
    }

    private int nextCommentId() {
        int count = 0;
        for (JsonArray list : comments.values()) {
            count += list.size();
        }
        return count + 1;
    }

    /** The request's page (from 1) of the list, `size` a page. */
    private static JsonArray page(JsonArray all, Map<String, String> p, int size) {
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }
}
