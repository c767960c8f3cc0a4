package example.service.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

/**
 * The main shell's paths of the backend stand-in: the weather of the located city (a known city answers an
 * empty object: the app's Weather reads no key), the region tree of the region picker, the group-buy code
 * read from the clipboard, and the free-WiFi partner's check-in (getinfo.py on its own host, which
 * stubs/hosts points here too).
 */
final class MainShellRoutes {

    MainShellRoutes(ApiServer api) {
        api.route("1/user/getweather", p -> entry(api, "1/user/getweather", ApiServer.required(p, "city"),
                "暂无该城市天气"));
        api.route("1/shops/getloaclarea", p -> entry(api, "1/shops/getloaclarea", ApiServer.required(p, "pid"),
                "地区不存在"));
        api.route("2/personal/BackTuan", p -> {
            // The group with the code: seeded, open on a goods page or opened by an order (ShopRoutes).
            JsonObject group = api.shop.group(ApiServer.required(p, "code"));
            if (group == null) {
                throw new Refusal("拼团不存在或已结束");
            }
            return group;
        });
        api.route("getinfo.py", p -> {
            api.wifiCheckIns.add(ApiServer.required(p, "ip"));
            return JsonNull.INSTANCE;
        });
    }

    /** The seed entry of the path under the key, or the refusal when the seed has none. */
    private static JsonElement entry(ApiServer api, String path, String key, String refusal) throws Refusal {
        JsonObject entries = api.seed(path).getAsJsonObject();
        if (!entries.has(key)) {
            throw new Refusal(refusal);
        }
        return entries.get(key);
    }
}
