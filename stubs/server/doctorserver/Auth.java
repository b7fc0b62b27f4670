// Stand-in for the app's REST server: session tokens of the doctors (collection "tokens").
package doctorserver;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Doctors are the collection "doctors" (Session fields: userId, userPhone, hxCode, hxPwd, ...;
 * userPassword is kept but never sent). A login issues a token {token, userId, expires}; the app
 * saves it with the session. Retrofit calls carry no token, so endpoints that need a logged-in
 * doctor check that the doctor holds a live token ({@link #session}); xUtils calls send it in the
 * header "token" ({@link #doctor}). Either way an unknown or expired token answers 909001.
 */
public final class Auth {
    public static final long TTL_MILLIS = 30L * 24 * 3600 * 1000;

    private Auth() {
    }

    /** Logs the doctor in: a new token, and the session to answer. */
    public static JsonObject login(Store store, JsonObject doctor) {
        JsonObject token = new JsonObject();
        token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("userId", Store.str(doctor, "userId"));
        token.addProperty("expires", DoctorServer.now() + TTL_MILLIS);
        store.all("tokens").add(token);
        return sessionWith(doctor, Store.str(token, "token"));
    }

    /** The session of a doctor who holds a live token; 909001 when none. */
    public static JsonObject session(Store store, JsonObject doctor) {
        for (JsonObject t : store.filter("tokens", t -> Store.str(doctor, "userId").equals(Store.str(t, "userId")))) {
            if (live(t)) {
                return sessionWith(doctor, Store.str(t, "token"));
            }
        }
        throw new ApiError(ApiError.TOKEN, "登录已过期，请重新登录");
    }

    /** The doctor a token belongs to; 909001 when the token is unknown or expired. */
    public static JsonObject doctor(Store store, String token) {
        JsonObject t = store.find("tokens", "token", token);
        JsonObject doctor = t == null ? null : store.find("doctors", "userId", Store.str(t, "userId"));
        if (doctor == null || !live(t)) {
            throw new ApiError(ApiError.TOKEN, "登录已过期，请重新登录");
        }
        return doctor;
    }

    public static void logout(Store store, String userId) {
        store.remove("tokens", t -> userId.equals(Store.str(t, "userId")));
    }

    private static boolean live(JsonObject token) {
        return token.get("expires").getAsLong() > DoctorServer.now();
    }

    private static JsonObject sessionWith(JsonObject doctor, String token) {
        JsonObject session = doctor.deepCopy();
        session.remove("userPassword");
        session.addProperty("token", token);
        return session;
    }
}
