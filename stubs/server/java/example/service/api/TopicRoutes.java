package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The topic and post paths of the backend stand-in: the topics (groups) by category, a topic's home, detail,
 * members and master applications, posts (in the feeds and on a user's home page) with their comments, likes
 * and reports, and the comments from the H5 pages. The topics and the first posts and comments come from
 * seed.json; joins, posts, comments, likes and reports that the app sends are kept, per account, and come back
 * from the matching paths. Follows are ProfileRoutes', news comments NewsRoutes'.
 */
final class TopicRoutes {

    private static final int PAGE = 10;

    private final ApiServer api;
    /** group id -> the group, as seeded under subject/getGroupList (with its "members" and master "bz"). */
    private final Map<String, JsonObject> groups = new HashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    /** The posts, newest last; each keeps its "group_id", "user_id", "zan_by" and "top". */
    private final List<JsonObject> posts = new ArrayList<>();
    /** The comments, oldest first; each keeps its "subject_id", "zan_by", and the "cid" it replies to with its "to". */
    private final List<JsonObject> comments = new ArrayList<>();
    private int lastComment = 100;
    /** The highest post id given, seeded or new: a new post's id is the next, never one given before. */
    private int lastPost;
    /** group id -> the user ids that asked to be its master. */
    private final Map<String, Set<String>> masterAsks = new HashMap<>();
    /** The seeded accounts' user ids: their avatars were uploaded before; a new account has the default one. */
    private final Set<String> seeded = new HashSet<>();
    /** The news tips (subject/blinfo) that were sent, each with its "user_id". */
    private final List<JsonObject> tips = new ArrayList<>();
    /** "datatype:id" -> the comments sent from the H5 pages on goods (3). */
    private final Map<String, List<JsonObject>> hybridComments = new HashMap<>();
    /** post id -> the user ids that reported it. */
    private final Map<String, Set<String>> reports = new HashMap<>();

    TopicRoutes(ApiServer api) {
        this.api = api;
        api.accounts.forEach(a -> seeded.add(id(a.getAsJsonObject())));
        for (JsonElement category : api.seed("1/subject/getGroupList").getAsJsonArray()) {
            for (JsonElement g : category.getAsJsonObject().getAsJsonArray("find")) {
                JsonObject group = g.getAsJsonObject();
                groups.put(id(group), group);
                Set<String> ids = new LinkedHashSet<>();
                group.remove("members").getAsJsonArray().forEach(m -> ids.add(m.getAsString()));
                members.put(id(group), ids);
            }
        }
        api.seed("1/subject/getSubjectInfo").getAsJsonArray().forEach(p -> posts.add(p.getAsJsonObject()));
        lastPost = posts.stream().mapToInt(p -> p.get("id").getAsInt()).max().orElse(0);
        api.seed("1/subject/getSubjectComment").getAsJsonArray().forEach(c -> comments.add(c.getAsJsonObject()));
        registerTopics();
        registerPosts();
        registerPublish();
        registerSearch();
    }

    private void registerTopics() {
        api.route("1/subject/getGroupList", p -> {
            JsonArray categories = new JsonArray();
            for (JsonElement c : api.seed("1/subject/getGroupList").getAsJsonArray()) {
                JsonObject category = new JsonObject();
                category.add("group_name", c.getAsJsonObject().get("group_name"));
                JsonArray find = new JsonArray();
                c.getAsJsonObject().getAsJsonArray("find").forEach(g -> find.add(row(id(g.getAsJsonObject()))));
                category.add("find", find);
                categories.add(category);
            }
            return categories;
        });
        api.route("1/subject/getMyGroup", p -> {
            String me = id(api.account(p));
            JsonArray mine = new JsonArray();
            members.forEach((group, ids) -> {
                if (ids.contains(me)) {
                    mine.add(row(group));
                }
            });
            return listed(mine);
        });
        api.route("1/subject/getMyGroupInfo", p -> {
            JsonObject group = group(p);
            JsonObject info = new JsonObject();
            info.add("group_name", group.get("group_name"));
            info.add("description", group.get("description"));
            info.add("group_pic", group.get("thumb_img"));
            info.addProperty("member_num", String.valueOf(members.get(id(group)).size()));
            info.addProperty("subject_num", String.valueOf(postsOf(id(group)).size()));
            return info;
        });
        api.route("1/subject/getTopSubject", p -> {
            JsonArray top = new JsonArray();
            for (JsonObject post : postsOf(id(group(p)))) {
                if (post.get("top").getAsBoolean()) {
                    top.add(postRow(post));
                }
            }
            return top;
        });
        api.route("1/subject/getMyGroupNewInfo", p -> {
            List<JsonObject> newest = postsOf(id(group(p)));
            java.util.Collections.reverse(newest);
            JsonObject answer = new JsonObject();
            answer.add("list", page(newest, p));
            return answer;
        });
        api.route("1/subject/getMyGroupHotInfo", p -> {
            List<JsonObject> hot = postsOf(id(group(p)));
            hot.sort((a, b) -> heat(b) - heat(a));
            return listed(page(hot, p));
        });
        api.route("1/subject/getGroupInfo", p -> {
            JsonObject group = group(p);
            JsonObject detail = new JsonObject();
            detail.add("group_name", group.get("group_name"));
            detail.add("bz", group.get("bz"));
            detail.addProperty("is_join", members.get(id(group)).contains(userOrEmpty(p)) ? 1 : 0);
            detail.add("description", group.get("description"));
            return detail;
        });
        api.route("1/subject/getGroupActiveList", p -> {
            String me = userOrEmpty(p);
            JsonArray active = new JsonArray();
            for (String uid : members.get(id(group(p)))) {
                JsonObject account = accountById(uid);
                JsonObject user = new JsonObject();
                user.addProperty("is_focus", api.profiles.follows(me, uid) ? 1 : 0);
                user.addProperty("user_id", uid);
                user.add("tx_pic", account.get("tx_pic"));
                user.add("user_account", account.get("user_account"));
                user.add("signature", account.get("signature"));
                active.add(user);
            }
            return active;
        });
        api.route("1/subject/joinGroup", p -> {
            String me = id(api.account(p));
            Set<String> ids = members.get(id(group(p)));
            JsonObject answer = new JsonObject();
            answer.addProperty("is_join", ids.remove(me) ? 0 : 1);
            if (answer.get("is_join").getAsInt() == 1) {
                ids.add(me);
            }
            return answer;
        });
        api.route("1/subject/subjectGroupAskVerify", p -> {
            JsonObject account = api.account(p);
            String group = id(group(p));
            JsonObject answer = new JsonObject();
            answer.addProperty("is_grade", account.get("grade").getAsInt() >= 3 ? 1 : 0);
            answer.addProperty("is_mobile", account.has("mobile") ? 1 : 0);
            answer.addProperty("is_tx", seeded.contains(id(account))
                    || account.get("tx_pic").getAsString().startsWith(ApiServer.HOST + "/files/") ? 1 : 0);
            boolean all = answer.get("is_grade").getAsInt() + answer.get("is_mobile").getAsInt()
                    + answer.get("is_tx").getAsInt() == 3;
            answer.addProperty("is_all", all ? 1 : 0);
            // 1: an application waits for review; 4: none yet.
            answer.addProperty("status", masterAsks.getOrDefault(group, Set.of()).contains(id(account)) ? 1 : 4);
            return answer;
        });
        api.route("1/subject/subjectGroupAsk", p -> {
            JsonObject account = api.account(p);
            String group = id(group(p));
            if (account.get("grade").getAsInt() < 3 || !account.has("mobile")) {
                throw new Refusal("不满足申请条件");
            }
            if (!masterAsks.computeIfAbsent(group, g -> new HashSet<>()).add(id(account))) {
                throw new Refusal("您已提交过申请，请等待审核");
            }
            return JsonNull.INSTANCE;
        });
    }

    private void registerPosts() {
        api.route("1/subject/discover", p -> api.seed("1/subject/discover"));
        api.route("1/subject/topGroupList", p -> {
            JsonArray top = new JsonArray();
            for (String id : groups.keySet().stream().sorted().limit(4).toArray(String[]::new)) {
                JsonObject row = row(id);
                row.remove("join_num");
                row.remove("subject_num");
                row.remove("description");
                top.add(row);
            }
            return top;
        });
        api.route("1/subject/subIndexList", p -> {
            String me = userOrEmpty(p);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : posts) {
                rows.add(0, feedRow(post, me));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", page(rows, p));
            answer.addProperty("last_get_time", String.valueOf(System.currentTimeMillis() / 1000));
            return answer;
        });
        api.route("1/subject/getSubjectInfo", p -> {
            String postId = ApiServer.required(p, "id");
            JsonObject post;
            try {
                post = post(postId);
            } catch (Refusal gone) {
                return JsonNull.INSTANCE; // a deleted post has no data; its page says so
            }
            JsonObject author = accountById(post.get("user_id").getAsString());
            String me = userOrEmpty(p);
            JsonObject detail = new JsonObject();
            for (String key : new String[] {"title", "user_id", "dateline", "content", "address", "pictures", "group_id"}) {
                detail.add(key, post.get(key));
            }
            detail.add("user_account", author.get("user_account"));
            detail.add("tx_pic", author.get("tx_pic"));
            detail.addProperty("browse", String.valueOf(post.get("browse").getAsInt() + 1));
            post.addProperty("browse", post.get("browse").getAsInt() + 1);
            detail.addProperty("is_zan", zanBy(post).contains(me) ? 1 : 0);
            detail.addProperty("zan", String.valueOf(zanBy(post).size()));
            detail.add("group_name", groups.get(post.get("group_id").getAsString()).get("group_name"));
            JsonObject share = new JsonObject();
            share.add("title", post.get("title"));
            share.addProperty("pic", post.getAsJsonArray("pictures").size() > 0
                    ? post.getAsJsonArray("pictures").get(0).getAsString() : "");
            share.addProperty("url", ApiServer.HOST + "/html/subject_info?id=" + id(post));
            share.add("description", post.get("content"));
            detail.add("share", share);
            return detail;
        });
        api.route("1/subject/getSubjectComment", p -> {
            String postId = id(post(ApiServer.required(p, "id")));
            String me = userOrEmpty(p);
            List<JsonObject> under = new ArrayList<>();
            for (JsonObject comment : comments) {
                if (comment.get("subject_id").getAsString().equals(postId)) {
                    JsonObject author = accountById(comment.get("user_id").getAsString());
                    JsonObject row = new JsonObject();
                    for (String key : new String[] {"id", "user_id", "ctime", "content"}) {
                        row.add(key, comment.get(key));
                    }
                    if (comment.has("to")) {
                        row.addProperty("content", "回复" + comment.get("to").getAsString() + "："
                                + row.get("content").getAsString());
                    }
                    row.add("tx_pic", author.get("tx_pic"));
                    row.add("user_account", author.get("user_account"));
                    row.addProperty("is_zan", zanBy(comment).contains(me) ? 1 : 0);
                    row.addProperty("zan", zanBy(comment).size());
                    under.add(row);
                }
            }
            return page(under, p);
        });
        api.route("1/subject/commentSubject", p -> addComment(id(api.account(p)), ApiServer.required(p, "id"),
                p.getOrDefault("cid", ""), ApiServer.required(p, "content")));
        api.route("1/subject/zanComment", p -> toggle(comment(ApiServer.required(p, "id")), id(api.account(p))));
        api.route("1/subject/zanSubject", p -> toggle(post(ApiServer.required(p, "id")), id(api.account(p))));
        api.route("1/subject/reportSubject", p -> {
            String me = id(api.account(p));
            if (!reports.computeIfAbsent(id(post(ApiServer.required(p, "id"))), k -> new HashSet<>()).add(me)) {
                throw new Refusal("您已举报过该帖子");
            }
            return JsonNull.INSTANCE;
        });
        api.route("1/subject/deleteSubject", p -> {
            JsonObject post = post(ApiServer.required(p, "id"));
            if (!post.get("user_id").getAsString().equals(id(api.account(p)))) {
                throw new Refusal("只能删除自己的帖子");
            }
            posts.remove(post);
            return new JsonObject();
        });
        api.route("1/subject/delcomment", p -> {
            JsonObject comment = comment(ApiServer.required(p, "id"));
            if (!comment.get("user_id").getAsString().equals(id(api.account(p)))) {
                throw new Refusal("只能删除自己的评论");
            }
            comments.remove(comment);
            return JsonNull.INSTANCE;
        });
    }

    private void registerPublish() {
        api.route("1/subject/getGroupName", p -> {
            JsonArray names = new JsonArray();
            for (JsonElement c : api.seed("1/subject/getGroupList").getAsJsonArray()) {
                for (JsonElement g : c.getAsJsonObject().getAsJsonArray("find")) {
                    JsonObject name = new JsonObject();
                    name.add("id", g.getAsJsonObject().get("id"));
                    name.add("group_name", g.getAsJsonObject().get("group_name"));
                    names.add(name);
                }
            }
            return names;
        });
        api.route("1/subject/addsubject", p -> {
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(++lastPost));
            post.addProperty("group_id", id(group(Map.of("id", p.getOrDefault("group_id", "")))));
            post.addProperty("user_id", id(api.account(p)));
            post.addProperty("title", ApiServer.required(p, "title"));
            post.addProperty("content", ApiServer.required(p, "content"));
            post.addProperty("dateline", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            post.addProperty("address", p.getOrDefault("address", ""));
            post.add("pictures", pictures(p));
            post.addProperty("browse", 0);
            post.addProperty("top", false);
            post.addProperty("is_baoliao", p.getOrDefault("is_baoliao", "1"));
            post.add("zan_by", new JsonArray());
            posts.add(post);
            return JsonNull.INSTANCE;
        });
        api.route("1/user/homePageSubject", p -> {
            String uid = ApiServer.required(p, "uid");
            JsonObject author = accountById(uid);
            String me = userOrEmpty(p);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : posts) {
                if (post.get("user_id").getAsString().equals(uid)) {
                    JsonObject row = feedRow(post, me);
                    row.addProperty("sex", author.has("sex") ? author.get("sex").getAsString() : "");
                    rows.add(0, row);
                }
            }
            return page(rows, p);
        });
        api.route("1/subject/blinfo", p -> {
            JsonObject tip = new JsonObject();
            tip.addProperty("user_id", id(api.account(p)));
            tip.addProperty("title", ApiServer.required(p, "title"));
            tip.addProperty("content", ApiServer.required(p, "content"));
            tip.add("pictures", pictures(p));
            tip.addProperty("address", p.getOrDefault("address", ""));
            tips.add(tip);
            return JsonNull.INSTANCE;
        });
        api.route("1/hybrid/textCmt", p -> {
            String me = id(api.account(p));
            String id = ApiServer.required(p, "id");
            String content = ApiServer.required(p, "content");
            String datatype = ApiServer.required(p, "datatype");
            if ("1".equals(datatype)) {
                // on a topic's post: the comment shows under the post
                return addComment(me, id, p.getOrDefault("cid", ""), content);
            }
            if ("2".equals(datatype)) {
                // on a news item: the comment shows with the article's comments
                return api.news.comment(api.account(p), id, content, p.getOrDefault("cid", ""));
            }
            if (!"3".equals(datatype)) {
                throw new Refusal("评论类型错误");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("user_id", me);
            comment.addProperty("cid", p.getOrDefault("cid", ""));
            comment.addProperty("content", content);
            hybridComments.computeIfAbsent(datatype + ":" + id, k -> new ArrayList<>()).add(comment);
            return JsonNull.INSTANCE;
        });
    }

    private void registerSearch() {
        api.route("1/search/hotSearchKeyword", p -> api.seed("1/search/hotSearchKeyword"));
        api.route("1/search/getinfo", p -> {
            String word = ApiServer.required(p, "keyword");
            JsonObject result = new JsonObject();
            result.add("user_list", people(word));
            result.add("subject_list", searchPosts(word));
            result.add("lifeshow_list", searchLifeShows(word));
            return result;
        });
        api.route("1/search/getsubjectinfo", p -> page(rows(searchPosts(ApiServer.required(p, "keyword"))), p));
        api.route("1/search/getlifeshowinfo", p -> page(rows(searchLifeShows(ApiServer.required(p, "keyword"))), p));
        api.route("1/search/getuserinfo", p -> page(rows(people(ApiServer.required(p, "keyword"))), p));
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        array.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private JsonArray people(String word) {
        JsonArray found = new JsonArray();
        for (JsonElement a : api.accounts) {
            JsonObject account = a.getAsJsonObject();
            if (account.get("user_account").getAsString().contains(word)) {
                JsonObject user = new JsonObject();
                user.add("id", account.get("user_id"));
                user.add("user_account", account.get("user_account"));
                user.add("signature", account.get("signature"));
                user.add("tx_pic", account.get("tx_pic"));
                found.add(user);
            }
        }
        return found;
    }

    /** Posts whose title or content holds the word, as SearchItem (content: the title). */
    private JsonArray searchPosts(String word) throws Refusal {
        JsonArray found = new JsonArray();
        for (JsonObject post : posts) {
            if (post.get("title").getAsString().contains(word) || post.get("content").getAsString().contains(word)) {
                found.add(searchItem(post, post.get("title").getAsString(), post.get("dateline")));
            }
        }
        return found;
    }

    /** The life shows that LifeShowRoutes keeps whose text holds the word, newest first. */
    private JsonArray searchLifeShows(String word) throws Refusal {
        JsonArray found = new JsonArray();
        for (JsonObject show : api.lifeShows.shows) {
            if (show.get("content").getAsString().contains(word)) {
                found.add(searchItem(show, show.get("content").getAsString(), show.get("dateline")));
            }
        }
        return found;
    }

    private JsonObject searchItem(JsonObject o, String content, JsonElement time) throws Refusal {
        JsonObject author = accountById(o.get("user_id").getAsString());
        JsonObject item = new JsonObject();
        item.add("id", o.get("id"));
        item.add("tx_pic", author.get("tx_pic"));
        item.add("user_account", author.get("user_account"));
        item.addProperty("content", content);
        item.add("ctime", time);
        item.add("pictures", o.get("pictures"));
        return item;
    }

    /** A comment on the post, or a reply to one of its comments (cid). */
    private JsonElement addComment(String me, String postId, String cid, String content) throws Refusal {
        JsonObject post = post(postId);
        JsonObject comment = new JsonObject();
        comment.addProperty("cid", cid);
        // a comment tells the post's author, a reply the author of the comment it answers
        String to = (cid.isEmpty() ? post : comment(cid)).get("user_id").getAsString();
        if (!cid.isEmpty()) {
            comment.add("to", accountById(to).get("user_account"));
        }
        comment.addProperty("id", "c" + (++lastComment));
        comment.addProperty("subject_id", id(post));
        comment.addProperty("user_id", me);
        comment.addProperty("ctime", "刚刚");
        comment.addProperty("content", content);
        comment.add("zan_by", new JsonArray());
        comments.add(comment);
        JsonArray pictures = post.getAsJsonArray("pictures");
        api.messages.relate(to, accountById(me), 1, id(post), post.get("title").getAsString(),
                pictures.size() > 0 ? pictures.get(0).getAsString() : "", comment);
        return JsonNull.INSTANCE;
    }

    /** The replies to the post's comment cid, oldest first, as "related to me" lists them, the post deleted or not. */
    JsonArray replies(String postId, String cid) throws Refusal {
        JsonArray replies = new JsonArray();
        for (JsonObject comment : comments) {
            if (comment.get("subject_id").getAsString().equals(postId) && comment.has("cid")
                    && comment.get("cid").getAsString().equals(cid)) {
                String uid = comment.get("user_id").getAsString();
                replies.add(MessageRoutes.reply(id(comment), comment.get("content").getAsString(), uid,
                        accountById(uid).get("user_account").getAsString(), cid));
            }
        }
        return replies;
    }

    private static JsonArray pictures(Map<String, String> p) {
        JsonArray pictures = new JsonArray();
        for (String src : p.getOrDefault("pictures", "").split(",")) {
            if (!src.isEmpty()) {
                pictures.add(src);
            }
        }
        return pictures;
    }

    // ---- helpers ----

    private static String id(JsonObject o) {
        return o.has("id") ? o.get("id").getAsString() : o.get("user_id").getAsString();
    }

    /** The account of the request's token, or "" for a guest. */
    private String userOrEmpty(Map<String, String> p) {
        try {
            return id(api.account(p));
        } catch (Refusal guest) {
            return "";
        }
    }

    JsonObject accountById(String uid) throws Refusal {
        for (JsonElement account : api.accounts) {
            if (account.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                return account.getAsJsonObject();
            }
        }
        throw new Refusal("用户不存在");
    }

    private JsonObject group(Map<String, String> p) throws Refusal {
        JsonObject group = groups.get(ApiServer.required(p, "id"));
        if (group == null) {
            throw new Refusal("话题不存在");
        }
        return group;
    }

    /** A topic's row in the lists (TopicList.FindBean, MyTopicList). */
    private JsonObject row(String groupId) {
        JsonObject group = groups.get(groupId);
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "thumb_img", "group_name", "description"}) {
            row.add(key, group.get(key));
        }
        row.addProperty("join_num", String.valueOf(members.get(groupId).size()));
        row.addProperty("subject_num", String.valueOf(postsOf(groupId).size()));
        return row;
    }

    JsonObject post(String postId) throws Refusal {
        for (JsonObject post : posts) {
            if (id(post).equals(postId)) {
                return post;
            }
        }
        throw new Refusal("帖子不存在或已被删除");
    }

    JsonObject comment(String commentId) throws Refusal {
        for (JsonObject comment : comments) {
            if (id(comment).equals(commentId)) {
                return comment;
            }
        }
        throw new Refusal("评论不存在");
    }

    private List<JsonObject> postsOf(String groupId) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject post : posts) {
            if (post.get("group_id").getAsString().equals(groupId)) {
                of.add(post);
            }
        }
        return of;
    }

    private int heat(JsonObject post) {
        int n = zanBy(post).size();
        for (JsonObject comment : comments) {
            n += comment.get("subject_id").getAsString().equals(id(post)) ? 1 : 0;
        }
        return n;
    }

    /** A post's row in the feeds (PersonalPostsInfo, SubIndexListInfo.ListBean). */
    private JsonObject feedRow(JsonObject post, String me) throws Refusal {
        JsonObject author = accountById(post.get("user_id").getAsString());
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "user_id", "group_id", "title", "content", "pictures"}) {
            row.add(key, post.get(key));
        }
        row.add("tx_pic", author.get("tx_pic"));
        row.add("user_account", author.get("user_account"));
        row.add("ctime", post.get("dateline"));
        row.addProperty("read_num", post.get("browse").getAsString());
        row.add("group_name", groups.get(post.get("group_id").getAsString()).get("group_name"));
        row.addProperty("is_zan", zanBy(post).contains(me) ? 1 : 0);
        row.addProperty("zan", zanBy(post).size());
        // "1": the viewer's own post, which may be deleted; another's may be reported
        row.addProperty("is_pub", post.get("user_id").getAsString().equals(me) ? "1" : "0");
        return row;
    }

    /** A post's row in the lists (PostsList). */
    JsonObject postRow(JsonObject post) {
        JsonObject row = new JsonObject();
        row.add("id", post.get("id"));
        row.add("title", post.get("title"));
        row.add("dateline", post.get("dateline"));
        try {
            row.add("user_account", accountById(post.get("user_id").getAsString()).get("user_account"));
        } catch (Refusal unknown) {
            row.addProperty("user_account", "");
        }
        row.addProperty("zan", String.valueOf(zanBy(post).size()));
        row.addProperty("comment_num", String.valueOf(heat(post) - zanBy(post).size()));
        return row;
    }

    private static Set<String> zanBy(JsonObject o) {
        Set<String> ids = new HashSet<>();
        o.getAsJsonArray("zan_by").forEach(u -> ids.add(u.getAsString()));
        return ids;
    }

    /** Likes or takes back the like; "type" 1 when liked, 0 when taken back. */
    private static JsonElement toggle(JsonObject o, String me) {
        JsonArray by = o.getAsJsonArray("zan_by");
        boolean liked = !by.remove(new com.google.gson.JsonPrimitive(me));
        if (liked) {
            by.add(me);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", liked ? 1 : 0);
        return answer;
    }

    /** The page asked for ("page", from 1) of the rows; kept posts become their list rows. */
    private JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        JsonArray array = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            JsonObject row = rows.get(i);
            array.add(row.has("zan_by") ? postRow(row) : row);
        }
        return array;
    }

    private static JsonObject listed(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("count", list.size());
        return answer;
    }
}
