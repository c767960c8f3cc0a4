package example.service.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

/**
 * The settings and web-container paths of the backend stand-in: the about and agreement texts by column
 * (seed data), the H5 pages that the app may open while offline (seed data), and the Alipay order string that
 * an H5 page's payment signs (the Alipay stand-in leaves it unpaid).
 */
final class SettingsRoutes {

    SettingsRoutes(ApiServer api) {
        api.route("1/single/about", p -> {
            JsonElement text = api.seed("1/single/about").getAsJsonObject().get(ApiServer.required(p, "column_id"));
            if (text == null) {
                throw new Refusal("栏目不存在");
            }
            return text;
        });
        api.route("1/pub/geturlcache", p -> api.seed("1/pub/geturlcache"));
        api.route("1/alipay/sign", p -> {
            api.account(p);
            JsonObject order = new JsonObject();
            order.addProperty("sign", "out_trade_no=" + ApiServer.required(p, "out_trade_no") + "&total_amount="
                    + ApiServer.required(p, "total_amount") + "&subject=" + p.getOrDefault("subject", ""));
            return order;
        });
    }
}
