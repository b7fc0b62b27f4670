// Stand-in for the app's REST server: a business error, answered as HTTP 200 with a non-"0" code.
package doctorserver;

public class ApiError extends RuntimeException {
    /** Token unknown or expired: the app logs out. */
    public static final String TOKEN = "909001";
    /** Account under review or refused (login). */
    public static final String AUDIT = "030101";
    /** Phone not registered (retrieve-password code). */
    public static final String NO_PHONE = "10007";
    /** Any other refusal; the app shows the message. */
    public static final String FAIL = "10001";

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }
}
