package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import example.service.api.ApiServer.Refusal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The life-show paths of the backend stand-in: the feed (all, or the friends' of the account), publishing
 * with pictures (upload/image URLs) or a video (a qiniu key that UploadRoutes kept), detail, likes, deleting
 * one's own, comments and replies, reports and the blacklist. The seeded shows and friends come from
 * seed.json ("1/lifeshow/getlist_v1"); what the app sends is kept here and answered back.
 */
final class LifeShowRoutes {

    private static final int PAGE = 10;

    private final ApiServer api;
    /** The shows, newest first (the community search reads them too). */
    final List<JsonObject> shows = new ArrayList<>();
    /** user_id -> the user_ids of the friends whose shows make the "friends" feed. */
    private final JsonObject friends;
    /** show id -> the user_ids that like it. */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** show id -> its comments, newest first. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /** user_id -> the user_ids it has blocked. */
    private final Map<String, Set<String>> blacklist = new HashMap<>();
    /** Reported show ids and comment ids (a post's comments among them). */
    private final List<String> reportedShows = new ArrayList<>();
    private final List<String> reportedComments = new ArrayList<>();
    private int lastComment;

    LifeShowRoutes(ApiServer api) {
        this.api = api;
        JsonObject seed = api.seed("1/lifeshow/getlist_v1").getAsJsonObject();
        for (JsonElement show : seed.getAsJsonArray("shows")) {
            shows.add(show.getAsJsonObject());
        }
        friends = seed.getAsJsonObject("friends");
        for (JsonElement comment : seed.getAsJsonArray("comments")) {
            JsonObject c = comment.getAsJsonObject();
            commentsOf(c.remove("show_id").getAsString()).add(0, comment(c, author(c.get("user_id").getAsString())));
        }
        api.route("1/lifeshow/getlist_v1", p -> {
            String viewer = viewer(p);
            Set<String> from = null;
            if ("2".equals(p.get("type"))) {
                from = new HashSet<>();
                JsonArray ids = friends.getAsJsonArray(api.account(p).get("user_id").getAsString());
                for (JsonElement id : ids == null ? new JsonArray() : ids) {
                    from.add(id.getAsString());
                }
            }
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject show : shows) {
                String author = show.get("user_id").getAsString();
                if ((from == null || from.contains(author)) && !blocked(viewer, author)) {
                    seen.add(show);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject show : page(seen, p)) {
                JsonObject item = view(show, viewer);
                if (show.has("video_url")) {
                    item.add("pictures", pictures(show.get("video_pic")));
                }
                item.addProperty("last_get_time", String.valueOf(System.currentTimeMillis() / 1000));
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        api.route("1/lifeshow/lfdetail_v1", p -> {
            JsonObject show = show(p);
            show.addProperty("browse", String.valueOf(show.get("browse").getAsInt() + 1));
            JsonObject detail = view(show, viewer(p));
            for (String key : new String[]{"dateline", "browse", "address", "video_url", "video_pic"}) {
                detail.add(key, show.get(key));
            }
            detail.addProperty("sex", 0);
            return detail;
        });
        api.route("1/lifeshow/zanLifeShow", p -> {
            String uid = uid(p);
            Set<String> liked = likesOf(show(p).get("id").getAsString());
            if (!liked.remove(uid)) {
                liked.add(uid);
            }
            return JsonNull.INSTANCE;
        });
        api.route("1/lifeshow/deleteLifeShow", p -> {
            JsonObject show = own(show(p), uid(p), "只能删除自己的生活秀");
            shows.remove(show);
            return JsonNull.INSTANCE;
        });
        api.route("1/lifeshow/publfshow_v1", p -> {
            JsonObject account = api.account(p);
            JsonObject show = new JsonObject();
            show.addProperty("id", String.valueOf(shows.stream().mapToInt(s -> s.get("id").getAsInt()).max().orElse(0) + 1));
            show.add("user_id", account.get("user_id"));
            show.addProperty("content", ApiServer.required(p, "content"));
            if ("2".equals(p.get("lftype"))) {
                String key = ApiServer.required(p, "qnkey");
                if (!api.files.containsKey("files/" + key)) {
                    throw new Refusal("视频未上传");
                }
                show.add("pictures", new JsonArray());
                show.addProperty("video_url", ApiServer.HOST + "/files/" + key);
            } else {
                show.add("pictures", pictures(new JsonPrimitive(ApiServer.required(p, "pictures"))));
            }
            show.addProperty("address", p.getOrDefault("address", ""));
            show.addProperty("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            show.addProperty("browse", 0);
            shows.add(0, show);
            return JsonNull.INSTANCE;
        });
        api.route("1/lifeshow/pllist", p -> {
            String viewer = viewer(p);
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject comment : commentsOf(show(p).get("id").getAsString())) {
                if (!blocked(viewer, comment.get("user_id").getAsString())) {
                    seen.add(comment);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject comment : page(seen, p)) {
                // A reply reads with the name it answered in front, kept when it was made.
                if (comment.has("cid")) {
                    JsonObject reply = ApiServer.copy(comment).getAsJsonObject();
                    reply.addProperty("content", "回复" + comment.get("to").getAsString() + "：" + comment.get("content").getAsString());
                    comment = reply;
                }
                list.add(comment);
            }
            return list;
        });
        api.route("1/lifeshow/plinface", p -> {
            String uid = uid(p);
            JsonObject show = show(p);
            List<JsonObject> list = commentsOf(show.get("id").getAsString());
            JsonObject comment = new JsonObject();
            comment.addProperty("content", ApiServer.required(p, "content"));
            String cid = p.getOrDefault("cid", "");
            // a comment tells the show's author, a reply the author of the comment it answers
            String to = (cid.isEmpty() ? show : comment(list, cid)).get("user_id").getAsString();
            if (!cid.isEmpty()) {
                comment.addProperty("cid", cid);
                comment.add("to", account(to).get("user_account"));
            }
            list.add(0, comment(comment, account(uid)));
            JsonArray pictures = show.has("video_url") ? pictures(show.get("video_pic")) : show.getAsJsonArray("pictures");
            api.messages.relate(to, account(uid), 2, show.get("id").getAsString(), show.get("content").getAsString(),
                    pictures.size() > 0 ? pictures.get(0).getAsString() : "", comment);
            return JsonNull.INSTANCE;
        });
        api.route("1/lifeshow/delcomment", p -> {
            String uid = uid(p);
            String cid = ApiServer.required(p, "id");
            for (List<JsonObject> list : comments.values()) {
                for (JsonObject comment : list) {
                    if (comment.get("id").getAsString().equals(cid)) {
                        list.remove(own(comment, uid, "只能删除自己的评论"));
                        return JsonNull.INSTANCE;
                    }
                }
            }
            throw new Refusal("评论不存在");
        });
        api.route("1/lifeshow/CmtReport", p -> {
            uid(p);
            String cid = ApiServer.required(p, "id");
            if (comments.values().stream().noneMatch(list -> list.stream().anyMatch(c -> c.get("id").getAsString().equals(cid)))) {
                // The same path reports a comment on a topic's post; one that is neither is refused.
                api.topics.comment(cid);
            }
            reportedComments.add(cid);
            return JsonNull.INSTANCE;
        });
        api.route("1/lifeshow/report", p -> {
            uid(p);
            reportedShows.add(show(p).get("id").getAsString());
            return JsonNull.INSTANCE;
        });
        // The app reads this answer's errcode and errmsg itself: 0 blocked, 2 blocked before.
        api.bareRoute("1/useroperate/addblacklist", p -> {
            String uid = uid(p);
            ApiServer.required(p, "type");
            String black = account(ApiServer.required(p, "black_uid")).get("user_id").getAsString();
            if (black.equals(uid)) {
                throw new Refusal("不能屏蔽自己");
            }
            boolean added = blacklist.computeIfAbsent(uid, k -> new HashSet<>()).add(black);
            JsonObject answer = new JsonObject();
            answer.addProperty("errcode", added ? 0 : 2);
            answer.addProperty("errmsg", added ? "屏蔽成功" : "已屏蔽该用户");
            return answer;
        });
    }

    /** The show as the app reads it in the feed, with its author, likes and share. */
    private JsonObject view(JsonObject show, String viewer) throws Refusal {
        String id = show.get("id").getAsString();
        JsonObject author = account(show.get("user_id").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("user_id", author.get("user_id"));
        item.add("user_account", author.get("user_account"));
        item.add("tx_pic", author.get("tx_pic"));
        item.add("content", show.get("content"));
        item.add("pictures", show.get("pictures"));
        item.addProperty("zan", String.valueOf(likesOf(id).size()));
        item.addProperty("is_zan", likesOf(id).contains(viewer) ? 1 : 0);
        JsonObject share = new JsonObject();
        share.addProperty("title", author.get("user_account").getAsString() + "的生活秀");
        share.addProperty("pic", show.getAsJsonArray("pictures").size() > 0
                ? show.getAsJsonArray("pictures").get(0).getAsString() : "");
        share.addProperty("url", ApiServer.HOST + "/lifeshow/" + id);
        share.add("description", show.get("content"));
        item.add("share", share);
        return item;
    }

    private JsonObject comment(JsonObject comment, JsonObject author) {
        comment.addProperty("id", String.valueOf(++lastComment));
        comment.add("user_id", author.get("user_id"));
        comment.add("user_account", author.get("user_account"));
        comment.add("tx_pic", author.get("tx_pic"));
        comment.addProperty("ctime", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        comment.addProperty("is_zan", 0);
        comment.addProperty("zan", 0);
        return comment;
    }

    private static JsonObject comment(List<JsonObject> list, String cid) throws Refusal {
        for (JsonObject comment : list) {
            if (comment.get("id").getAsString().equals(cid)) {
                return comment;
            }
        }
        throw new Refusal("评论不存在");
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int limit = Integer.parseInt(p.getOrDefault("limit", String.valueOf(PAGE)));
        int from = Math.min(all.size(), (page - 1) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    /** "a,b" or one URL as a JSON array; null gives an empty one. */
    private static JsonArray pictures(JsonElement joined) {
        JsonArray array = new JsonArray();
        if (joined != null && !joined.isJsonNull()) {
            for (String url : joined.getAsString().split(",")) {
                array.add(url);
            }
        }
        return array;
    }

    private JsonObject show(Map<String, String> p) throws Refusal {
        String id = ApiServer.required(p, "id");
        for (JsonObject show : shows) {
            if (show.get("id").getAsString().equals(id)) {
                return show;
            }
        }
        throw new Refusal("该生活秀不存在或已被删除");
    }

    private static JsonObject own(JsonObject item, String uid, String refusal) throws Refusal {
        if (!item.get("user_id").getAsString().equals(uid)) {
            throw new Refusal(refusal);
        }
        return item;
    }

    private JsonObject account(String uid) throws Refusal {
        JsonObject account = author(uid);
        if (account == null) {
            throw new Refusal("用户不存在");
        }
        return account;
    }

    private JsonObject author(String uid) {
        for (JsonElement account : api.accounts) {
            if (account.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    private String uid(Map<String, String> p) throws Refusal {
        return api.account(p).get("user_id").getAsString();
    }

    /** The logged-in viewer's user_id, or "" for a request without a session. */
    private String viewer(Map<String, String> p) {
        JsonObject account = api.sessions.get(p.getOrDefault("token", ""));
        return account == null ? "" : account.get("user_id").getAsString();
    }

    private boolean blocked(String viewer, String author) {
        return blacklist.getOrDefault(viewer, new HashSet<>()).contains(author);
    }

    private Set<String> likesOf(String id) {
        return likes.computeIfAbsent(id, k -> new HashSet<>());
    }

    /** The replies to the comment cid under the show, as "related to me" lists them. */
    JsonArray replies(String showId, String cid) {
        JsonArray replies = new JsonArray();
        for (JsonObject comment : commentsOf(showId)) {
            if (comment.has("cid") && comment.get("cid").getAsString().equals(cid)) {
                replies.add(MessageRoutes.reply(comment.get("id").getAsString(), comment.get("content").getAsString(),
                        comment.get("user_id").getAsString(), comment.get("user_account").getAsString(), cid));
            }
        }
        return replies;
    }

    private List<JsonObject> commentsOf(String id) {
        return comments.computeIfAbsent(id, k -> new ArrayList<>());
    }
}
