// Stand-in for the app's REST server: the Work tab's endpoints: workbench, messages,
// to-do tasks (portrait, health-plan review, re-examination), replies, banners, live tasks.
package doctorserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import doctorserver.ApiError;
import doctorserver.DoctorServer;
import doctorserver.Page;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collections:
 * "notices": {noticeId, doctorId, noticeType SYSTEM / ORDER, noticeView 0 unread / 1 read, createTime,
 * and the SystemBean or OrdersBean fields};
 * "waitingTasks": {waitingTaskId, waitingTaskDoctorId, waitingTaskType 1 re-examination / 2 health-plan
 * review / 4 portrait, state pending / processed / ignored, the PendingTaskBean fields, detail: the
 * type's detail vo, project: the GetPatientInfoInProjectBean of a review, questions: what was raised};
 * "emphasisAttentions": {code, name};
 * "workBanners": {advId, advName, advCover, advUrl, advContent};
 * "liveCurriculums": PlatformLiveCurriculumVosBean fields plus liveTime, liveState (1 signed-up and not over, 0 over),
 * taskDoctorIds (asked to attend) and applyDoctorIds (signed up);
 * read from other areas: "doctors", "communities" with "communityMembers" (joinState 2),
 * "healthServices" {serviceId, doctorId, serviceName, serviceState ...} counted from their
 * "servicePatients" (serviceState 3 closed), "orders" (a patient's orders waiting or in service,
 * states 3 and 4, are what a reply is owed for).
 */
public class WorkRoutes implements Routes {
    private static final int[] TASK_TYPES = {4, 2, 1};
    private static final String[] TASK_NAMES = {"完善患者画像", "健康方案审核", "复诊提醒"};
    private static final int[] AMR_FRAME_BYTES = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};

    @Override
    public void addTo(Router r) {
        r.get("V1.11.0/selectHomePage/{doctorId}", WorkRoutes::homePage);
        r.get("V1.13.0/selectHomePage/{doctorId}", WorkRoutes::homePage);
        r.post("V1.4.1/selectSystemNoticeList", req -> Page.of(req, notices(req, Store.str(req.filter(), "doctorId"), "SYSTEM")));
        r.post("V1.4.1/selectOrderNoticeList", req -> Page.of(req, notices(req, Store.str(req.filter(), "doctorId"), "ORDER")));
        r.get("V1.4.1/unreadCount/{doctorId}", req -> {
            JsonArray counts = new JsonArray();
            for (String type : new String[]{"SYSTEM", "ORDER"}) {
                JsonObject c = new JsonObject();
                c.addProperty("noticeType", type);
                c.addProperty("count", unread(req, req.param("doctorId"), type));
                counts.add(c);
            }
            return counts;
        });
        r.get("V1.4.1/readAll/{doctorId}/{noticeType}", req -> {
            for (JsonObject n : notices(req, req.param("doctorId"), req.param("noticeType"))) {
                n.addProperty("noticeView", 1);
            }
            return true;
        });
        r.get("V1.5.0/isRead/{noticeId}", req -> {
            JsonObject n = req.store().find("notices", "noticeId", req.param("noticeId"));
            if (n == null) {
                throw ApiError.fail("消息不存在");
            }
            n.addProperty("noticeView", 1);
            return true;
        });
        r.post("V1.7.1/waiting/task/list", req -> Page.of(req, taskRows(req, "pending")));
        r.post("V1.13.0/waiting/task/getProcessedTaskListVo", req -> Page.of(req, taskRows(req, "processed")));
        r.get("V1.7.1/waiting/task/detail/{doctorId}/{taskId}", req -> {
            JsonObject task = task(req, req.param("taskId"), req.param("doctorId"));
            JsonObject detail = new JsonObject();
            int type = task.get("waitingTaskType").getAsInt();
            detail.addProperty("waitingTaskType", type);
            detail.add(type == 1 ? "appointmentReminderDetailVo" : type == 2 ? "healthPrescriptionReviewDetailVo"
                    : "patientPortraitsDetailVo", Store.obj(task, "detail"));
            return detail;
        });
        r.post("V1.8.0/waiting/task/ignore", req -> {
            String id = req.param("waitingTaskId");
            String type = req.param("waitingTaskType");
            List<JsonObject> tasks = req.store().filter("waitingTasks", t -> "pending".equals(Store.str(t, "state"))
                    && Store.str(t, "waitingTaskDoctorId").equals(req.param("doctorId"))
                    && ("-1".equals(id) ? type != null && ("0".equals(type) || type.equals(Store.str(t, "waitingTaskType")))
                    : id.equals(Store.str(t, "waitingTaskId"))));
            if (tasks.isEmpty() && !"-1".equals(id)) {
                throw ApiError.fail("任务不存在或已处理");
            }
            for (JsonObject t : tasks) {
                t.addProperty("state", "ignored");
            }
            return true;
        });
        r.get("V1.15.0/waiting/task/getEmphasisAttentionList", req -> req.store().all("emphasisAttentions"));
        r.post("V1.8.0/waiting/task/finish/health/patient/portraits", req -> {
            JsonObject task = pendingTask(req, 4);
            JsonObject b = req.body();
            if (empty(b, "content") && Store.arr(b, "image").size() == 0 && Store.arr(b, "voice").size() == 0) {
                throw ApiError.fail("内容、语音、图片至少须填写一项");
            }
            JsonObject detail = Store.obj(task, "detail");
            detail.addProperty("content", Store.str(b, "content"));
            detail.add("image", urls(req, Store.arr(b, "image")));
            detail.add("voice", voices(req, Store.arr(b, "voice")));
            for (String f : new String[]{"emphasisAttentionList", "otherEmphasisAttention", "visitTime"}) {
                detail.add(f, b.get(f));
            }
            return finish(task);
        });
        r.post("V1.8.0/task/patient/registration/getCustInService", req -> {
            for (JsonObject t : req.store().filter("waitingTasks", t -> "2".equals(Store.str(t, "waitingTaskType"))
                    && req.param("doctorId").equals(Store.str(t, "waitingTaskDoctorId")))) {
                JsonObject d = Store.obj(t, "detail");
                if (Store.str(d, "prescriptionId").equals(req.param("prescriptionId"))
                        && Store.str(d, "patientId").equals(req.param("custId"))) {
                    JsonObject project = Store.obj(t, "project").deepCopy();
                    JsonArray questions = Store.arr(t, "questions");
                    if (questions.size() > 0) {
                        JsonObject last = questions.get(questions.size() - 1).getAsJsonObject();
                        project.add("content", last.get("content"));
                        project.add("image", last.get("image"));
                        project.add("voice", last.get("voice"));
                    }
                    return project;
                }
            }
            throw ApiError.fail("未找到患者的服务记录");
        });
        r.post("V1.8.0/waiting/task/finish/health/prescription/review", req -> finish(pendingTask(req, 2)));
        r.post("V1.8.0/waiting/task/finish/health/prescription/review/suggest", req -> {
            JsonObject task = pendingTask(req, 2);
            JsonObject b = req.body();
            if (empty(b, "content") && Store.arr(b, "image").size() == 0 && Store.arr(b, "voice").size() == 0) {
                throw ApiError.fail("描述、语音、图片最少输入一项");
            }
            JsonObject question = b.deepCopy();
            question.add("image", urls(req, Store.arr(b, "image")));
            question.add("voice", voices(req, Store.arr(b, "voice")));
            question.addProperty("createTime", DoctorServer.now());
            JsonArray questions = Store.arr(task, "questions");
            questions.add(question);
            task.add("questions", questions);
            return finish(task);
        });
        r.post("V1.8.0/patient/friend/getReplyCustMessage", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement hx : Store.arr(req.body(), "custHxIdList")) {
                JsonArray orders = new JsonArray();
                double sum = 0;
                for (JsonObject o : req.store().filter("orders", o -> hx.getAsString().equals(Store.str(o, "patientHxId"))
                        && req.param("doctorId").equals(Store.str(o, "doctorId"))
                        && ("3".equals(Store.str(o, "oderState")) || "4".equals(Store.str(o, "oderState"))))) {
                    JsonObject order = new JsonObject();
                    order.addProperty("serviceAmount", Double.parseDouble(Store.str(o, "orderMoney")));
                    orders.add(order);
                    sum += Double.parseDouble(Store.str(o, "orderMoney"));
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("custHxCode", hx.getAsString());
                bean.addProperty("orderMoneySum", String.format("%.2f", sum));
                bean.add("orderList", orders);
                out.add(bean);
            }
            return out;
        });
        r.post("doctor/getAdvertisingMessage", req -> {
            req.doctor();
            JsonObject ad = req.store().find("workBanners", "advId", req.param("advId"));
            if (ad == null) {
                throw ApiError.fail("广告不存在");
            }
            JsonObject value = new JsonObject();
            value.addProperty("advname", Store.str(ad, "advName"));
            value.addProperty("advcontent", Store.str(ad, "advContent"));
            return value;
        });
        r.get("V1.6.0/curriculum/live/getRestDoctorTaskLiveCurriculumVo/{pageNum}/{pageSize}/{doctorId}",
                req -> Page.of(req, lives(req, "taskDoctorIds", req.param("doctorId"))));
        r.post("V1.6.0/curriculum/live/getRestDoctorApplyLiveCurriculumVoPage",
                req -> {
                    List<JsonObject> mine = lives(req, "applyDoctorIds", Store.str(req.filter(), "doctorId"));
                    mine.removeIf(l -> !String.valueOf(Store.str(l, "liveState")).equals(Store.str(req.filter(), "liveState")));
                    return Page.of(req, mine);
                });
    }

    private static Object homePage(Req req) {
        String doctorId = req.param("doctorId");
        JsonObject doctor = req.store().find("doctors", "userId", doctorId);
        if (doctor == null) {
            throw ApiError.fail("医生不存在");
        }
        JsonObject home = new JsonObject();
        for (String f : new String[]{"userId", "userName", "userSex", "userHeadSculpture", "doctorPositionName",
                "doctorHospitalName", "deptSubNames", "doctorQrcode"}) {
            home.add(f, doctor.get(f));
        }
        home.add("maltNum", doctor.get("userMaltCode"));
        home.addProperty("isShowAdvisoryButton", !"false".equals(Store.str(doctor, "showAdvisoryButton")));
        int unread = unread(req, doctorId, "SYSTEM") + unread(req, doctorId, "ORDER");
        home.addProperty("unreadMessage", unread);

        JsonArray tasks = new JsonArray();
        int pending = 0;
        for (int i = 0; i < TASK_TYPES.length; i++) {
            String type = String.valueOf(TASK_TYPES[i]);
            List<JsonObject> mine = req.store().filter("waitingTasks", t -> doctorId.equals(Store.str(t, "waitingTaskDoctorId"))
                    && type.equals(Store.str(t, "waitingTaskType")) && !"ignored".equals(Store.str(t, "state")));
            int done = (int) mine.stream().filter(t -> "processed".equals(Store.str(t, "state"))).count();
            pending += mine.size() - done;
            JsonObject vo = new JsonObject();
            vo.addProperty("taskType", TASK_TYPES[i]);
            vo.addProperty("taskTypeName", TASK_NAMES[i]);
            vo.addProperty("totalCount", mine.size());
            vo.addProperty("fnishCount", done);
            tasks.add(vo);
        }
        home.add("myTaskVoList", tasks);
        home.addProperty("waitingTaskNum", pending);
        home.addProperty("waitingLiveNum", lives(req, "taskDoctorIds", doctorId).size());
        JsonArray numbers = new JsonArray();
        numbers.add(number("待办任务", pending));
        numbers.add(number("未读消息", unread));
        numbers.add(number("直播任务", lives(req, "taskDoctorIds", doctorId).size()));
        home.add("numberList", numbers);

        JsonArray joined = new JsonArray();
        JsonArray created = new JsonArray();
        for (JsonObject c : req.store().all("communities")) {
            String id = Store.str(c, "communityId");
            List<JsonObject> members = req.store().filter("communityMembers", m -> id.equals(Store.str(m, "communityId"))
                    && "2".equals(Store.str(m, "joinState")));
            JsonObject item = c.deepCopy();
            item.addProperty("memberCount", members.size());
            item.addProperty("carCount", AssociationRoutes.posts(req.store(), c, doctorId).size());
            if (Store.str(c, "medCommunityType") != null
                    && members.stream().anyMatch(m -> doctorId.equals(Store.str(m, "memberId")))) {
                joined.add(item);
            }
            if (doctorId.equals(Store.str(c, "ownerId"))) {
                created.add(item);
            }
        }
        home.add("myMedCommunityList", joined);
        home.add("myCusCommunityList", created);
        home.add("advertImgLists", Store.GSON.toJsonTree(req.store().all("workBanners")));
        home.add("platformLiveCurriculumVos", Store.GSON.toJsonTree(lives(req, null, null)));
        home.add("doctorTaskLiveCurriculumVos", Store.GSON.toJsonTree(lives(req, "taskDoctorIds", doctorId)));
        JsonArray services = new JsonArray();
        for (JsonObject s : req.store().filter("healthServices", s -> doctorId.equals(Store.str(s, "doctorId")))) {
            List<JsonObject> patients = req.store().filter("servicePatients", p -> doctorId.equals(Store.str(p, "doctorId"))
                    && String.valueOf(Store.str(s, "serviceId")).equals(Store.str(p, "serviceId")));
            long closed = patients.stream().filter(p -> "3".equals(Store.str(p, "serviceState"))).count();
            JsonObject service = s.deepCopy();
            service.addProperty("totalNumber", patients.size());
            service.addProperty("caseNumber", closed);
            service.addProperty("inServiceNumber", patients.size() - closed);
            services.add(service);
        }
        home.add("serviceList", services);
        return home;
    }

    private static JsonObject number(String name, int value) {
        JsonObject n = new JsonObject();
        n.addProperty("name", name);
        n.addProperty("value", String.valueOf(value));
        return n;
    }

    private static List<JsonObject> notices(Req req, String doctorId, String type) {
        List<JsonObject> list = req.store().filter("notices", n -> String.valueOf(doctorId).equals(Store.str(n, "doctorId"))
                && type.equals(Store.str(n, "noticeType")));
        list.sort(Comparator.comparing((JsonObject n) -> String.valueOf(Store.str(n, "createTime"))).reversed());
        return list;
    }

    private static int unread(Req req, String doctorId, String type) {
        return (int) notices(req, doctorId, type).stream().filter(n -> "0".equals(Store.str(n, "noticeView"))).count();
    }

    private static List<JsonObject> taskRows(Req req, String state) {
        JsonObject f = req.filter();
        String type = Store.str(f, "waitingTaskType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : req.store().filter("waitingTasks", t -> state.equals(Store.str(t, "state"))
                && String.valueOf(Store.str(f, "waitingTaskDoctorId")).equals(Store.str(t, "waitingTaskDoctorId"))
                && (type == null || "0".equals(type) || type.equals(Store.str(t, "waitingTaskType"))))) {
            JsonObject row = t.deepCopy();
            for (String internal : new String[]{"state", "detail", "project", "questions", "waitingTaskDoctorId"}) {
                row.remove(internal);
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject t) -> String.valueOf(Store.str(t, "waitingTaskShowTime"))).reversed());
        return rows;
    }

    private static JsonObject task(Req req, String taskId, String doctorId) {
        JsonObject task = req.store().find("waitingTasks", "waitingTaskId", taskId);
        if (task == null || !Store.str(task, "waitingTaskDoctorId").equals(doctorId)) {
            throw ApiError.fail("任务不存在");
        }
        return task;
    }

    private static JsonObject pendingTask(Req req, int type) {
        JsonObject task = task(req, req.param("waitingTaskId"), req.param("waitingTaskDoctorId"));
        if (task.get("waitingTaskType").getAsInt() != type || !"pending".equals(Store.str(task, "state"))) {
            throw ApiError.fail("任务已处理");
        }
        return task;
    }

    private static Object finish(JsonObject task) {
        task.addProperty("state", "processed");
        task.addProperty("processedTime", DoctorServer.now());
        return true;
    }

    /** Uploaded keys as the app sends them become the files' URLs; a key not uploaded is refused. */
    private static JsonArray urls(Req req, JsonArray keys) {
        JsonArray out = new JsonArray();
        for (JsonElement k : keys) {
            if (req.store().fileContents(k.getAsString()) == null) {
                throw ApiError.fail("附件未上传");
            }
            out.add(req.baseUrl() + "files/" + k.getAsString());
        }
        return out;
    }

    /** Voice keys become VoiceBean {url, duration}: the seconds of the recorded AMR-NB file, 20 ms a frame. */
    private static JsonArray voices(Req req, JsonArray keys) {
        JsonArray out = new JsonArray();
        JsonArray urls = urls(req, keys);
        for (int n = 0; n < keys.size(); n++) {
            byte[] amr = req.store().fileContents(keys.get(n).getAsString());
            int frames = 0;
            for (int i = 6; i < amr.length; i += AMR_FRAME_BYTES[(amr[i] >> 3) & 0x0F]) {
                frames++;
            }
            JsonObject v = new JsonObject();
            v.add("url", urls.get(n));
            v.addProperty("duration", String.valueOf(frames * 0.02));
            out.add(v);
        }
        return out;
    }

    /** Live courses (all when field is null, else those whose id list in field holds the doctor). */
    private static List<JsonObject> lives(Req req, String field, String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : req.store().all("liveCurriculums")) {
            if (field == null || Store.arr(l, field).contains(new JsonPrimitive(String.valueOf(doctorId)))) {
                JsonObject row = l.deepCopy();
                row.remove("taskDoctorIds");
                row.remove("applyDoctorIds");
                out.add(row);
            }
        }
        return out;
    }

    private static boolean empty(JsonObject o, String field) {
        String v = Store.str(o, field);
        return v == null || v.trim().isEmpty();
    }
}
