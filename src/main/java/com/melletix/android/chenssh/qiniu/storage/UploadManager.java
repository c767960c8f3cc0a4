/*
 * Each put runs on a new thread. It checks the file and token, then post sends a body made of the
 * form head (built by formHead and field), the file in 8 KB chunks and a closing line. post then
 * reads the answer into a ResponseInfo plus JSON. Progress and the final result go back through
 * one Handler on the main looper. The Configuration supplies the zone host and the timeouts. An
 * instance holds no per-upload state, so several puts can run at once.
 */
package com.melletix.android.chenssh.qiniu.storage;

import android.os.Handler;
import android.os.Looper;

import com.melletix.android.chenssh.qiniu.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Uploads a file to the zone's upload host as one multipart form POST (fields: the "x:" custom
 * variables, key, token and file). The completion handler and the progress handler run on the
 * main thread.
 */
public final class UploadManager {
    /**
     * The same marker appears in the Content-Type header, in each part opener and in the closing
     * "--BOUNDARY--" line, so changing it here changes all three.
     */
    private static final String BOUNDARY = "----QiniuFormBoundary7MA4YWxkTrZu0gW";
    private final Configuration config;
    /**
     * Bound to the main looper, so it can be built on any thread and always delivers on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler completionHandler, UploadOptions options) {
        // A null options means an empty variable map, octet-stream MIME type, and no progress
        // handler or cancel signal.
        final UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                File file = filePath == null ? null : new File(filePath);
                // The file is checked before the token, so a call missing both reports "no such
                // file"; an empty token counts as missing.
                if (file == null || !file.isFile()) {
                    info = new ResponseInfo(ResponseInfo.InvalidArgument, "no such file");
                } else if (token == null || token.equals("")) {
                    info = new ResponseInfo(ResponseInfo.InvalidArgument, "no token");
                } else {
                    // post returns a two-slot array: a ResponseInfo, then the parsed JSONObject or
                    // null.
                    Object[] result = post(file, key, token, opts);
                    info = (ResponseInfo) result[0];
                    response = (JSONObject) result[1];
                }
                // Every branch above ends here, and completionHandler must be non-null because it
                // is called on the main thread.
                complete(completionHandler, key, info, response);
            }
        }).start();
    }

    private Object[] post(File file, final String key, String token, final UploadOptions opts) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(config.zone.upHost + "/").openConnection();
            // Seconds to milliseconds: the defaults 10 and 60 become 10000 and 60000.
            conn.setConnectTimeout(config.connectTimeout * 1000);
            conn.setReadTimeout(config.responseTimeout * 1000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            byte[] head = formHead(file, key, token, opts);
            byte[] tail = ("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8");
            // The whole length is known before sending: a head of 300 bytes, a file of 10000 bytes
            // and a tail of 50 bytes give 10350.
            long total = head.length + file.length() + tail.length;
            if (total > Integer.MAX_VALUE) {
                return new Object[]{new ResponseInfo(ResponseInfo.InvalidArgument, "file too large"), null};
            }
            // Fixed-length mode sends this exact Content-Length and streams without buffering the
            // body. That is why head and tail are built before anything is written, and why the
            // bytes written must add up to total.
            conn.setFixedLengthStreamingMode((int) total);
            OutputStream out = conn.getOutputStream();
            out.write(head);
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long written = head.length;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // Checked once per read chunk, before it is written, so a cancel leaves a
                    // partial body; the connection is dropped in finally.
                    if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                        return new Object[]{new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null};
                    }
                    out.write(buffer, 0, n);
                    written += n;
                    // With the numbers above, after the first 8192-byte chunk written is 8492, and
                    // 8492/10350 is about 0.82. The loop never reaches 1.0 because the tail is not
                    // yet counted.
                    progress(opts, key, (double) written / total);
                }
            } finally {
                in.close();
            }
            out.write(tail);
            out.flush();
            int status = conn.getResponseCode();
            // Status 400 and above reads the error stream, which may be null; that case is treated
            // as an empty body.
            InputStream body = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = body == null ? "" : readAll(body);
            JSONObject json = null;
            try {
                // Non-JSON or empty text does not fail the upload; the response is simply null.
                json = new JSONObject(text);
            } catch (JSONException e) {
                json = null;
            }
            String error = null;
            if (status != 200) {
                // Any status other than 200, including 2xx and 3xx, gets an error: the JSON
                // "error" field if present, otherwise the raw body text.
                error = json != null ? json.optString("error", text) : text;
            }
            if (status == 200) {
                // The final 1.0 is posted only for status 200.
                progress(opts, key, 1.0);
            }
            return new Object[]{new ResponseInfo(status, error), json};
        } catch (IOException e) {
            // Connection and stream failures map to NetworkError and carry the exception's
            // message.
            return new Object[]{new ResponseInfo(ResponseInfo.NetworkError, e.getMessage()), null};
        } finally {
            if (conn != null) {
                // Runs on every exit, including cancel and the too-large return.
                conn.disconnect();
            }
        }
    }

    /**
     * The parts go in this order: the x: variables, then key, token and the file header. The file
     * header must come last because the file bytes follow it directly and the tail closes the
     * form.
     */
    private byte[] formHead(File file, String key, String token, UploadOptions opts) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : opts.params.entrySet()) {
            field(sb, entry.getKey(), entry.getValue());
        }
        // A null key leaves out the key field entirely; the completion handler still receives null
        // as its key.
        if (key != null) {
            field(sb, "key", key);
        }
        field(sb, "token", token);
        sb.append("--").append(BOUNDARY).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n");
        // The blank line ends the part headers; the file's raw bytes come right after it.
        sb.append("Content-Type: ").append(opts.mimeType).append("\r\n\r\n");
        return sb.toString().getBytes("UTF-8");
    }

    /**
     * Writes one part: boundary line, Content-Disposition with the name, blank line, then the
     * value and CRLF. The value is appended unescaped.
     */
    private static void field(StringBuilder sb, String name, String value) {
        sb.append("--").append(BOUNDARY).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n");
        sb.append(value).append("\r\n");
    }

    /**
     * Reads until end of stream, closes the stream, and decodes the bytes as UTF-8.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    /**
     * Posts one runnable per chunk, and nothing at all when there is no handler.
     */
    private void progress(final UploadOptions opts, final String key, final double percent) {
        if (opts.progressHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                opts.progressHandler.progress(key, percent);
            }
        });
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                          final JSONObject response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }
}
