/*
 * Registers, on the ApiServer, the order routes that follow placing, reviews, refunds and returns,
 * the daily subsidy and the unified search, each answering a Gson tree built from the seed and
 * from in-memory state. Orders are looked up in ShopRoutes.orders by the caller's user_id, which
 * the constructor fills from the order-list seed, and an order with no status counts as 1. The
 * routes move an order between status numbers: cancel takes 1 or 5 to 2, receipt takes 6 to 10, an
 * evaluation takes 10 to 11, a refund application sets 7 and the return shipment sets 8. Published
 * reviews go into ShopRoutes.reviews by goods id. Subsidy records, and the day each user last
 * received one, stay in this class's maps, so a second receipt on the same day is refused.
 */
package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import example.service.api.ApiServer.Refusal;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The shop's order paths after placing (/2/): the order list by state, detail, cancel, receipt, reminders,
 * logistics, evaluations and goods reviews, refunds and returns; the shop "me" page's daily subsidy; and the
 * unified search. Orders are ShopRoutes' (per account), with the seeded ones of each account added; an order
 * placed here stays unpaid (status 1), as payments answer unpaid. Evaluations, refunds and subsidies received
 * are kept per account.
 */
final class ShopOrderRoutes {

    /** status -> the state the order list and detail show. */
    private static final Map<Integer, String> STATES = new HashMap<>();

    static {
        STATES.put(1, "待付款");
        STATES.put(2, "已取消");
        STATES.put(3, "拼团中");
        STATES.put(5, "待发货");
        STATES.put(6, "待收货");
        STATES.put(7, "退款中");
        STATES.put(8, "退货中");
        STATES.put(10, "待评价");
        STATES.put(11, "已完成");
    }

    private static final String[] COMMENT_TYPES = {"", "好评", "中评", "差评"};

    private final ApiServer api;
    private final ShopRoutes shop;
    private final JsonObject goods;
    /** user_id -> the subsidy records, seeded and received, newest first. */
    private final Map<String, JsonArray> subsidies = new HashMap<>();
    /** user_id -> the day the subsidy was last received. */
    private final Map<String, LocalDate> received = new HashMap<>();

    ShopOrderRoutes(ApiServer api, ShopRoutes shop) {
        this.api = api;
        this.shop = shop;
        goods = api.seed("2/goods/info").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : api.seed("2/order/list").getAsJsonObject().entrySet()) {
            shop.orders.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> e : api.seed("2/personal/ButieList").getAsJsonObject().entrySet()) {
            subsidies.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        registerOrders();
        registerComments();
        registerRefunds();
        registerSubsidy();
        api.route("2/newsearch/list", p -> {
            // A keyword that names a page answers its URL; any other finds its words in the seeded titles,
            // and in the titles of NewsRoutes' articles for the news (zixun).
            String title = ApiServer.required(p, "title");
            JsonObject seed = api.seed("2/newsearch/list").getAsJsonObject();
            JsonObject answer = new JsonObject();
            JsonElement url = seed.getAsJsonObject("url").get(title);
            answer.addProperty("url", url == null ? "" : url.getAsString());
            JsonObject list = new JsonObject();
            for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject("list").entrySet()) {
                JsonArray found = new JsonArray();
                for (JsonElement item : kind.getValue().getAsJsonArray()) {
                    if (item.getAsJsonObject().get("title").getAsString().contains(title)) {
                        found.add(item);
                    }
                }
                list.add(kind.getKey(), found);
            }
            list.add("zixun", api.news.search(title));
            answer.add("list", list);
            return answer;
        });
    }

    private void registerOrders() {
        api.route("2/order/list", p -> {
            // state 0 is every order; another is the orders of that status; 10 a page.
            int state = Integer.parseInt(ApiServer.required(p, "state"));
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            JsonArray answer = new JsonArray();
            JsonArray orders = orders(p);
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (state == 0 || status(order) == state) {
                    answer.add(shown(order));
                }
            }
            JsonArray paged = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(answer.size(), page * 10); i++) {
                paged.add(answer.get(i));
            }
            return paged;
        });
        api.route("2/order/info", p -> {
            JsonObject order = order(p, ApiServer.required(p, "id"));
            JsonObject answer = shown(order);
            // Before its settlement (order/payorder) the order goes to the address the settlement offers, the
            // account's default; with none, a blank one.
            JsonObject address = shop.orderAddress(order, p);
            for (String key : new String[]{"consignee", "tel", "address"}) {
                answer.add(key, address == null ? new JsonPrimitive("") : address.get(key));
            }
            answer.add("myaddr", address == null ? new JsonPrimitive("") : address.get("area"));
            answer.add("store_anme", order.get("store_name"));
            answer.add("logo", order.get("store_logo"));
            answer.addProperty("order_dateline", order.get("add_time").getAsString());
            // The settlement's coupon (by the id order/payorder kept) and subsidy; none before it.
            answer.addProperty("coupon_money", 0);
            JsonElement coupons = api.seed("2/coupons").getAsJsonObject().get(order.get("user_id").getAsString());
            for (JsonElement coupon : coupons == null ? new JsonArray() : coupons.getAsJsonArray()) {
                if (coupon.getAsJsonObject().get("couponid").equals(order.get("coupon_id"))) {
                    answer.add("coupon_money", coupon.getAsJsonObject().get("money"));
                }
            }
            answer.add("final_pro", order.has("final_pro") ? order.get("final_pro") : new JsonPrimitive(0));
            answer.addProperty("is_sh", 0);
            answer.add("group", order.has("group") ? order.get("group") : new JsonArray());
            if (order.has("take_dateline")) {
                answer.add("suc_dateline", order.get("take_dateline"));
            }
            return answer;
        });
        api.route("2/order/cancelorder", p -> {
            JsonObject order = order(p, ApiServer.required(p, "id"));
            ApiServer.required(p, "content");
            if (status(order) != 1 && status(order) != 5) {
                throw new Refusal("订单不能取消");
            }
            order.addProperty("status", 2);
            return done();
        });
        api.route("2/order/changeordertype", p -> {
            // type 10: the goods came (from "to receive" only).
            JsonObject order = order(p, ApiServer.required(p, "order_id"));
            if (!"10".equals(p.get("type")) || status(order) != 6) {
                throw new Refusal("订单还未发货");
            }
            order.addProperty("status", 10);
            order.addProperty("take_dateline", String.valueOf(System.currentTimeMillis() / 1000));
            return done();
        });
        api.route("2/order/RemindDeliver", p -> {
            JsonObject order = order(p, ApiServer.required(p, "order_id"));
            if (status(order) != 5) {
                throw new Refusal("订单不在待发货");
            }
            order.addProperty("reminded", order.has("reminded") ? order.get("reminded").getAsInt() + 1 : 1);
            return msg("已提醒卖家尽快发货");
        });
        api.route("2/order/Delayed", p -> {
            // The receipt is extended once, by 7 days.
            JsonObject order = order(p, ApiServer.required(p, "order_id"));
            if (status(order) != 6 || order.has("delayed")) {
                throw new Refusal("收货时间只能延长一次");
            }
            order.addProperty("delayed", 7);
            return msg("已将您的收货时间延长7天");
        });
        api.route("2/order/logistics", p -> {
            JsonObject order = order(p, ApiServer.required(p, "id"));
            if (!order.has("logistics")) {
                throw new Refusal("订单还未发货");
            }
            JsonObject answer = new JsonObject();
            JsonObject first = first(order);
            answer.add("goods_id", first.get("goods_id"));
            answer.add("thumb", first.get("thumb"));
            answer.addProperty("count", String.valueOf(order.getAsJsonArray("content").size()));
            answer.addProperty("state", state(order));
            JsonObject result = ApiServer.copy(order.get("logistics")).getAsJsonObject();
            result.add("number", order.get("tracking_num"));
            answer.add("result", result);
            answer.add("both_see", bothSee(first));
            answer.addProperty("statebtn", status(order) == 6 ? "确认收货" : "再次购买");
            return answer;
        });
        api.route("2/order/BackData", p -> {
            JsonObject order = order(p, ApiServer.required(p, "order_id"));
            JsonObject address = order.has("address_info") ? order.getAsJsonObject("address_info") : order;
            JsonObject info = new JsonObject();
            for (String key : new String[]{"consignee", "tel", "address"}) {
                info.add(key, address.get(key));
            }
            info.add("area_name", address.has("area_name") ? address.get("area_name") : address.get("area"));
            info.addProperty("order_money", String.format("%.2f", order.get("order_money").getAsFloat()));
            info.addProperty("order_id", tradeNo(order));
            info.add("take_dateline", order.get("take_dateline"));
            JsonObject answer = new JsonObject();
            answer.add("order", info);
            answer.add("both_see", bothSee(first(order)));
            return answer;
        });
    }

    private void registerComments() {
        api.route("2/ordercmt/pub", p -> {
            // One review a goods of an order received and not yet evaluated.
            JsonObject account = api.account(p);
            JsonArray items;
            try {
                items = new JsonParser().parse(ApiServer.required(p, "content")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Refusal("评价内容有误");
            }
            JsonObject order = order(p, items.get(0).getAsJsonObject().get("id").getAsString());
            if (status(order) != 10) {
                throw new Refusal("订单不能评价");
            }
            JsonArray mine = new JsonArray();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String content = item.get("content").getAsString();
                if (content.isEmpty()) {
                    throw new Refusal("请输入评论内容");
                }
                String[] grades = item.get("cmt_grade").getAsString().split(",");
                int type = item.get("type").getAsInt();
                JsonObject review = new JsonObject();
                boolean hidden = "1".equals(item.get("is_hide").getAsString());
                review.add("user_pic", hidden ? null : account.get("tx_pic"));
                review.addProperty("user_name", hidden ? "匿名用户" : account.get("user_account").getAsString());
                review.addProperty("goods_grade", Integer.parseInt(grades[0]));
                review.addProperty("type", COMMENT_TYPES[type]);
                review.addProperty("dateline", System.currentTimeMillis() / 1000);
                review.addProperty("date", LocalDate.now().toString());
                review.addProperty("content", content);
                review.addProperty("reply", "");
                JsonArray pictures = new JsonArray();
                for (String picture : item.get("pictures").getAsString().split(",")) {
                    if (!picture.isEmpty()) {
                        pictures.add(picture);
                    }
                }
                review.add("pictures", pictures);
                review.add("pic_urls", pictures);
                String goodsId = item.get("goods_id").getAsString();
                shop.reviews.computeIfAbsent(goodsId, id -> new JsonArray()).add(review);
                JsonObject evaluation = new JsonObject();
                evaluation.addProperty("content", content);
                JsonArray info = new JsonArray();
                for (JsonElement line : order.getAsJsonArray("content")) {
                    if (line.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                        JsonObject bought = ApiServer.copy(line).getAsJsonObject();
                        bought.addProperty("price", String.format("%.2f", bought.get("price").getAsFloat()));
                        info.add(bought);
                    }
                }
                evaluation.add("goods_info", info);
                evaluation.addProperty("goods_grade", Integer.parseInt(grades[0]));
                evaluation.addProperty("reply", "");
                evaluation.addProperty("type", COMMENT_TYPES[type]);
                mine.add(evaluation);
            }
            order.add("evaluations", mine);
            order.addProperty("status", 11);
            return done();
        });
        api.route("2/ordercmt/info", p -> {
            JsonObject order = order(p, ApiServer.required(p, "order_id"));
            ApiServer.required(p, "type");
            if (!order.has("evaluations")) {
                throw new Refusal("订单还没有评价");
            }
            return "1".equals(p.getOrDefault("page", "1")) ? order.get("evaluations") : new JsonArray();
        });
        api.route("2/ordercmt/goodslist", p -> {
            // The seeded reviews and the published ones, newest first; type 1..3 keeps that kind (好评, 中评, 差评), 0 all.
            String goodsId = ApiServer.required(p, "goods_id");
            JsonElement item = goods.get(goodsId);
            if (item == null) {
                throw new Refusal("该商品不存在!");
            }
            JsonArray all = shop.reviews(goodsId);
            for (JsonElement e : item.getAsJsonObject().getAsJsonObject("cmt").getAsJsonArray("comment")) {
                JsonObject review = ApiServer.copy(e).getAsJsonObject();
                // Midnight of the seeded date in the zone the app formats dates in (the default one), so its list shows that date.
                review.addProperty("dateline", LocalDate.parse(review.remove("date").getAsString())
                        .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
                review.add("pictures", review.get("pic_urls"));
                all.add(review);
            }
            int[] counts = new int[4];
            String type = p.getOrDefault("type", "0");
            JsonArray list = new JsonArray();
            for (JsonElement e : all) {
                int kind = Arrays.asList(COMMENT_TYPES).indexOf(e.getAsJsonObject().get("type").getAsString());
                counts[kind]++;
                if ("0".equals(type) || type.equals(String.valueOf(kind))) {
                    list.add(e);
                }
            }
            JsonObject num = new JsonObject();
            num.addProperty("all", String.valueOf(all.size()));
            num.addProperty("good", String.valueOf(counts[1]));
            num.addProperty("middle", String.valueOf(counts[2]));
            num.addProperty("bad", String.valueOf(counts[3]));
            JsonObject answer = new JsonObject();
            answer.add("num", num);
            answer.add("cmt_list", "1".equals(p.getOrDefault("page", "1")) ? list : new JsonArray());
            return answer;
        });
    }

    private void registerRefunds() {
        api.route("2/order/refundpage", p -> {
            JsonObject order = order(p, ApiServer.required(p, "id"));
            if (status(order) != 5 && status(order) != 6 && status(order) != 10) {
                throw new Refusal("订单不能申请售后");
            }
            JsonObject line = line(order, p);
            JsonObject answer = refundGoods(line);
            answer.addProperty("max_money", String.format("%.2f", line.get("price").getAsFloat() * line.get("num").getAsInt()));
            answer.add("is_take", api.seed("2/order/refundpage").getAsJsonObject().get("is_take"));
            answer.add("reason", api.seed("2/order/refundpage").getAsJsonObject().get("reason"));
            return answer;
        });
        api.route("2/order/applyrefund", p -> {
            JsonObject order = order(p, ApiServer.required(p, "id"));
            JsonObject line = line(order, p);
            float money = Float.parseFloat(ApiServer.required(p, "money"));
            if (money <= 0 || money > line.get("price").getAsFloat() * line.get("num").getAsInt()) {
                throw new Refusal("退款金额有误");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("key", p.get("key"));
            refund.addProperty("is_take_key", ApiServer.required(p, "is_take_key"));
            refund.addProperty("reason_key", ApiServer.required(p, "reason_key"));
            refund.addProperty("money", money);
            refund.addProperty("detail", p.getOrDefault("detail", ""));
            // The uploaded pictures come as pic[0], pic[1] ...
            JsonArray pictures = new JsonArray();
            for (int i = 0; p.containsKey("pic[" + i + "]"); i++) {
                pictures.add(p.get("pic[" + i + "]"));
            }
            refund.add("pic", pictures);
            order.add("refund", refund);
            order.addProperty("status", 7);
            return done();
        });
        api.route("2/order/gorefund", p -> {
            // The refund's goods, and the refund as applied for.
            JsonObject order = refunded(p);
            JsonObject answer = refundGoods(line(order, p));
            answer.add("refund", order.get("refund"));
            return answer;
        });
        api.route("2/order/gorefunddo", p -> {
            JsonObject refund = refunded(p).getAsJsonObject("refund");
            refund.addProperty("com", ApiServer.required(p, "com"));
            refund.addProperty("tno", ApiServer.required(p, "tno"));
            order(p, p.get("id")).addProperty("status", 8);
            return done();
        });
    }

    private void registerSubsidy() {
        api.route("2/personal/Index", p -> {
            JsonObject account = api.account(p);
            String userId = account.get("user_id").getAsString();
            JsonObject answer = api.seed("2/personal/Index").getAsJsonObject();
            answer.addProperty("uid", userId);
            answer.add("tx_pic", account.get("tx_pic"));
            answer.add("user_account", account.get("user_account"));
            if (LocalDate.now().equals(received.get(userId))) {
                answer.addProperty("money", 0);
            }
            return answer;
        });
        api.route("2/personal/Receive", p -> {
            // Once a day: the day's money goes to the records.
            String userId = api.account(p).get("user_id").getAsString();
            if (LocalDate.now().equals(received.get(userId))) {
                throw new Refusal("今日补贴已领取");
            }
            received.put(userId, LocalDate.now());
            JsonObject record = new JsonObject();
            record.addProperty("title", "每日补贴");
            record.addProperty("time", LocalDate.now().toString());
            record.addProperty("money", String.format("%.2f", api.seed("2/personal/Index").getAsJsonObject().get("money").getAsFloat()));
            subsidies.computeIfAbsent(userId, id -> new JsonArray()).add(record);
            return done();
        });
        api.route("2/personal/ButieList", p -> {
            // Newest first, 10 a page; day_sum is yesterday's, all_sum every record's, in yuan and fen.
            JsonArray records = subsidies.getOrDefault(api.account(p).get("user_id").getAsString(), new JsonArray());
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            JsonArray all = new JsonArray();
            float day = 0;
            float sum = 0;
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject record = records.get(i).getAsJsonObject();
                float money = record.get("money").getAsFloat();
                sum += money;
                day += LocalDate.now().minusDays(1).toString().equals(record.get("time").getAsString()) ? money : 0;
                if (i < records.size() - (page - 1) * 10 && i >= records.size() - page * 10) {
                    all.add(record);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("all", all);
            answer.addProperty("day_sum", String.format("%.2f", day));
            answer.addProperty("all_sum", String.format("%.2f", sum));
            return answer;
        });
    }

    private JsonArray orders(Map<String, String> p) throws Refusal {
        return shop.orders.computeIfAbsent(api.account(p).get("user_id").getAsString(), id -> new JsonArray());
    }

    private JsonObject order(Map<String, String> p, String id) throws Refusal {
        for (JsonElement e : orders(p)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("订单不存在");
    }

    /** An order placed on the stand-in stays unpaid until its status is set. */
    static int status(JsonObject order) {
        return order.has("status") ? order.get("status").getAsInt() : 1;
    }

    private static String state(JsonObject order) {
        return STATES.getOrDefault(status(order), "");
    }

    private static String tradeNo(JsonObject order) {
        return order.has("trade_no") ? order.get("trade_no").getAsString() : "SN" + order.get("id").getAsString();
    }

    /** The order as the list and the detail read it: once settled (order/payorder), its delivery and final money. */
    private static JsonObject shown(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.add("id", order.get("id"));
        answer.addProperty("trade_no", tradeNo(order));
        answer.addProperty("status", status(order));
        answer.addProperty("state", state(order));
        answer.add("content", order.get("content"));
        answer.add("money", order.has("final_money") ? order.get("final_money") : order.get("order_money"));
        answer.add("mail_money", order.has("mail_money") ? order.get("mail_money") : new JsonPrimitive(0));
        answer.add("store_id", order.get("store_id"));
        answer.add("tracking_num", order.get("tracking_num"));
        answer.add("code", order.get("code"));
        answer.add("share", order.get("share"));
        return answer;
    }

    private static JsonObject first(JsonObject order) {
        return order.getAsJsonArray("content").get(0).getAsJsonObject();
    }

    private JsonElement bothSee(JsonObject line) {
        JsonElement item = goods.get(line.get("goods_id").getAsString());
        return item == null ? new JsonArray() : api.seed("2/goods/info").getAsJsonObject()
                .getAsJsonObject(line.get("goods_id").getAsString()).get("bothsee");
    }

    /** The goods line of the order that "key" (its index) names. */
    private static JsonObject line(JsonObject order, Map<String, String> p) throws Refusal {
        int key = Integer.parseInt(p.getOrDefault("key", "0"));
        JsonArray content = order.getAsJsonArray("content");
        if (key < 0 || key >= content.size()) {
            throw new Refusal("商品不存在");
        }
        return content.get(key).getAsJsonObject();
    }

    private static JsonObject refundGoods(JsonObject line) {
        JsonObject goods = new JsonObject();
        goods.add("thumb", line.get("thumb"));
        goods.add("name", line.get("goods_name"));
        goods.add("spec_string", line.get("spec_string"));
        JsonObject answer = new JsonObject();
        answer.add("goods", goods);
        return answer;
    }

    /** The order whose refund was applied for, to send the goods back. */
    private JsonObject refunded(Map<String, String> p) throws Refusal {
        JsonObject order = order(p, ApiServer.required(p, "id"));
        if (!order.has("refund")) {
            throw new Refusal("请先申请退款");
        }
        return order;
    }

    private static JsonObject msg(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", text);
        return answer;
    }

    private static JsonObject done() {
        JsonObject answer = new JsonObject();
        answer.addProperty("errmsg", "");
        return answer;
    }
}
