package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The task, coupon and welfare-event paths of the backend stand-in: the task hall (tasks, rank, today's
 * score), a task's detail, answering, grabbing a red packet, the article's share score, joining and auditing
 * a task, the task records; the account's coupons, a coupon's detail and its write-off; welfare events and
 * their sign-up. Tasks, coupons and events are seed data; what an account does with them is kept here.
 */
final class TaskRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final ApiServer api;
    private final JsonObject tasks;
    /** "user_id/ad_id" -> the account's answer: is_answer 1 right, 2 wrong, and the income. */
    private final Map<String, JsonObject> answers = new HashMap<>();
    /** "user_id/ad_id" of each red packet grabbed, article share scored, task joined and audit sent. */
    private final Set<String> done = new HashSet<>();
    /** ad_id -> what is left: red packets of a miaosha task, places of a multi-step or audit task. */
    private final Map<String, Integer> left = new HashMap<>();
    /** user_id -> the account's task records (newest first). */
    private final JsonObject records;
    private final JsonObject coupons;
    private final JsonObject couponInfo;
    private final JsonArray events;
    /** "user_id/event id" -> the sign-up form kept. */
    private final Map<String, JsonObject> signUps = new HashMap<>();

    TaskRoutes(ApiServer api) {
        this.api = api;
        tasks = api.seed("1/user/getAdInfo").getAsJsonObject();
        records = api.seed("1/user/getShareList").getAsJsonObject();
        coupons = api.seed("1/tree/mycoupon").getAsJsonObject();
        couponInfo = api.seed("1/tree/couponinfo").getAsJsonObject();
        events = api.seed("1/weal/getlist").getAsJsonArray();
        for (Map.Entry<String, JsonElement> e : tasks.entrySet()) {
            JsonObject task = e.getValue().getAsJsonObject();
            if (task.has("red_packet")) {
                left.put(e.getKey(), task.getAsJsonArray("red_packet").get(0).getAsJsonObject().get("num").getAsInt());
            } else if (task.has("has_num")) {
                left.put(e.getKey(), task.get("has_num").getAsInt());
            }
        }
        registerTasks();
        registerCoupons();
        registerEvents();
    }

    private void registerTasks() {
        api.route("1/user/getAdList", p -> firstPage(p, api.seed("1/user/getAdList").getAsJsonArray()));
        api.route("1/user/clickRank", p -> {
            // The accounts that have a score in the wallet's keeping, highest first.
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonElement account : api.accounts) {
                int score = api.wallet.score(uid(account.getAsJsonObject()));
                if (score > 0) {
                    JsonObject row = new JsonObject();
                    row.add("user_account", account.getAsJsonObject().get("user_account"));
                    row.addProperty("score", String.valueOf(score));
                    ranked.add(row);
                }
            }
            ranked.sort(Comparator.comparingInt(row -> -row.get("score").getAsInt()));
            JsonArray rank = new JsonArray();
            ranked.forEach(rank::add);
            return rank;
        });
        api.route("1/user/getShareList", p -> firstPage(p, mine(records, api.account(p))));
        api.route("1/user/getAdInfo", p -> {
            String id = ApiServer.required(p, "id");
            JsonObject task = ApiServer.copy(task(id)).getAsJsonObject();
            String key = uid(api.account(p)) + "/" + id;
            if (task.has("question")) {
                JsonObject answer = answers.get(key);
                task.getAsJsonArray("question").get(0).getAsJsonObject().remove("answer");
                task.addProperty("is_get", answer == null ? "0" : "1");
                if (answer != null) {
                    task.add("is_answer", answer.get("is_answer"));
                    task.add("income", answer.get("income"));
                }
            } else if (task.has("red_packet")) {
                task.getAsJsonArray("red_packet").get(0).getAsJsonObject().addProperty("num", String.valueOf(left.get(id)));
                task.addProperty("is_get", done.contains(key) ? "1" : "0");
            } else if (task.has("reglog_url")) {
                task.addProperty("has_num", String.valueOf(left.get(id)));
                task.getAsJsonObject("reglog_url").addProperty("status", done.contains(key) ? 1 : 0);
            }
            return task;
        });
        // The app reads this answer's errcode and unit_price at the top of the reply, beside errmsg.
        api.bareRoute("1/user/shareAdd", p -> {
            JsonObject reply = new JsonObject();
            try {
                reply.add("unit_price", answer(p));
                reply.addProperty("errcode", 0);
                reply.addProperty("errmsg", "");
            } catch (Refusal r) {
                reply.addProperty("errcode", r.code);
                reply.addProperty("errmsg", r.getMessage());
            }
            return reply;
        });
        api.route("1/user/getRedPacket", p -> {
            JsonObject account = api.account(p);
            String id = ApiServer.required(p, "ad_id");
            JsonObject task = task(id, "5");
            if (!done.add(uid(account) + "/" + id)) {
                throw new Refusal("您已抢过此红包");
            }
            if (left.get(id) <= 0) {
                done.remove(uid(account) + "/" + id);
                throw new Refusal("红包已抢完");
            }
            left.put(id, left.get(id) - 1);
            JsonObject packet = task.getAsJsonArray("red_packet").get(0).getAsJsonObject();
            record(account, task, packet.get("price").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("price", packet.get("price"));
            return answer;
        });
        api.route("1/user/shareaddscore", p -> {
            JsonObject account = api.account(p);
            String id = ApiServer.required(p, "id");
            JsonObject task = task(id, "4");
            if (!done.add(uid(account) + "/" + id)) {
                throw new Refusal("该文章已获得过分享积分");
            }
            JsonObject score = new JsonObject();
            score.add("score", task.get("unit_price"));
            api.wallet.addScore(uid(account), task.get("title").getAsString(), task.get("unit_price").getAsInt());
            record(account, task, task.get("unit_price").getAsString() + "积分");
            return score;
        });
        api.route("1/user/getRegLogShareUrl", p -> {
            JsonObject account = api.account(p);
            String id = ApiServer.required(p, "ad_id");
            JsonObject task = task(id);
            if (!task.has("reglog_url")) {
                throw new Refusal("任务不存在");
            }
            if (left.get(id) <= 0) {
                throw new Refusal("任务已领完");
            }
            if (!done.add(uid(account) + "/" + id)) {
                throw new Refusal("您已领取过该任务");
            }
            left.put(id, left.get(id) - 1);
            JsonObject answer = new JsonObject();
            answer.add("url", task.getAsJsonObject("reglog_url").get("url"));
            return answer;
        });
        api.route("1/user/auditPrizeAct", p -> {
            JsonObject account = api.account(p);
            String id = ApiServer.required(p, "ad_id");
            JsonObject task = task(id, "7");
            ApiServer.required(p, "pic");
            if (!done.add(uid(account) + "/audit/" + id)) {
                throw new Refusal("已提交审核，请等待结果");
            }
            record(account, task, "审核中");
            return new JsonObject();
        });
    }

    /**
     * Answering a question task: the reward of a right answer, recorded once (a right answer again, as from a
     * second screen, gets the same reward back); a wrong answer, or any after a wrong one, is refused with 9.
     */
    private JsonElement answer(Map<String, String> p) throws Refusal {
        JsonObject account = api.account(p);
        String id = ApiServer.required(p, "ad_id");
        JsonObject task = task(id, "3");
        String key = uid(account) + "/" + id;
        boolean right = task.getAsJsonArray("question").get(0).getAsJsonObject().get("answer").getAsString()
                .equals(ApiServer.required(p, "answer"));
        if (answers.containsKey(key)) {
            if (right && "1".equals(answers.get(key).get("is_answer").getAsString())) {
                return answers.get(key).get("income");
            }
            throw new Refusal("您已回答过该问题", 9);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_answer", right ? "1" : "2");
        answer.addProperty("income", right ? task.get("unit_price").getAsString() : "0");
        answers.put(key, answer);
        if (!right) {
            throw new Refusal("回答错误", 9);
        }
        record(account, task, task.get("unit_price").getAsString());
        return task.get("unit_price");
    }

    private void registerCoupons() {
        api.route("1/tree/mycoupon", p -> {
            JsonArray mine = firstPage(p, mine(coupons, api.account(p)));
            for (JsonElement e : mine) {
                JsonObject row = e.getAsJsonObject();
                row.add("status", coupon(row.get("id").getAsString()).get("state"));
            }
            return mine;
        });
        api.route("1/tree/couponinfo", p -> {
            api.account(p);
            return coupon(ApiServer.required(p, "id"));
        });
        api.route("1/tree/checkcoupon", p -> {
            api.account(p);
            JsonObject coupon = coupon(ApiServer.required(p, "id"));
            if (!coupon.get("code").getAsString().equals(ApiServer.required(p, "content"))) {
                throw new Refusal("兑换码不正确");
            }
            if (!"未使用".equals(coupon.get("state").getAsString())) {
                throw new Refusal("该券已核销或不可用");
            }
            coupon.addProperty("state", "已使用");
            return new JsonObject();
        });
    }

    private void registerEvents() {
        api.route("1/weal/getlist", p -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("count", 1);
            answer.add("list", firstPage(p, events));
            return answer;
        });
        api.route("1/weal/getinfo", p -> {
            String id = ApiServer.required(p, "id");
            JsonObject detail = ApiServer.copy(event(id)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : api.seed("1/weal/getinfo").getAsJsonObject().get(id)
                    .getAsJsonObject().entrySet()) {
                detail.add(e.getKey(), e.getValue());
            }
            JsonObject account = api.sessions.get(p.getOrDefault("token", ""));
            detail.addProperty("state", account != null && signUps.containsKey(uid(account) + "/" + id) ? 2 : 1);
            return detail;
        });
        api.route("1/weal/Postform", p -> {
            JsonObject account = api.account(p);
            String id = ApiServer.required(p, "id");
            JsonObject event = event(id);
            if (event.get("is_join").getAsInt() != 1) {
                throw new Refusal("该活动无需报名");
            }
            JsonObject form = new JsonObject();
            for (String key : new String[]{"link_man", "mobile", "join_num"}) {
                form.addProperty(key, ApiServer.required(p, key));
            }
            if (form.get("join_num").getAsInt() <= 0) {
                throw new Refusal("请输入报名人数");
            }
            if (signUps.putIfAbsent(uid(account) + "/" + id, form) != null) {
                throw new Refusal("您已报名");
            }
            event.addProperty("fact_num", String.valueOf(event.get("fact_num").getAsInt() + form.get("join_num").getAsInt()));
            return new JsonObject();
        });
    }

    // ---- helpers ----

    private JsonObject task(String id) throws Refusal {
        JsonElement task = tasks.get(id);
        if (task == null) {
            throw new Refusal("任务不存在");
        }
        return task.getAsJsonObject();
    }

    /** The task, which must be of the ad type that the path serves. */
    private JsonObject task(String id, String adType) throws Refusal {
        JsonObject task = task(id);
        if (!adType.equals(task.get("ad_type").getAsString())) {
            throw new Refusal("任务类型不符");
        }
        return task;
    }

    private JsonObject coupon(String id) throws Refusal {
        JsonElement coupon = couponInfo.get(id);
        if (coupon == null) {
            throw new Refusal("卡券不存在");
        }
        return coupon.getAsJsonObject();
    }

    private JsonObject event(String id) throws Refusal {
        for (JsonElement e : events) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal("活动不存在");
    }

    private void record(JsonObject account, JsonObject task, String money) {
        JsonObject record = new JsonObject();
        record.add("title", task.get("title"));
        record.addProperty("ctime", LocalDateTime.now().format(TIME));
        record.addProperty("money", money);
        JsonArray mine = mine(records, account);
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(record);
        newestFirst.addAll(mine);
        records.add(uid(account), newestFirst);
    }

    /** The account's list under its user_id, made empty on first use. */
    private static JsonArray mine(JsonObject byUser, JsonObject account) {
        if (!byUser.has(uid(account))) {
            byUser.add(uid(account), new JsonArray());
        }
        return byUser.getAsJsonArray(uid(account));
    }

    /** The whole list is the first page; later pages are empty. */
    private static JsonArray firstPage(Map<String, String> p, JsonArray all) {
        return "1".equals(p.getOrDefault("page", "1")) ? ApiServer.copy(all).getAsJsonArray() : new JsonArray();
    }

    private static String uid(JsonObject account) {
        return account.get("user_id").getAsString();
    }
}
