/*
 * Registers the account paths on the given ApiServer when it is constructed; each route reads the
 * request's parameter map and either answers JSON or throws a Refusal. Accounts live in
 * api.accounts, with passwords kept apart by user_id, and a new token maps to the account in
 * api.sessions. Codes are checked against the last one stored for each mobile, so a code must be
 * sent before register, binding, finding a password or checking a phone can succeed. A
 * find-password token is removed on its first use.
 */
package example.service.api;

import com.alibaba.mobileim.YWAPI;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * The account paths of the backend stand-in: log in (by mobile and password, or by a QQ / WeChat openid),
 * register, codes by SMS and voice, binding a mobile, finding, resetting and changing a password, checking
 * the phone, and the chat account. Accounts are ApiServer's; codes are kept per mobile.
 */
final class AccountRoutes {

    private final ApiServer api;
    private final Random random = new Random();
    /** token_key of a checked "find password" -> user_id. */
    private final Map<String, String> resetTokens = new HashMap<>();

    AccountRoutes(ApiServer api) {
        this.api = api;
        api.route("1/user/login", p -> {
            JsonObject account = byKey("mobile", ApiServer.required(p, "mobile"));
            if (account == null || !api.passwords.get(id(account)).equals(ApiServer.required(p, "password"))) {
                throw new Refusal("账号或密码错误");
            }
            return session(account);
        });
        api.route("1/user/sendCode", p -> sendCode(p));
        api.route("1/user/sendVCode", p -> sendCode(p));
        api.route("1/user/register", p -> {
            String mobile = checkCode(p);
            if (byKey("mobile", mobile) != null) {
                throw new Refusal("该手机号已注册");
            }
            JsonObject account = new JsonObject();
            account.addProperty("user_id", String.valueOf(100 + api.accounts.size() + 1));
            account.addProperty("mobile", mobile);
            account.addProperty("user_account", ApiServer.required(p, "nick_name"));
            account.addProperty("tx_pic", ApiServer.HOST + "/pic/user" + id(account) + ".png");
            account.addProperty("signature", "");
            account.addProperty("mobile_verify", 1);
            account.addProperty("grade", 1);
            // Its own code to share; the code typed is its inviter's.
            account.addProperty("invite_code", "A" + id(account));
            account.addProperty("inviter_code", p.getOrDefault("invite_code", ""));
            api.accounts.add(account);
            api.passwords.put(id(account), ApiServer.required(p, "password"));
            JsonObject registered = session(account);
            registered.addProperty("uid", id(account));
            return registered;
        });
        api.route("1/user/otherLogin", p -> {
            String openid = ApiServer.required(p, "openid");
            JsonObject account = byKey("openid", openid);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("user_id", String.valueOf(100 + api.accounts.size() + 1));
                account.addProperty("openid", openid);
                account.addProperty("bind_id", UUID.randomUUID().toString());
                account.addProperty("user_account", p.getOrDefault("nickname", ""));
                account.addProperty("tx_pic", p.getOrDefault("tx_pic", ""));
                account.addProperty("mobile_verify", 1);
                account.addProperty("grade", 1);
                account.addProperty("invite_code", "A" + id(account));
                api.accounts.add(account);
                api.passwords.put(id(account), UUID.randomUUID().toString());
            }
            JsonObject answer = new JsonObject();
            if (account.has("mobile")) {
                answer.addProperty("status", 1);
                answer.add("token_key", session(account).get("token_key"));
            } else {
                answer.addProperty("status", 0);
                answer.add("bind_id", account.get("bind_id"));
            }
            return answer;
        });
        api.route("1/user/otherLoginBind", p -> {
            JsonObject account = byKey("bind_id", ApiServer.required(p, "bind_id"));
            if (account == null) {
                throw new Refusal("绑定已失效，请重新登录");
            }
            String mobile = checkCode(p);
            if (byKey("mobile", mobile) != null) {
                throw new Refusal("该手机号已绑定其他账号");
            }
            account.addProperty("mobile", mobile);
            return session(account);
        });
        api.route("1/user/checkFindMobile", p -> {
            JsonObject account = byKey("mobile", checkCode(p));
            if (account == null) {
                throw new Refusal("该手机号未注册");
            }
            String token = UUID.randomUUID().toString();
            resetTokens.put(token, id(account));
            JsonObject answer = new JsonObject();
            answer.addProperty("token_key", token);
            return answer;
        });
        api.route("1/user/findPassword", p -> {
            String userId = resetTokens.remove(ApiServer.required(p, "token"));
            if (userId == null) {
                throw new Refusal("验证已失效，请重新验证手机");
            }
            api.passwords.put(userId, newPassword(p));
            return JsonNull.INSTANCE;
        });
        api.route("1/user/editPassword", p -> {
            JsonObject account = api.account(p);
            if (!api.passwords.get(id(account)).equals(ApiServer.required(p, "old_password"))) {
                throw new Refusal("旧密码错误");
            }
            api.passwords.put(id(account), newPassword(p));
            return JsonNull.INSTANCE;
        });
        api.route("1/user/checkMb", p -> {
            JsonObject account = byKey("mobile", checkCode(p));
            if (account == null) {
                throw new Refusal("该手机号未注册");
            }
            account.addProperty("mobile_verify", 2);
            return JsonNull.INSTANCE;
        });
        api.route("1/alibc/addusers", p -> {
            // The app's server opens the chat account "release<userid>" on the chat service.
            YWAPI.addAccount("release" + ApiServer.required(p, "userid"), ApiServer.required(p, "password"));
            return JsonNull.INSTANCE;
        });
    }

    private JsonElement sendCode(Map<String, String> p) throws Refusal {
        String mobile = ApiServer.required(p, "mobile");
        String type = ApiServer.required(p, "type");
        if ("1".equals(type) && byKey("mobile", mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        if ("3".equals(type) && byKey("mobile", mobile) == null) {
            throw new Refusal("该手机号未注册");
        }
        // The code is only stored for the mobile and is not sent by SMS or voice. The answer holds
        // just "code<n>", where n is how many mobiles hold a code.
        String code = String.valueOf(100000 + random.nextInt(900000));
        api.codes.put(mobile, code);
        String codeName = "code" + api.codes.size();
        JsonObject answer = new JsonObject();
        answer.addProperty("code_name", codeName);
        return answer;
    }

    /** The mobile whose last code the request gives, or a refusal. */
    private String checkCode(Map<String, String> p) throws Refusal {
        String mobile = ApiServer.required(p, "mobile");
        if (!ApiServer.required(p, "code").equals(api.codes.get(mobile))) {
            throw new Refusal("验证码错误");
        }
        return mobile;
    }

    private static String newPassword(Map<String, String> p) throws Refusal {
        String password = ApiServer.required(p, "new_password");
        if (password.length() < 6 || password.length() > 20) {
            throw new Refusal("密码长度为6-20位");
        }
        return password;
    }

    /** A new token for the account; the answer holds the account with it. */
    private JsonObject session(JsonObject account) {
        String token = UUID.randomUUID().toString();
        api.sessions.put(token, account);
        JsonObject answer = ApiServer.copy(account).getAsJsonObject();
        answer.addProperty("token_key", token);
        return answer;
    }

    private JsonObject byKey(String key, String value) {
        for (JsonElement e : api.accounts) {
            JsonObject account = e.getAsJsonObject();
            if (account.has(key) && account.get(key).getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    private static String id(JsonObject account) {
        return account.get("user_id").getAsString();
    }
}
