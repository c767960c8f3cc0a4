package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import example.service.api.ApiServer.Refusal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The merchant paths of the backend stand-in (categories, list, detail, nearby shops, reviews, search,
 * settle-in application) and the publish forms for houses, storefronts and flea-market
 * items. Merchants, reviews, categories and areas come from seed.json; reviews written are kept with the
 * seeded ones, and applications, houses and flea-market items are kept per account.
 */
public final class MerchantRoutes {

    /** The routes of the stand-in started last, whose kept publications a test reads. */
    private static MerchantRoutes latest;

    private final ApiServer api;
    private final JsonArray merchants;
    private final JsonArray reviews;
    /** path -> what the app published there, each with the user_id that sent it. */
    private final Map<String, JsonArray> published = new HashMap<>();

    MerchantRoutes(ApiServer api) {
        this.api = api;
        merchants = api.seed("merchants").getAsJsonArray();
        reviews = api.seed("1/shops/listcmt").getAsJsonArray();
        latest = this;
        api.route("1/shops/shopfl", p -> api.seed("1/shops/shopfl"));
        api.route("1/shops/find", p -> {
            List<JsonObject> found = new ArrayList<>();
            int km = Integer.parseInt(p.getOrDefault("distance", "0"));
            for (JsonElement e : merchants) {
                JsonObject shop = e.getAsJsonObject();
                if (matches(shop, "parent_id", p) && matches(shop, "type_id", p)
                        && (km == 0 || km(shop, p) <= km)) {
                    found.add(shop);
                }
            }
            String order = p.getOrDefault("order", "1");
            if (order.equals("2")) {
                found.sort(Comparator.comparingDouble((JsonObject s) -> -s.get("mark").getAsDouble()));
            } else if (order.equals("3")) {
                found.sort(Comparator.comparingDouble((JsonObject s) -> km(s, p)));
            } else if (order.equals("4")) {
                found.sort(Comparator.comparingDouble((JsonObject s) -> s.get("shop_price").getAsDouble()));
            }
            return rows(found, p);
        });
        api.route("1/shops/search", p -> {
            String name = ApiServer.required(p, "shopname");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : merchants) {
                if (e.getAsJsonObject().get("shop_name").getAsString().contains(name)) {
                    found.add(e.getAsJsonObject());
                }
            }
            return rows(found, p);
        });
        api.route("1/shops/shopdetial", p -> {
            JsonObject shop = shop(p);
            JsonObject detail = pick(shop, "shop_pic", "shop_name", "mark", "shop_price", "shop_addr", "shop_tel",
                    "is_wifi", "is_carstop", "shop_hours", "latitude", "longitude");
            detail.add("shop_dis", shop.get("intro"));
            detail.addProperty("cmt_sum", String.valueOf(reviewsOf(shop.get("id").getAsString()).size()));
            return detail;
        });
        api.route("1/shops/shopnearby", p -> {
            JsonObject shop = shop(p);
            JsonObject near = new JsonObject();
            JsonArray shopfl = new JsonArray();
            for (JsonElement c : api.seed("1/shops/shopfl").getAsJsonArray()) {
                if (c.getAsJsonObject().get("id").equals(shop.get("parent_id"))) {
                    for (JsonElement f : c.getAsJsonObject().getAsJsonArray("find")) {
                        JsonObject kind = f.getAsJsonObject();
                        kind.add("parent_id", shop.get("parent_id"));
                        shopfl.add(kind);
                    }
                }
            }
            Map<String, String> from = new HashMap<>();
            from.put("last_latitude", shop.get("latitude").getAsString());
            from.put("last_longitude", shop.get("longitude").getAsString());
            List<JsonObject> others = new ArrayList<>();
            for (JsonElement e : merchants) {
                if (e != shop) {
                    others.add(e.getAsJsonObject());
                }
            }
            others.sort(Comparator.comparingDouble((JsonObject s) -> km(s, from)));
            near.add("shopfl", shopfl);
            near.add("shoprec", rows(others, from));
            return near;
        });
        api.route("1/shops/listcmt", p -> {
            JsonObject shop = shop(p);
            List<JsonObject> all = reviewsOf(shop.get("id").getAsString());
            List<JsonObject> pictured = new ArrayList<>();
            List<JsonObject> low = new ArrayList<>();
            for (JsonObject review : all) {
                if (review.getAsJsonArray("pictures").size() > 0) {
                    pictured.add(review);
                }
                if (review.get("mark").getAsInt() <= 2) {
                    low.add(review);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("cmt_sum", String.valueOf(all.size()));
            answer.addProperty("pcmt_sum", String.valueOf(pictured.size()));
            answer.addProperty("mcmt_sum", String.valueOf(low.size()));
            answer.add("mark", shop.get("mark"));
            String cond = p.getOrDefault("cond", "1");
            JsonArray list = new JsonArray();
            for (JsonElement review : page(cond.equals("2") ? pictured : cond.equals("3") ? low : all, p)) {
                list.add(pick(review.getAsJsonObject(), "tx_pic", "user_account", "mark", "ctime", "content", "pictures"));
            }
            answer.add("list", list);
            return answer;
        });
        api.route("1/shops/pubcmt", p -> {
            JsonObject account = api.account(p);
            JsonObject shop = shop(p);
            int mark = Integer.parseInt(ApiServer.required(p, "user_mark"));
            if (mark < 1 || mark > 5) {
                throw new Refusal("请为商家打分");
            }
            JsonObject review = new JsonObject();
            review.add("shop_id", shop.get("id"));
            review.add("user_account", account.get("user_account"));
            review.add("tx_pic", account.get("tx_pic"));
            review.addProperty("mark", String.valueOf(mark));
            review.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            review.addProperty("content", ApiServer.required(p, "content"));
            JsonArray pictures = new JsonArray();
            for (String src : p.getOrDefault("pictures", "").split(",")) {
                if (!src.isEmpty()) {
                    pictures.add(src);
                }
            }
            review.add("pictures", pictures);
            reviews.add(review);
            return JsonNull.INSTANCE;
        });
        api.route("1/shopenter/shopfl", p -> api.seed("1/shopenter/shopfl"));
        api.route("1/shopenter/enter", p -> {
            JsonObject kinds = api.seed("1/shopenter/shopfl").getAsJsonObject();
            if (!has(kinds.getAsJsonArray("fl"), "id", ApiServer.required(p, "parent_id"))
                    || !kinds.getAsJsonArray("reason").contains(new JsonPrimitive(ApiServer.required(p, "reason")))) {
                throw new Refusal("请选择商家分类和入驻理由");
            }
            return keep("1/shopenter/enter", p, "shop_name", "shop_addr", "link_man", "shop_tel");
        });
        api.route("1/shop/getlarea", p -> api.seed("1/shop/getlarea"));
        api.route("1/shop/housepub", p -> {
            api.account(p);
            String type = ApiServer.required(p, "type");
            if (type.equals("4")) {
                ApiServer.required(p, "square");
            } else if (type.equals("2") || type.equals("3")) {
                ApiServer.required(p, "price");
                if (!has(api.seed("1/shop/getlarea").getAsJsonObject().getAsJsonArray("houses"), "id",
                        ApiServer.required(p, "house_type"))) {
                    throw new Refusal("户型不存在");
                }
            } else {
                throw new Refusal("房屋类型不存在");
            }
            area(ApiServer.required(p, "area_id"));
            return keep("1/shop/housepub", p, "title", "description", "pic", "house_name", "detail_addr",
                    "contact_name", "contact_tel");
        });
        api.route("1/shop/fleafl", p -> api.seed("1/shop/fleafl"));
        api.route("1/shop/fleapub", p -> {
            api.account(p);
            if (!has(api.seed("1/shop/fleafl").getAsJsonArray(), "id", ApiServer.required(p, "fl_id"))) {
                throw new Refusal("分类不存在");
            }
            return keep("1/shop/fleapub", p, "title", "description", "pic", "price", "contact_name", "contact_tel");
        });
    }

    /** What the app published at the path to the stand-in started last, in order. */
    public static JsonArray published(String path) {
        JsonArray kept = latest.published.get(path);
        return kept == null ? new JsonArray() : ApiServer.copy(kept).getAsJsonArray();
    }

    /** Keeps the request under the path, with the account that sent it, once its required fields are there. */
    private JsonElement keep(String path, Map<String, String> p, String... required) throws Refusal {
        JsonObject item = new JsonObject();
        JsonObject account = api.sessions.get(p.getOrDefault("token", ""));
        if (account != null) {
            item.add("user_id", account.get("user_id"));
        }
        for (String name : required) {
            ApiServer.required(p, name);
        }
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!Arrays.asList("token", "uuid", "app_id", "app_ver", "sys", "sys_ver", "mbtype").contains(field.getKey())) {
                item.addProperty(field.getKey(), field.getValue());
            }
        }
        published.computeIfAbsent(path, k -> new JsonArray()).add(item);
        return JsonNull.INSTANCE;
    }

    private void area(String id) throws Refusal {
        for (Map.Entry<String, JsonElement> level : api.seed("1/shops/getloaclarea").getAsJsonObject().entrySet()) {
            if (has(level.getValue().getAsJsonArray(), "id", id)) {
                return;
            }
        }
        throw new Refusal("区域不存在");
    }

    private JsonObject shop(Map<String, String> p) throws Refusal {
        String id = ApiServer.required(p, "shop_id");
        for (JsonElement e : merchants) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("店铺不存在");
    }

    /** The shop's reviews, the newest first. */
    private List<JsonObject> reviewsOf(String shopId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : reviews) {
            if (e.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) {
                found.add(0, e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> r.get("ctime").getAsString()).reversed());
        return found;
    }

    /** The page of list rows: each shop with its distance from the place the request gives ("1.2km"), or none without one. */
    private static JsonArray rows(List<JsonObject> shops, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement shop : page(shops, p)) {
            JsonObject row = pick(shop.getAsJsonObject(), "id", "shop_pic", "shop_name", "mark", "shop_price", "shop_addr");
            double km = km(shop.getAsJsonObject(), p);
            row.addProperty("shop_dis", Double.isNaN(km) ? "" : String.format("%.1fkm", km));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, from.get(key));
        }
        return picked;
    }

    private static double km(JsonObject shop, Map<String, String> p) {
        if (!p.containsKey("last_latitude") || !p.containsKey("last_longitude")) {
            return Double.NaN;
        }
        double lat1 = Math.toRadians(Double.parseDouble(p.get("last_latitude")));
        double lat2 = Math.toRadians(shop.get("latitude").getAsDouble());
        double dLon = Math.toRadians(shop.get("longitude").getAsDouble() - Double.parseDouble(p.get("last_longitude")));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** An empty filter matches every shop. */
    private static boolean matches(JsonObject shop, String key, Map<String, String> p) {
        String wanted = p.getOrDefault(key, "");
        return wanted.isEmpty() || shop.get(key).getAsString().equals(wanted);
    }

    private static boolean has(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The page ("page", "limit", default all) of the list. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> p) {
        int limit = Integer.parseInt(p.getOrDefault("limit", String.valueOf(Math.max(1, list.size()))));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + limit); i++) {
            page.add(list.get(i));
        }
        return page;
    }
}
