package example.service.api;

import com.google.gson.JsonElement;

import example.service.api.ApiServer.Refusal;

/**
 * The settings and web-container paths of the backend stand-in: the about and agreement texts by column
 * (seed data), and the H5 pages that the app may open while offline (seed data).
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
    }
}
