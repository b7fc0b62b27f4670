// Stand-in for the app's REST server: referral within a medical association: the
// association's hospitals and departments, referrals and their states, screened patients.
package doctorserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.DoctorServer;
import doctorserver.Page;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Collections:
 * "medHospitals": {hosId, hosName, hosCover, hosLevel, medicalIds: [communityId], deptTree: DeptTreeBean
 * list (a department and its sub-departments)}; a doctor works at the hospital whose hosName is his
 * doctorHospitalName, in the sub-department named in his deptSubNames;
 * "referrals": {transferId, treatmentId (the chain of re-referrals and referrals back), medicalId,
 * transferDoctorId, treatmentDoctorName, treatmentHospitalId/Name/Cover, treatmentDeptId/Name,
 * treatmentDepartmentId/Name (where the patient comes from), transferHospitalId/Name, transferDeptId/Name,
 * transferDepartmentId/Name (where the patient goes), treatmentCusId, cusName, cusSex, cusAge,
 * cusHeadSculpture, gestationalWeek, transferDiagnosis, transferDiseaseDescription, voiceKeys, reportKeys,
 * transferState 1 waiting / 2 accepted / 3 refused, transferTime, transferReceptionDoctorId/Name,
 * transferReceptionTime, transferReceptionDoctorSignature, transferReceptionIdea (refusal reason or
 * disposal), transferDisposeTime, rotary (a referral back), rotated, reReferred};
 * "medScreeners": {doctorId, medicalId}, who may see the screened patients;
 * "medScreenings": the ScreeningResponse fields plus medicalId, docDealState 0 / 1 and screeningResults
 * [{diagnosisId, diagnosisName}]; read: "doctors", "patients", "diseases" (the diagnoses to pick).
 */
public class ReferralRoutes implements Routes {
    @Override
    public void addTo(Router r) {
        r.get("V1.9.0/med/transfer/getRestMedTransferHomeVo/{medicalId}/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            String medicalId = req.param("medicalId");
            JsonObject home = new JsonObject();
            JsonObject hospital = hospitalOf(req, doctor(req, doctorId));
            JsonArray departments = new JsonArray();
            for (JsonElement dept : Store.arr(hospital, "deptTree")) {
                for (JsonElement sub : Store.arr(dept.getAsJsonObject(), "childrenList")) {
                    departments.add(department(dept.getAsJsonObject(), sub.getAsJsonObject()));
                }
            }
            home.add("doctorHospital", hospital == null ? null : hospitalBean(hospital));
            home.add("restMedDepartmentInHospitalList", departments);
            int waiting = list(req, doctorId, medicalId, "1").size();
            int served = list(req, doctorId, medicalId, "2").size() + list(req, doctorId, medicalId, "0").size()
                    + list(req, doctorId, medicalId, "3").size();
            home.addProperty("receptionNumber", waiting);
            home.addProperty("hasServiceNumber", served);
            home.addProperty("serviceTotalNumber", waiting + served);
            boolean screener = isScreener(req, doctorId, medicalId);
            home.addProperty("isScreeningPatient", screener);
            home.addProperty("screeningPatientNumber", screener ? screenings(req, medicalId, "0", null).size() : 0);
            return home;
        });
        r.post("V1.9.0/med/transfer/getRestMedHospitalPage", req -> {
            JsonObject f = req.filter();
            JsonObject own = hospitalOf(req, doctor(req, Store.str(f, "doctorId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : hospitals(req, Store.str(f, "medicalId"))) {
                if (h != own) {
                    list.add(hospitalBean(h));
                }
            }
            return all(req, list);
        });
        r.get("V1.9.0/med/transfer/getMedDeptTree/{medicalId}/{hosId}", req -> Store.arr(hospital(req, req.param("medicalId"), req.param("hosId")), "deptTree"));
        r.post("V1.9.0/med/transfer/getTransferDiagnosisPage", req -> {
            JsonObject f = req.filter();
            List<JsonObject> list = new ArrayList<>();
            if ("1".equals(Store.str(f, "diagnosisType"))) {
                for (JsonObject s : req.store().filter("medScreenings", s -> String.valueOf(Store.str(f, "custId")).equals(Store.str(s, "custId"))
                        && String.valueOf(Store.str(f, "medicalId")).equals(Store.str(s, "medicalId")))) {
                    for (JsonElement e : Store.arr(s, "screeningResults")) {
                        JsonObject d = e.getAsJsonObject().deepCopy();
                        d.addProperty("diagnosisType", 1);
                        if (!list.contains(d)) {
                            list.add(d);
                        }
                    }
                }
            } else {
                String name = Store.str(f, "diagnosisName");
                for (JsonObject d : req.store().all("diseases")) {
                    if (name == null || String.valueOf(Store.str(d, "diseaseName")).contains(name)) {
                        JsonObject o = new JsonObject();
                        o.add("diagnosisId", d.get("diseaseId"));
                        o.add("diagnosisName", d.get("diseaseName"));
                        o.addProperty("diagnosisType", 2);
                        list.add(o);
                    }
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.9.0/med/transfer/createMedTransferInitiate", req -> {
            String treatmentId = req.param("treatmentId");
            JsonObject earlier = null;
            if (!blank(treatmentId)) {
                earlier = chain(req, treatmentId).stream().filter(t -> "3".equals(Store.str(t, "transferState"))
                        && !t.has("reReferred") && String.valueOf(req.param("doctorId")).equals(Store.str(t, "transferDoctorId")))
                        .findFirst().orElseThrow(() -> ApiError.fail("只能对被拒绝的转诊再次转诊"));
            }
            JsonObject t = referral(req, false, earlier);
            if (earlier != null) {
                earlier.addProperty("reReferred", true);
            }
            return t != null;
        });
        r.post("V1.11.0/med/transfer/referralRotary", req -> {
            JsonObject accepted = chain(req, req.param("treatmentId")).stream().filter(t -> "2".equals(Store.str(t, "transferState"))
                    && String.valueOf(req.param("doctorId")).equals(Store.str(t, "transferReceptionDoctorId"))
                    && !blank(Store.str(t, "transferReceptionIdea")) && !t.has("rotated"))
                    .findFirst().orElseThrow(() -> ApiError.fail("只能转回已接诊并处置的患者"));
            if (!String.valueOf(req.param("transferHospitalId")).equals(Store.str(accepted, "treatmentHospitalId"))) {
                throw ApiError.fail("只能转回原转诊医院");
            }
            referral(req, true, accepted);
            accepted.addProperty("rotated", true);
            return true;
        });
        r.post("V1.9.0/med/transfer/getRestMedTransferCusList", req -> {
            JsonObject f = req.filter();
            String state = Store.str(f, "transferState");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : list(req, Store.str(f, "doctorId"), Store.str(f, "medicalId"), state)) {
                JsonObject o = new JsonObject();
                for (String field : new String[]{"transferId", "transferTime", "cusName", "cusSex", "cusAge", "cusHeadSculpture",
                        "gestationalWeek", "transferDoctorId", "transferReceptionDoctorId", "transferReceptionDoctorName",
                        "transferReceptionTime", "transferDisposeTime", "transferReceptionIdea", "transferState"}) {
                    o.add(field, t.get(field));
                }
                o.add("transferDoctorName", t.get("treatmentDoctorName"));
                o.add("transferHospitalName", t.get("treatmentHospitalName"));
                o.add("transferReceptionHospitalName", t.get("transferHospitalName"));
                o.addProperty("transferDiagnosis", names(Store.arr(t, "transferDiagnosis")));
                list.add(o);
            }
            return Page.of(req, list);
        });
        r.get("V1.9.0/med/transfer/getRestMedTransferInfo/{transferId}", req -> {
            JsonObject t = find(req, req.param("transferId"));
            JsonObject o = t.deepCopy();
            for (String internal : new String[]{"voiceKeys", "reportKeys", "rotary", "rotated", "reReferred"}) {
                o.remove(internal);
            }
            JsonArray voices = new JsonArray();
            for (JsonElement key : Store.arr(t, "voiceKeys")) {
                JsonObject v = new JsonObject();
                v.addProperty("url", req.baseUrl() + "files/" + key.getAsString());
                voices.add(v);
            }
            JsonArray files = new JsonArray();
            for (JsonElement key : Store.arr(t, "reportKeys")) {
                JsonObject file = new JsonObject();
                file.add("key", key);
                file.addProperty("fullUrl", req.baseUrl() + "files/" + key.getAsString());
                files.add(file);
            }
            JsonArray history = new JsonArray();
            for (JsonObject h : chain(req, Store.str(t, "treatmentId"))) {
                if (h != t) {
                    JsonObject item = new JsonObject();
                    item.add("transferId", h.get("transferId"));
                    item.add("transferHospitalName", h.get("transferHospitalName"));
                    item.add("transferTime", h.get("transferTime"));
                    history.add(item);
                }
            }
            o.add("transferVoice", voices);
            o.add("transferReportFile", files);
            o.add("transferHistoryList", history.size() == 0 ? null : history);
            o.addProperty("rejectButtonIsShow", !t.has("rotary"));
            o.addProperty("rotationButtonIsShow", "2".equals(Store.str(t, "transferState")) && !blank(Store.str(t, "transferReceptionIdea"))
                    && !t.has("rotated") && !String.valueOf(Store.str(t, "treatmentHospitalId")).equals(Store.str(t, "transferHospitalId")));
            return o;
        });
        r.post("V1.9.0/med/transfer/dispositionMedTransfer", req -> {
            JsonObject t = find(req, req.param("transferId"));
            JsonObject doctor = doctor(req, req.param("transferReceptionDoctorId"));
            String state = req.param("transferState");
            if (!"1".equals(Store.str(t, "transferState"))) {
                throw ApiError.fail("该转诊已处理");
            }
            if (!receives(req, doctor, t)) {
                throw ApiError.fail("您不是该转诊的接诊医生");
            }
            if ("2".equals(state)) {
                String sign = req.param("transferReceptionDoctorSignature");
                if (blank(sign) || req.store().fileContents(sign) == null) {
                    throw ApiError.fail("请先签名");
                }
                t.addProperty("transferReceptionDoctorSignature", req.baseUrl() + "files/" + sign);
            } else if ("3".equals(state)) {
                if (t.has("rotary")) {
                    throw ApiError.fail("转回的患者不能拒绝");
                }
                if (blank(req.param("transferReceptionIdea"))) {
                    throw ApiError.fail("拒绝理由不能为空");
                }
                t.addProperty("transferReceptionIdea", req.param("transferReceptionIdea").trim());
                t.addProperty("transferDisposeTime", time());
            } else {
                throw ApiError.fail("接诊状态错误");
            }
            t.addProperty("transferState", Integer.parseInt(state));
            t.add("transferReceptionDoctorId", doctor.get("userId"));
            t.add("transferReceptionDoctorName", doctor.get("userName"));
            t.addProperty("transferReceptionTime", time());
            return true;
        });
        r.post("V1.11.0/med/transfer/saveDisposal", req -> {
            JsonObject t = find(req, req.param("transferId"));
            if (!"2".equals(Store.str(t, "transferState")) || !String.valueOf(req.param("doctorId")).equals(Store.str(t, "transferReceptionDoctorId"))) {
                throw ApiError.fail("只有接诊医生可以处置");
            }
            if (!blank(Store.str(t, "transferReceptionIdea"))) {
                throw ApiError.fail("该转诊已处置");
            }
            if (blank(req.param("transferReceptionIdea"))) {
                throw ApiError.fail("处置结果不能为空");
            }
            t.addProperty("transferReceptionIdea", req.param("transferReceptionIdea").trim());
            t.addProperty("transferDisposeTime", time());
            return true;
        });
        r.post("V1.11.0/med/transfer/gteMedScreeningPatientList", req -> {
            JsonObject f = req.filter();
            if (!isScreener(req, Store.str(f, "doctorId"), Store.str(f, "medicalId"))) {
                throw ApiError.fail("您不是筛查人员");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : screenings(req, Store.str(f, "medicalId"), Store.str(f, "docDealState"), Store.str(f, "custName"))) {
                JsonObject o = s.deepCopy();
                o.remove("screeningResults");
                list.add(o);
            }
            return Page.of(req, list);
        });
    }

    /**
     * Stores a new waiting referral from the request (MedTransferInitiateRequest) after its checks. The
     * patient is one of "patients", or the one of the earlier referral of the chain.
     */
    private static JsonObject referral(Req req, boolean rotary, JsonObject earlier) {
        JsonObject body = req.body();
        String medicalId = req.param("medicalId");
        JsonObject doctor = doctor(req, req.param("doctorId"));
        JsonObject from = hospitalOf(req, doctor);
        JsonObject to = hospital(req, medicalId, req.param("transferHospitalId"));
        JsonObject patient = req.store().find("patients", "custID", req.param("treatmentCusId"));
        if (patient == null && earlier != null && Store.str(earlier, "treatmentCusId").equals(req.param("treatmentCusId"))) {
            patient = new JsonObject();
            patient.add("custID", earlier.get("treatmentCusId"));
            patient.add("custName", earlier.get("cusName"));
            patient.addProperty("custSex", "1".equals(Store.str(earlier, "cusSex")) ? "male" : "female");
            patient.add("custAge", earlier.get("cusAge"));
            patient.add("custHeadSculpture", earlier.get("cusHeadSculpture"));
        }
        if (from == null) {
            throw ApiError.fail("您的医院不在该医联体中");
        }
        if (!hasDepartment(to, req.param("transferDeptId"), req.param("transferDepartmentId"))) {
            throw ApiError.fail("请选择科室");
        }
        if (patient == null) {
            throw ApiError.fail("请选择转诊患者");
        }
        if (Store.arr(body, "transferDiagnosis").size() == 0) {
            throw ApiError.fail("请添加筛查结果或诊断");
        }
        for (String list : new String[]{"transferVoice", "transferReportFile"}) {
            for (JsonElement key : Store.arr(body, list)) {
                if (req.store().fileContents(key.getAsString()) == null) {
                    throw ApiError.fail("附件未上传");
                }
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("medicalId", medicalId);
        t.add("transferDoctorId", doctor.get("userId"));
        t.add("treatmentDoctorName", doctor.get("userName"));
        t.add("treatmentHospitalId", from.get("hosId"));
        t.add("treatmentHospitalName", from.get("hosName"));
        t.add("treatmentHospitalCover", from.get("hosCover"));
        List<String> own = Arrays.asList(String.valueOf(Store.str(doctor, "deptSubNames")).split(","));
        for (JsonElement dept : Store.arr(from, "deptTree")) {
            for (JsonElement sub : Store.arr(dept.getAsJsonObject(), "childrenList")) {
                if (own.contains(Store.str(sub.getAsJsonObject(), "name")) && !t.has("treatmentDepartmentId")) {
                    t.add("treatmentDeptId", dept.getAsJsonObject().get("id"));
                    t.add("treatmentDeptName", dept.getAsJsonObject().get("name"));
                    t.add("treatmentDepartmentId", sub.getAsJsonObject().get("id"));
                    t.add("treatmentDepartmentName", sub.getAsJsonObject().get("name"));
                }
            }
        }
        t.add("transferHospitalId", to.get("hosId"));
        t.add("transferHospitalName", to.get("hosName"));
        for (String f : new String[]{"transferDeptId", "transferDeptName", "transferDepartmentId", "transferDepartmentName",
                "treatmentCusId", "transferDiagnosis", "transferDiseaseDescription"}) {
            t.add(f, body.get(f));
        }
        t.add("cusName", patient.get("custName"));
        t.addProperty("cusSex", "male".equals(Store.str(patient, "custSex")) ? "1" : "2");
        t.addProperty("cusAge", Store.str(patient, "custAge"));
        t.add("cusHeadSculpture", patient.get("custHeadSculpture"));
        t.add("voiceKeys", Store.arr(body, "transferVoice"));
        t.add("reportKeys", Store.arr(body, "transferReportFile"));
        t.addProperty("transferState", 1);
        t.addProperty("transferTime", time());
        if (rotary) {
            t.addProperty("rotary", true);
        }
        String id = req.store().insert("referrals", t, "transferId");
        t.addProperty("treatmentId", blank(req.param("treatmentId")) ? id : req.param("treatmentId"));
        for (JsonObject s : screenings(req, medicalId, "0", null)) {
            if (String.valueOf(Store.str(s, "custId")).equals(Store.str(patient, "custID"))) {
                s.addProperty("docDealState", 1);
            }
        }
        return t;
    }

    /** A doctor's referrals in one list state: "1" waiting for him, "2" accepted by him, "0" sent by him, "3" his refused ones. */
    private static List<JsonObject> list(Req req, String doctorId, String medicalId, String state) {
        JsonObject doctor = req.store().find("doctors", "userId", doctorId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : req.store().all("referrals")) {
            String s = Store.str(t, "transferState");
            boolean mine = String.valueOf(doctorId).equals(Store.str(t, "transferDoctorId"));
            boolean in = "1".equals(state) ? "1".equals(s) && receives(req, doctor, t)
                    : "2".equals(state) ? "2".equals(s) && String.valueOf(doctorId).equals(Store.str(t, "transferReceptionDoctorId"))
                    : "0".equals(state) ? mine && !"3".equals(s)
                    : "3".equals(state) && mine && "3".equals(s) && !t.has("reReferred");
            if (in && (medicalId == null || medicalId.equals(Store.str(t, "medicalId")))) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "transferTime"))
                .thenComparing(t -> Long.parseLong(Store.str(t, "transferId"))).reversed());
        return list;
    }

    /** Whether the doctor may receive the referral: he works at its hospital and did not send it. */
    private static boolean receives(Req req, JsonObject doctor, JsonObject t) {
        JsonObject hospital = hospitalOf(req, doctor);
        return hospital != null && Store.str(hospital, "hosId").equals(Store.str(t, "transferHospitalId"))
                && !Store.str(doctor, "userId").equals(Store.str(t, "transferDoctorId"));
    }

    private static List<JsonObject> chain(Req req, String treatmentId) {
        List<JsonObject> list = req.store().filter("referrals", t -> !blank(treatmentId) && treatmentId.equals(Store.str(t, "treatmentId")));
        list.sort(Comparator.comparing(t -> Store.str(t, "transferTime")));
        return list;
    }

    private static JsonObject find(Req req, String transferId) {
        JsonObject t = req.store().find("referrals", "transferId", transferId);
        if (t == null) {
            throw ApiError.fail("转诊单不存在");
        }
        return t;
    }

    private static JsonObject doctor(Req req, String doctorId) {
        JsonObject doctor = req.store().find("doctors", "userId", doctorId);
        if (doctor == null) {
            throw ApiError.fail("医生不存在");
        }
        return doctor;
    }

    private static List<JsonObject> hospitals(Req req, String medicalId) {
        return req.store().filter("medHospitals", h -> Store.arr(h, "medicalIds").contains(Store.GSON.toJsonTree(String.valueOf(medicalId))));
    }

    private static JsonObject hospital(Req req, String medicalId, String hosId) {
        for (JsonObject h : hospitals(req, medicalId)) {
            if (Store.str(h, "hosId").equals(hosId)) {
                return h;
            }
        }
        throw ApiError.fail("请选择医联体内的医院");
    }

    private static JsonObject hospitalOf(Req req, JsonObject doctor) {
        return doctor == null ? null : req.store().find("medHospitals", "hosName", Store.str(doctor, "doctorHospitalName"));
    }

    private static JsonObject hospitalBean(JsonObject h) {
        JsonObject o = h.deepCopy();
        o.remove("medicalIds");
        o.remove("deptTree");
        return o;
    }

    private static JsonObject department(JsonObject dept, JsonObject sub) {
        JsonObject o = new JsonObject();
        o.add("deptId", dept.get("id"));
        o.add("deptName", dept.get("name"));
        o.add("departmentId", sub.get("id"));
        o.add("departmentName", sub.get("name"));
        return o;
    }

    private static boolean hasDepartment(JsonObject hospital, String deptId, String departmentId) {
        for (JsonElement dept : Store.arr(hospital, "deptTree")) {
            for (JsonElement sub : Store.arr(dept.getAsJsonObject(), "childrenList")) {
                if (String.valueOf(deptId).equals(Store.str(dept.getAsJsonObject(), "id"))
                        && String.valueOf(departmentId).equals(Store.str(sub.getAsJsonObject(), "id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isScreener(Req req, String doctorId, String medicalId) {
        return !req.store().filter("medScreeners", s -> String.valueOf(doctorId).equals(Store.str(s, "doctorId"))
                && String.valueOf(medicalId).equals(Store.str(s, "medicalId"))).isEmpty();
    }

    private static List<JsonObject> screenings(Req req, String medicalId, String state, String name) {
        List<JsonObject> list = req.store().filter("medScreenings", s -> String.valueOf(medicalId).equals(Store.str(s, "medicalId"))
                && String.valueOf(state).equals(Store.str(s, "docDealState"))
                && (blank(name) || String.valueOf(Store.str(s, "custName")).contains(name)));
        list.sort(Comparator.comparing((JsonObject s) -> Store.str(s, "commitTime")).reversed());
        return list;
    }

    private static String names(JsonArray diagnoses) {
        List<String> names = new ArrayList<>();
        for (JsonElement d : diagnoses) {
            names.add(Store.str(d.getAsJsonObject(), "diagnosisName"));
        }
        return String.join("、", names);
    }

    /** Every item when pageSize is 0 (as the hospital pickers ask), else the page asked for. */
    private static JsonObject all(Req req, List<JsonObject> list) {
        return "0".equals(req.param("pageSize")) ? Page.of(list, 1, Math.max(1, list.size())) : Page.of(req, list);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(DoctorServer.now()));
    }
}
