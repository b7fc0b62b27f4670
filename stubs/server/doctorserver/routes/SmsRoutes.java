// Stand-in for the app's REST server: the send-code endpoints and the code check.
package doctorserver.routes;

import doctorserver.ApiError;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Sms;

public class SmsRoutes implements Routes {
    @Override
    public void addTo(Router router) {
        router.get("V1.4.0/sendLoginVCode/{userPhone}", req -> send(req, "login", true));
        router.get("V1.5.0/backPasswordVCode/{userPhone}", req -> send(req, "password", true));
        router.get("V1.16.5/sendLogoutVCode/{userPhone}", req -> send(req, "logout", true));
        router.get("V1.4.0/sendRegisterVCode/{userPhone}", req -> send(req, "register", false));
        router.get("V1.4.0/sendVCode/{userPhone}", req -> send(req, "phone", null));
        router.post("V1.4.0/checkVcode", req -> {
            Sms.require(req.store(), req.param("userPhone"), req.param("vcode"));
            AccountRoutes.verified(req.store(), req.param("userPhone"));
            return true;
        });
    }

    /** registered: whether the phone must (true) or must not (false) belong to a doctor; null: either. */
    private static Object send(Req req, String kind, Boolean registered) {
        String phone = req.param("userPhone");
        boolean known = req.store().find("doctors", "userPhone", phone) != null;
        if (registered != null && registered && !known) {
            throw new ApiError(ApiError.NO_PHONE, "该手机号未注册");
        }
        if (registered != null && !registered && known) {
            throw ApiError.fail("该手机号已注册");
        }
        Sms.send(req.store(), phone, kind);
        return true;
    }
}
