package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import example.service.api.ApiServer.Refusal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop paths of the backend stand-in (/2/): specialties by origin, goods detail and specs, the cart,
 * placing and settling orders, delivery addresses, the cashier, and the group a group-buy code names. Goods, origin
 * cities and coupons come from the seed; cart lines, addresses and orders are kept per account (user_id). Payments
 * answer unpaid.
 */
final class ShopRoutes {

    private final ApiServer api;
    private final JsonObject goods;
    /** user_id -> the cart's lines, oldest first. */
    private final Map<String, JsonArray> carts = new HashMap<>();
    /** user_id -> the delivery addresses, seeded and added. */
    private final Map<String, JsonArray> addresses = new HashMap<>();
    /** user_id -> the orders placed, oldest first; each keeps its goods, store, state (0 unpaid), group code and settlement. */
    final Map<String, JsonArray> orders = new HashMap<>();
    /** goods_id -> the reviews published on it (ShopOrderRoutes), oldest first. */
    final Map<String, JsonArray> reviews = new HashMap<>();
    private int lastId = 1000;

    ShopRoutes(ApiServer api) {
        this.api = api;
        goods = api.seed("2/goods/info").getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : api.seed("2/personal/Address").getAsJsonObject().entrySet()) {
            addresses.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        api.route("2/origin/city", p -> api.seed("2/origin/city"));
        api.route("2/origin/list", p -> {
            JsonElement list = api.seed("2/origin/list").getAsJsonObject().get(ApiServer.required(p, "appid"));
            if (list == null) {
                throw new Refusal("产地不存在");
            }
            return "1".equals(p.getOrDefault("page", "1")) ? list : new JsonArray();
        });
        api.route("2/goods/info", p -> {
            // The published reviews, newest first, before the seeded ones, and counted with them.
            JsonObject item = goods(ApiServer.required(p, "id"));
            JsonObject cmt = item.getAsJsonObject("cmt");
            JsonArray comments = reviews(item.get("id").getAsString());
            int published = comments.size();
            comments.addAll(cmt.getAsJsonArray("comment"));
            cmt.add("comment", comments);
            cmt.addProperty("totalcmt", cmt.get("totalcmt").getAsInt() + published);
            // The groups of the goods that still take members, each with the members it lacks.
            JsonArray grouplist = new JsonArray();
            for (JsonObject group : groups()) {
                if (open(group, item.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("userpic", group.get("user_pic"));
                    row.add("username", group.get("user_name"));
                    row.addProperty("surplus_num", String.valueOf(group.get("group_num").getAsInt()
                            - group.get("grouped_num").getAsInt()));
                    row.add("endtime", group.get("endtime"));
                    row.addProperty("cur_time", System.currentTimeMillis() / 1000);
                    row.add("code", group.get("code"));
                    grouplist.add(row);
                }
            }
            item.add("grouplist", grouplist);
            item.addProperty("groupnum", String.valueOf(grouplist.size()));
            return item;
        });
        api.route("2/goods/spec", p -> {
            // The line's spec group comes back selected.
            JsonObject item = goods(ApiServer.required(p, "id"));
            JsonObject answer = new JsonObject();
            answer.add("spec", item.get("spec"));
            answer.add("spec_group", item.get("spec_group"));
            List<String> ids = Arrays.asList(specGroup(item, "id", ApiServer.required(p, "spec_rel_id"))
                    .get("spec_sids").getAsString().split(","));
            for (JsonElement spec : item.getAsJsonArray("spec")) {
                for (JsonElement child : spec.getAsJsonObject().getAsJsonArray("children")) {
                    child.getAsJsonObject().addProperty("selected", ids.contains(child.getAsJsonObject().get("id").getAsString()) ? 1 : 0);
                }
            }
            return answer;
        });
        registerCart();
        registerOrders();
        registerAddresses();
        registerPayments();
    }

    /** The reviews published on the goods, newest first (a new array, the kept ones left as they are). */
    JsonArray reviews(String goodsId) {
        JsonArray published = reviews.getOrDefault(goodsId, new JsonArray());
        JsonArray newest = new JsonArray();
        for (int i = published.size() - 1; i >= 0; i--) {
            newest.add(published.get(i));
        }
        return newest;
    }

    private void registerCart() {
        api.route("2/cart/addcart", p -> {
            JsonArray cart = list(carts, p);
            JsonObject item = goods(ApiServer.required(p, "goods_id"));
            String specIds = p.getOrDefault("spec_ids", "");
            int num = Integer.parseInt(ApiServer.required(p, "num"));
            for (JsonElement e : cart) {
                JsonObject line = e.getAsJsonObject();
                if (line.get("goods_id").getAsString().equals(item.get("id").getAsString())
                        && line.get("spec_sids").getAsString().equals(specIds)) {
                    line.addProperty("num", line.get("num").getAsInt() + num);
                    return line;
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", String.valueOf(++lastId));
            line.add("goods_id", item.get("id"));
            line.add("goods_name", item.get("name"));
            line.addProperty("thumb", ApiServer.required(p, "thumb"));
            line.addProperty("price", Float.parseFloat(ApiServer.required(p, "price")));
            line.addProperty("num", num);
            line.addProperty("spec_sids", specIds);
            line.addProperty("spec_string", p.getOrDefault("spec_string", ""));
            line.addProperty("spec_strselect", specNames(item, specIds));
            if (specIds.isEmpty()) {
                line.addProperty("spec_rel_id", "");
                line.addProperty("stock", item.get("totalstock").getAsInt());
            } else {
                JsonObject group = specGroup(item, "spec_sids", specIds);
                line.addProperty("spec_rel_id", group.get("id").getAsString());
                line.add("stock", group.get("stock"));
            }
            line.addProperty("store_id", ApiServer.required(p, "store_id"));
            line.addProperty("store", p.getOrDefault("store_name", ""));
            cart.add(line);
            return line;
        });
        api.route("2/cart/list", p -> {
            // The lines by shop, in the order each shop first came into the cart.
            Map<String, JsonObject> stores = new LinkedHashMap<>();
            for (JsonElement e : list(carts, p)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject store = stores.computeIfAbsent(line.get("store_id").getAsString(), id -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("store_id", id);
                    s.add("store", line.get("store"));
                    s.add("list", new JsonArray());
                    return s;
                });
                store.getAsJsonArray("list").add(line);
            }
            JsonObject answer = new JsonObject();
            JsonArray storelist = new JsonArray();
            stores.values().forEach(storelist::add);
            answer.add("storelist", storelist);
            answer.add("sxdata", new JsonArray());
            return answer;
        });
        api.route("2/cart/updatecart", p -> {
            JsonObject line = cartLine(p, ApiServer.required(p, "id"));
            line.addProperty("num", Integer.parseInt(ApiServer.required(p, "num")));
            String specIds = p.getOrDefault("spec_ids", "");
            if (!specIds.isEmpty()) {
                JsonObject group = specGroup(goods(line.get("goods_id").getAsString()), "spec_sids", specIds);
                line.addProperty("spec_sids", specIds);
                line.addProperty("spec_rel_id", group.get("id").getAsString());
                line.add("stock", group.get("stock"));
                line.addProperty("price", group.get("price").getAsFloat());
                line.addProperty("spec_string", ApiServer.required(p, "spec_string"));
                line.addProperty("spec_strselect", specNames(goods(line.get("goods_id").getAsString()), specIds));
            }
            return line;
        });
        api.route("2/cart/cartdelete", p -> {
            for (String id : ApiServer.required(p, "ids").split(",")) {
                list(carts, p).remove(cartLine(p, id));
            }
            return new JsonObject();
        });
    }

    private void registerOrders() {
        api.route("2/order/placeorder", p -> {
            // One order a shop; the ids come back joined by commas.
            String userId = api.account(p).get("user_id").getAsString();
            JsonArray shops;
            try {
                shops = new JsonParser().parse(ApiServer.required(p, "content")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Refusal("订单内容有误");
            }
            if (shops.size() == 0) {
                throw new Refusal("订单内容有误");
            }
            String code = "";
            if ("1".equals(p.get("is_join"))) {
                code = ApiServer.required(p, "code");
                // A join names a group of the goods it buys that still takes members.
                String goodsId = shops.get(0).getAsJsonObject().getAsJsonArray("content").get(0).getAsJsonObject()
                        .get("goods_id").getAsString();
                if (!open(group(code), goodsId)) {
                    throw new Refusal("拼团不存在或已结束");
                }
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement shop : shops) {
                JsonObject order = new JsonObject();
                order.addProperty("id", String.valueOf(++lastId));
                order.addProperty("user_id", userId);
                order.add("store_id", shop.getAsJsonObject().get("store_id"));
                float money = 0;
                JsonArray content = new JsonArray();
                for (JsonElement e : shop.getAsJsonObject().getAsJsonArray("content")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject seeded = goods(item.get("goods_id").getAsString());
                    order.add("store_name", seeded.get("store_name"));
                    order.add("store_logo", seeded.get("store_logo"));
                    money += item.get("price").getAsFloat() * item.get("num").getAsInt();
                    content.add(item);
                }
                order.add("content", content);
                order.addProperty("order_money", money);
                order.addProperty("state", 0);
                order.addProperty("is_group", "1".equals(p.get("is_group")) ? 1 : 0);
                order.addProperty("is_join", code.isEmpty() ? 0 : 1);
                order.addProperty("code", "1".equals(p.get("is_group")) ? newCode() : code);
                order.addProperty("add_time", System.currentTimeMillis() / 1000);
                list(orders, p).add(order);
                ids.add(order.get("id").getAsString());
            }
            for (String cartId : p.getOrDefault("cart_id", "").split(",")) {
                if (!cartId.isEmpty()) {
                    list(carts, p).remove(cartLine(p, cartId));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("order_id", String.join(",", ids));
            answer.add("code", order(p, ids.get(0)).get("code"));
            return answer;
        });
        api.route("2/order/payorderinfo", p -> {
            JsonArray answer = new JsonArray();
            for (String id : ApiServer.required(p, "id").split(",")) {
                JsonObject order = order(p, id);
                JsonObject info = new JsonObject();
                // Seconds left to pay, half an hour from placing; "-1" once it has run out.
                long left = 1800 - (System.currentTimeMillis() / 1000 - order.get("add_time").getAsLong());
                info.addProperty("surplus", left > 0 ? String.valueOf(left) : "-1");
                info.add("order_money", order.get("order_money"));
                info.add("content", order.get("content"));
                JsonObject store = new JsonObject();
                store.add("logo", order.get("store_logo"));
                store.add("name", order.get("store_name"));
                info.add("store_info", store);
                JsonObject buy = new JsonObject();
                buy.add("list", info);
                // Each way of delivery costs its own money on top of the freight of the order's goods ("包邮" none).
                float freight = 0;
                for (JsonElement e : order.getAsJsonArray("content")) {
                    String own = goods(e.getAsJsonObject().get("goods_id").getAsString()).get("freight").getAsString();
                    freight += "包邮".equals(own) ? 0 : Float.parseFloat(own);
                }
                JsonArray ways = api.seed("2/order/tpl_list").getAsJsonArray();
                for (JsonElement way : ways) {
                    way.getAsJsonObject().addProperty("mail_money", way.getAsJsonObject().get("mail_money").getAsFloat() + freight);
                }
                buy.add("tpl_list", ways);
                // The account's coupons whose threshold (full) the order's money reaches.
                JsonElement coupons = api.seed("2/coupons").getAsJsonObject().get(order.get("user_id").getAsString());
                JsonArray offered = new JsonArray();
                for (JsonElement coupon : coupons == null ? new JsonArray() : coupons.getAsJsonArray()) {
                    if (coupon.getAsJsonObject().get("full").getAsFloat() <= order.get("order_money").getAsFloat()) {
                        offered.add(coupon);
                    }
                }
                buy.add("coupon_list", offered);
                buy.addProperty("final_pro", 0);
                answer.add(buy);
            }
            return answer;
        });
        api.route("2/order/payorder", p -> {
            // The settlement of each order: delivery, coupon, message and the final money; it stays unpaid.
            JsonElement address = new JsonParser().parse(ApiServer.required(p, "address_info"));
            for (JsonElement e : new JsonParser().parse(ApiServer.required(p, "content")).getAsJsonArray()) {
                JsonObject settled = e.getAsJsonObject();
                JsonObject order = order(p, settled.get("id").getAsString());
                for (Map.Entry<String, JsonElement> entry : settled.entrySet()) {
                    order.add(entry.getKey(), entry.getValue());
                }
                order.add("address_info", address);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errmsg", "");
            return answer;
        });
        api.route("2/order/orderdel", p -> {
            for (String id : ApiServer.required(p, "id").split(",")) {
                list(orders, p).remove(order(p, id));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("errmsg", "");
            return answer;
        });
    }

    private void registerAddresses() {
        api.route("2/personal/default", p -> {
            JsonObject address = defaultAddress(p);
            if (address == null) {
                throw new Refusal("没有收货地址");
            }
            return address;
        });
        api.route("2/personal/Address", p -> {
            // is_edit 1 reads an address (by id, or an order's: the one it was settled with, else the account's default);
            // 0 saves it (new without id), or with an order_id as that order's address, the addresses left as they are.
            JsonArray list = list(addresses, p);
            String id = p.getOrDefault("id", "");
            if ("1".equals(ApiServer.required(p, "is_edit"))) {
                if (id.isEmpty()) {
                    JsonObject address = orderAddress(order(p, ApiServer.required(p, "order_id")), p);
                    if (address == null) {
                        throw new Refusal("没有收货地址");
                    }
                    return address;
                }
                return address(list, id);
            }
            String orderId = p.getOrDefault("order_id", "");
            JsonObject address = id.isEmpty() || !orderId.isEmpty() ? new JsonObject() : address(list, id);
            address.addProperty("consignee", ApiServer.required(p, "consignee"));
            address.addProperty("tel", ApiServer.required(p, "tel"));
            address.addProperty("area", ApiServer.required(p, "area"));
            address.addProperty("address", ApiServer.required(p, "address"));
            if (!orderId.isEmpty()) {
                order(p, orderId).add("address_info", address);
                return address;
            }
            int isDefault = "1".equals(p.get("is_default")) || list.size() == 0 ? 1 : 0;
            if (isDefault == 1) {
                list.forEach(e -> e.getAsJsonObject().addProperty("is_default", 0));
            }
            address.addProperty("is_default", isDefault);
            if (id.isEmpty()) {
                address.addProperty("id", String.valueOf(++lastId));
                list.add(address);
            }
            return address;
        });
    }

    /** The account's default delivery address, the one a settlement offers; null when it has none. */
    JsonObject defaultAddress(Map<String, String> p) throws Refusal {
        for (JsonElement e : list(addresses, p)) {
            if (e.getAsJsonObject().get("is_default").getAsInt() == 1) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address an order goes to: the one it was settled with, else the account's default; null with neither. */
    JsonObject orderAddress(JsonObject order, Map<String, String> p) throws Refusal {
        return order.has("address_info") ? order.getAsJsonObject("address_info") : defaultAddress(p);
    }

    private void registerPayments() {
        // The balance is the wallet's (WalletRoutes). A balance payment stays unpaid: one that the balance covers is
        // refused; a short balance answers type 0 with the balance, for the combined payment.
        api.route("2/recharge/balance", p -> balance(p));
        api.route("2/recharge/balancepay", p -> {
            float money = Float.parseFloat(ApiServer.required(p, "money"));
            payable(p);
            JsonObject answer = balance(p);
            if (answer.get("balance").getAsFloat() >= money) {
                throw new Refusal("余额支付暂不可用，请选择其他支付方式");
            }
            answer.addProperty("type", 0);
            return answer;
        });
        api.route("2/alipay/sign", p -> {
            String money = ApiServer.required(p, "total_amount");
            JsonObject answer = new JsonObject();
            answer.addProperty("sign", "app_id=stand-in&out_trade_no=" + payable(p)
                    + "&total_amount=" + money + "&sign=unsigned");
            return answer;
        });
        api.route("2/weixinpay/pay", p -> {
            ApiServer.required(p, "total_fee");
            JsonObject answer = new JsonObject();
            answer.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
            answer.addProperty("partnerid", "stand-in");
            answer.addProperty("prepayid", "prepay-" + payable(p));
            answer.addProperty("noncestr", String.valueOf(++lastId));
            answer.addProperty("api_key", "stand-in");
            return answer;
        });
    }

    /** The order ids to pay: the account's shop orders, or (type 1) an errand order, which the errand paths keep. */
    private String payable(Map<String, String> p) throws Refusal {
        String ids = ApiServer.required(p, "orderids");
        if (!"1".equals(p.get("type"))) {
            for (String id : ids.split(",")) {
                order(p, id);
            }
        }
        return ids;
    }

    private JsonObject balance(Map<String, String> p) throws Refusal {
        JsonObject answer = new JsonObject();
        answer.addProperty("balance", api.wallet.balance(api.account(p)));
        return answer;
    }

    private JsonObject goods(String id) throws Refusal {
        JsonElement item = goods.get(id);
        if (item == null) {
            throw new Refusal("该商品不存在!");
        }
        JsonObject answer = ApiServer.copy(item).getAsJsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    private static JsonObject specGroup(JsonObject item, String key, String value) throws Refusal {
        for (JsonElement group : item.getAsJsonArray("spec_group")) {
            if (group.getAsJsonObject().get(key).getAsString().equals(value)) {
                return group.getAsJsonObject();
            }
        }
        throw new Refusal("规格不存在");
    }

    /** The names of the chosen specs, one a spec, joined by ";" as the spec dialog shows them. */
    private static String specNames(JsonObject item, String specIds) {
        List<String> ids = Arrays.asList(specIds.split(","));
        List<String> names = new ArrayList<>();
        for (JsonElement spec : item.getAsJsonArray("spec")) {
            for (JsonElement child : spec.getAsJsonObject().getAsJsonArray("children")) {
                if (ids.contains(child.getAsJsonObject().get("id").getAsString())) {
                    names.add(child.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(";", names);
    }

    /**
     * The group that has the code, with the keys of the group-buy code dialog (2/personal/BackTuan): one of that
     * path's seed (ends_in: the seconds it has left), or one of groups(); null when no group has it.
     */
    JsonObject group(String code) throws Refusal {
        JsonObject seeded = api.seed("2/personal/BackTuan").getAsJsonObject();
        if (seeded.has(code)) {
            JsonObject group = seeded.getAsJsonObject(code);
            group.addProperty("endtime", System.currentTimeMillis() / 1000 + group.remove("ends_in").getAsLong());
            return group;
        }
        for (JsonObject group : groups()) {
            if (group.get("code").getAsString().equals(code)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The groups of goods, with their goods_id and code: those open on a goods page (the time they have left
     * there) and those opened by an order (a day from its placing, with its members); each order placed to join
     * one is a member more. A cancelled order (status 2) neither opens a group nor joins one.
     */
    private List<JsonObject> groups() throws Refusal {
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonElement> item : goods.entrySet()) {
            for (JsonElement e : item.getValue().getAsJsonObject().getAsJsonArray("grouplist")) {
                JsonObject open = e.getAsJsonObject();
                JsonObject group = group(goods(item.getKey()), open.get("userpic"), open.get("username"), open.get("code"));
                group.addProperty("grouped_num", group.get("group_num").getAsInt() - open.get("surplus_num").getAsInt());
                group.addProperty("endtime", System.currentTimeMillis() / 1000 + open.get("endtime").getAsLong()
                        - open.get("cur_time").getAsLong());
                groups.add(group);
            }
        }
        for (JsonArray list : orders.values()) {
            for (JsonElement e : list) {
                JsonObject order = e.getAsJsonObject();
                if (order.has("is_group") && order.get("is_group").getAsInt() == 1
                        && ShopOrderRoutes.status(order) != 2) {
                    JsonObject account = api.topics.accountById(order.get("user_id").getAsString());
                    JsonObject group = group(goods(order.getAsJsonArray("content").get(0).getAsJsonObject()
                            .get("goods_id").getAsString()), account.get("tx_pic"), account.get("user_account"),
                            order.get("code"));
                    group.addProperty("grouped_num", order.has("group") ? order.getAsJsonArray("group").size() : 1);
                    group.addProperty("endtime", order.get("add_time").getAsLong() + 86400);
                    groups.add(group);
                }
            }
        }
        for (JsonArray list : orders.values()) {
            for (JsonElement e : list) {
                JsonObject order = e.getAsJsonObject();
                for (JsonObject group : groups) {
                    if (order.has("is_join") && order.get("is_join").getAsInt() == 1
                            && ShopOrderRoutes.status(order) != 2 && order.get("code").equals(group.get("code"))) {
                        group.addProperty("grouped_num", group.get("grouped_num").getAsInt() + 1);
                    }
                }
            }
        }
        return groups;
    }

    /** Whether the group is one of the goods' that still takes members: not full and not ended. */
    private static boolean open(JsonObject group, String goodsId) {
        return group != null && new JsonPrimitive(goodsId).equals(group.get("goods_id"))
                && group.get("grouped_num").getAsInt() < group.get("group_num").getAsInt()
                && group.get("endtime").getAsLong() > System.currentTimeMillis() / 1000;
    }

    /** A group of the goods opened by the user, with its code, without its members and end. */
    private static JsonObject group(JsonObject item, JsonElement userPic, JsonElement userName, JsonElement code) {
        JsonObject group = new JsonObject();
        group.add("user_pic", userPic);
        group.add("user_name", userName);
        group.add("goods_name", item.get("name"));
        for (String key : new String[]{"thumb", "subtitle", "group_price", "group_num"}) {
            group.add(key, item.get(key));
        }
        group.add("goods_id", item.get("id"));
        group.add("code", code);
        return group;
    }

    /** A group code that no group has yet. */
    private String newCode() throws Refusal {
        String code;
        do {
            code = "PT" + ++lastId;
        } while (group(code) != null);
        return code;
    }

    private JsonArray list(Map<String, JsonArray> lists, Map<String, String> p) throws Refusal {
        return lists.computeIfAbsent(api.account(p).get("user_id").getAsString(), id -> new JsonArray());
    }

    private JsonObject cartLine(Map<String, String> p, String id) throws Refusal {
        return byId(list(carts, p), id, "购物车里没有这件商品");
    }

    private JsonObject order(Map<String, String> p, String id) throws Refusal {
        return byId(list(orders, p), id, "订单不存在");
    }

    private static JsonObject address(JsonArray list, String id) throws Refusal {
        return byId(list, id, "地址不存在");
    }

    private static JsonObject byId(JsonArray list, String id, String refusal) throws Refusal {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(refusal);
    }
}
