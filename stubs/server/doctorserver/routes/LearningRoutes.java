// Stand-in for the app's REST server: the teaching, course, live and popular-science endpoints.
package doctorserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.Page;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections: "courses" {id, courseName, courseType 1 platform / 2 expert, courseContent,
 * courseCover, coursePrice, courseMarkprice, coursePayType, courseSpeakerId, courseSpeakerNames,
 * doctorHospital, doctorPositionName, courseStudyNum, onSale, chapters: [{id, resTitle, resType
 * 2 audio / 3 article / 4 video, resDuration, resCover, resVoice, resVideo, resVoiceDraft,
 * resContext, speakerInfo}]}; "courseShelves" {doctorId, courseId}: the courses a doctor put on
 * his shelf (state 1 while the course is on sale, 2 once it is taken off sale); "teachingAdverts"
 * {title, pic, content}; "maltUniversity" {title, url, creatTime, img, tutorialName}; read:
 * "liveCurriculums" (work), "orders" (remote: consultations in service), "chats" (groups).
 */
public class LearningRoutes implements Routes {
    @Override
    public void addTo(Router r) {
        r.get("V1.11.0/doctor/teaching/getDoctorTeachingHomePage/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            JsonObject home = new JsonObject();
            home.add("advertLists", Store.GSON.toJsonTree(req.store().all("teachingAdverts")));
            JsonArray courses = new JsonArray();
            for (JsonObject c : onSale(req.store())) {
                if (courses.size() < 3) {
                    courses.add(courseItem(req.store(), c, doctorId));
                }
            }
            home.add("commodityCourseVos", courses);
            List<JsonObject> malts = req.store().all("maltUniversity");
            home.add("maltList", Store.GSON.toJsonTree(malts.subList(0, Math.min(3, malts.size()))));
            home.addProperty("maltNum", String.valueOf(malts.size()));
            home.add("platformLiveCurriculumVos", lives(req.store()));
            return home;
        });
        r.get("V1.14.0/doctor/teaching/choicenessCourseHomePage/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            JsonArray platform = new JsonArray();
            JsonArray experts = new JsonArray();
            for (JsonObject c : onSale(req.store())) {
                JsonArray to = "1".equals(Store.str(c, "courseType")) ? platform : experts;
                if (to.size() < 3) {
                    to.add(courseItem(req.store(), c, doctorId));
                }
            }
            JsonObject home = new JsonObject();
            home.add("platformCourseVos", platform);
            home.add("expertsCourseVos", experts);
            home.addProperty("isPlatformCourse", platform.size() > 0);
            home.addProperty("isExpertsCourse", experts.size() > 0);
            JsonArray doctors = new JsonArray();
            for (String speakerId : speakers(req.store()).keySet()) {
                JsonObject d = req.store().find("doctors", "userId", speakerId);
                if (d != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("doctorId", speakerId);
                    item.add("doctorName", d.get("userName"));
                    item.add("doctorHeadPortrait", d.get("userHeadSculpture"));
                    item.add("doctorHospitalName", d.get("doctorHospitalName"));
                    item.add("doctorPositionName", d.get("doctorPositionName"));
                    item.add("doctorDeptName", d.get("deptSubNames"));
                    doctors.add(item);
                }
            }
            home.add("recommendDoctorCourseVos", doctors);
            return home;
        });
        r.get("V1.14.0/doctor/teaching/speakerTagList", req -> {
            JsonArray tags = new JsonArray();
            for (Map.Entry<String, String> e : speakers(req.store()).entrySet()) {
                JsonObject tag = new JsonObject();
                tag.addProperty("doctorId", e.getKey());
                tag.addProperty("doctorName", e.getValue());
                tags.add(tag);
            }
            return tags;
        });
        r.get("V1.14.1/doctor/teaching/isSelectedCourse", req -> !onSale(req.store()).isEmpty());
        r.post("V1.14.0/doctor/teaching/selectChoicenessCoursePage", req -> {
            JsonObject f = req.filter();
            String type = Store.str(f, "courseType");
            String speakerId = Store.str(f, "courseSpeakerId");
            String like = Store.str(f, "spearkerNameLike");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : onSale(req.store())) {
                boolean match = (empty(type) || type.equals(Store.str(c, "courseType")))
                        && (empty(speakerId) || speakerId.equals(Store.str(c, "courseSpeakerId")))
                        && (empty(like) || contains(c, "courseSpeakerNames", like) || contains(c, "courseName", like));
                if (match) {
                    list.add(courseItem(req.store(), c, Store.str(f, "doctorId")));
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.14.0/doctor/teaching/shelvesCourseList", req -> {
            String doctorId = req.param("doctorId");
            if (req.store().find("doctors", "userId", doctorId) == null) {
                throw ApiError.fail("医生不存在");
            }
            JsonArray ids = Store.arr(req.body(), "courseIdList");
            if (ids.size() == 0) {
                throw ApiError.fail("请选择课程");
            }
            for (JsonElement id : ids) {
                if (!isOnSale(course(req.store(), id.getAsString()))) {
                    throw ApiError.fail("课程已下架，不能上架");
                }
            }
            for (JsonElement id : ids) {
                if (state(req.store(), course(req.store(), id.getAsString()), doctorId) == 0) {
                    JsonObject shelf = new JsonObject();
                    shelf.addProperty("doctorId", doctorId);
                    shelf.addProperty("courseId", id.getAsString());
                    req.store().all("courseShelves").add(shelf);
                }
            }
            return true;
        });
        r.post("V1.14.0/doctor/teaching/doctorTeachingPage", req -> {
            JsonObject f = req.filter();
            String doctorId = Store.str(f, "doctorId");
            String wanted = Store.str(f, "courseState");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : req.store().all("courses")) {
                int state = state(req.store(), c, doctorId);
                if (state != 0 && String.valueOf(state).equals(wanted)) {
                    list.add(courseItem(req.store(), c, doctorId));
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.14.0/doctor/teaching/articleDirectory", req -> {
            JsonObject c = course(req.store(), req.param("courseId"));
            JsonObject detail = new JsonObject();
            for (String field : new String[]{"id", "courseName", "courseContent", "courseCover", "coursePrice", "courseMarkprice",
                    "coursePayType"}) {
                detail.add(field, c.get(field));
            }
            JsonArray chapters = Store.arr(c, "chapters");
            detail.addProperty("courseChapterNum", chapters.size());
            detail.addProperty("isShelves", state(req.store(), c, req.param("doctorId")) == 1);
            detail.addProperty("shareUrl", shareUrl(req, c));
            JsonArray list = new JsonArray();
            for (JsonElement e : chapters) {
                JsonObject ch = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "resTitle", "resType", "resDuration", "resCover"}) {
                    item.add(field, ch.get(field));
                }
                item.addProperty("resourceId", Store.str(ch, "id"));
                list.add(item);
            }
            detail.add("resourceList", list);
            if (chapters.size() > 0) {
                String chapterId = req.param("chapterId");
                detail.add("resourceVo", chapterVo(empty(chapterId) ? chapters.get(0).getAsJsonObject() : chapter(c, chapterId)));
            }
            return detail;
        });
        r.post("V1.14.0/doctor/teaching/changeChapter", req ->
                chapterVo(chapter(course(req.store(), req.param("courseId")), req.param("chapterId"))));
        r.get("V1.14.0/share/getCourssDetail/{courseId}", req -> {
            JsonObject c = course(req.store(), req.param("courseId"));
            JsonObject share = new JsonObject();
            for (String field : new String[]{"id", "courseName", "courseContent", "courseCover", "coursePrice", "courseMarkprice"}) {
                share.add(field, c.get(field));
            }
            share.addProperty("shareUrl", shareUrl(req, c));
            return share;
        });
        r.get("V1.4.1/common/maltUniversityPage/{pageNum}/{pageSize}", req -> Page.of(req, req.store().all("maltUniversity")));
        r.get("V1.6.0/curriculum/live/getRestPlatformLiveCurriculumPage/{pageNum}/{pageSize}/{doctorId}", req -> {
            List<JsonElement> list = new ArrayList<>();
            lives(req.store()).forEach(list::add);
            return Page.of(req, list);
        });
        r.get("V1.14.0/advisory/inServicePatientList/{doctorId}", req -> {
            JsonArray list = new JsonArray();
            List<String> listed = new ArrayList<>();
            for (JsonObject o : RemoteRoutes.orders(req)) {
                if (o.has("advisoryOrderId") && RemoteRoutes.state(o) == 4 && req.param("doctorId").equals(Store.str(o, "doctorId"))
                        && !listed.contains(Store.str(o, "patientId"))) {
                    listed.add(Store.str(o, "patientId"));
                    JsonObject p = new JsonObject();
                    p.add("orderCode", o.get("orderCode"));
                    p.add("patientId", o.get("patientId"));
                    p.add("patientName", o.get("patientName"));
                    p.add("patientHxCode", o.get("patientHxId"));
                    p.add("patientHeadSculpture", o.get("patientHeadPortrait"));
                    p.addProperty("patientSex", Store.str(o, "patientSex"));
                    p.addProperty("patientAge", Integer.parseInt(("0" + Store.str(o, "patientAge")).replaceAll("\\D", "")));
                    p.add("patientAddTime", o.get("orderTime"));
                    p.add("patientDisease", o.get("advisoryDiseaseDescription"));
                    list.add(p);
                }
            }
            return list;
        });
        r.post("V1.14.0/chat/getRestChatInfoListPost", req -> {
            String doctorId = req.param("doctorId");
            JsonArray types = Store.arr(req.body(), "clusterTypeList");
            String type = req.param("clusterType");
            JsonArray list = new JsonArray();
            for (JsonObject chat : req.store().all("chats")) {
                boolean member = false;
                for (JsonElement m : Store.arr(chat, "members")) {
                    member |= doctorId != null && doctorId.equals(Store.str(m.getAsJsonObject(), "memberId"));
                }
                String chatType = Store.str(chat, "clusterType");
                boolean typeOk = types.size() == 0;
                for (JsonElement t : types) {
                    typeOk |= t.getAsString().equals(chatType);
                }
                typeOk &= empty(type) || type.equals(chatType);
                if (member && typeOk) {
                    JsonObject o = new JsonObject();
                    for (String field : new String[]{"clusterId", "clusterHxCode", "clusterName", "clusterHeadPortrait", "clusterType",
                            "clusterAnnouncement", "createTime"}) {
                        o.add(field, chat.get(field));
                    }
                    o.addProperty("clusterMemberNum", Store.arr(chat, "members").size());
                    list.add(o);
                }
            }
            return list;
        });
    }

    private static List<JsonObject> onSale(Store store) {
        return store.filter("courses", LearningRoutes::isOnSale);
    }

    private static boolean isOnSale(JsonObject c) {
        return !c.has("onSale") || c.get("onSale").getAsBoolean();
    }

    /** 0 not on the doctor's shelf, 1 on it, 2 on it but the course was taken off sale. */
    private static int state(Store store, JsonObject c, String doctorId) {
        boolean shelved = !store.filter("courseShelves", s -> String.valueOf(doctorId).equals(Store.str(s, "doctorId"))
                && Store.str(c, "id").equals(Store.str(s, "courseId"))).isEmpty();
        return !shelved ? 0 : isOnSale(c) ? 1 : 2;
    }

    private static JsonObject course(Store store, String id) {
        JsonObject c = store.find("courses", "id", id);
        if (c == null) {
            throw ApiError.fail("课程不存在");
        }
        return c;
    }

    private static JsonObject chapter(JsonObject course, String chapterId) {
        for (JsonElement e : Store.arr(course, "chapters")) {
            if (String.valueOf(chapterId).equals(Store.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.fail("章节不存在");
    }

    private static JsonObject chapterVo(JsonObject chapter) {
        JsonObject vo = chapter.deepCopy();
        vo.add("resName", chapter.get("resTitle"));
        vo.add("resId", chapter.get("id"));
        return vo;
    }

    private static JsonObject courseItem(Store store, JsonObject c, String doctorId) {
        JsonObject item = c.deepCopy();
        item.remove("chapters");
        item.remove("onSale");
        item.addProperty("courseChapterNum", Store.arr(c, "chapters").size());
        item.addProperty("courseDoctorState", state(store, c, doctorId));
        return item;
    }

    /** Speakers of the expert courses on sale: id to name, in course order. */
    private static Map<String, String> speakers(Store store) {
        Map<String, String> speakers = new LinkedHashMap<>();
        for (JsonObject c : onSale(store)) {
            if ("2".equals(Store.str(c, "courseType")) && Store.str(c, "courseSpeakerId") != null) {
                speakers.put(Store.str(c, "courseSpeakerId"), Store.str(c, "courseSpeakerNames"));
            }
        }
        return speakers;
    }

    private static JsonArray lives(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject l : store.all("liveCurriculums")) {
            JsonObject row = l.deepCopy();
            row.remove("taskDoctorIds");
            row.remove("applyDoctorIds");
            out.add(row);
        }
        return out;
    }

    private static String shareUrl(Req req, JsonObject c) {
        return req.baseUrl() + "h5/course/share.html?courseId=" + Store.str(c, "id");
    }

    private static boolean contains(JsonObject o, String field, String part) {
        return String.valueOf(Store.str(o, field)).contains(part);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
