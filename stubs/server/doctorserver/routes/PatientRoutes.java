// Stand-in for the app's REST server: the patients tab: the doctor's patients, their
// groups, friend requests, files and diagnosis remarks.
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
 * "patients": the Patient fields (custID, custName, custSex "male"/"female", custAge, custPhone,
 * custHxCode, custDisease ...);
 * "patientFriends": {doctorId, custID, friendRemark, friendApplyTime, and what the doctor completed on
 * accepting: custWeight, custLastMenses, custDisease, reportKeys}, a patient of the doctor;
 * "patientApplies": {doctorId, custID, applyTime}, a patient's request waiting for the doctor;
 * "patientGroups": {groupId, doctorId, groupName, sort, custIdList: [custID]};
 * "remarkTypes": {codeName}; "diagnoseRemarks": {diagnoseRemarkId, doctorId, custId,
 * diagnoseRemarkContent, diagnoseRemarkTime, diagnoseRemarkType, fileKeys: [key]};
 * "appointmentReminders": {fconDoctorId, patientId, fconTime, reminderPatientTime, fileType, fileUrl};
 * read: "diseases" (the common diagnoses).
 */
public class PatientRoutes implements Routes {
    private static final int MAXIMUM_GROUPS = 20;
    private static final String[] REMARK_FIELDS = {"custWeight", "custLastMenses", "custDisease"};

    @Override
    public void addTo(Router r) {
        r.get("V1.5.0/patient/friend/queryGroupList/{doctorId}", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : groups(req.store(), req.param("doctorId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("groupId", Store.str(g, "groupId"));
                o.addProperty("groupName", Store.str(g, "groupName"));
                o.addProperty("custNum", members(req.store(), g).size());
                list.add(o);
            }
            return list;
        });
        Router.Handler groupsWithMembers = req -> {
            String doctorId = req.param("doctorId");
            JsonArray list = new JsonArray();
            for (JsonObject g : groups(req.store(), doctorId)) {
                JsonObject o = new JsonObject();
                o.addProperty("groupId", Store.str(g, "groupId"));
                o.addProperty("groupName", Store.str(g, "groupName"));
                JsonArray custList = new JsonArray();
                for (String custId : members(req.store(), g)) {
                    custList.add(patient(req.store(), doctorId, custId));
                }
                o.addProperty("custNum", custList.size());
                o.addProperty("maximumGroups", MAXIMUM_GROUPS);
                o.add("custList", custList);
                list.add(o);
            }
            return list;
        };
        r.get("V1.5.0/patient/detail/getGroupWithMemberListVo/{doctorId}", groupsWithMembers);
        r.get("V1.5.0/patient/detail/getAllGroupPatient/{doctorId}", groupsWithMembers);
        r.post("V1.5.0/patient/friend/selectPatientList", req -> {
            JsonObject f = req.filter();
            String doctorId = Store.str(f, "doctorId");
            String groupId = Store.str(f, "groupId");
            String name = Store.str(f, "custName");
            JsonObject group = empty(groupId) ? null : group(req.store(), groupId);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject friend : req.store().filter("patientFriends", x -> doctorId != null && doctorId.equals(Store.str(x, "doctorId")))) {
                String custId = Store.str(friend, "custID");
                JsonObject p = patient(req.store(), doctorId, custId);
                boolean matches = group == null || members(req.store(), group).contains(custId);
                matches &= empty(name) || String.valueOf(Store.str(p, "custName")).contains(name.trim());
                if (matches) {
                    list.add(p);
                }
            }
            if ("0".equals(req.param("pageSize"))) {
                return Page.of(list, 1, Math.max(1, list.size()));
            }
            return Page.of(req, list);
        });
        r.post("V1.5.0/patient/friend/addGroup", req -> {
            String doctorId = req.param("doctorId");
            String name = groupName(req, doctorId, null);
            if (groups(req.store(), doctorId).size() >= MAXIMUM_GROUPS) {
                throw ApiError.fail("分组数量已达上限");
            }
            JsonObject g = new JsonObject();
            g.addProperty("doctorId", doctorId);
            g.addProperty("groupName", name);
            g.addProperty("sort", groups(req.store(), doctorId).size());
            g.add("custIdList", custIds(req, doctorId));
            JsonObject added = new JsonObject();
            added.addProperty("groupId", req.store().insert("patientGroups", g, "groupId"));
            return added;
        });
        r.post("V1.5.0/patient/friend/updateGroup", req -> {
            String doctorId = req.param("doctorId");
            JsonObject g = ownGroup(req.store(), req.param("groupId"), doctorId);
            g.addProperty("groupName", groupName(req, doctorId, Store.str(g, "groupId")));
            g.add("custIdList", custIds(req, doctorId));
            return true;
        });
        r.get("V1.5.0/patient/detail/deleteGroup/{groupId}", req -> {
            group(req.store(), req.param("groupId"));
            return req.store().remove("patientGroups", x -> req.param("groupId").equals(Store.str(x, "groupId")));
        });
        r.post("V1.5.0/patient/friend/orderGroup", req -> {
            JsonArray ids = Store.arr(req.body(), "groupIdList");
            for (int i = 0; i < ids.size(); i++) {
                group(req.store(), ids.get(i).getAsString()).addProperty("sort", i);
            }
            return true;
        });
        r.post("V1.5.0/patient/detail/setUpGroup", req -> {
            String doctorId = req.param("doctorId");
            String custId = req.param("custId");
            friend(req.store(), doctorId, custId);
            List<String> chosen = empty(req.param("groupList")) ? new ArrayList<String>()
                    : Arrays.asList(req.param("groupList").split(","));
            for (String id : chosen) {
                ownGroup(req.store(), id.trim(), doctorId);
            }
            for (JsonObject g : groups(req.store(), doctorId)) {
                List<String> ids = members(req.store(), g);
                ids.remove(custId);
                if (chosen.contains(Store.str(g, "groupId"))) {
                    ids.add(custId);
                }
                g.add("custIdList", Store.GSON.toJsonTree(ids));
            }
            return true;
        });
        r.get("V1.8.0/patient/detail/friendPass/{custId}/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            String custId = req.param("custId");
            if (isFriend(req.store(), doctorId, custId)) {
                throw ApiError.fail("该患者已是您的患者");
            }
            accept(req.store(), doctorId, custId);
            return true;
        });
        r.post("V1.4.0/patient/detail/addRemark", req -> {
            String doctorId = req.param("doctorId");
            String custId = req.param("custId");
            if (empty(req.param("custName"))) {
                throw ApiError.fail("请输入患者真实姓名");
            }
            List<String> keys = list(req.param("reports"));
            for (String key : keys) {
                if (req.store().fileContents(key) == null) {
                    throw ApiError.fail("图片未上传");
                }
            }
            List<String> chosen = list(req.param("groupList"));
            for (String id : chosen) {
                ownGroup(req.store(), id, doctorId);
            }
            if (!isFriend(req.store(), doctorId, custId)) {
                accept(req.store(), doctorId, custId);
            }
            JsonObject friend = friend(req.store(), doctorId, custId);
            friend.addProperty("friendRemark", req.param("custName").trim());
            for (String field : REMARK_FIELDS) {
                friend.addProperty(field, req.param(field));
            }
            friend.add("reportKeys", Store.GSON.toJsonTree(keys));
            for (String id : chosen) {
                JsonObject g = ownGroup(req.store(), id, doctorId);
                List<String> ids = members(req.store(), g);
                if (!ids.contains(custId)) {
                    ids.add(custId);
                }
                g.add("custIdList", Store.GSON.toJsonTree(ids));
            }
            return true;
        });
        r.get("V1.4.0/patient/detail/getCommonDiagnosis", req -> req.store().all("diseases"));
        r.get("V1.4.0/patient/detail/seekCommonDiagnosis", req -> {
            String name = req.param("diseaseName");
            return req.store().filter("diseases", x -> empty(name) || String.valueOf(Store.str(x, "diseaseName")).contains(name.trim()));
        });
        r.post("V1.8.0/patient/detail/delDoctorPatientFriend", req -> {
            String doctorId = req.param("doctorId");
            String custId = req.param("patientId");
            friend(req.store(), doctorId, custId);
            req.store().remove("patientFriends", x -> doctorId.equals(Store.str(x, "doctorId")) && custId.equals(Store.str(x, "custID")));
            for (JsonObject g : groups(req.store(), doctorId)) {
                List<String> ids = members(req.store(), g);
                ids.remove(custId);
                g.add("custIdList", Store.GSON.toJsonTree(ids));
            }
            return true;
        });
        r.get("V1.5.0/patient/detail/getRestCustomerDetailVo/{patientId}/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            String custId = req.param("patientId");
            JsonObject p = patient(req.store(), doctorId, custId);
            JsonObject info = p.deepCopy();
            info.remove("custID");
            info.addProperty("custId", custId);
            info.addProperty("custSex", "male".equals(Store.str(p, "custSex")) ? 1 : 2);
            info.addProperty("archivesName", Store.str(p, "custName"));
            info.addProperty("isFriend", isFriend(req.store(), doctorId, custId) ? "1" : "0");
            JsonArray groupVoList = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject g : groups(req.store(), doctorId)) {
                if (members(req.store(), g).contains(custId)) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("id", Store.str(g, "groupId"));
                    vo.addProperty("groupName", Store.str(g, "groupName"));
                    groupVoList.add(vo);
                    names.add(Store.str(g, "groupName"));
                }
            }
            info.add("groupVoList", groupVoList);
            info.addProperty("groupName", String.join("、", names));
            return info;
        });
        r.get("V1.5.0/patient/friend/selectRemarkType", req -> req.store().all("remarkTypes"));
        r.post("V1.5.0/patient/detail/getRestDocCustomerDiagnoseRemark", req -> {
            JsonObject f = req.filter();
            String doctorId = Store.str(f, "doctorId");
            String custId = Store.str(f, "patientId");
            friend(req.store(), doctorId, custId);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject remark : req.store().filter("diagnoseRemarks", x -> custId.equals(Store.str(x, "custId")))) {
                JsonObject o = remark.deepCopy();
                o.remove("fileKeys");
                JsonArray urls = new JsonArray();
                for (JsonElement key : Store.arr(remark, "fileKeys")) {
                    JsonObject url = new JsonObject();
                    url.addProperty("key", key.getAsString());
                    url.addProperty("fullUrl", req.baseUrl() + "files/" + key.getAsString());
                    url.addProperty("thumbUrl", req.baseUrl() + "files/" + key.getAsString());
                    urls.add(url);
                }
                o.add("diagnoseRemarkFileUrlList", urls);
                o.addProperty("isDel", doctorId.equals(Store.str(remark, "doctorId")));
                list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "diagnoseRemarkTime"))).reversed());
            return Page.of(req, list);
        });
        r.post("V1.5.0/patient/friend/addDiagnoseRemark", req -> {
            String doctorId = req.param("diagnoseRemarkDoctorId");
            String custId = req.param("diagnoseRemarkCustomerId");
            friend(req.store(), doctorId, custId);
            JsonObject remark = new JsonObject();
            remark.addProperty("doctorId", doctorId);
            remark.addProperty("custId", custId);
            fillRemark(req, remark);
            return req.store().insert("diagnoseRemarks", remark, "diagnoseRemarkId");
        });
        r.post("V1.5.0/patient/friend/updateDiagnoseRemark", req -> {
            fillRemark(req, ownRemark(req.store(), req.param("diagnoseRemarkId"), req.param("updateDoctorId")));
            return true;
        });
        r.get("V1.5.0/patient/friend/delDiagnoseRemark/{diagnoseRemarkId}/{doctorId}", req -> {
            String id = req.param("diagnoseRemarkId");
            ownRemark(req.store(), id, req.param("doctorId"));
            return req.store().remove("diagnoseRemarks", x -> id.equals(Store.str(x, "diagnoseRemarkId")));
        });
        r.post("V1.7.1/patient/appointment/reminder/list", req -> {
            JsonObject f = req.filter();
            return Page.of(req, req.store().filter("appointmentReminders",
                    x -> Store.str(x, "fconDoctorId") != null && Store.str(x, "fconDoctorId").equals(Store.str(f, "fconDoctorId"))
                            && Store.str(x, "patientId") != null && Store.str(x, "patientId").equals(Store.str(f, "patientId"))));
        });
    }

    /** The patient's pending request becomes a friendship, dated today. */
    private static void accept(Store store, String doctorId, String custId) {
        if (!store.remove("patientApplies", x -> String.valueOf(doctorId).equals(Store.str(x, "doctorId")) && String.valueOf(custId).equals(Store.str(x, "custID")))) {
            throw ApiError.fail("该申请已失效");
        }
        JsonObject friend = new JsonObject();
        friend.addProperty("doctorId", doctorId);
        friend.addProperty("custID", custId);
        friend.addProperty("friendApplyTime", today());
        store.all("patientFriends").add(friend);
    }

    /** The items of a comma-separated text, trimmed, without empty ones. */
    private static List<String> list(String text) {
        List<String> items = new ArrayList<>();
        for (String item : (text == null ? "" : text).split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(DoctorServer.now()));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static List<JsonObject> groups(Store store, String doctorId) {
        List<JsonObject> list = store.filter("patientGroups", x -> doctorId != null && doctorId.equals(Store.str(x, "doctorId")));
        list.sort(Comparator.comparingInt(g -> g.has("sort") ? g.get("sort").getAsInt() : 0));
        return list;
    }

    private static JsonObject group(Store store, String groupId) {
        JsonObject g = store.find("patientGroups", "groupId", groupId);
        if (g == null) {
            throw ApiError.fail("分组不存在");
        }
        return g;
    }

    private static JsonObject ownGroup(Store store, String groupId, String doctorId) {
        JsonObject g = group(store, groupId);
        if (!String.valueOf(doctorId).equals(Store.str(g, "doctorId"))) {
            throw ApiError.fail("分组不存在");
        }
        return g;
    }

    /** The group's members that are still the doctor's patients. */
    private static List<String> members(Store store, JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Store.arr(group, "custIdList")) {
            if (isFriend(store, Store.str(group, "doctorId"), e.getAsString())) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    /** A trimmed group name, not empty and not used by another of the doctor's groups. */
    private static String groupName(Req req, String doctorId, String groupId) {
        String name = req.param("groupName");
        if (empty(name)) {
            throw ApiError.fail("请输入分组名称");
        }
        for (JsonObject g : groups(req.store(), doctorId)) {
            if (name.trim().equals(Store.str(g, "groupName")) && !String.valueOf(Store.str(g, "groupId")).equals(groupId)) {
                throw ApiError.fail("分组名称已存在");
            }
        }
        return name.trim();
    }

    private static JsonArray custIds(Req req, String doctorId) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : Store.arr(req.body(), "custIdList")) {
            friend(req.store(), doctorId, e.getAsString());
            if (!ids.contains(e)) {
                ids.add(e);
            }
        }
        return ids;
    }

    static boolean isFriend(Store store, String doctorId, String custId) {
        return !store.filter("patientFriends", x -> String.valueOf(doctorId).equals(Store.str(x, "doctorId"))
                && String.valueOf(custId).equals(Store.str(x, "custID"))).isEmpty();
    }

    private static JsonObject friend(Store store, String doctorId, String custId) {
        for (JsonObject x : store.all("patientFriends")) {
            if (String.valueOf(doctorId).equals(Store.str(x, "doctorId")) && String.valueOf(custId).equals(Store.str(x, "custID"))) {
                return x;
            }
        }
        throw ApiError.fail("该患者不是您的患者");
    }

    /** The patient as the doctor sees it: the Patient fields with the friendship's remark and date. */
    private static JsonObject patient(Store store, String doctorId, String custId) {
        JsonObject p = store.find("patients", "custID", custId);
        if (p == null) {
            throw ApiError.fail("患者不存在");
        }
        JsonObject o = p.deepCopy();
        o.addProperty("isFriend", isFriend(store, doctorId, custId) ? 1 : 0);
        for (JsonObject x : store.all("patientFriends")) {
            if (String.valueOf(doctorId).equals(Store.str(x, "doctorId")) && custId.equals(Store.str(x, "custID"))) {
                o.addProperty("friendRemark", Store.str(x, "friendRemark"));
                o.addProperty("friendApplyTime", Store.str(x, "friendApplyTime"));
                for (String field : REMARK_FIELDS) {
                    if (!empty(Store.str(x, field))) {
                        o.addProperty(field, Store.str(x, field));
                    }
                }
            }
        }
        return o;
    }

    private static void fillRemark(Req req, JsonObject remark) {
        String type = req.param("diagnoseRemarkType");
        if (req.store().find("remarkTypes", "codeName", type) == null) {
            throw ApiError.fail("请选择病程分类");
        }
        JsonArray keys = Store.arr(req.body(), "diagnoseRemarkFileKeyList");
        if (empty(req.param("diagnoseRemarkContent")) && keys.size() == 0) {
            throw ApiError.fail("请填写病程内容或添加图片");
        }
        for (JsonElement key : keys) {
            if (req.store().fileContents(key.getAsString()) == null) {
                throw ApiError.fail("图片未上传");
            }
        }
        remark.addProperty("diagnoseRemarkType", type);
        remark.addProperty("diagnoseRemarkTime", empty(req.param("diagnoseRemarkTime"))
                ? today() : req.param("diagnoseRemarkTime"));
        remark.addProperty("diagnoseRemarkContent", req.param("diagnoseRemarkContent"));
        remark.add("fileKeys", keys);
    }

    private static JsonObject ownRemark(Store store, String id, String doctorId) {
        JsonObject remark = store.find("diagnoseRemarks", "diagnoseRemarkId", id);
        if (remark == null) {
            throw ApiError.fail("病程不存在或已删除");
        }
        if (!String.valueOf(doctorId).equals(Store.str(remark, "doctorId"))) {
            throw ApiError.fail("只能修改自己添加的病程");
        }
        return remark;
    }
}
