package example.service.api;

import com.google.gson.JsonObject;

import example.service.api.ApiServer.Refusal;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The uploads of the backend stand-in: a picture to upload/image (the avatar, the publish forms, the settle-in
 * application and the H5 pages share it), and a file to the qiniu upload host
 * (upload.qiniu.example, which stubs/hosts points here) as the form post of the app's qiniu client, with a
 * token from qiniu/qntoken. Each file is kept in ApiServer's files and served at the URL handed back.
 */
final class UploadRoutes {

    private final ApiServer api;
    /** The upload tokens handed out. */
    private final Set<String> tokens = new HashSet<>();

    UploadRoutes(ApiServer api) {
        this.api = api;
        api.route("1/upload/image", p -> {
            // No login asked: the settle-in application uploads its pictures before any login.
            JsonObject answer = new JsonObject();
            answer.addProperty("src", keep("image" + (api.files.size() + 1) + ".jpg", file(p, "image")));
            return answer;
        });
        api.route("1/qiniu/qntoken", p -> {
            api.account(p);
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return answer;
        });
        // The qiniu host's form post to "/": its answer is the bare JSON that the app's qiniu client reads.
        api.bareRoute("", p -> {
            if (!tokens.contains(p.getOrDefault("token", ""))) {
                throw new Refusal("bad token");
            }
            String key = ApiServer.required(p, "key");
            JsonObject answer = new JsonObject();
            answer.addProperty("qnurl", keep(key, file(p, "file")));
            answer.addProperty("qnid", String.valueOf(api.files.size()));
            answer.addProperty("bucket", "video");
            answer.addProperty("qnkey", key);
            return answer;
        });
    }

    private static byte[] file(Map<String, String> p, String name) throws Refusal {
        String value = ApiServer.required(p, name);
        if (!value.startsWith("file:")) {
            throw new Refusal("缺少文件 " + name);
        }
        return value.substring(5).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Keeps the file under the name; its URL on the stand-in. */
    private String keep(String name, byte[] bytes) {
        api.files.put("files/" + name, bytes);
        return ApiServer.HOST + "/files/" + name;
    }
}
