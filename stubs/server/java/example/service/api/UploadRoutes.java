package example.service.api;

import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.util.HashMap;
import java.util.Map;

/**
 * The picture upload of the backend stand-in (upload/image), which the avatar, the publish forms, the
 * settle-in application and the H5 pages share: it keeps each file's size under the URL it hands out, on the
 * stand-in, which serves a placeholder there.
 */
final class UploadRoutes {

    /** The URL handed out -> the size of the file. */
    private final Map<String, Integer> uploads = new HashMap<>();

    UploadRoutes(ApiServer api) {
        api.route("1/upload/image", p -> {
            String file = p.getOrDefault("image", "");
            if (!file.startsWith("file:")) {
                throw new Refusal("请选择图片");
            }
            String src = ApiServer.HOST + "/pic/upload" + (uploads.size() + 1) + ".png";
            uploads.put(src, Integer.parseInt(file.substring(5)));
            JsonObject answer = new JsonObject();
            answer.addProperty("src", src);
            return answer;
        });
    }
}
