package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The errand paths of the backend stand-in (/3/): the errand home, price rules and price, the addresses, orders
 * and their confirmation, the runner's registration, the order hall with its status changes and the order
 * detail. Price rules, goods types and the ticker come from seed.json; addresses and orders are kept per account,
 * runners by user_id. An order stays unpaid (hidden from the runners) until a test makes it paid.
 */
final class ErrandRoutes {

    /** Seconds an unpaid order waits for its payment. */
    private static final int PAY_SECONDS = 15 * 60;

    private final ApiServer api;
    private final Random random = new Random();
    /** id -> address kept, with the user_id that sent it. */
    private final Map<String, JsonObject> addresses = new HashMap<>();
    /** id -> order, with its user_id, runner ("" until grabbed), order_status ("-1" unpaid) and receipt code. */
    private final Map<String, JsonObject> orders;
    private final Set<String> runners = new HashSet<>();
    private int lastId;

    ErrandRoutes(ApiServer api) {
        this.api = api;
        orders = api.errandOrders;
        api.route("3/main/index", p -> {
            JsonObject home = api.seed("3/main/index").getAsJsonObject();
            home.addProperty("is_run", runners.contains(user(p)) ? 1 : 0);
            home.addProperty("run_count", String.valueOf(home.get("run_count").getAsInt() + runners.size()));
            return home;
        });
        api.route("3/main/register", p -> {
            String user = user(p);
            String mobile = ApiServer.required(p, "mobile");
            if (!ApiServer.required(p, "code").equals(api.codes.get(mobile))) {
                throw new Refusal("验证码错误");
            }
            ApiServer.required(p, "name");
            ApiServer.required(p, "address");
            if (!"true".equals(p.get("check"))) {
                throw new Refusal("请阅读并勾选合作协议");
            }
            for (String picture : ApiServer.required(p, "pictures").split("\\|", -1)) {
                if (!picture.startsWith(ApiServer.HOST + "/files/")) {
                    throw new Refusal("请上传身份证正反面照片");
                }
            }
            if (!runners.add(user)) {
                throw new Refusal("您已是跑腿员");
            }
            return JsonNull.INSTANCE;
        });
        api.route("3/order/config", p -> api.seed("3/order/config"));
        api.route("3/order/Address", p -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(++lastId));
            address.addProperty("user_id", user(p));
            for (String key : new String[]{"address", "consignee", "tel", "lat", "lng"}) {
                address.addProperty(key, ApiServer.required(p, key));
            }
            address.addProperty("floor", p.getOrDefault("floor", ""));
            addresses.put(address.get("id").getAsString(), address);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", address.get("id").getAsString());
            answer.addProperty("latitude", address.get("lat").getAsString());
            answer.addProperty("longitude", address.get("lng").getAsString());
            return answer;
        });
        api.route("3/order/callpage", p -> {
            // The addresses of the account's last order, ready for the next one.
            String user = user(p);
            JsonObject page = new JsonObject();
            for (JsonObject order : orders.values()) {
                if (order.get("user_id").getAsString().equals(user)
                        && (!page.has("id") || id(order) > page.get("id").getAsInt())) {
                    page.addProperty("id", id(order));
                    page.add("start_addr", callpageAddress(order.get("start_addr_id").getAsString()));
                    page.add("end_addr", callpageAddress(order.get("end_addr_id").getAsString()));
                }
            }
            page.remove("id");
            return page;
        });
        api.route("3/order/getmoney", p -> {
            user(p);
            JsonObject answer = new JsonObject();
            answer.addProperty("money", String.format("%.2f", price(p)));
            return answer;
        });
        api.route("3/order/creatorder", p -> {
            String user = user(p);
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(++lastId));
            order.addProperty("user_id", user);
            for (String key : new String[]{"start_addr_id", "end_addr_id"}) {
                JsonObject address = addresses.get(ApiServer.required(p, key));
                if (address == null || !address.get("user_id").getAsString().equals(user)) {
                    throw new Refusal("地址不存在");
                }
                order.addProperty(key, address.get("id").getAsString());
            }
            JsonArray types = api.seed("3/order/creatorder").getAsJsonObject().getAsJsonArray("goods_types");
            int type = Integer.parseInt(ApiServer.required(p, "goods_type"));
            if (type < 1 || type > types.size()) {
                throw new Refusal("物品类型不存在");
            }
            for (String key : new String[]{"distance", "weight", "dateline", "arrive_time"}) {
                order.addProperty(key, ApiServer.required(p, key));
            }
            order.addProperty("goods_type", types.get(type - 1).getAsString());
            order.addProperty("remark", p.getOrDefault("remark", ""));
            float tip = Float.parseFloat(p.getOrDefault("tip_money", "0"));
            order.addProperty("total_money", String.format("%.2f", price(p) + tip));
            order.addProperty("created", System.currentTimeMillis() / 1000);
            order.addProperty("runner", "");
            order.addProperty("order_status", "-1");
            orders.put(order.get("id").getAsString(), order);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", order.get("id").getAsString());
            return answer;
        });
        api.route("3/order/surepub", p -> {
            JsonObject order = order(p);
            if (!order.get("user_id").getAsString().equals(user(p))) {
                throw new Refusal("订单不存在");
            }
            JsonObject start = addresses.get(order.get("start_addr_id").getAsString());
            JsonObject end = addresses.get(order.get("end_addr_id").getAsString());
            JsonObject answer = new JsonObject();
            long waited = System.currentTimeMillis() / 1000 - order.get("created").getAsLong();
            answer.addProperty("pay_time", String.valueOf(Math.max(0, PAY_SECONDS - waited)));
            answer.addProperty("s_address", start.get("address").getAsString() + start.get("floor").getAsString());
            answer.addProperty("s_consignee", start.get("consignee").getAsString());
            answer.addProperty("s_tel", start.get("tel").getAsString());
            answer.addProperty("e_address", end.get("address").getAsString() + end.get("floor").getAsString());
            answer.addProperty("e_consignee", end.get("consignee").getAsString());
            answer.addProperty("e_tel", end.get("tel").getAsString());
            answer.addProperty("delivery_time", time(order.get("dateline").getAsLong()));
            answer.addProperty("weight", order.get("weight").getAsString());
            answer.addProperty("remark", order.get("remark").getAsString());
            answer.addProperty("distance", order.get("distance").getAsFloat());
            answer.addProperty("total_money", order.get("total_money").getAsString());
            answer.addProperty("balance", api.wallet.balance(api.account(p)));
            return answer;
        });
        api.route("3/order/OrderList", p -> {
            // Status 0: the paid orders no runner has grabbed; 1-4: this runner's orders in that state.
            String runner = runner(p);
            String status = ApiServer.required(p, "status");
            JsonArray list = new JsonArray();
            if (!"1".equals(p.getOrDefault("page", "1"))) {
                return list;
            }
            for (int id = lastId; id > 0; id--) {
                JsonObject order = orders.get(String.valueOf(id));
                if (order != null && order.get("order_status").getAsString().equals(status)
                        && ("0".equals(status) || order.get("runner").getAsString().equals(runner))) {
                    list.add(row(order));
                }
            }
            return list;
        });
        api.route("3/order/GrabOrder", p -> {
            runner(p);
            JsonObject order = order(p);
            JsonObject start = addresses.get(order.get("start_addr_id").getAsString());
            JsonObject end = addresses.get(order.get("end_addr_id").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("income", order.get("total_money").getAsString());
            answer.addProperty("arrive_time", order.get("arrive_time").getAsInt());
            answer.addProperty("start_address", start.get("address").getAsString());
            answer.addProperty("start_addr", start.get("floor").getAsString());
            answer.addProperty("end_address", end.get("address").getAsString());
            answer.addProperty("end_addr", end.get("floor").getAsString());
            answer.addProperty("distance", order.get("distance").getAsFloat());
            answer.addProperty("remark", order.get("remark").getAsString());
            answer.addProperty("delivery_dateline", time(order.get("dateline").getAsLong()));
            return answer;
        });
        api.route("3/order/Editstatus", p -> {
            // 1 grab an open order, 2 picked up (the receiver gets the receipt code by SMS), 3 delivered with
            // the receipt code; each step follows the one before it.
            String runner = runner(p);
            JsonObject order = order(p);
            String status = ApiServer.required(p, "status");
            String before = order.get("order_status").getAsString();
            if (status.equals("1") && before.equals("0")) {
                order.addProperty("runner", runner);
            } else if (status.equals("1")) {
                throw new Refusal("订单已被抢");
            } else if (!order.get("runner").getAsString().equals(runner)
                    || !(status.equals("2") && before.equals("1") || status.equals("3") && before.equals("2"))) {
                throw new Refusal("订单状态已改变");
            } else if (status.equals("2")) {
                String code = String.valueOf(1000 + random.nextInt(9000));
                order.addProperty("code", code);
                api.codes.put(addresses.get(order.get("end_addr_id").getAsString()).get("tel").getAsString(), code);
            } else if (!order.get("code").getAsString().equals(p.get("code"))) {
                throw new Refusal("收货码错误");
            }
            order.addProperty("order_status", status);
            return JsonNull.INSTANCE;
        });
    }

    private String user(Map<String, String> p) throws Refusal {
        return api.account(p).get("user_id").getAsString();
    }

    private String runner(Map<String, String> p) throws Refusal {
        String user = user(p);
        if (!runners.contains(user)) {
            throw new Refusal("您还不是跑腿员");
        }
        return user;
    }

    private JsonObject order(Map<String, String> p) throws Refusal {
        JsonObject order = orders.get(ApiServer.required(p, "id"));
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    private static int id(JsonObject item) {
        return item.get("id").getAsInt();
    }

    /** The price by the seeded rules: start fee, the work-hours or off-hours charge by the pickup's time of day
     * (both ends of the work hours included), then each started distance unit beyond the start distance and each
     * weight unit beyond the start weight, plus the extra charge. */
    private float price(Map<String, String> p) throws Refusal {
        JsonObject rules = api.seed("3/order/config").getAsJsonObject();
        int distance = Integer.parseInt(ApiServer.required(p, "distance"));
        int weight = Integer.parseInt(ApiServer.required(p, "weight"));
        String at = new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong(ApiServer.required(p, "dateline")) * 1000));
        String from = String.format("%5s", rules.get("s_work_time").getAsString()).replace(' ', '0');
        String to = String.format("%5s", rules.get("e_work_time").getAsString()).replace(' ', '0');
        float money = rules.get("start_money").getAsFloat() + rules.get("start_wei_money").getAsFloat()
                + rules.get("add_price").getAsFloat()
                + rules.get(at.compareTo(from) >= 0 && at.compareTo(to) <= 0 ? "w_time_money" : "nw_time_money").getAsFloat();
        int beyond = distance - rules.get("start_dis").getAsInt();
        if (beyond > 0) {
            money += (beyond + 999) / 1000 / rules.get("dis_unit").getAsFloat() * rules.get("dis_unit_money").getAsFloat();
        }
        if (weight > rules.get("start_wei").getAsInt()) {
            money += (weight - rules.get("start_wei").getAsInt()) / rules.get("wei_unit").getAsFloat()
                    * rules.get("wei_unit_money").getAsFloat();
        }
        return money;
    }

    private JsonObject callpageAddress(String id) {
        JsonObject address = addresses.get(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("addr", address.get("address").getAsString());
        answer.addProperty("consignee", address.get("consignee").getAsString());
        answer.addProperty("tel", address.get("tel").getAsString());
        answer.addProperty("latitude", address.get("lat").getAsDouble());
        answer.addProperty("longitude", address.get("lng").getAsDouble());
        return answer;
    }

    /** A row of the hall: the sender, both ends, money, distance and time. */
    private JsonObject row(JsonObject order) {
        JsonObject start = addresses.get(order.get("start_addr_id").getAsString());
        JsonObject end = addresses.get(order.get("end_addr_id").getAsString());
        JsonObject row = new JsonObject();
        row.addProperty("id", order.get("id").getAsString());
        row.addProperty("order_status", order.get("order_status").getAsString());
        for (JsonElement account : api.accounts) {
            if (account.getAsJsonObject().get("user_id").getAsString().equals(order.get("user_id").getAsString())) {
                row.addProperty("user_name", account.getAsJsonObject().get("user_account").getAsString());
                row.addProperty("tx_pic", account.getAsJsonObject().get("tx_pic").getAsString());
            }
        }
        row.addProperty("mobile", start.get("tel").getAsString());
        row.addProperty("get_mobile", end.get("tel").getAsString());
        row.addProperty("start_address", start.get("address").getAsString() + start.get("floor").getAsString());
        row.addProperty("start_lat", start.get("lat").getAsString());
        row.addProperty("start_lon", start.get("lng").getAsString());
        row.addProperty("end_address", end.get("address").getAsString() + end.get("floor").getAsString());
        row.addProperty("end_lat", end.get("lat").getAsString());
        row.addProperty("end_lon", end.get("lng").getAsString());
        row.addProperty("total_money", order.get("total_money").getAsString());
        row.addProperty("distance", order.get("distance").getAsString());
        row.addProperty("order_dateline", time(order.get("dateline").getAsLong()));
        return row;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
