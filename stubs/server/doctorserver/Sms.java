// Stand-in for the app's REST server: SMS codes (collection "smsCodes"); the SMS gateway is a
// device, so the code "sent" is written to the log.
package doctorserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * {@link #send} issues a 6-digit code for a phone (the newest one counts); {@link #require} is the
 * check that endpoints taking a code (check, login, register, reset, phone change, deletion) call:
 * the code must be the last one issued for that phone, at most 5 minutes old; it is used up then.
 */
public final class Sms {
    public static final long VALID_MILLIS = 5L * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Sms() {
    }

    /** Issues a code; kind names the purpose for the log ("login", "register", ...). */
    public static String send(Store store, String phone, String kind) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw ApiError.fail("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.remove("smsCodes", c -> phone.equals(Store.str(c, "phone")));
        JsonObject record = new JsonObject();
        record.addProperty("phone", phone);
        record.addProperty("kind", kind);
        record.addProperty("code", code);
        record.addProperty("time", DoctorServer.now());
        store.all("smsCodes").add(record);
        System.out.println("[doctor-server] SMS " + kind + " code " + code + " sent to " + phone);
        return code;
    }

    public static void require(Store store, String phone, String code) {
        JsonObject record = store.find("smsCodes", "phone", phone);
        if (record == null || code == null || !code.equals(Store.str(record, "code"))
                || record.get("time").getAsLong() + VALID_MILLIS < DoctorServer.now()) {
            throw ApiError.fail("验证码错误或已过期");
        }
        store.all("smsCodes").remove(record);
    }
}
