// Stand-in for the app's REST server: health services and exhortations: the service
// square, a doctor's services, their patients, exhortations, common phrases and the older xUtils
// "doctor/healthservice/..." calls.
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
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections:
 * "healthServiceProducts": the square {heaId, heaName, heaAbstract, heaPrice, heaPeriod, heaType 1/2,
 * heaTypeView, serviceType, serviceCover, medCommunityIds: [communityId]};
 * "healthServices" (shared with the mall and work areas): a doctor's opened service {serviceId (the
 * product's heaId), doctorId, serviceName, servicePeriod, servicePrice, gsrPrice, serviceState 1 listed /
 * 0 delisted, serviceType ...}; the counts are computed from "servicePatients";
 * "servicePatients": {servicePersonnelId, serviceId, doctorId, patientId, patientName, patientAge,
 * patientSex, purchasingDate, servicePeriod, serviceState 1 waiting / 2 taken / 3 closed, closingTime,
 * reportId, serStartDate, serEndDate, curTask};
 * "serviceApplies": {applyId, doctorId, serName, serDetail, startDate, createTime};
 * "exhortations": {messageId, doctorId, patientId, messageContent, messageReadState "0"/"1", createTime,
 * pictures, waitingTaskId (sending finishes that pending "waitingTasks" task) and the attached id lists};
 * "phrases": {usefulExpressionsId, usefulExpressionsDoctorId, usefulExpressionsType,
 * usefulExpressionsContent, usefulExpressionsOrder};
 * xUtils: "serviceExecutes" {metId, serviceId, gmeId, metContent, metType, metTips, metMode, dealSign,
 * createTime}, "clockIns" {carId, serviceId, custId, the DetailClockIn fields}, "clockInComments" {carId,
 * commentContent, commentTime, nickName, headImg, praiseNum}.
 */
public class ServiceRoutes implements Routes {
    private static final int MAX_PHRASE = 1000;

    @Override
    public void addTo(Router r) {
        r.get("V1.4.1/health/service/getHealthServiceSquareListVo/{doctorId}", req -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject p : req.store().all("healthServiceProducts")) {
                JsonObject g = groups.computeIfAbsent(Store.str(p, "heaType"), k -> {
                    JsonObject o = new JsonObject();
                    o.add("heaType", p.get("heaType"));
                    o.add("heaTypeView", p.get("heaTypeView"));
                    o.add("list", new JsonArray());
                    return o;
                });
                g.getAsJsonArray("list").add(product(req, p, req.param("doctorId")));
            }
            return new ArrayList<>(groups.values());
        });
        r.get("V1.12.0/med/community/getMedHealthServiceList/{doctorId}/{medCommunityId}", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : req.store().all("healthServiceProducts")) {
                if (Store.arr(p, "medCommunityIds").contains(Store.GSON.toJsonTree(req.param("medCommunityId")))) {
                    list.add(product(req, p, req.param("doctorId")));
                }
            }
            return list;
        });
        r.post("V1.4.1/health/service/doctorOpenService", req -> {
            String doctorId = req.param("doctorId");
            JsonObject p = req.store().find("healthServiceProducts", "heaId", req.param("healthServerId"));
            if (p == null) {
                throw ApiError.fail("服务不存在");
            }
            if (service(req, doctorId, Store.str(p, "heaId")) != null) {
                throw ApiError.fail("该服务已开通");
            }
            JsonObject s = new JsonObject();
            s.add("serviceId", p.get("heaId"));
            s.addProperty("doctorId", doctorId);
            s.add("serviceName", p.get("heaName"));
            s.add("serviceCover", p.get("serviceCover"));
            s.add("servicePeriod", p.get("heaPeriod"));
            s.add("servicePrice", p.get("heaPrice"));
            s.add("gsrPrice", p.get("heaPrice"));
            s.add("serviceType", p.get("serviceType"));
            s.add("serviceCategory", p.get("heaType"));
            s.addProperty("serviceState", 1);
            s.addProperty("serviceStateName", "已上架");
            req.store().all("healthServices").add(s);
            return true;
        });
        r.post("V1.4.1/health/service/insertDocServerApply", req -> {
            for (String f : new String[]{"doctorId", "serName", "serDetail", "startDate"}) {
                if (blank(req.param(f))) {
                    throw ApiError.fail("申请信息不完整");
                }
            }
            JsonObject apply = req.body().deepCopy();
            apply.addProperty("createTime", time());
            req.store().insert("serviceApplies", apply, "applyId");
            return true;
        });
        r.post("V1.4.0/health/service/serviceSoldOut", req -> {
            JsonObject s = service(req, req.param("doctorId"), req.param("serviceId"));
            String state = req.param("serviceState");
            if (s == null) {
                throw ApiError.fail("服务不存在");
            }
            if (!"0".equals(state) && !"1".equals(state)) {
                throw ApiError.fail("服务状态错误");
            }
            if (state.equals(Store.str(s, "serviceState"))) {
                throw ApiError.fail("1".equals(state) ? "服务已上架" : "服务已下架");
            }
            s.addProperty("serviceState", Integer.parseInt(state));
            s.addProperty("serviceStateName", "1".equals(state) ? "已上架" : "已下架");
            return true;
        });
        r.post("V1.5.0/health/service/getMyHealthServiceList", req -> {
            String doctorId = Store.str(req.filter(), "doctorId");
            String state = Store.str(req.filter(), "type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : req.store().filter("healthServices", s -> String.valueOf(doctorId).equals(Store.str(s, "doctorId"))
                    && String.valueOf(state).equals(Store.str(s, "serviceState")))) {
                JsonObject o = s.deepCopy();
                List<JsonObject> patients = patients(req, doctorId, Store.str(s, "serviceId"));
                long closed = patients.stream().filter(p -> "3".equals(Store.str(p, "serviceState"))).count();
                o.addProperty("totalNumber", patients.size());
                o.addProperty("caseNumber", closed);
                o.addProperty("inServiceNumber", patients.size() - closed);
                list.add(o);
            }
            return Page.of(req, list);
        });
        r.post("V1.4.0/health/service/getPatientsWithServiceList", req -> {
            JsonObject f = req.filter();
            boolean closed = "6".equals(Store.str(f, "serviceState"));
            String name = Store.str(f, "patientName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : patients(req, Store.str(f, "doctorId"), Store.str(f, "serviceId"))) {
                if (closed == "3".equals(Store.str(p, "serviceState"))
                        && (blank(name) || String.valueOf(Store.str(p, "patientName")).contains(name))) {
                    list.add(p);
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.5.0/health/service/getRestEnjoinMessageVoList", req -> {
            JsonObject f = req.filter();
            List<JsonObject> list = req.store().filter("exhortations", e -> String.valueOf(Store.str(f, "doctorId")).equals(Store.str(e, "doctorId"))
                    && String.valueOf(Store.str(f, "patientId")).equals(Store.str(e, "patientId")));
            list.sort(Comparator.comparing((JsonObject e) -> Store.str(e, "createTime")).thenComparing(e -> Long.parseLong(Store.str(e, "messageId"))).reversed());
            return Page.of(req, list);
        });
        r.post("V1.15.0/common/sendExhortation", ServiceRoutes::exhort);
        r.post("V1.15.0/waiting/task/sendHealthExhortation", req -> {
            JsonObject task = req.store().find("waitingTasks", "waitingTaskId", req.param("waitingTaskId"));
            if (task == null || !String.valueOf(req.param("doctorId")).equals(Store.str(task, "waitingTaskDoctorId"))) {
                throw ApiError.fail("任务不存在");
            }
            if (!"pending".equals(Store.str(task, "state"))) {
                throw ApiError.fail("任务已处理");
            }
            exhort(req);
            task.addProperty("state", "processed");
            task.addProperty("processedTime", DoctorServer.now());
            return true;
        });
        r.post("V1.5.0/patient/friend/selectThePhraseList", req -> phrases(req, req.param("usefulExpressionsDoctorId"), req.param("usefulExpressionsType")));
        r.post("V1.5.0/patient/friend/insertThePhrase", req -> {
            String doctorId = req.param("usefulExpressionsDoctorId");
            String type = req.param("usefulExpressionsType");
            JsonObject p = new JsonObject();
            p.addProperty("usefulExpressionsDoctorId", doctorId);
            p.addProperty("usefulExpressionsType", type);
            p.addProperty("usefulExpressionsContent", content(req));
            p.addProperty("usefulExpressionsOrder", String.valueOf(phrases(req, doctorId, type).stream()
                    .mapToInt(o -> Integer.parseInt(Store.str(o, "usefulExpressionsOrder"))).max().orElse(0) + 1));
            req.store().insert("phrases", p, "usefulExpressionsId");
            return true;
        });
        r.post("V1.5.0/patient/friend/updateThePhrase", req -> {
            String content = content(req);
            phrase(req, req.param("usefulExpressionsId")).addProperty("usefulExpressionsContent", content);
            return true;
        });
        r.get("V1.5.0/patient/friend/deleteThePhrase/{usefulExpressionsId}", req -> {
            JsonObject p = phrase(req, req.param("usefulExpressionsId"));
            return req.store().remove("phrases", o -> o == p);
        });
        r.post("V1.5.0/patient/friend/orderThePhrase", req -> {
            List<JsonObject> mine = phrases(req, req.param("usefulExpressionsDoctorId"), req.param("usefulExpressionsType"));
            JsonArray order = Store.arr(req.body(), "orderList");
            if (order.size() != mine.size()) {
                throw ApiError.fail("常用语已变化，请刷新后重试");
            }
            for (int i = 0; i < order.size(); i++) {
                JsonObject p = req.store().find("phrases", "usefulExpressionsId", order.get(i).getAsString());
                if (!mine.contains(p)) {
                    throw ApiError.fail("常用语已变化，请刷新后重试");
                }
                p.addProperty("usefulExpressionsOrder", String.valueOf(i + 1));
            }
            return true;
        });

        r.post("doctor/healthservice/serPatList", req -> {
            JsonObject doctor = signed(req);
            JsonObject f = req.filter();
            boolean closed = "6".equals(Store.str(f, "mcoState"));
            String today = Store.str(f, "todayTime");
            String name = Store.str(f, "gmeName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : patients(req, Store.str(doctor, "userId"), Store.str(f, "gmeServiceid"))) {
                boolean inToday = blank(today) || (today.compareTo(String.valueOf(Store.str(p, "serStartDate"))) >= 0
                        && today.compareTo(String.valueOf(Store.str(p, "serEndDate"))) <= 0);
                if (closed == "3".equals(Store.str(p, "serviceState")) && inToday
                        && (blank(name) || String.valueOf(Store.str(p, "patientName")).contains(name))) {
                    JsonObject o = new JsonObject();
                    o.add("heaId", p.get("serviceId"));
                    o.add("gmeId", p.get("servicePersonnelId"));
                    o.add("gmePatientid", p.get("patientId"));
                    o.add("gmeName", p.get("patientName"));
                    o.add("gmeAge", p.get("patientAge"));
                    o.add("gmePhotohead", p.get("patientHeadPortraitUrl"));
                    o.add("gmeTelphone", p.get("patientPhone"));
                    o.add("serStartDate", p.get("serStartDate"));
                    o.add("serEndDate", p.get("serEndDate"));
                    o.add("curTask", p.get("curTask"));
                    o.add("doctorId", p.get("doctorId"));
                    list.add(o);
                }
            }
            return Page.of(req, list);
        });
        r.post("doctor/healthservice/executelist", req -> {
            signed(req);
            JsonObject f = req.filter();
            JsonObject p = req.store().find("servicePatients", "servicePersonnelId", Store.str(f, "metMemberid"));
            if (p == null || !String.valueOf(Store.str(f, "metGroupid")).equals(Store.str(p, "serviceId"))) {
                throw ApiError.fail("服务患者不存在");
            }
            JsonObject member = new JsonObject();
            member.add("gmeId", p.get("servicePersonnelId"));
            member.add("gmeName", p.get("patientName"));
            member.add("gmeAge", p.get("patientAge"));
            member.add("gmeTelphone", p.get("patientPhone"));
            member.add("gmePhotohead", p.get("patientHeadPortraitUrl"));
            member.add("macSex", p.get("patientSex"));
            JsonObject patient = req.store().find("patients", "custID", Store.str(p, "patientId"));
            member.add("macHxCode", patient == null ? null : patient.get("custHxCode"));
            member.addProperty("isFriend", req.store().filter("patientFriends", o -> String.valueOf(Store.str(p, "patientId")).equals(Store.str(o, "custID"))
                    && String.valueOf(Store.str(p, "doctorId")).equals(Store.str(o, "doctorId"))).isEmpty() ? 0 : 1);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(DoctorServer.now()));
            JsonArray todays = new JsonArray();
            JsonArray history = new JsonArray();
            for (JsonObject e : req.store().filter("serviceExecutes", e -> String.valueOf(Store.str(p, "servicePersonnelId")).equals(Store.str(e, "gmeId")))) {
                (String.valueOf(Store.str(e, "createTime")).startsWith(today) ? todays : history).add(e);
            }
            JsonObject value = new JsonObject();
            value.add("healthGroupMemberModel", member);
            value.add("excutesToday", todays);
            value.add("excutesHis", history);
            return value;
        });
        r.post("doctor/healthservice/carlistbycustid", req -> {
            signed(req);
            List<JsonObject> list = req.store().filter("clockIns", c -> String.valueOf(req.param("serverId")).equals(Store.str(c, "serviceId"))
                    && String.valueOf(req.param("custId")).equals(Store.str(c, "custId")));
            list.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "carPublishTime")).reversed());
            list.replaceAll(c -> {
                JsonObject o = c.deepCopy();
                o.addProperty("commentNum", comments(req, Store.str(c, "carId")).size());
                return o;
            });
            return Page.of(list, number(req.param("page"), 1), number(req.param("size"), 10));
        });
        r.post("doctor/healthservice/detail", req -> {
            signed(req);
            JsonObject c = req.store().find("clockIns", "carId", req.param("carId"));
            if (c == null || !String.valueOf(req.param("serverId")).equals(Store.str(c, "serviceId"))) {
                throw ApiError.fail("打卡不存在");
            }
            JsonObject o = c.deepCopy();
            o.add("allimgs", c.get("imgs"));
            o.remove("adminComment");
            o.addProperty("commentNum", comments(req, Store.str(c, "carId")).size());
            return o;
        });
        r.post("doctor/healthservice/commentlist", req -> {
            signed(req);
            List<JsonObject> list = comments(req, req.param("carId"));
            list.sort(Comparator.comparing((JsonObject c) -> Store.str(c, "commentTime")).reversed());
            return Page.of(list, number(req.param("page"), 1), number(req.param("size"), 10));
        });
    }

    private static JsonObject product(Req req, JsonObject p, String doctorId) {
        JsonObject o = p.deepCopy();
        o.remove("medCommunityIds");
        o.addProperty("isOpen", service(req, doctorId, Store.str(p, "heaId")) == null ? 0 : 1);
        return o;
    }

    private static JsonObject service(Req req, String doctorId, String serviceId) {
        for (JsonObject s : req.store().all("healthServices")) {
            if (String.valueOf(doctorId).equals(Store.str(s, "doctorId")) && String.valueOf(serviceId).equals(Store.str(s, "serviceId"))) {
                return s;
            }
        }
        return null;
    }

    private static List<JsonObject> patients(Req req, String doctorId, String serviceId) {
        return req.store().filter("servicePatients", p -> String.valueOf(doctorId).equals(Store.str(p, "doctorId"))
                && String.valueOf(serviceId).equals(Store.str(p, "serviceId")));
    }

    private static Object exhort(Req req) {
        String content = req.param("exhortationContent");
        if (blank(req.param("doctorId")) || blank(req.param("patientId"))) {
            throw ApiError.fail("请选择叮嘱的患者");
        }
        if (blank(content)) {
            throw ApiError.fail("请输入叮嘱内容");
        }
        for (JsonElement key : Store.arr(req.body(), "exhortationPictureList")) {
            if (req.store().fileContents(key.getAsString()) == null) {
                throw ApiError.fail("图片未上传");
            }
        }
        JsonObject e = req.body().deepCopy();
        e.addProperty("messageContent", content.trim());
        e.addProperty("messageReadState", "0");
        e.addProperty("createTime", time());
        req.store().insert("exhortations", e, "messageId");
        return true;
    }

    private static List<JsonObject> phrases(Req req, String doctorId, String type) {
        List<JsonObject> list = req.store().filter("phrases", p -> String.valueOf(doctorId).equals(Store.str(p, "usefulExpressionsDoctorId"))
                && String.valueOf(type).equals(Store.str(p, "usefulExpressionsType")));
        list.sort(Comparator.comparingInt(p -> Integer.parseInt(Store.str(p, "usefulExpressionsOrder"))));
        return list;
    }

    private static JsonObject phrase(Req req, String id) {
        JsonObject p = req.store().find("phrases", "usefulExpressionsId", id);
        if (p == null) {
            throw ApiError.fail("常用语不存在");
        }
        return p;
    }

    private static String content(Req req) {
        String content = req.param("usefulExpressionsContent");
        if (blank(content)) {
            throw ApiError.fail("常用语不能为空");
        }
        if (content.trim().length() > MAX_PHRASE) {
            throw ApiError.fail("常用语不能超过" + MAX_PHRASE + "字");
        }
        return content.trim();
    }

    /** The xUtils calls: a live token (909001 otherwise) and the request signature header. */
    private static JsonObject signed(Req req) {
        JsonObject doctor = req.doctor();
        if (blank(req.header("sign"))) {
            throw ApiError.fail("签名错误");
        }
        return doctor;
    }

    private static List<JsonObject> comments(Req req, String carId) {
        return req.store().filter("clockInComments", c -> String.valueOf(carId).equals(Store.str(c, "carId")));
    }

    private static int number(String text, int fallback) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String time() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(DoctorServer.now()));
    }
}
