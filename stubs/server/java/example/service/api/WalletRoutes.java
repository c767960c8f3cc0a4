package example.service.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import example.service.api.ApiServer.Refusal;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The wallet and score paths of the backend stand-in: the balance and its records, card recharge,
 * withdrawal to WeChat or Alipay and its records, binding Alipay and WeChat, the daily sign-in, the score, the
 * levels, invitations and the invite income. Each account's wallet, score and sign-ins are kept here, seeded
 * from seed.json. Card recharge is a payment: the stand-in knows no card (ApiServer.rechargeCards stays empty;
 * only a test may issue one). A WeChat account is bound when WeChat reports that the user
 * followed the official account from the bind QR code ("wechat/subscribe", which only the tests call, as WeChat).
 */
final class WalletRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final ApiServer api;
    /** user_id -> usable_balance, list (wallet records), withdrawals, zfb_account, user_name, open_id. */
    private final Map<String, JsonObject> wallets = new HashMap<>();
    /** user_id -> score; today's score records; the days signed. */
    private final Map<String, Integer> scores = new HashMap<>();
    private final Map<String, JsonArray> todayScores = new HashMap<>();
    private final Map<String, JsonArray> signDays = new HashMap<>();
    /** card secret -> money, as the operator issued them. */

    WalletRoutes(ApiServer api) {
        this.api = api;
        api.route("2/withdraw/index", p -> {
            JsonObject wallet = wallet(api.account(p));
            JsonObject answer = new JsonObject();
            answer.add("usable_balance", wallet.get("usable_balance"));
            answer.add("list", "1".equals(p.getOrDefault("page", "1")) ? wallet.get("list") : new JsonArray());
            return answer;
        });
        api.route("2/recharge/CardRecharge", p -> {
            JsonObject wallet = wallet(api.account(p));
            String money = api.rechargeCards.remove(ApiServer.required(p, "password"));
            if (money == null) {
                throw new Refusal("充值密码错误");
            }
            change(wallet, "充值卡充值", Float.parseFloat(money));
            // errcode 3 inside the data is the recharge's success, as ChongZhiActicity reads it.
            JsonObject answer = new JsonObject();
            answer.addProperty("errcode", 3);
            answer.addProperty("errmsg", "充值成功");
            answer.addProperty("money", money);
            return answer;
        });
        api.route("2/withdraw/withdrawLog", p -> {
            JsonObject wallet = wallet(api.account(p));
            return "1".equals(p.getOrDefault("page", "1")) ? wallet.get("withdrawals") : new JsonArray();
        });
        api.route("2/withdraw/wxwithdraw", p -> {
            JsonObject account = api.account(p);
            JsonObject answer = new JsonObject();
            answer.add("used_balance", wallet(account).get("usable_balance"));
            answer.add("user_account", account.get("user_account"));
            answer.add("tx_pic", account.get("tx_pic"));
            return answer;
        });
        api.route("2/withdraw/zfbwithdraw", p -> {
            JsonObject wallet = wallet(api.account(p));
            if (!wallet.has("zfb_account")) {
                throw new Refusal("请先绑定支付宝");
            }
            JsonObject answer = new JsonObject();
            answer.add("used_balance", wallet.get("usable_balance"));
            answer.add("zfb_account", wallet.get("zfb_account"));
            answer.add("user_name", wallet.get("user_name"));
            return answer;
        });
        api.route("2/withdraw/applycash", p -> applyCash(wallet(api.account(p)), p));
        api.route("1/user/getUserInfo", p -> {
            JsonObject account = api.account(p);
            JsonObject answer = ApiServer.copy(account).getAsJsonObject();
            JsonObject wallet = wallet(account);
            for (String key : new String[]{"zfb_account", "user_name", "open_id"}) {
                if (wallet.has(key)) {
                    answer.add(key, wallet.get(key));
                }
            }
            return answer;
        });
        api.route("1/user/getQrCode", p -> {
            ApiServer.required(p, "source");
            JsonObject answer = new JsonObject();
            // The QR code's scene is the account: following from it binds that account.
            answer.addProperty("qr_img", ApiServer.HOST + "/pic/wechat_bind_" + id(api.account(p)) + ".png");
            return answer;
        });
        api.route("wechat/subscribe", p -> {
            String scene = ApiServer.required(p, "scene");
            for (JsonElement account : api.accounts) {
                if (id(account.getAsJsonObject()).equals(scene)) {
                    wallet(account.getAsJsonObject()).addProperty("open_id", ApiServer.required(p, "openid"));
                    return JsonNull.INSTANCE;
                }
            }
            throw new Refusal("二维码无效");
        });
        api.route("1/user/editZfb", p -> {
            JsonObject account = api.account(p);
            if (!ApiServer.required(p, "code").equals(api.codes.get(account.get("mobile").getAsString()))) {
                throw new Refusal("验证码错误");
            }
            JsonObject wallet = wallet(account);
            wallet.addProperty("zfb_account", ApiServer.required(p, "zfb_account"));
            wallet.addProperty("user_name", ApiServer.required(p, "user_name"));
            return JsonNull.INSTANCE;
        });
        registerScore();
        registerInvite();
    }

    /** A withdrawal of cash plus its fee (0.3%, 2 to 25) from the balance, to the bound WeChat (3) or Alipay (1). */
    private JsonElement applyCash(JsonObject wallet, Map<String, String> p) throws Refusal {
        float cash = Float.parseFloat(ApiServer.required(p, "cash"));
        String payType = ApiServer.required(p, "pay_type");
        String to = "3".equals(payType) ? "open_id" : "1".equals(payType) ? "zfb_account" : null;
        if (to == null || !wallet.has(to)) {
            throw new Refusal("请先绑定提现账号");
        }
        float balance = wallet.get("usable_balance").getAsFloat();
        float fee = Math.min(25f, Math.max(2f, cash * 0.003f));
        if (cash <= 0 || cash > balance) {
            throw new Refusal("提现金额超出可提现余额");
        }
        if (cash + fee > balance + 0.001f) {
            throw new Refusal("余额不足以支付提现手续费，是否将余额扣除手续费后全部提现？");
        }
        String remark = "3".equals(payType) ? "微信提现" : "支付宝提现";
        change(wallet, remark, -cash);
        change(wallet, "提现手续费", -fee);
        JsonObject record = new JsonObject();
        record.addProperty("remark", remark);
        record.addProperty("cash", money(cash));
        record.addProperty("time", LocalDateTime.now().format(TIME));
        wallet.getAsJsonArray("withdrawals").add(record);
        return JsonNull.INSTANCE;
    }

    private void registerScore() {
        api.route("1/user/signList", p -> {
            String uid = id(api.account(p));
            JsonArray days = days(uid);
            String month = LocalDate.now().toString().substring(0, 8);
            StringBuilder thisMonth = new StringBuilder();
            for (JsonElement day : days) {
                if (day.getAsString().startsWith(month)) {
                    thisMonth.append(thisMonth.length() == 0 ? "" : ",").append(day.getAsString());
                }
            }
            // The days signed in a row, up to today.
            int run = 0;
            for (LocalDate day = LocalDate.now(); days.contains(new JsonPrimitive(day.toString())); day = day.minusDays(1)) {
                run++;
            }
            int points = api.seed("1/user/sign").getAsJsonObject().get("score").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(run));
            answer.addProperty("income", String.valueOf(days.size() * points));
            answer.addProperty("sign_day", thisMonth.toString());
            answer.addProperty("is_sign", days.contains(new JsonPrimitive(LocalDate.now().toString())) ? 1 : 0);
            return answer;
        });
        api.route("1/user/sign", p -> {
            String uid = id(api.account(p));
            JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
            if (days(uid).contains(today)) {
                throw new Refusal("今天已经签到过了");
            }
            days(uid).add(today);
            JsonObject rule = api.seed("1/user/sign").getAsJsonObject();
            int points = rule.get("score").getAsInt();
            addScore(uid, "每日签到", points);
            JsonObject answer = new JsonObject();
            answer.addProperty("ismake", 1);
            answer.add("ad_info", rule.get("ad_info"));
            answer.addProperty("msg", "签到成功，获得" + points + "积分");
            return answer;
        });
        api.route("1/user/myIntegral", p -> {
            JsonObject account = api.account(p);
            int score = score(id(account));
            JsonArray levels = api.seed("1/user/getUserLevelList").getAsJsonArray();
            JsonObject level = levels.get(0).getAsJsonObject();
            JsonObject next = level;
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get(i).getAsJsonObject().get("score").getAsInt() <= score) {
                    level = levels.get(i).getAsJsonObject();
                    next = levels.get(Math.min(i + 1, levels.size() - 1)).getAsJsonObject();
                }
            }
            int today = 0;
            for (JsonElement record : today(id(account))) {
                today += record.getAsJsonObject().get("score").getAsInt();
            }
            JsonObject answer = new JsonObject();
            answer.add("name", level.get("name"));
            answer.add("level", level.get("level"));
            answer.addProperty("empiric", next.get("score").getAsInt());
            answer.addProperty("empiric_value", score);
            answer.add("tx_pic", account.get("tx_pic"));
            answer.addProperty("today_score", String.valueOf(today));
            return answer;
        });
        api.route("1/user/gettodayscore", p -> {
            JsonObject answer = new JsonObject();
            answer.add("details", today(id(api.account(p))));
            return answer;
        });
        api.route("1/user/getUserLevelList", p -> {
            api.account(p);
            return api.seed("1/user/getUserLevelList");
        });
    }

    private void registerInvite() {
        api.route("1/user/getinviteewm", p -> {
            JsonObject account = api.account(p);
            JsonObject answer = api.seed("1/user/getinviteewm").getAsJsonObject();
            JsonArray friends = friends(account);
            float income = 0;
            for (JsonElement friend : friends) {
                income += friend.getAsJsonObject().get("income").getAsFloat();
            }
            float total = 0;
            for (JsonElement line : income(account, p.getOrDefault("is_shop", "0")).getAsJsonArray("list")) {
                total += line.getAsJsonObject().get("money").getAsFloat();
            }
            answer.addProperty("total_income", money(total + income));
            answer.addProperty("income", money(income));
            answer.addProperty("count", String.valueOf(friends.size()));
            answer.add("invite_code", account.get("invite_code"));
            return answer;
        });
        api.route("1/user/getUserInferior", p -> {
            JsonArray friends = friends(api.account(p));
            float income = 0;
            for (JsonElement friend : friends) {
                income += friend.getAsJsonObject().get("income").getAsFloat();
            }
            JsonObject answer = new JsonObject();
            answer.add("list", friends);
            answer.addProperty("count", String.valueOf(friends.size()));
            answer.addProperty("income", money(income));
            return answer;
        });
        api.route("1/user/getIncome", p -> {
            ApiServer.required(p, "type");
            return income(api.account(p), p.getOrDefault("is_shop", "0"));
        });
    }

    /** The friends seeded for the account and the accounts registered with its invite code (1 yuan each). */
    private JsonArray friends(JsonObject account) {
        JsonElement seeded = api.seed("1/user/getUserInferior").getAsJsonObject().get(id(account));
        JsonArray friends = seeded == null ? new JsonArray() : seeded.getAsJsonArray();
        for (JsonElement e : api.accounts) {
            JsonObject other = e.getAsJsonObject();
            if (other.has("inviter_code") && other.get("inviter_code").equals(account.get("invite_code"))) {
                JsonObject friend = new JsonObject();
                friend.add("user_account", other.get("user_account"));
                friend.addProperty("ctime", LocalDate.now().toString());
                friend.addProperty("income", "1.00");
                friends.add(friend);
            }
        }
        return friends;
    }

    private JsonObject income(JsonObject account, String isShop) throws Refusal {
        JsonElement seeded = api.seed("1/user/getIncome").getAsJsonObject().get(id(account));
        if (seeded == null) {
            JsonObject none = new JsonObject();
            none.add("list", new JsonArray());
            return none;
        }
        JsonElement variant = seeded.getAsJsonObject().get(isShop);
        if (variant == null) {
            throw new Refusal("参数错误 is_shop");
        }
        return variant.getAsJsonObject();
    }

    private JsonObject wallet(JsonObject account) {
        return wallets.computeIfAbsent(id(account), uid -> {
            JsonElement seeded = api.seed("2/withdraw/index").getAsJsonObject().get(uid);
            JsonObject wallet = seeded == null ? new JsonObject() : seeded.getAsJsonObject();
            if (!wallet.has("usable_balance")) {
                wallet.addProperty("usable_balance", 0f);
                wallet.add("list", new JsonArray());
            }
            JsonElement withdrawals = api.seed("2/withdraw/withdrawLog").getAsJsonObject().get(uid);
            wallet.add("withdrawals", withdrawals == null ? new JsonArray() : withdrawals);
            return wallet;
        });
    }

    /** The account's usable balance, as the cashiers show it. */
    String balance(JsonObject account) {
        return money(wallet(account).get("usable_balance").getAsFloat());
    }

    /** The balance changed by the amount, with a record at the top of the wallet's list. */
    private static void change(JsonObject wallet, String remark, float amount) {
        wallet.addProperty("usable_balance", wallet.get("usable_balance").getAsFloat() + amount);
        JsonObject record = new JsonObject();
        record.addProperty("remark", remark);
        record.addProperty("money", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)));
        record.addProperty("date", LocalDateTime.now().format(TIME));
        JsonArray list = new JsonArray();
        list.add(record);
        list.addAll(wallet.getAsJsonArray("list"));
        wallet.add("list", list);
    }

    int score(String uid) {
        JsonElement seeded = api.seed("1/user/myIntegral").getAsJsonObject().get(uid);
        return scores.computeIfAbsent(uid, u -> seeded == null ? 0 : seeded.getAsInt());
    }

    void addScore(String uid, String name, int points) {
        scores.put(uid, score(uid) + points);
        JsonObject record = new JsonObject();
        record.addProperty("score_name", name);
        record.addProperty("time", LocalDateTime.now().format(TIME).substring(11));
        record.addProperty("score", String.valueOf(points));
        today(uid).add(record);
    }

    private JsonArray today(String uid) {
        return todayScores.computeIfAbsent(uid, u -> {
            JsonElement seeded = api.seed("1/user/gettodayscore").getAsJsonObject().get(u);
            return seeded == null ? new JsonArray() : seeded.getAsJsonArray();
        });
    }

    private JsonArray days(String uid) {
        return signDays.computeIfAbsent(uid, u -> {
            JsonElement seeded = api.seed("1/user/signList").getAsJsonObject().get(u);
            return seeded == null ? new JsonArray() : seeded.getAsJsonArray();
        });
    }

    private static String money(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String id(JsonObject account) {
        return account.get("user_id").getAsString();
    }
}
