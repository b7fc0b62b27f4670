// Stand-in for the app's REST server (the Retrofit ApiService, the xUtils "doctor/..." calls, the
// Qiniu upload host and the H5 pages), in memory, on 127.0.0.1.
package doctorserver;

import com.sun.net.httpserver.HttpServer;

import doctorserver.routes.AccountRoutes;
import doctorserver.routes.AssociationRoutes;
import doctorserver.routes.ChatRoutes;
import doctorserver.routes.CommunityRoutes;
import doctorserver.routes.H5Routes;
import doctorserver.routes.HealthRoutes;
import doctorserver.routes.LearningRoutes;
import doctorserver.routes.MainRoutes;
import doctorserver.routes.MallRoutes;
import doctorserver.routes.MineRoutes;
import doctorserver.routes.PatientRoutes;
import doctorserver.routes.ReferralRoutes;
import doctorserver.routes.RemoteRoutes;
import doctorserver.routes.ServiceRoutes;
import doctorserver.routes.SmsRoutes;
import doctorserver.routes.StartRoutes;
import doctorserver.routes.TeamRoutes;
import doctorserver.routes.UploadRoutes;
import doctorserver.routes.WorkRoutes;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The frame, for the area developers:
 * <ul>
 * <li>Routes: each area has one class in doctorserver.routes implementing {@link Routes}, added
 * once to {@link #ROUTES}. In addTo it calls router.get/post with the path as ApiService writes it
 * (no leading slash, e.g. "V1.4.0/sendLoginVCode/{userPhone}"). A handler gets a {@link Req} and
 * returns the reply's value (a bean-shaped JsonObject, a list, true, a String ...), which goes out
 * as {"code":"0","message":"成功","value":...}; a refusal throws {@link ApiError} (HTTP 200, its
 * code and message). A route added twice fails the start.</li>
 * <li>Reading a request: req.param(name) (path, query, form or JSON-body field), req.body() (the
 * JSON body), req.filter() (the "value" of a paged request), req.file(name) (multipart).</li>
 * <li>Data: req.store(), collections of JSON objects: all/filter/find/insert/update/remove. The seed
 * is stubs/server/seed/*.json, one file per area, each {"collection": [ {...} ]}; files are merged
 * by collection. A run may name another file or directory with -Ddoctor.seed=... In the seed,
 * "${server}" stands for the base URL (for image, page and video addresses), and a "files" record
 * {key, mimeType, base64} is a file served at files/{key}.</li>
 * <li>Paging: return Page.of(req, list) from every paged endpoint.</li>
 * <li>Logged-in doctor: Auth.login(store, doctor) at login (issues the token and returns the
 * Session), Auth.session(store, doctor) for endpoints that answer a Session (909001 when the
 * doctor's token has expired), req.doctor() for calls that send the header "token".</li>
 * <li>SMS codes: Sms.send(store, phone, kind) in the send-code endpoints (SmsRoutes has them);
 * Sms.require(store, phone, code) in every endpoint that takes a code.</li>
 * <li>Uploads: the app's Qiniu form upload posts here (UploadRoutes); the file is served back at
 * baseUrl() + "files/" + key, so that is the download prefix (qiNiuUrl) to answer.</li>
 * <li>Time: {@link #now()}, the real clock (read through Instant, out of reach of Robolectric's
 * clock shadows), for every date and expiry.</li>
 * </ul>
 */
public final class DoctorServer {
    /** One line per area. */
    static final List<Routes> ROUTES = Arrays.asList(
            new AccountRoutes(),
            new AssociationRoutes(),
            new ChatRoutes(),
            new CommunityRoutes(),
            new H5Routes(),
            new HealthRoutes(),
            new LearningRoutes(),
            new MainRoutes(),
            new MallRoutes(),
            new MineRoutes(),
            new PatientRoutes(),
            new ReferralRoutes(),
            new RemoteRoutes(),
            new ServiceRoutes(),
            new SmsRoutes(),
            new StartRoutes(),
            new TeamRoutes(),
            new UploadRoutes(),
            new WorkRoutes()
    );

    public static final String DEFAULT_SEED = "stubs/server/seed";

    private final HttpServer http;
    private final Store store;
    private final String baseUrl;

    private DoctorServer(int port, Path seed) throws IOException {
        Router router = new Router();
        for (Routes routes : ROUTES) {
            routes.addTo(router);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(seed, baseUrl);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "doctor-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", exchange -> {
            try {
                router.serve(exchange, new Req(this, exchange), store);
            } finally {
                exchange.close();
            }
        });
        http.start();
    }

    /** Starts on a free port with the seed of -Ddoctor.seed (else stubs/server/seed) and sets doctor.server. */
    public static DoctorServer start() throws IOException {
        return start(0);
    }

    public static DoctorServer start(int port) throws IOException {
        DoctorServer server = new DoctorServer(port, seedPath());
        System.setProperty("doctor.server", server.baseUrl);
        System.out.println("[doctor-server] serving " + server.baseUrl + " from " + seedPath());
        return server;
    }

    private static Path seedPath() {
        Path named = Paths.get(System.getProperty("doctor.seed", DEFAULT_SEED));
        if (!Files.exists(named)) {
            System.out.println("[doctor-server] no seed at " + named + ", using " + DEFAULT_SEED);
            return Paths.get(DEFAULT_SEED);
        }
        return named;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** Back to the seed: drops all that was posted, issued and uploaded. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        http.stop(0);
    }

    /** The real time in milliseconds. */
    public static long now() {
        return Instant.now().toEpochMilli();
    }

    /** Manual runs: [port] (default 8360, the app's default server address). */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
    }
}
