package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The profile and social paths of the backend stand-in: editing one's details (avatar, signature,
 * interests), a user's home page (info, photos; its posts are TopicRoutes'), following, following and fans
 * lists, nearby people, the QR card, feedback and business cooperation. Users' profiles (sex, area, topics
 * joined, place) come from seed.json and join ApiServer's accounts; follows, feedback and applications are
 * kept here.
 */
final class ProfileRoutes {

    private static final String[] EDITABLE = {"tx_pic", "signature", "interest", "user_account", "sex", "birthday"};

    private final ApiServer api;
    private final JsonObject photos;
    private final List<String> interests = new ArrayList<>();
    /** user_id -> the users that it follows. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> cooperations = new ArrayList<>();

    ProfileRoutes(ApiServer api) {
        this.api = api;
        for (JsonElement e : api.seed("1/user/homePage").getAsJsonArray()) {
            JsonObject profile = e.getAsJsonObject();
            JsonObject account = byId(profile.get("user_id").getAsString());
            if (account == null) {
                api.accounts.add(profile);
            } else {
                for (Map.Entry<String, JsonElement> entry : profile.entrySet()) {
                    account.add(entry.getKey(), entry.getValue());
                }
            }
        }
        photos = api.seed("1/user/homePagePhoto").getAsJsonObject();
        for (JsonElement e : api.seed("1/user/getUserExtSet").getAsJsonObject().getAsJsonArray("interest_list")) {
            interests.add(e.getAsString());
        }
        for (Map.Entry<String, JsonElement> entry : api.seed("1/user/getfocus").getAsJsonObject().entrySet()) {
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                following(entry.getKey()).add(id.getAsString());
            }
        }
        api.route("1/user/editDetails", p -> {
            JsonObject account = api.account(p);
            boolean edited = false;
            for (String key : EDITABLE) {
                if (p.containsKey(key)) {
                    account.addProperty(key, "interest".equals(key) ? interestNames(p.get(key)) : p.get(key));
                    edited = true;
                }
            }
            if (!edited) {
                throw new Refusal("没有要修改的资料");
            }
            return new JsonObject();
        });
        api.route("1/user/getUserExtSet", p -> {
            JsonObject account = api.account(p);
            JsonObject answer = new JsonObject();
            answer.addProperty("interest", account.has("interest") ? account.get("interest").getAsString() : "");
            answer.add("interest_list", api.seed("1/user/getUserExtSet").getAsJsonObject().get("interest_list"));
            return answer;
        });
        api.route("1/user/homePage", p -> {
            JsonObject user = user(ApiServer.required(p, "uid"));
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"tx_pic", "user_account", "grade", "sex", "area", "is_single", "signature", "join"}) {
                if (user.has(key)) {
                    answer.add(key, user.get(key));
                }
            }
            JsonObject viewer = api.sessions.get(p.getOrDefault("token", ""));
            answer.addProperty("is_focus", viewer != null && following(id(viewer)).contains(id(user)) ? 1 : 0);
            return answer;
        });
        api.route("1/user/homePagePhoto", p -> {
            String uid = id(user(ApiServer.required(p, "uid")));
            return page(photos.has(uid) ? photos.getAsJsonArray(uid) : new JsonArray(), p, "limit");
        });
        api.route("1/user/follow", p -> {
            String me = id(api.account(p));
            String other = id(user(ApiServer.required(p, "id")));
            if (me.equals(other)) {
                throw new Refusal("不能关注自己");
            }
            Set<String> mine = following(me);
            boolean follow = !mine.remove(other);
            if (follow) {
                mine.add(other);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("is_follow", follow ? 1 : 0);
            return answer;
        });
        api.route("1/user/getfocus", p -> {
            String me = id(api.account(p));
            JsonArray list = new JsonArray();
            for (String other : following(me)) {
                list.add(row(user(other), 1));
            }
            return page(list, p, "count");
        });
        api.route("1/user/getfans", p -> {
            String me = id(api.account(p));
            JsonArray list = new JsonArray();
            for (JsonElement e : api.accounts) {
                String fan = id(e.getAsJsonObject());
                if (following(fan).contains(me)) {
                    list.add(row(e.getAsJsonObject(), following(me).contains(fan) ? 1 : 0));
                }
            }
            return page(list, p, "count");
        });
        api.route("1/user/nearby", p -> {
            String me = id(api.account(p));
            double lat = Double.parseDouble(ApiServer.required(p, "latitude"));
            double lng = Double.parseDouble(ApiServer.required(p, "longitude"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : api.accounts) {
                JsonObject user = e.getAsJsonObject();
                if (!id(user).equals(me) && user.has("latitude")) {
                    JsonObject row = row(user, 0);
                    row.remove("is_focus");
                    row.addProperty("metres", metres(lat, lng, user.get("latitude").getAsDouble(),
                            user.get("longitude").getAsDouble()));
                    near.add(row);
                }
            }
            near.sort((a, b) -> Long.compare(a.get("metres").getAsLong(), b.get("metres").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject row : near) {
                long m = row.remove("metres").getAsLong();
                row.addProperty("distance", m < 1000 ? m + "m" : String.format("%.1fkm", m / 1000.0));
                list.add(row);
            }
            return page(list, p, "count");
        });
        api.route("1/user/myQrCode", p -> {
            JsonObject account = api.account(p);
            JsonObject answer = new JsonObject();
            answer.add("nickname", account.get("user_account"));
            answer.addProperty("sex", account.has("sex") ? account.get("sex").getAsString() : "");
            answer.add("tx_pic", account.get("tx_pic"));
            answer.addProperty("qr_url", ApiServer.HOST + "/pic/qr" + id(account) + ".png");
            return answer;
        });
        api.route("1/user/feedback", p -> {
            JsonObject kept = new JsonObject();
            kept.addProperty("user_id", id(api.account(p)));
            kept.addProperty("content", ApiServer.required(p, "content"));
            kept.addProperty("phone_width", p.getOrDefault("phone_width", ""));
            kept.addProperty("phone_height", p.getOrDefault("phone_height", ""));
            feedback.add(kept);
            return new JsonObject();
        });
        api.route("1/user/cooperation", p -> {
            JsonObject kept = new JsonObject();
            kept.addProperty("user_id", id(api.account(p)));
            for (String key : new String[]{"name", "mobile", "content"}) {
                kept.addProperty(key, ApiServer.required(p, key));
            }
            cooperations.add(kept);
            return new JsonObject();
        });
    }

    /** The names of the chosen interests in the list's order, as the app sends their indices ("2,0,"). */
    private String interestNames(String indices) throws Refusal {
        Set<Integer> chosen = new TreeSet<>();
        for (String index : indices.split(",")) {
            try {
                chosen.add(Integer.parseInt(index.trim()));
            } catch (NumberFormatException e) {
                throw new Refusal("兴趣选项不存在");
            }
        }
        StringBuilder names = new StringBuilder();
        for (int index : chosen) {
            if (index < 0 || index >= interests.size()) {
                throw new Refusal("兴趣选项不存在");
            }
            names.append(interests.get(index)).append(' ');
        }
        return names.toString();
    }

    private static JsonObject row(JsonObject user, int isFocus) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"user_id", "tx_pic", "user_account", "signature"}) {
            row.add(key, user.get(key));
        }
        row.addProperty("sex", user.has("sex") ? user.get("sex").getAsString() : "");
        row.addProperty("is_focus", isFocus);
        return row;
    }

    /** The page ("page", from 1) of the list, with the page size under the given parameter. */
    private static JsonArray page(JsonArray list, Map<String, String> p, String sizeKey) {
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int size = Integer.parseInt(p.getOrDefault(sizeKey, "10"));
        JsonArray answer = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            answer.add(list.get(i));
        }
        return answer;
    }

    private static long metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Whether the one user follows the other, as following answers it. */
    boolean follows(String follower, String followed) {
        return follows.getOrDefault(follower, Set.of()).contains(followed);
    }

    private Set<String> following(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private JsonObject user(String userId) throws Refusal {
        JsonObject user = byId(userId);
        if (user == null) {
            throw new Refusal("用户不存在");
        }
        return user;
    }

    private JsonObject byId(String userId) {
        for (JsonElement e : api.accounts) {
            if (id(e.getAsJsonObject()).equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }
}
