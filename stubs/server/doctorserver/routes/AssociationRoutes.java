// Stand-in for the app's REST server: the medical-association endpoints.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Collections:
 * "communities": one per community (RestCommunityInitialVoBean's own fields, plus medCommunityPid
 * for a committee, medCommunityType, medCommunityIsReccomend, communityState, ownerId, joinAudit:
 * true when an application waits for review);
 * "communityMembers": {communityId, memberId, joinState 2 joined / 3 under review};
 * "chats": {clusterId, clusterHxCode, clusterName, clusterType, communityId?, members:[{memberId,
 * memberIdentity 1 owner / 2 admin / 3 member, memberChatIsDisturb 1 / 2 muted, name and head}]};
 * "communityCourses": {courseId, communityId, courseName, teachers, courseTime, chapters: tree of
 * {id, label, url, children}}; "courseProgress": {doctorId, courseId, courseChapterId, learnPlan};
 * "courseComments"; "remoteMonitorings": {id, communityId, projectName, startDate, endDate, ...};
 * "feedbacks";
 * "posts": the association's posts ({carId, communityId, communityIds, carType, carPersonId,
 * carShowState "4" only the author, top, createTime, ...}); read: "doctors", "medHospitals" and
 * "referrals" (the referral routes').
 */
public class AssociationRoutes implements Routes {
    @Override
    public void addTo(Router r) {
        r.post("V1.9.0/community/getRestCommunityPage", req -> {
            JsonObject f = req.filter();
            String doctorId = Store.str(f, "loginDoctorId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : req.store().all("communities")) {
                String pid = Store.str(f, "medCommunityPid");
                String name = Store.str(f, "communityName");
                String type = Store.str(f, "medCommunityType");
                boolean matches = empty(pid) ? Store.str(c, "medCommunityPid") == null : pid.equals(Store.str(c, "medCommunityPid"));
                matches &= empty(name) || String.valueOf(Store.str(c, "communityName")).contains(name);
                matches &= empty(type) || type.equals(Store.str(c, "medCommunityType"));
                matches &= !"1".equals(Store.str(f, "medCommunityIsReccomend")) || "1".equals(Store.str(c, "medCommunityIsReccomend"));
                if (matches && Store.str(c, "medCommunityType") != null) {
                    list.add(listItem(req, c, doctorId));
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.9.0/community/applyMedCommunity", req -> {
            JsonObject c = community(req.store(), req.param("communityId"));
            String memberId = req.param("memberId");
            if (joinState(req.store(), c, memberId) != 1) {
                throw ApiError.fail("您已加入或已申请该医联");
            }
            int state = c.has("joinAudit") && c.get("joinAudit").getAsBoolean() ? 3 : 2;
            JsonObject member = new JsonObject();
            member.addProperty("communityId", Store.str(c, "communityId"));
            member.addProperty("memberId", memberId);
            member.addProperty("joinState", state);
            req.store().all("communityMembers").add(member);
            return state;
        });
        r.post("V1.9.0/community/quitCommunity", req -> {
            JsonObject c = community(req.store(), req.param("communityId"));
            String memberId = req.param("memberId");
            if (memberId != null && memberId.equals(Store.str(c, "ownerId"))) {
                throw ApiError.fail("圈主不可退出医联体");
            }
            if (!req.store().remove("communityMembers", m -> same(m, "communityId", c) && memberId != null && memberId.equals(Store.str(m, "memberId")))) {
                throw ApiError.fail("您不是该医联的成员");
            }
            return true;
        });
        r.get("V1.8.0/community/getRestCommunityInitialVo/{communityId}/{doctorId}", req -> {
            JsonObject c = community(req.store(), req.param("communityId"));
            String doctorId = req.param("doctorId");
            JsonObject vo = c.deepCopy();
            for (String internal : new String[]{"ownerId", "joinAudit", "medCommunityPid", "isShowCommittee"}) {
                vo.remove(internal);
            }
            vo.addProperty("isShowCommittee", !req.store().filter("communities", x -> same(x, "medCommunityPid", c, "communityId")).isEmpty());
            vo.addProperty("joinState", String.valueOf(joinState(req.store(), c, doctorId)));
            vo.addProperty("members", String.valueOf(memberCount(req.store(), c)));
            vo.addProperty("cars", String.valueOf(posts(req.store(), c, doctorId).size()));
            addActivity(req, vo, c, doctorId);
            JsonArray chats = new JsonArray();
            JsonArray hxCodes = new JsonArray();
            for (JsonObject chat : req.store().filter("chats", x -> same(x, "communityId", c))) {
                JsonObject info = chatHead(chat);
                info.addProperty("currentMemberChatIsDisturb", disturb(chat, doctorId));
                chats.add(info);
                hxCodes.add(Store.str(chat, "clusterHxCode"));
            }
            vo.add("chatInfoList", chats);
            vo.add("clusterHxCodeList", hxCodes);
            // A pinned row's carType is its list of tag codes for StartTagTextView: "1" is 置顶.
            JsonArray top = new JsonArray();
            for (JsonObject post : posts(req.store(), c, doctorId)) {
                if (post.has("top") && post.get("top").getAsBoolean()) {
                    JsonObject t = new JsonObject();
                    t.addProperty("topCarId", Store.str(post, "carId"));
                    t.addProperty("carTitle", Store.str(post, "carTitle"));
                    t.addProperty("carType", "1");
                    t.addProperty("carPublishTime", Store.str(post, "createTime"));
                    top.add(t);
                }
            }
            vo.add("topInvitationList", top);
            return vo;
        });
        r.get("V1.9.0/share/getShareCommunityDetail/{communityId}", req -> {
            JsonObject c = community(req.store(), req.param("communityId"));
            JsonObject share = new JsonObject();
            share.addProperty("communityId", Store.str(c, "communityId"));
            share.addProperty("communityName", Store.str(c, "communityName"));
            share.addProperty("imgUrl", Store.str(c, "communityLogo"));
            share.addProperty("shareUrl", req.baseUrl() + "h5/med/association/share.html?communityId=" + Store.str(c, "communityId"));
            return share;
        });
        r.get("V1.8.0/community/getRestCommunityMember/{communityId}/{doctorId}", req -> {
            JsonObject c = community(req.store(), req.param("communityId"));
            JsonObject reply = new JsonObject();
            JsonArray admins = new JsonArray();
            JsonArray members = new JsonArray();
            for (JsonObject m : req.store().filter("communityMembers", x -> same(x, "communityId", c) && "2".equals(Store.str(x, "joinState")))) {
                JsonObject doctor = req.store().find("doctors", "userId", Store.str(m, "memberId"));
                JsonObject item = new JsonObject();
                item.addProperty("memberId", Store.str(m, "memberId"));
                item.addProperty("memberShowName", Store.str(doctor, "userName"));
                item.addProperty("memberRealName", Store.str(doctor, "userName"));
                item.addProperty("memberHeadSculpture", Store.str(doctor, "userHeadSculpture"));
                item.addProperty("memberCompany", Store.str(doctor, "doctorHospitalName"));
                item.addProperty("doctorDeptSub", Store.str(doctor, "deptSubNames"));
                item.addProperty("memberPosition", Store.str(doctor, "doctorPositionName"));
                item.addProperty("memberType", "3");
                item.addProperty("memberSex", "1".equals(Store.str(doctor, "userSex")) ? 1 : 2);
                int role = same(m, "memberId", c, "ownerId") ? 3 : "2".equals(Store.str(m, "memberRole")) ? 2 : 1;
                item.addProperty("memberRole", role);
                if (role == 3) {
                    reply.add("communityOwner", item);
                } else {
                    (role == 2 ? admins : members).add(item);
                }
            }
            reply.add("communityAdminList", admins);
            reply.add("communityMemberList", members);
            return reply;
        });
        r.post("V1.9.0/genera/invitation/publishMedCaseInvitation", req -> {
            JsonObject c = community(req.store(), req.param("communityId"));
            if (joinState(req.store(), c, req.param("carPersonId")) != 2) {
                throw ApiError.fail("加入医联后才能发布病例");
            }
            if (empty(req.param("carTitle")) || empty(req.param("complaint"))) {
                throw ApiError.fail("病例标题和主诉不能为空");
            }
            JsonObject post = req.body().deepCopy();
            post.remove("carId");
            post.addProperty("carType", "9");
            post.addProperty("carContent", req.param("complaint"));
            post.addProperty("createTime", now());
            return req.store().insert("posts", post, "carId");
        });

        r.post("V1.9.0/community/course/getCommunityCourseList", req -> {
            String communityId = Store.str(req.filter(), "communityId");
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : req.store().filter("communityCourses", x -> String.valueOf(communityId).equals(Store.str(x, "communityId")))) {
                JsonObject item = course.deepCopy();
                item.remove("chapters");
                item.addProperty("learningNumber", req.store().filter("courseProgress",
                        p -> same(p, "courseId", course)).stream().map(p -> Store.str(p, "doctorId")).distinct().count());
                courses.add(item);
            }
            return Page.of(req, courses);
        });
        r.get("V1.9.0/community/course/getCourseChapterTreeVo/{communityId}/{doctorId}/{courseId}", req -> {
            JsonObject course = course(req.store(), req.param("courseId"));
            JsonArray chapters = Store.arr(course, "chapters").deepCopy();
            withProgress(req.store(), chapters, req.param("doctorId"), req.param("courseId"));
            return chapters;
        });
        r.post("V1.11.0/community/course/saveCourse", req -> {
            course(req.store(), req.param("courseId"));
            int learnPlan = Integer.parseInt(String.valueOf(req.param("learnPlan")));
            if (learnPlan < 0 || learnPlan > 100) {
                throw ApiError.fail("学习进度有误");
            }
            req.store().remove("courseProgress", p -> same(p, "doctorId", req.param("doctorId"))
                    && same(p, "courseChapterId", req.param("courseChapterId")));
            JsonObject progress = new JsonObject();
            for (String field : new String[]{"doctorId", "courseId", "courseChapterId", "communityId"}) {
                progress.addProperty(field, req.param(field));
            }
            progress.addProperty("learnPlan", learnPlan);
            req.store().all("courseProgress").add(progress);
            return true;
        });
        r.post("V1.9.0/community/course/communityCourseComment", req -> {
            course(req.store(), req.param("courseId"));
            if (empty(req.param("commentContent"))) {
                throw ApiError.fail("评价内容不能为空");
            }
            JsonObject comment = req.body().deepCopy();
            comment.addProperty("createTime", now());
            req.store().insert("courseComments", comment, "commentId");
            return true;
        });
        r.post("V1.12.0/med/remote/monitoring/getMedRemoteMonitoringPage", req -> {
            String communityId = Store.str(req.filter(), "communityId");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(DoctorServer.now()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : req.store().filter("remoteMonitorings", x -> String.valueOf(communityId).equals(Store.str(x, "communityId")))) {
                String start = Store.str(m, "startDate");
                String end = Store.str(m, "endDate");
                JsonObject item = m.deepCopy();
                item.addProperty("projectState", start != null && today.compareTo(start) < 0 ? 0 : end != null && today.compareTo(end) > 0 ? 2 : 1);
                list.add(item);
            }
            return Page.of(req, list);
        });

        r.get("V1.8.0/chat/getRestChatInfoDetail/{idOrHxCode}/{doctorId}", req -> {
            JsonObject chat = chat(req.store(), req.param("idOrHxCode"));
            String doctorId = req.param("doctorId");
            JsonObject detail = chatHead(chat);
            JsonArray admins = new JsonArray();
            JsonArray members = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.arr(chat, "members")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("memberChatId", Store.str(chat, "clusterId"));
                describe(req.store(), m, doctorId);
                all.add(m);
                String identity = Store.str(m, "memberIdentity");
                if ("1".equals(identity)) {
                    detail.add("owner", m);
                } else {
                    ("2".equals(identity) ? admins : members).add(m);
                }
            }
            detail.add("adminList", admins);
            detail.add("memberList", members);
            detail.add("allChatMemberList", all);
            detail.addProperty("currentMemberChatIsDisturb", disturb(chat, doctorId));
            return detail;
        });
        r.post("V1.8.0/chat/updateChatIsDisturbDto", req -> {
            String value = req.param("memberChatIsDisturb");
            if (!"1".equals(value) && !"2".equals(value)) {
                throw ApiError.fail("免打扰状态有误");
            }
            member(chat(req.store(), req.param("chatId")), req.param("doctorId")).addProperty("memberChatIsDisturb", Integer.parseInt(value));
            return true;
        });
        r.post("V1.9.0/chat/updateChatInfo", req -> {
            JsonObject chat = chat(req.store(), req.param("chatId"));
            if (!"1".equals(Store.str(member(chat, req.param("doctorId")), "memberIdentity"))) {
                throw ApiError.fail("普通成员无法修改群名称");
            }
            String name = req.param("clusterName");
            if (empty(name)) {
                throw ApiError.fail("群名称不能为空");
            }
            chat.addProperty("clusterName", name.trim());
            return true;
        });
        r.post("V1.9.0/chat/quitChatNoOwner", req -> {
            JsonObject chat = chat(req.store(), req.param("chatId"));
            JsonObject me = member(chat, req.param("doctorId"));
            if ("1".equals(Store.str(me, "memberIdentity"))) {
                throw ApiError.fail("群主无法离开交流群");
            }
            Store.arr(chat, "members").remove(me);
            return true;
        });
        r.post("V1.4.1/insertFb", req -> {
            String images = req.param("feedImages");
            if (empty(req.param("feedUser"))) {
                throw ApiError.fail("反馈人不能为空");
            }
            if (empty(req.param("feedInfo")) && (empty(images) || "[]".equals(images))) {
                throw ApiError.fail("请填写内容或上传图片");
            }
            String type = req.param("feedType");
            if (("2".equals(type) || "3".equals(type)) && empty(req.param("sourceId"))) {
                throw ApiError.fail("投诉对象不能为空");
            }
            JsonObject feedback = req.body().deepCopy();
            feedback.addProperty("createTime", now());
            req.store().insert("feedbacks", feedback, "feedId");
            return true;
        });
    }

    private static JsonObject listItem(Req req, JsonObject c, String doctorId) {
        Store store = req.store();
        JsonObject item = new JsonObject();
        for (String field : new String[]{"communityId", "communityName", "communityLogo", "communityIntroduce", "medCommunityType"}) {
            item.add(field, c.get(field));
        }
        addActivity(req, item, c, doctorId);
        item.addProperty("communityOrigin", Integer.parseInt(String.valueOf(Store.str(c, "communityOrigin"))));
        item.addProperty("communityState", c.has("communityState") ? c.get("communityState").getAsInt() : 1);
        item.addProperty("joinState", joinState(store, c, doctorId));
        item.addProperty("memberCount", memberCount(store, c));
        item.addProperty("carCount", posts(store, c, doctorId).size());
        return item;
    }

    private static JsonObject community(Store store, String communityId) {
        JsonObject c = store.find("communities", "communityId", communityId);
        if (c == null) {
            throw ApiError.fail("该医联不存在");
        }
        return c;
    }

    /** 1 not joined, 2 joined (the owner always), 3 under review. */
    private static int joinState(Store store, JsonObject c, String doctorId) {
        if (doctorId == null) {
            return 1;
        }
        if (doctorId.equals(Store.str(c, "ownerId"))) {
            return 2;
        }
        for (JsonObject m : store.filter("communityMembers", x -> same(x, "communityId", c))) {
            if (doctorId.equals(Store.str(m, "memberId"))) {
                return m.get("joinState").getAsInt();
            }
        }
        return 1;
    }

    private static long memberCount(Store store, JsonObject c) {
        return store.filter("communityMembers", x -> same(x, "communityId", c) && "2".equals(Store.str(x, "joinState"))).size();
    }

    /**
     * The community's posts (its id first or among communityIds) that the viewer may see, newest
     * first: as in the community routes, a post shown to "4" only its author is hidden from others.
     */
    static List<JsonObject> posts(Store store, JsonObject c, String viewer) {
        String id = Store.str(c, "communityId");
        List<JsonObject> list = store.filter("posts", p -> (same(p, "communityId", id) || Store.arr(p, "communityIds").contains(new JsonPrimitive(id)))
                && (!"4".equals(Store.str(p, "carShowState")) || same(p, "carPersonId", viewer)));
        list.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Store.str(p, "createTime")))
                .thenComparing(p -> Long.parseLong(Store.str(p, "carId"))).reversed());
        return list;
    }

    /**
     * What the function grid's marks compare with: the newest post's and the newest course's time
     * (ms), and the referrals of the community waiting at the doctor's hospital that he did not send
     * (the referral routes' "waiting" list).
     */
    private static void addActivity(Req req, JsonObject o, JsonObject c, String doctorId) {
        Store store = req.store();
        List<JsonObject> posts = posts(store, c, doctorId);
        o.addProperty("carPublishTime", posts.isEmpty() ? null : millis(Store.str(posts.get(0), "createTime")));
        String course = null;
        for (JsonObject x : store.filter("communityCourses", x -> same(x, "communityId", c))) {
            String time = Store.str(x, "courseTime");
            course = course == null || (time != null && time.compareTo(course) > 0) ? time : course;
        }
        o.addProperty("courseTime", course == null ? null : millis(course));
        JsonObject doctor = store.find("doctors", "userId", doctorId);
        JsonObject hospital = doctor == null ? null : store.find("medHospitals", "hosName", Store.str(doctor, "doctorHospitalName"));
        o.addProperty("receptionCount", hospital == null ? 0 : store.filter("referrals", t -> same(t, "medicalId", c, "communityId")
                && "1".equals(Store.str(t, "transferState")) && same(t, "transferHospitalId", hospital, "hosId")
                && !same(t, "transferDoctorId", doctorId)).size());
    }

    /** "yyyy-MM-dd[ HH:mm:ss]" as ms text, or null when it does not parse. */
    private static String millis(String time) {
        if (time == null) {
            return null;
        }
        try {
            return String.valueOf(new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time).getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject course(Store store, String courseId) {
        JsonObject course = store.find("communityCourses", "courseId", courseId);
        if (course == null) {
            throw ApiError.fail("课程不存在");
        }
        return course;
    }

    /** Fills each chapter's learnPlan with this doctor's saved progress (0 when none). */
    private static void withProgress(Store store, JsonArray chapters, String doctorId, String courseId) {
        for (JsonElement e : chapters) {
            JsonObject chapter = e.getAsJsonObject();
            int plan = 0;
            for (JsonObject p : store.filter("courseProgress", x -> same(x, "doctorId", doctorId) && same(x, "courseId", courseId))) {
                if (same(p, "courseChapterId", Store.str(chapter, "id"))) {
                    plan = p.get("learnPlan").getAsInt();
                }
            }
            chapter.addProperty("learnPlan", plan);
            withProgress(store, Store.arr(chapter, "children"), doctorId, courseId);
        }
    }

    /**
     * What the member detail page shows of a group member, from their own record: a patient's phone
     * and age, a doctor's hospital, department, title and phone; and whether the asking doctor has
     * them as a friend.
     */
    private static void describe(Store store, JsonObject m, String doctorId) {
        String id = Store.str(m, "memberId");
        if ("1".equals(Store.str(m, "memberType"))) {
            JsonObject p = store.find("patients", "custID", id);
            if (p != null) {
                m.addProperty("memberPhone", Store.str(p, "custPhone"));
                m.add("memberAge", p.get("custAge"));
            }
            m.addProperty("isFriend", PatientRoutes.isFriend(store, doctorId, id));
            return;
        }
        JsonObject d = store.find("doctors", "userId", id);
        if (d != null) {
            m.addProperty("memberCompany", Store.str(d, "doctorHospitalName"));
            m.addProperty("doctorDeptSub", Store.str(d, "deptSubNames"));
            m.addProperty("memberPosition", Store.str(d, "doctorPositionName"));
            m.addProperty("memberPhone", Store.str(d, "userPhone"));
        }
        m.addProperty("isFriend", TeamRoutes.areFriends(store, doctorId, id));
    }

    private static JsonObject chat(Store store, String idOrHxCode) {
        JsonObject chat = store.find("chats", "clusterId", idOrHxCode);
        if (chat == null) {
            chat = store.find("chats", "clusterHxCode", idOrHxCode);
        }
        if (chat == null) {
            throw ApiError.fail("群聊不存在");
        }
        return chat;
    }

    private static JsonObject member(JsonObject chat, String doctorId) {
        for (JsonElement e : Store.arr(chat, "members")) {
            if (same(e.getAsJsonObject(), "memberId", doctorId)) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.fail("您不在该群聊中");
    }

    private static JsonObject chatHead(JsonObject chat) {
        JsonObject head = new JsonObject();
        for (String field : new String[]{"clusterId", "clusterHxCode", "clusterName", "clusterHeadPortrait", "clusterType",
                "clusterAnnouncement", "createTime"}) {
            head.add(field, chat.get(field));
        }
        head.addProperty("clusterMemberNum", Store.arr(chat, "members").size());
        return head;
    }

    /** The doctor's mute state in the chat: 2 muted, 1 not (also for a doctor not in it). */
    private static int disturb(JsonObject chat, String doctorId) {
        for (JsonElement e : Store.arr(chat, "members")) {
            JsonObject m = e.getAsJsonObject();
            if (same(m, "memberId", doctorId) && m.has("memberChatIsDisturb")) {
                return m.get("memberChatIsDisturb").getAsInt();
            }
        }
        return 1;
    }

    private static boolean same(JsonObject o, String field, JsonObject other) {
        return same(o, field, other, field);
    }

    private static boolean same(JsonObject o, String field, JsonObject other, String otherField) {
        String value = Store.str(o, field);
        return value != null && value.equals(Store.str(other, otherField));
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(Store.str(o, field));
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(DoctorServer.now()));
    }
}
