// Stand-in for the app's REST server: login, password reset, registration and its audit, version check.
package doctorserver.routes;

import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.Auth;
import doctorserver.DoctorServer;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Sms;
import doctorserver.Store;

/**
 * Doctors carry userAuditStatus: "1" (or none) approved, "0" waiting for review, "2" refused with
 * userAuditMessage. Only approved doctors log in; the others get 030101 and may correct their
 * registration (modifyData), which puts it back to "0". A registration needs the phone's code checked
 * (checkVcode records the phone in "verifiedPhones") and both certificates uploaded. Collections:
 * "stagings" (drafts by userPhone), "positions" (title tree), "appReleases" (VersionBean records).
 */
public class AccountRoutes implements Routes {
    public static final long VERIFIED_MILLIS = 30L * 60 * 1000;
    private static final String[] FORM = {"userName", "userSex", "userIcard", "deptSubIds", "deptSubNames",
            "doctorHospital", "doctorHospitalName", "doctorPositionId", "doctorPositionName", "doctorHandIcard", "doctorLicence"};

    @Override
    public void addTo(Router router) {
        router.post("V1.4.0/login", AccountRoutes::login);
        router.post("V1.5.0/backPassword", req -> {
            JsonObject doctor = registered(req, req.param("userPhone"));
            Sms.require(req.store(), req.param("userPhone"), req.param("verificationCode"));
            doctor.addProperty("userPassword", password(req.param("newPassword")));
            Auth.logout(req.store(), Store.str(doctor, "userId"));
            return true;
        });
        router.get("V1.4.0/checkphone/{userPhone}", req -> req.store().find("doctors", "userPhone", phone(req.param("userPhone"))) == null);
        router.get("V1.4.0/checkicard/{userIcard}", req -> req.store().find("doctors", "userIcard", icard(req.param("userIcard"))) == null);
        router.post("V1.4.0/registerdoctor", AccountRoutes::register);
        router.get("V1.7.1/stagingUserInfo/{userPhone}", AccountRoutes::staging);
        router.post("V1.7.1/insertStagingUserInfo", req -> {
            String phone = phone(req.param("userPhone"));
            if (req.store().find("doctors", "userPhone", phone) != null) {
                throw ApiError.fail("该手机号已注册");
            }
            JsonObject draft = req.body().deepCopy();
            draft.remove("userPassword");
            req.store().remove("stagings", s -> phone.equals(Store.str(s, "userPhone")));
            req.store().all("stagings").add(draft);
            return true;
        });
        router.get("V1.7.1/common/selectPositionListTree", req -> req.store().all("positions"));
        router.get("V1.5.0/errorUserInfo/{userPhone}", req -> {
            JsonObject doctor = underReview(req);
            JsonObject info = new JsonObject();
            info.addProperty("userPhone", Store.str(doctor, "userPhone"));
            for (String field : FORM) {
                info.addProperty(field, Store.str(doctor, field));
            }
            info.addProperty("doctorHandIcardUrl", fileUrl(req, Store.str(doctor, "doctorHandIcard")));
            info.addProperty("doctorLicenceUrl", fileUrl(req, Store.str(doctor, "doctorLicence")));
            info.addProperty("userAuditMessage", Store.str(doctor, "userAuditMessage"));
            return info;
        });
        router.post("V1.5.0/modifyData", req -> {
            JsonObject doctor = underReview(req);
            JsonObject form = form(req);
            JsonObject sameIcard = req.store().find("doctors", "userIcard", Store.str(form, "userIcard"));
            if (sameIcard != null && sameIcard != doctor) {
                throw ApiError.fail("此身份证号已被注册");
            }
            for (String field : FORM) {
                doctor.add(field, form.get(field));
            }
            doctor.addProperty("userAuditStatus", "0");
            doctor.remove("userAuditMessage");
            return true;
        });
        router.post("V1.5.0/getMaxVersion", req -> {
            JsonObject newest = null;
            for (JsonObject release : req.store().all("appReleases")) {
                if (String.valueOf(req.param("versionPackage")).equals(Store.str(release, "versionPackage"))
                        && String.valueOf(req.param("versionType")).equals(Store.str(release, "versionType"))
                        && (newest == null || release.get("versionNo").getAsInt() > newest.get("versionNo").getAsInt())) {
                    newest = release;
                }
            }
            return newest;
        });
    }

    /** The phone's code was checked (checkVcode): it may register for a while. */
    public static void verified(Store store, String phone) {
        store.remove("verifiedPhones", v -> phone.equals(Store.str(v, "phone")));
        JsonObject record = new JsonObject();
        record.addProperty("phone", phone);
        record.addProperty("time", DoctorServer.now());
        store.all("verifiedPhones").add(record);
    }

    private static Object login(Req req) {
        JsonObject doctor = registered(req, req.param("userPhone"));
        String code = req.param("loginVcode");
        if ("1".equals(req.param("loginType"))) {
            Sms.require(req.store(), req.param("userPhone"), code);
        } else if (code == null || !code.equals(Store.str(doctor, "userPassword"))) {
            throw ApiError.fail("账号或密码错误");
        }
        String status = Store.str(doctor, "userAuditStatus");
        if ("0".equals(status)) {
            throw new ApiError(ApiError.AUDIT, "您的注册信息正在审核中，请耐心等待");
        }
        if ("2".equals(status)) {
            String reason = Store.str(doctor, "userAuditMessage");
            throw new ApiError(ApiError.AUDIT, reason == null ? "审核未通过" : reason);
        }
        if (req.param("deviceCode") != null) {
            doctor.addProperty("deviceCode", req.param("deviceCode"));
        }
        if (req.param("registrationID") != null) {
            doctor.addProperty("registrationId", req.param("registrationID"));
        }
        return Auth.login(req.store(), doctor);
    }

    private static Object register(Req req) {
        String phone = phone(req.param("userPhone"));
        if (req.store().find("doctors", "userPhone", phone) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        JsonObject verified = req.store().find("verifiedPhones", "phone", phone);
        if (verified == null || verified.get("time").getAsLong() + VERIFIED_MILLIS < DoctorServer.now()) {
            throw ApiError.fail("请先验证手机号");
        }
        JsonObject form = form(req);
        if (req.store().find("doctors", "userIcard", Store.str(form, "userIcard")) != null) {
            throw ApiError.fail("此身份证号已被注册");
        }
        JsonObject doctor = form.deepCopy();
        doctor.addProperty("userPhone", phone);
        doctor.addProperty("userPassword", password(req.param("userPassword")));
        doctor.addProperty("userAuditStatus", "0");
        req.store().insert("doctors", doctor, "userId");
        req.store().all("verifiedPhones").remove(verified);
        req.store().remove("stagings", s -> phone.equals(Store.str(s, "userPhone")));
        return true;
    }

    private static Object staging(Req req) {
        JsonObject draft = req.store().find("stagings", "userPhone", req.param("userPhone"));
        JsonObject info = new JsonObject();
        info.addProperty("staging", draft != null);
        if (draft == null) {
            return info;
        }
        for (String field : FORM) {
            info.addProperty(field, Store.str(draft, field));
        }
        info.add("doctorHandIcardVo", fileVo(req, Store.str(draft, "doctorHandIcard")));
        info.add("doctorLicenceVo", fileVo(req, Store.str(draft, "doctorLicence")));
        return info;
    }

    /**
     * The registration form of a request, checked: every field filled (a hospital typed in by name has
     * no id) and both certificates uploaded.
     */
    private static JsonObject form(Req req) {
        JsonObject form = new JsonObject();
        for (String field : FORM) {
            String value = req.param(field);
            boolean empty = value == null || value.trim().isEmpty() || "null".equals(value);
            if (empty && !"doctorHospital".equals(field)) {
                throw ApiError.fail("请完善注册信息");
            }
            form.addProperty(field, empty ? null : value.trim());
        }
        icard(Store.str(form, "userIcard"));
        for (String key : new String[]{Store.str(form, "doctorHandIcard"), Store.str(form, "doctorLicence")}) {
            if (req.store().fileContents(key) == null) {
                throw ApiError.fail("证件照片未上传");
            }
        }
        return form;
    }

    private static JsonObject registered(Req req, String phone) {
        JsonObject doctor = req.store().find("doctors", "userPhone", phone);
        if (doctor == null) {
            throw new ApiError(ApiError.NO_PHONE, "该手机号未注册");
        }
        return doctor;
    }

    private static JsonObject underReview(Req req) {
        JsonObject doctor = registered(req, req.param("userPhone"));
        String status = Store.str(doctor, "userAuditStatus");
        if (status == null || "1".equals(status)) {
            throw ApiError.fail("该账号已通过审核");
        }
        return doctor;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw ApiError.fail("手机号格式不正确");
        }
        return phone;
    }

    private static String icard(String icard) {
        if (icard == null || !icard.matches("\\d{17}[\\dXx]")) {
            throw ApiError.fail("身份证号格式不正确");
        }
        return icard;
    }

    private static String password(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw ApiError.fail("密码须为6-20位");
        }
        return password;
    }

    private static String fileUrl(Req req, String key) {
        return key == null ? null : req.baseUrl() + "files/" + key;
    }

    private static JsonObject fileVo(Req req, String key) {
        JsonObject vo = new JsonObject();
        vo.addProperty("key", key);
        vo.addProperty("fullUrl", fileUrl(req, key));
        return vo;
    }
}
