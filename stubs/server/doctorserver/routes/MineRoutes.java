// Stand-in for the app's REST server: the My tab (profile, phone change, diseases, account
// deletion, income, bank card) and the pickers (districts, hospitals, departments).
package doctorserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.Auth;
import doctorserver.DoctorServer;
import doctorserver.Page;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Sms;
import doctorserver.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections: "districts" ({id, name, parentId}, top level parentId "0"), "diseases" ({diseaseId,
 * diseaseName}), "hospitals" (HospitalBean, hosAddressIds "province,city,area,"), "departments"
 * (offices, each {id, name, childrenList}), "bankBins" ({prefix, bankName, bankLogo, background}),
 * "bankCards" ({doctorId, cardNum, bankName}), "withdrawals" ({doctorId, money}). Income is the
 * money of the doctor's finished orders ("orders" in state 5, dated by orderHandlingTime); the
 * balance is that less the withdrawals. Profile changes name the doctor by phone ("mobile").
 */
public class MineRoutes implements Routes {

    @Override
    public void addTo(Router r) {
        r.get("V1.4.1/common/getMasChinaInfoTreeVo/{topId}", req -> districts(req, req.param("topId")));
        r.post("V1.4.1/common/updateDoctorMessage", req -> {
            JsonObject doctor = byPhone(req, req.param("mobile"));
            String email = req.param("userEmail");
            if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw ApiError.fail("邮箱格式不正确");
            }
            String profiles = req.param("userProfiles");
            if (profiles != null && (profiles.trim().isEmpty() || profiles.length() > 200)) {
                throw ApiError.fail("个人介绍需在200字以内且不能为空");
            }
            String head = req.param("userHeadSculpture");
            if (head != null && !head.startsWith("http")) {
                head = req.baseUrl() + "files/" + head;
            }
            set(doctor, "userEmail", email);
            set(doctor, "userHeadSculpture", head);
            set(doctor, "userProfiles", profiles);
            return true;
        });
        r.post("V1.4.1/common/upadteDoctorAddress", req -> {
            JsonObject doctor = byPhone(req, req.param("mobile"));
            String ids = req.param("userAddressIds");
            for (String id : ids == null ? new String[]{""} : ids.split(",")) {
                if (req.store().find("districts", "id", id) == null) {
                    throw ApiError.fail("请选择所在地区");
                }
            }
            doctor.addProperty("userAddressIds", ids);
            doctor.addProperty("userAddressDesc", req.param("userAddressDesc"));
            doctor.addProperty("userAddressDetail", req.param("userAddressDetail"));
            return true;
        });
        r.post("V1.4.1/common/changeMobile", req -> {
            JsonObject doctor = byPhone(req, req.param("oldMobile"));
            JsonObject verified = req.store().find("verifiedPhones", "phone", req.param("oldMobile"));
            if (verified == null || verified.get("time").getAsLong() + AccountRoutes.VERIFIED_MILLIS < DoctorServer.now()) {
                throw ApiError.fail("请先验证原手机号");
            }
            String phone = req.param("newMobile");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw ApiError.fail("手机号格式不正确");
            }
            if (req.store().find("doctors", "userPhone", phone) != null) {
                throw ApiError.fail("该手机号已注册");
            }
            Sms.require(req.store(), phone, req.param("vcode"));
            req.store().all("verifiedPhones").remove(verified);
            doctor.addProperty("userPhone", phone);
            Auth.logout(req.store(), Store.str(doctor, "userId"));
            return true;
        });
        r.post("V1.4.1/common/selectDiseaseListPage", req -> {
            String name = Store.str(req.filter(), "diseaseName");
            JsonObject doctor = req.store().find("doctors", "userId", Store.str(req.filter(), "doctorId"));
            List<String> mine = ids(Store.str(doctor, "goodDiseaseIds"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : req.store().all("diseases")) {
                if (name == null || Store.str(d, "diseaseName").contains(name)) {
                    JsonObject row = d.deepCopy();
                    row.addProperty("isAdd", mine.contains(Store.str(d, "diseaseId")) ? 1 : 0);
                    rows.add(row);
                }
            }
            return "0".equals(req.param("pageSize")) ? Page.of(rows, 1, Math.max(1, rows.size())) : Page.of(req, rows);
        });
        r.post("V1.4.1/common/updateDoctorDisease", req -> {
            JsonObject doctor = byPhone(req, req.param("mobile"));
            List<String> ids = ids(req.param("disIds"));
            List<String> names = ids(req.param("disNames"));
            if (ids.isEmpty()) {
                throw ApiError.fail("擅长疾病不能为空");
            }
            for (int i = 0; i < ids.size(); i++) {
                JsonObject d = req.store().find("diseases", "diseaseId", ids.get(i));
                if (d == null || i >= names.size() || !names.get(i).equals(Store.str(d, "diseaseName"))) {
                    throw ApiError.fail("疾病不存在");
                }
            }
            doctor.addProperty("goodDiseaseIds", req.param("disIds"));
            doctor.addProperty("goodDiseaseNames", req.param("disNames"));
            return true;
        });
        r.post("V1.16.5/docLogout", req -> {
            JsonObject doctor = byPhone(req, req.param("userPhone"));
            Sms.require(req.store(), req.param("userPhone"), req.param("logoutVcode"));
            String userId = Store.str(doctor, "userId");
            Auth.logout(req.store(), userId);
            req.store().all("doctors").remove(doctor);
            req.store().remove("bankCards", c -> userId.equals(Store.str(c, "doctorId")));
            return true;
        });
        r.get("V1.4.0/my/myIncome/{doctorId}", req -> {
            String today = RemoteRoutes.time(DoctorServer.now()).substring(0, 10);
            double total = 0;
            double todayTotal = 0;
            for (JsonObject o : income(req, req.param("doctorId"))) {
                total += RemoteRoutes.money(o);
                todayTotal += Store.str(o, "orderHandlingTime").startsWith(today) ? RemoteRoutes.money(o) : 0;
            }
            double withdrawn = 0;
            for (JsonObject w : req.store().filter("withdrawals", w -> req.param("doctorId").equals(Store.str(w, "doctorId")))) {
                withdrawn += w.get("money").getAsDouble();
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("accountMoney", money(total - withdrawn));
            bean.addProperty("accumulatedIncome", money(total));
            bean.addProperty("todayIncome", money(todayTotal));
            return bean;
        });
        r.post("V1.4.0/my/getIncomeDetailList", req -> {
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject o : income(req, req.param("doctorId"))) {
                String time = Store.str(o, "orderHandlingTime");
                JsonObject month = months.computeIfAbsent(time.substring(0, 7), k -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("orderMonth", k);
                    m.addProperty("totalMoney", "0.00");
                    m.add("list", new JsonArray());
                    return m;
                });
                month.addProperty("totalMoney", money(Double.parseDouble(Store.str(month, "totalMoney")) + RemoteRoutes.money(o)));
                JsonObject row = new JsonObject();
                row.addProperty("changeMoney", "+" + money(RemoteRoutes.money(o)));
                row.add("custName", o.get("patientName"));
                row.addProperty("orderName", RemoteRoutes.name(o));
                row.addProperty("orderPayTimeSub", time.substring(5, 16));
                month.getAsJsonArray("list").add(row);
            }
            return new ArrayList<>(months.values());
        });
        r.get("V1.4.1/getBankCardByDoctorId/{doctorId}", req -> {
            RemoteRoutes.doctor(req, req.param("doctorId"));
            JsonObject card = req.store().find("bankCards", "doctorId", req.param("doctorId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("isBind", card == null ? 0 : 1);
            if (card != null) {
                JsonObject bin = bin(req, Store.str(card, "cardNum"));
                String num = Store.str(card, "cardNum");
                bean.addProperty("bankName", Store.str(bin, "bankName"));
                bean.add("bankLogo", bin.get("bankLogo"));
                bean.add("background", bin.get("background"));
                bean.addProperty("cardNumSub", "**** **** **** " + num.substring(num.length() - 4));
            }
            return bean;
        });
        r.post("V1.4.1/common/bindingBankCard", req -> {
            JsonObject doctor = RemoteRoutes.doctor(req, req.param("doctorId"));
            String num = req.param("cardNum");
            if (num == null || !num.matches("\\d{16,19}") || !luhn(num)) {
                throw ApiError.fail("银行卡号有误，请核对后重新输入");
            }
            if (!Store.str(doctor, "userName").equals(req.param("doctorName"))
                    || (doctor.has("userIcard") && !Store.str(doctor, "userIcard").equals(req.param("idCard")))) {
                throw ApiError.fail("只能绑定认证用户本人的银行卡");
            }
            if (req.store().find("bankCards", "doctorId", req.param("doctorId")) != null) {
                throw ApiError.fail("已绑定银行卡，请先解绑");
            }
            JsonObject card = new JsonObject();
            card.addProperty("doctorId", req.param("doctorId"));
            card.addProperty("cardNum", num);
            card.addProperty("bankName", Store.str(bin(req, num), "bankName"));
            req.store().all("bankCards").add(card);
            return true;
        });
        r.get("V1.4.1/common/sendVerificationCode/{userPhone}", req -> {
            byPhone(req, req.param("userPhone"));
            Sms.send(req.store(), req.param("userPhone"), "bank");
            return true;
        });
        r.post("V1.4.1/common/unBindingBankCard", req -> {
            JsonObject doctor = RemoteRoutes.doctor(req, req.param("doctorId"));
            if (req.store().find("bankCards", "doctorId", req.param("doctorId")) == null) {
                throw ApiError.fail("未绑定银行卡");
            }
            Sms.require(req.store(), Store.str(doctor, "userPhone"), req.param("verificationCode"));
            req.store().remove("bankCards", c -> req.param("doctorId").equals(Store.str(c, "doctorId")));
            return true;
        });
        r.post("V1.4.1/common/selectHospitalListPage", req -> {
            String area = Store.str(req.filter(), "hosAddressIds");
            String name = Store.str(req.filter(), "hosName");
            List<JsonObject> rows = req.store().filter("hospitals", h ->
                    (area == null || area.isEmpty() || Arrays.asList(Store.str(h, "hosAddressIds").split(",")).contains(area))
                            && (name == null || Store.str(h, "hosName").contains(name)));
            return "0".equals(req.param("pageSize")) ? Page.of(rows, 1, Math.max(1, rows.size())) : Page.of(req, rows);
        });
        r.get("V1.4.1/common/queryDeptAndDeptmen/{deptName}", req -> {
            String name = "null".equals(req.param("deptName")) ? "" : req.param("deptName");
            List<JsonObject> offices = new ArrayList<>();
            for (JsonObject office : req.store().all("departments")) {
                JsonObject match = office.deepCopy();
                if (!Store.str(office, "name").contains(name)) {
                    JsonArray children = new JsonArray();
                    Store.arr(office, "childrenList").forEach(c -> {
                        if (Store.str(c.getAsJsonObject(), "name").contains(name)) {
                            children.add(c);
                        }
                    });
                    match.add("childrenList", children);
                }
                if (match.getAsJsonArray("childrenList").size() > 0) {
                    offices.add(match);
                }
            }
            return offices;
        });
    }

    private static JsonObject byPhone(Req req, String phone) {
        JsonObject doctor = req.store().find("doctors", "userPhone", phone);
        if (doctor == null) {
            throw ApiError.fail("用户不存在");
        }
        return doctor;
    }

    private static void set(JsonObject doctor, String field, String value) {
        if (value != null) {
            doctor.addProperty(field, value);
        }
    }

    private static List<String> ids(String commaList) {
        List<String> ids = new ArrayList<>();
        for (String id : commaList == null ? new String[0] : commaList.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static List<JsonObject> districts(Req req, String parentId) {
        List<JsonObject> level = new ArrayList<>();
        for (JsonObject d : req.store().filter("districts", d -> parentId.equals(Store.str(d, "parentId")))) {
            JsonObject node = new JsonObject();
            node.add("id", d.get("id"));
            node.add("name", d.get("name"));
            node.add("childrenList", Store.GSON.toJsonTree(districts(req, Store.str(d, "id"))));
            level.add(node);
        }
        return level;
    }

    /** The doctor's finished orders, the ones that earned money. */
    private static List<JsonObject> income(Req req, String doctorId) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject o : RemoteRoutes.doctorOrders(req, doctorId)) {
            if (RemoteRoutes.state(o) == 5) {
                done.add(o);
            }
        }
        done.sort((a, b) -> Store.str(b, "orderHandlingTime").compareTo(Store.str(a, "orderHandlingTime")));
        return done;
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static JsonObject bin(Req req, String cardNum) {
        for (JsonObject bin : req.store().all("bankBins")) {
            if (cardNum.startsWith(Store.str(bin, "prefix"))) {
                return bin;
            }
        }
        throw ApiError.fail("暂不支持该银行的银行卡");
    }

    private static boolean luhn(String num) {
        int sum = 0;
        for (int i = 0; i < num.length(); i++) {
            int digit = num.charAt(num.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }
}
