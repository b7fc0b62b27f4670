// Stand-in for the app's REST server: the Qiniu upload host (form upload) and the file download.
package doctorserver.routes;

import com.google.gson.JsonObject;

import doctorserver.DoctorServer;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

/**
 * The app gets an upload token (getPublicUploadToken), then its Qiniu UploadManager posts the form
 * {token, key, file} to the upload host, which the app points at this server's root. The file is
 * kept ("files": key, hash, fsize, mimeType; contents in the store) and served at "files/{key}".
 * Only the form upload is served: the SDK's resumable upload (files over putThreshold) is not.
 */
public class UploadRoutes implements Routes {
    private static final int BLOCK = 4 * 1024 * 1024;

    @Override
    public void addTo(Router router) {
        router.post("V1.5.0/qiNiu/getPublicUploadToken", req -> {
            long deadline = DoctorServer.now() / 1000 + 3600;
            String policy = "{\"scope\":\"doctor\",\"deadline\":" + deadline + "}";
            String token = "doctor:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            JsonObject record = new JsonObject();
            record.addProperty("token", token);
            record.addProperty("deadline", deadline);
            req.store().all("uploadTokens").add(record);
            return token;
        });
        router.post("", UploadRoutes::upload);
        router.get("files/**", req -> {
            JsonObject file = req.store().find("files", "key", req.rest());
            return file == null ? new Router.Raw(404, "text/plain", new byte[0])
                    : new Router.Raw(200, Store.str(file, "mimeType"), req.store().fileContents(req.rest()));
        });
    }

    private static Object upload(Req req) throws Exception {
        JsonObject token = req.store().find("uploadTokens", "token", req.param("token"));
        if (token == null || token.get("deadline").getAsLong() < DoctorServer.now() / 1000) {
            return reply(401, "error", "bad token");
        }
        byte[] data = req.file("file");
        if (data == null) {
            return reply(400, "error", "file is empty");
        }
        String hash = etag(data);
        String key = req.param("key") == null ? hash : req.param("key");
        JsonObject old = req.store().find("files", "key", key);
        if (old != null && !hash.equals(Store.str(old, "hash"))) {
            return reply(614, "error", "file exists");
        }
        if (old == null) {
            JsonObject file = new JsonObject();
            file.addProperty("key", key);
            file.addProperty("hash", hash);
            file.addProperty("fsize", data.length);
            file.addProperty("mimeType", req.fileType("file"));
            req.store().all("files").add(file);
            req.store().putFileContents(key, data);
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("hash", hash);
        ok.addProperty("key", key);
        return new Router.Raw(200, "application/json", ok.toString().getBytes(StandardCharsets.UTF_8), "X-Reqid", UUID.randomUUID().toString());
    }

    private static Router.Raw reply(int status, String field, String text) {
        JsonObject body = new JsonObject();
        body.addProperty(field, text);
        return new Router.Raw(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8), "X-Reqid", UUID.randomUUID().toString());
    }

    /** Qiniu's etag: SHA-1 of the data (or of the 4 MB blocks' SHA-1s), prefixed, URL-safe Base64. */
    private static String etag(byte[] data) throws Exception {
        byte[] digest;
        byte prefix;
        if (data.length <= BLOCK) {
            digest = MessageDigest.getInstance("SHA-1").digest(data);
            prefix = 0x16;
        } else {
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            for (int from = 0; from < data.length; from += BLOCK) {
                all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, from, Math.min(data.length, from + BLOCK))));
            }
            digest = all.digest();
            prefix = (byte) 0x96;
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return Base64.getUrlEncoder().encodeToString(out);
    }
}
