// Stand-in for the app's REST server: the Qiniu upload host (form and resumable upload) and the file download.
package doctorserver.routes;

import com.google.gson.JsonObject;

import doctorserver.DoctorServer;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

/**
 * The app gets an upload token (getPublicUploadToken), then its Qiniu UploadManager posts the form
 * {token, key, file} to the upload host, which the app points at this server's root. The file is
 * kept ("files": key, hash, fsize, mimeType; contents in the store) and served at "files/{key}".
 * Files over the SDK's putThreshold go up resumably, authorised by "UpToken {token}": mkblk/{blockSize}
 * with a block's first chunk, bput/{ctx}/{offset} with the next ones, then mkfile/{fileSize}/mimeType/
 * {b64}/fname/{b64}/key/{b64} with the blocks' last ctx joined by commas; a ctx is "{block id}_{length}".
 */
public class UploadRoutes implements Routes {
    private static final int BLOCK = 4 * 1024 * 1024;

    /** Blocks of resumable uploads not yet made into a file, by id. */
    private final Map<String, byte[]> blocks = new ConcurrentHashMap<>();

    @Override
    public void addTo(Router router) {
        router.post("V1.5.0/qiNiu/getPublicUploadToken", req -> {
            long deadline = DoctorServer.now() / 1000 + 3600;
            String policy = "{\"scope\":\"doctor\",\"deadline\":" + deadline + "}";
            // The part between the colons is a random hex id where a real Qiniu upload token
            // carries the URL-safe Base64 HMAC-SHA1 signature of the encoded policy, made with the
            // account's secret key. Tokens are checked here only by looking up this record and its
            // deadline, never by verifying a signature.
            String token = "doctor:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            JsonObject record = new JsonObject();
            record.addProperty("token", token);
            record.addProperty("deadline", deadline);
            req.store().all("uploadTokens").add(record);
            return token;
        });
        router.post("", UploadRoutes::upload);
        router.post("mkblk/{blockSize}", req -> {
            JsonObject token = upToken(req);
            if (token == null) {
                return reply(401, "error", "bad token");
            }
            if (req.bytes().length > Math.min(BLOCK, Integer.parseInt(req.param("blockSize")))) {
                return reply(400, "error", "chunk is larger than the block");
            }
            String id = UUID.randomUUID().toString().replace("-", "");
            blocks.put(id, req.bytes());
            return chunkReply(req, token, id, req.bytes(), req.bytes());
        });
        router.post("bput/{ctx}/{offset}", req -> {
            JsonObject token = upToken(req);
            if (token == null) {
                return reply(401, "error", "bad token");
            }
            byte[] done = block(req.param("ctx"));
            byte[] chunk = req.bytes();
            if (done == null || !String.valueOf(done.length).equals(req.param("offset")) || done.length + chunk.length > BLOCK) {
                return reply(701, "error", "bad ctx or offset");
            }
            byte[] grown = Arrays.copyOf(done, done.length + chunk.length);
            System.arraycopy(chunk, 0, grown, done.length, chunk.length);
            String id = req.param("ctx").split("_")[0];
            blocks.put(id, grown);
            return chunkReply(req, token, id, grown, chunk);
        });
        router.post("mkfile/{fileSize}/**", req -> {
            if (upToken(req) == null) {
                return reply(401, "error", "bad token");
            }
            Map<String, String> fields = new HashMap<>();
            String[] rest = req.rest().split("/");
            for (int i = 0; i + 1 < rest.length; i += 2) {
                fields.put(rest[i], new String(Base64.getUrlDecoder().decode(rest[i + 1]), StandardCharsets.UTF_8));
            }
            String[] ctxs = new String(req.bytes(), StandardCharsets.UTF_8).split(",");
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (String ctx : ctxs) {
                byte[] block = block(ctx);
                if (block == null) {
                    return reply(701, "error", "bad ctx");
                }
                data.write(block);
            }
            if (!String.valueOf(data.size()).equals(req.param("fileSize"))) {
                return reply(400, "error", "file size differs from the blocks");
            }
            for (String ctx : ctxs) {
                blocks.remove(ctx.split("_")[0]);
            }
            return save(req, fields.get("key"), data.toByteArray(), fields.get("mimeType"));
        });
        router.get("files/**", req -> {
            JsonObject file = req.store().find("files", "key", req.rest());
            return file == null ? new Router.Raw(404, "text/plain", new byte[0])
                    : new Router.Raw(200, Store.str(file, "mimeType"), req.store().fileContents(req.rest()));
        });
    }

    private static Object upload(Req req) throws Exception {
        if (token(req, req.param("token")) == null) {
            return reply(401, "error", "bad token");
        }
        byte[] data = req.file("file");
        if (data == null) {
            return reply(400, "error", "file is empty");
        }
        return save(req, req.param("key"), data, req.fileType("file"));
    }

    /** The token's record while it is known and unexpired, else null. */
    private static JsonObject token(Req req, String token) {
        JsonObject record = req.store().find("uploadTokens", "token", token);
        return record == null || record.get("deadline").getAsLong() < DoctorServer.now() / 1000 ? null : record;
    }

    private static JsonObject upToken(Req req) {
        String auth = String.valueOf(req.header("Authorization"));
        return auth.startsWith("UpToken ") ? token(req, auth.substring(8)) : null;
    }

    /** A block's bytes up to the ctx's length, or null when the ctx names none. */
    private byte[] block(String ctx) {
        String[] parts = ctx.split("_");
        byte[] block = parts.length == 2 && parts[1].matches("\\d{1,7}") ? blocks.get(parts[0]) : null;
        return block == null || Integer.parseInt(parts[1]) > block.length ? null : Arrays.copyOf(block, Integer.parseInt(parts[1]));
    }

    private static Router.Raw chunkReply(Req req, JsonObject token, String id, byte[] block, byte[] chunk) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(chunk);
        JsonObject ok = new JsonObject();
        ok.addProperty("ctx", id + "_" + block.length);
        ok.addProperty("checksum", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(chunk)));
        ok.addProperty("crc32", crc.getValue());
        ok.addProperty("offset", block.length);
        ok.addProperty("host", req.baseUrl().substring(0, req.baseUrl().length() - 1));
        ok.addProperty("expired_at", token.get("deadline").getAsLong());
        return json(200, ok);
    }

    /** Stores the file as every upload does; key null means the hash. */
    private static Router.Raw save(Req req, String key, byte[] data, String mimeType) throws Exception {
        String hash = etag(data);
        key = key == null ? hash : key;
        JsonObject old = req.store().find("files", "key", key);
        if (old != null && !hash.equals(Store.str(old, "hash"))) {
            return reply(614, "error", "file exists");
        }
        if (old == null) {
            JsonObject file = new JsonObject();
            file.addProperty("key", key);
            file.addProperty("hash", hash);
            file.addProperty("fsize", data.length);
            file.addProperty("mimeType", mimeType);
            req.store().all("files").add(file);
            req.store().putFileContents(key, data);
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("hash", hash);
        ok.addProperty("key", key);
        return json(200, ok);
    }

    private static Router.Raw reply(int status, String field, String text) {
        JsonObject body = new JsonObject();
        body.addProperty(field, text);
        return json(status, body);
    }

    private static Router.Raw json(int status, JsonObject body) {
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
