package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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
 * The message paths of the backend stand-in: the message centre (its messages, deleting one, the chat's
 * push relay that leaves a message for the peer), "related to me" with the replies under each item (kept by
 * TopicRoutes for a post, by NewsRoutes for a news item, by LifeShowRoutes for a life show, which also tell of each
 * comment or reply on another account's item or comment), system notices and the pushes
 * waiting for an account's push service, and the unread counts of the drawer's badge (what the account has not had
 * listed). Messages and pushes are kept per account, seeded from seed.json.
 */
final class MessageRoutes {

    private final ApiServer api;
    /** user_id -> the account's message centre. */
    private final Map<String, JsonArray> messages = new HashMap<>();
    /** user_id -> the pushes waiting for the account's push service, oldest first. */
    private final Map<String, JsonArray> pushes = new HashMap<>();
    private int nextId = 100;
    /** user_id -> the related items that other accounts' comments and replies made since the start, newest first. */
    private final Map<String, List<JsonObject>> relate = new HashMap<>();
    /** user_id -> the related items and system notices listed to the account, read. */
    private final Map<String, Set<String>> read = new HashMap<>();

    MessageRoutes(ApiServer api) {
        this.api = api;
        perAccount("1/msg/user", messages);
        perAccount("1/user/pushMsg", pushes);
        api.route("1/msg/user", p -> page(list(messages, api.account(p)), p, "limit"));
        api.route("1/msg/del", p -> {
            JsonArray list = list(messages, api.account(p));
            String id = ApiServer.required(p, "id");
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    list.remove(i);
                    return JsonNull.INSTANCE;
                }
            }
            throw new Refusal("消息不存在");
        });
        api.route("1/msg/pushmsg", p -> {
            // A chat message sent to to_id is left in the peer's message centre, from the sender.
            JsonObject from = api.account(p);
            ApiServer.required(p, "type");
            JsonObject to = accountOf(ApiServer.required(p, "to_id"));
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(nextId++));
            message.add("to_id", from.get("user_id"));
            message.add("msg_title", from.get("user_account"));
            message.addProperty("msg_content", ApiServer.required(p, "content"));
            message.add("msg_pic", from.get("tx_pic"));
            list(messages, to).add(message);
            return JsonNull.INSTANCE;
        });
        api.route("1/user/relate", p -> {
            JsonArray list = related(api.account(p));
            for (JsonElement item : list) {
                item.getAsJsonObject().add("rep", replies(item.getAsJsonObject()));
            }
            return read(api.account(p), page(list, p, "limit"), "rel_id");
        });
        api.route("1/user/getMsgList", p -> {
            JsonArray page = page(api.seed("1/user/getMsgList").getAsJsonArray(), p, "count");
            JsonObject reader = api.sessions.get(p.getOrDefault("token", ""));
            return reader == null ? page : read(reader, page, "id");
        });
        api.route("1/user/getNoRead", p -> {
            // The related items and system notices that the account has not had listed; no visits are kept.
            JsonObject account = api.account(p);
            JsonObject counts = new JsonObject();
            counts.addProperty("relate", unread(account, related(account), "rel_id"));
            counts.addProperty("notice", unread(account, api.seed("1/user/getMsgList").getAsJsonArray(), "id"));
            counts.addProperty("lastaccess", 0);
            return counts;
        });
        api.route("1/user/getMsgInfo", p -> {
            JsonElement notice = api.seed("1/user/getMsgInfo").getAsJsonObject().get(ApiServer.required(p, "msg_id"));
            if (notice == null) {
                throw new Refusal("消息不存在");
            }
            return notice;
        });
        api.route("1/user/pushMsg", p -> {
            JsonArray waiting = list(pushes, api.account(p));
            return waiting.size() == 0 ? JsonNull.INSTANCE : waiting.remove(0);
        });
    }

    private JsonArray related(JsonObject account) {
        JsonElement seeded = api.seed("1/user/relate").getAsJsonObject().get(id(account));
        JsonArray all = new JsonArray();
        relate.getOrDefault(id(account), List.of()).forEach(all::add);
        all.addAll(seeded == null ? new JsonArray() : seeded.getAsJsonArray());
        return all;
    }

    /**
     * The comment (its "id" and "content") that `from` left on an item of account `to` or under to's comment:
     * a post (1), a life show (2) or a news item (3), with its title and picture. It comes first in to's
     * "related to me", unread until listed; one's own comment makes no row.
     */
    void relate(String to, JsonObject from, int type, String itemId, String title, String picture, JsonObject comment) {
        if (to.equals(id(from))) {
            return;
        }
        JsonObject row = new JsonObject();
        row.add("user_id", from.get("user_id"));
        row.add("user_account", from.get("user_account"));
        row.add("user_tx_pic", from.get("tx_pic"));
        row.addProperty("tz_type", type);
        row.addProperty("tz_id", itemId);
        row.addProperty("tz_title", title);
        row.addProperty("tz_pictures", picture);
        row.add("rel_id", comment.get("id"));
        row.add("rel_content", comment.get("content"));
        row.addProperty("rel_time", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        relate.computeIfAbsent(to, k -> new ArrayList<>()).add(0, row);
    }

    /** The listed items, now read by the account; each is known by its key. */
    private JsonArray read(JsonObject account, JsonArray listed, String key) {
        Set<String> seen = read.computeIfAbsent(id(account), k -> new HashSet<>());
        for (JsonElement item : listed) {
            seen.add(mark(item.getAsJsonObject(), key));
        }
        return listed;
    }

    private int unread(JsonObject account, JsonArray items, String key) {
        Set<String> seen = read.getOrDefault(id(account), Set.of());
        int unread = 0;
        for (JsonElement item : items) {
            if (!seen.contains(mark(item.getAsJsonObject(), key))) {
                unread++;
            }
        }
        return unread;
    }

    /** An item by its key; a related item by its kind too, as a post's, a show's and a news comment's ids overlap. */
    private static String mark(JsonObject item, String key) {
        return key + " " + (item.has("tz_type") ? item.get("tz_type").getAsString() + "/" : "") + item.get(key).getAsString();
    }

    private void perAccount(String path, Map<String, JsonArray> into) {
        for (Map.Entry<String, JsonElement> entry : api.seed(path).getAsJsonObject().entrySet()) {
            into.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
    }

    /** The replies under a related item: a post (1), a life show (2) or a news item (3). */
    private JsonArray replies(JsonObject item) throws Refusal {
        String id = item.get("tz_id").getAsString();
        String cid = item.get("rel_id").getAsString();
        switch (item.get("tz_type").getAsInt()) {
            case 1:
                return api.topics.replies(id, cid);
            case 3:
                return api.news.replies(id, cid);
            default:
                return api.lifeShows.replies(id, cid);
        }
    }

    /** A reply as "related to me" lists it under its item (AboutMe.RepBean). */
    static JsonObject reply(String id, String content, String userId, String userAccount, String cid) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("content", content);
        reply.addProperty("c_user_id", userId);
        reply.addProperty("c_user_account", userAccount);
        reply.addProperty("b_comment_id", cid);
        return reply;
    }

    private JsonObject accountOf(String userId) throws Refusal {
        for (JsonElement account : api.accounts) {
            if (id(account.getAsJsonObject()).equals(userId)) {
                return account.getAsJsonObject();
            }
        }
        throw new Refusal("用户不存在");
    }

    private static JsonArray list(Map<String, JsonArray> lists, JsonObject account) {
        return lists.computeIfAbsent(id(account), k -> new JsonArray());
    }

    private static String id(JsonObject account) {
        return account.get("user_id").getAsString();
    }

    private static JsonArray page(JsonArray list, Map<String, String> p, String sizeKey) {
        int size = Integer.parseInt(p.getOrDefault(sizeKey, "10"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
