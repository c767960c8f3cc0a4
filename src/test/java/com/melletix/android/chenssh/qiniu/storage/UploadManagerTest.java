/*
 * Drives UploadManager.put against a local JDK HttpServer and checks both sides of the exchange.
 * The handler copies the method, content type and whole body into a shared array on the server's
 * thread, then answers with a small JSON object. The test thread waits on a latch that the
 * completion handler counts down, pumping the Robolectric main looper meanwhile so a callback
 * posted there can run. Captured values are read only after that wait, and the server is stopped
 * in finally even when an assertion fails.
 */
package com.melletix.android.chenssh.qiniu.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melletix.android.chenssh.qiniu.common.Zone;
import com.melletix.android.chenssh.qiniu.http.ResponseInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The video upload is one multipart POST of the custom variables, key, token and file to the zone's host. */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    @Test
    public void postsFileKeyAndTokenToTheZoneHost() throws Exception {
        // Slot 0 holds method plus Content-Type and slot 1 the decoded body; both are written by
        // the handler and read only after the latch wait.
        final String[] request = new String[2];
        // Port 0 lets the system choose a free port, which the zone URL reads back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                request[0] = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type");
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 only at the end of the stream, so partial reads are appended
                // until then and the whole multipart body is kept.
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                request[1] = body.toString("UTF-8");
                byte[] answer = "{\"qnkey\":\"42_1.mp4\"}".getBytes("UTF-8");
                // The length sent matches the bytes written, so the client receives a complete
                // response of known size.
                exchange.sendResponseHeaders(200, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        try {
            File video = File.createTempFile("video", ".mp4");
            FileOutputStream out = new FileOutputStream(video);
            out.write("VIDEO-BYTES".getBytes("UTF-8"));
            out.close();
            Configuration config = new Configuration.Builder()
                    .zone(new Zone("http://localhost:" + server.getAddress().getPort())).build();
            Map<String, String> vars = new HashMap<>();
            vars.put("x:uid", "42");
            // A variable without the x: prefix; the assertion on the body requires it to be left
            // out of the form.
            vars.put("ignored", "y");
            final CountDownLatch done = new CountDownLatch(1);
            final Object[] result = new Object[2];
            new UploadManager(config).put(video.getAbsolutePath(), "42_1.mp4", "TOKEN", new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    result[0] = info;
                    result[1] = response;
                    done.countDown();
                }
            }, new UploadOptions(vars, null, false, null, null));

            long end = System.currentTimeMillis() + 10000;
            // At most 10 seconds: each turn runs whatever is queued on the main looper, then waits
            // up to 20 ms on the latch, so a completion delivered through the main thread is not
            // starved by the wait.
            while (done.getCount() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                done.await(20, TimeUnit.MILLISECONDS);
            }

            assertTrue(((ResponseInfo) result[0]).isOK());
            assertEquals("42_1.mp4", ((JSONObject) result[1]).getString("qnkey"));
            assertTrue(request[0], request[0].startsWith("POST multipart/form-data; boundary="));
            String body = request[1];
            // Each field is expected as its name header, a blank line, the value and CRLF, the
            // standard multipart layout.
            assertTrue(body, body.contains("name=\"token\"\r\n\r\nTOKEN\r\n"));
            assertTrue(body, body.contains("name=\"key\"\r\n\r\n42_1.mp4\r\n"));
            assertTrue(body, body.contains("name=\"x:uid\"\r\n\r\n42\r\n"));
            assertTrue(body, !body.contains("ignored"));
            assertTrue(body, body.contains("name=\"file\"; filename=\"" + video.getName() + "\""));
            assertTrue(body, body.contains("VIDEO-BYTES"));
        } finally {
            server.stop(0);
        }
    }
}
