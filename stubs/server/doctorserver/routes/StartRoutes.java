// Stand-in for the app's REST server: the endpoints the app's start calls.
package doctorserver.routes;

import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.Auth;
import doctorserver.DoctorServer;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Collections: "ads" (HomeAdviceBean: advName, advCover, advUrl, addedStartTime?, addedEndTime as
 * "yyyy-MM-dd HH:mm:ss"), "appVersions" ({versionPackage, versionType, versionNo,
 * versionEnvironment}: 1 production, else test; a version not listed is production), "doctors".
 */
public class StartRoutes implements Routes {
    @Override
    public void addTo(Router router) {
        router.get("V1.4.1/advice/homeAdvice", req -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(DoctorServer.now()));
            for (JsonObject ad : req.store().all("ads")) {
                String start = Store.str(ad, "addedStartTime");
                String end = Store.str(ad, "addedEndTime");
                if ((start == null || start.compareTo(now) <= 0) && (end == null || end.compareTo(now) > 0)) {
                    return ad;
                }
            }
            return null;
        });
        router.post("V1.5.0/getAppVersionEnvironment", req -> {
            int environment = 1;
            for (JsonObject v : req.store().all("appVersions")) {
                if (same(v, req.body(), "versionPackage") && same(v, req.body(), "versionType") && same(v, req.body(), "versionNo")) {
                    environment = v.get("versionEnvironment").getAsInt();
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("versionEnvironment", environment);
            return reply;
        });
        router.post("V1.13.0/selectDoctorInfo", req -> {
            JsonObject doctor = known(req.store().find("doctors", "userId", req.param("doctorId")));
            if (req.param("deviceCode") != null) {
                doctor.addProperty("deviceCode", req.param("deviceCode"));
            }
            return Auth.session(req.store(), doctor);
        });
        router.get("V1.5.0/common/doctor/selectByPhone/{userPhone}",
                req -> Auth.session(req.store(), known(req.store().find("doctors", "userPhone", req.param("userPhone")))));
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return String.valueOf(Store.str(a, field)).equals(Store.str(b, field));
    }

    private static JsonObject known(JsonObject doctor) {
        if (doctor == null) {
            throw ApiError.fail("用户不存在");
        }
        return doctor;
    }
}
