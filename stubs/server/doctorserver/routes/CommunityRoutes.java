// Stand-in for the app's REST server: the community post endpoints.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Collections (shared with the associations' routes): "communities", "communityMembers" {communityId,
 * memberId, joinState 2 joined}, "posts" {carId, communityId (the first), communityIds, carTitle,
 * carContent, carType ("1" ordinary, "9" case ...), carPersonId, carPersonType (3 doctor), carShowState
 * "1" public / "4" only the author, top, bestState, createTime "yyyy-MM-dd HH:mm:ss", imgs, topics,
 * praisedBy [userId]}, "postComments" (written by the post-detail comment routes: commentId,
 * topCarId = the post, commentUser, commentContent, replyCommentId / topCommentId of the comment
 * answered, commentReplyCustId, commentTime); own: "topics" {topicId, topicName, topicIntroduce,
 * topicThumb, topicHost, communityId}, "communityPatients" {communityId, custID} (patient members,
 * their details in "patients"), "follows" {followerId, followedId}; read: "healthManagers" (a comment
 * by one of them is marked so).
 */
public class CommunityRoutes implements Routes {
    @Override
    public void addTo(Router r) {
        r.get("V1.9.0/community/getMyCusCommunityList/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            JsonArray list = new JsonArray();
            for (JsonObject c : req.store().all("communities")) {
                if (joined(req.store(), Store.str(c, "communityId"), doctorId)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"communityId", "communityName", "communityLogo", "communityOrigin"}) {
                        item.add(field, c.get(field));
                    }
                    JsonArray hxCodes = new JsonArray();
                    for (JsonObject chat : req.store().filter("chats", x -> same(x, "communityId", Store.str(c, "communityId")))) {
                        hxCodes.add(Store.str(chat, "clusterHxCode"));
                    }
                    item.add("clusterHxCodeList", hxCodes);
                    list.add(item);
                }
            }
            return list;
        });
        r.post("V1.8.0/genera/invitation/publishGeneraInvitation", req -> {
            JsonObject b = req.body();
            String author = Store.str(b, "carPersonId");
            if (req.store().find("doctors", "userId", author) == null) {
                throw ApiError.fail("用户不存在");
            }
            String title = Store.str(b, "carTitle");
            String content = Store.str(b, "carContent");
            if (title == null || title.trim().length() < 5) {
                throw ApiError.fail("标题不少于5个字");
            }
            if (content == null || content.trim().length() < 5) {
                throw ApiError.fail("请输入不少于5个字");
            }
            JsonArray communityIds = Store.arr(b, "communityIds");
            if (communityIds.size() == 0) {
                throw ApiError.fail("请选择发布的社群");
            }
            for (JsonElement id : communityIds) {
                if (req.store().find("communities", "communityId", id.getAsString()) == null) {
                    throw ApiError.fail("社群不存在");
                }
                if (!joined(req.store(), id.getAsString(), author)) {
                    throw ApiError.fail("加入社群后才能发帖");
                }
            }
            String showState = Store.str(b, "carShowState");
            if (!"1".equals(showState) && !"4".equals(showState)) {
                throw ApiError.fail("可见范围有误");
            }
            JsonObject post = new JsonObject();
            post.addProperty("communityId", communityIds.get(0).getAsString());
            post.add("communityIds", communityIds);
            post.addProperty("carTitle", title.trim());
            post.addProperty("carContent", content);
            post.addProperty("carType", "1");
            post.addProperty("carPersonId", author);
            post.addProperty("carPersonType", 3);
            post.addProperty("carShowState", showState);
            post.addProperty("top", b.has("top") && b.get("top").getAsBoolean());
            post.addProperty("bestState", "0");
            post.addProperty("createTime", time(DoctorServer.now()));
            JsonArray imgs = new JsonArray();
            for (JsonElement e : Store.arr(b, "attaches")) {
                String key = Store.str(e.getAsJsonObject(), "caraAttachUrl");
                if (key == null || key.isEmpty()) {
                    throw ApiError.fail("附件地址为空");
                }
                String url = req.baseUrl() + "files/" + key;
                JsonObject img = new JsonObject();
                img.addProperty("realUrl", url);
                img.addProperty("trumbUrl", url);
                img.addProperty("caraAttachType", Store.str(e.getAsJsonObject(), "caraAttachType"));
                imgs.add(img);
            }
            post.add("imgs", imgs);
            JsonArray topics = new JsonArray();
            for (JsonElement id : Store.arr(b, "topicIds")) {
                JsonObject topic = topic(req.store(), id.getAsString());
                JsonObject t = new JsonObject();
                t.add("topicId", topic.get("topicId"));
                t.add("topicName", topic.get("topicName"));
                topics.add(t);
            }
            post.add("topics", topics);
            for (String list : new String[]{"atPersonList", "healthServiceIdList", "commodityCourseIdList", "commodityIdList"}) {
                post.add(list, Store.arr(b, list));
            }
            post.add("praisedBy", new JsonArray());
            req.store().insert("posts", post, "carId");
            return true;
        });
        r.post("V1.8.0/genera/invitation/getGeneraInvitationList", req -> {
            JsonObject f = req.filter();
            String viewer = Store.str(f, "loginUserId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : sorted(req.store())) {
                if (visible(post, viewer) && matches(post, f)) {
                    list.add(postItem(req.store(), post, viewer));
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.8.0/top/invitation/getTopInvitationList", req -> {
            JsonObject f = req.filter();
            String viewer = Store.str(f, "doctorId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : sorted(req.store())) {
                if (post.has("top") && post.get("top").getAsBoolean() && visible(post, viewer)
                        && inCommunity(post, Store.str(f, "communityId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("topCarId", Store.str(post, "carId"));
                    item.add("carTitle", post.get("carTitle"));
                    item.addProperty("carType", "1"); // the row's tag codes for StartTagTextView: "1" is 置顶
                    item.addProperty("carPublishTime", Store.str(post, "createTime"));
                    list.add(item);
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.8.0/genera/invitation/delGeneraInvitation", req -> {
            JsonObject post = ownPost(req);
            req.store().remove("posts", x -> x == post);
            req.store().remove("postComments", x -> same(x, "topCarId", Store.str(post, "carId")));
            return true;
        });
        r.post("V1.8.0/genera/invitation/updateGeneraInvitationPermission", req -> {
            JsonObject post = ownPost(req);
            String state = req.param("carShowState");
            if (!"1".equals(state) && !"4".equals(state)) {
                throw ApiError.fail("可见范围有误");
            }
            post.addProperty("carShowState", state);
            return true;
        });
        r.post("V1.8.0/genera/invitation/generaInvitationPraiseOrUnPraise", req -> {
            JsonObject post = post(req.store(), req.param("carId"));
            String user = req.param("praiseUser");
            if (req.store().find("doctors", "userId", user) == null) {
                throw ApiError.fail("用户不存在");
            }
            if (!visible(post, user)) {
                throw ApiError.fail("帖子不存在或已删除");
            }
            JsonArray praised = Store.arr(post, "praisedBy");
            JsonPrimitive me = new JsonPrimitive(user);
            if (Boolean.parseBoolean(req.param("isPraised"))) {
                praised.remove(me);
            } else if (!praised.contains(me)) {
                praised.add(me);
            }
            post.add("praisedBy", praised);
            return String.valueOf(praised.size());
        });
        r.get("V1.8.0/community/topic/detail/{topicId}", req -> {
            JsonObject detail = topic(req.store(), req.param("topicId")).deepCopy();
            detail.remove("communityId");
            detail.addProperty("countPerson", String.valueOf(topicPosts(req.store(), req.param("topicId"))));
            return detail;
        });
        r.post("V1.8.0/community/topic/list", req -> {
            JsonObject f = req.filter();
            JsonArray communityIds = Store.arr(f, "communityIds");
            String name = Store.str(f, "topicName");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : req.store().all("topics")) {
                boolean inScope = communityIds.size() == 0 || communityIds.contains(t.get("communityId"));
                if (inScope && (name == null || String.valueOf(Store.str(t, "topicName")).contains(name))) {
                    JsonObject item = t.deepCopy();
                    item.addProperty("countPerson", String.valueOf(topicPosts(req.store(), Store.str(t, "topicId"))));
                    list.add(item);
                }
            }
            return Page.of(req, list);
        });
        r.post("V1.11.0/community/getCommunityMemberUserList", req -> {
            JsonArray communityIds = Store.arr(req.body(), "communityIdList");
            String type = req.param("memberType");
            JsonArray list = new JsonArray();
            if (type == null || "1".equals(type)) {
                for (JsonObject m : req.store().all("communityPatients")) {
                    JsonObject patient = req.store().find("patients", "custID", Store.str(m, "custID"));
                    if (communityIds.contains(m.get("communityId")) && patient != null) {
                        list.add(patientMember(patient));
                    }
                }
            }
            return list;
        });
        r.post("V1.8.0/community/getRestCommunityMemberHomepage", req -> {
            String memberId = req.param("memberId");
            String communityId = req.param("communityId");
            JsonObject home = new JsonObject();
            home.addProperty("memberId", memberId);
            home.addProperty("memberType", req.param("memberType"));
            JsonObject doctor = req.store().find("doctors", "userId", memberId);
            if (doctor != null) {
                home.add("memberName", doctor.get("userName"));
                home.add("memberHeadSculpture", doctor.get("userHeadSculpture"));
                home.add("memberPosition", doctor.get("doctorPositionName"));
                home.add("memberSubscriptName", doctor.get("deptSubNames"));
                home.addProperty("memberSex", "1".equals(Store.str(doctor, "userSex")) ? "1" : "0");
            } else {
                JsonObject patient = req.store().find("patients", "custID", memberId);
                if (patient == null) {
                    throw ApiError.fail("成员不存在");
                }
                home.add("memberName", patient.get("custNickname"));
                home.add("memberHeadSculpture", patient.get("custHeadSculpture"));
                home.addProperty("memberSex", "male".equals(Store.str(patient, "custSex")) ? "1" : "0");
            }
            long count = req.store().filter("posts", p -> same(p, "carPersonId", memberId) && inCommunity(p, communityId) && visible(p, null)).size();
            home.addProperty("memberInvitationNum", String.valueOf(count));
            home.addProperty("memberConcernedNum", String.valueOf(
                    req.store().filter("follows", x -> same(x, "followerId", memberId)).size()));
            home.addProperty("memberFansNum", String.valueOf(
                    req.store().filter("follows", x -> same(x, "followedId", memberId)).size()));
            return home;
        });
    }

    /** The owner, or a member whose joining went through (joinState 2). */
    static boolean joined(Store store, String communityId, String userId) {
        JsonObject c = store.find("communities", "communityId", communityId);
        if (c == null || userId == null) {
            return false;
        }
        if (userId.equals(Store.str(c, "ownerId"))) {
            return true;
        }
        return !store.filter("communityMembers", m -> same(m, "communityId", communityId) && same(m, "memberId", userId)
                && "2".equals(Store.str(m, "joinState"))).isEmpty();
    }

    private static JsonObject post(Store store, String carId) {
        JsonObject post = store.find("posts", "carId", carId);
        if (post == null) {
            throw ApiError.fail("帖子不存在或已删除");
        }
        return post;
    }

    /** The post of the request's carId, when the request's doctorId wrote it. */
    private static JsonObject ownPost(Req req) {
        JsonObject post = post(req.store(), req.param("carId"));
        if (!same(post, "carPersonId", req.param("doctorId"))) {
            throw ApiError.fail("只能操作自己的帖子");
        }
        return post;
    }

    private static JsonObject topic(Store store, String topicId) {
        JsonObject topic = store.find("topics", "topicId", topicId);
        if (topic == null) {
            throw ApiError.fail("话题不存在");
        }
        return topic;
    }

    private static int topicPosts(Store store, String topicId) {
        return store.filter("posts", p -> hasTopic(p, topicId)).size();
    }

    private static boolean hasTopic(JsonObject post, String topicId) {
        for (JsonElement t : Store.arr(post, "topics")) {
            if (same(t.getAsJsonObject(), "topicId", topicId)) {
                return true;
            }
        }
        return false;
    }

    /** Newest first. */
    private static List<JsonObject> sorted(Store store) {
        List<JsonObject> posts = new ArrayList<>(store.all("posts"));
        posts.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Store.str(p, "createTime")))
                .thenComparing(p -> Long.parseLong(Store.str(p, "carId"))).reversed());
        return posts;
    }

    /** A post only its author may see ("4") is left out for everyone else. */
    private static boolean visible(JsonObject post, String viewer) {
        return !"4".equals(Store.str(post, "carShowState")) || same(post, "carPersonId", viewer);
    }

    private static boolean inCommunity(JsonObject post, String communityId) {
        return communityId == null || communityId.isEmpty() || same(post, "communityId", communityId)
                || Store.arr(post, "communityIds").contains(new JsonPrimitive(communityId));
    }

    /**
     * Filters of a list request: the community, the author (userId), a topic, the patient type, a
     * tag (medTopTag), and the tab's carType: "1" is every type, "7" the best posts, others that type.
     */
    private static boolean matches(JsonObject post, JsonObject f) {
        String carType = Store.str(f, "carType");
        String userId = Store.str(f, "userId");
        String topicId = Store.str(f, "topicId");
        String personType = Store.str(f, "carPersonType");
        String tag = Store.str(f, "medTopTag");
        return inCommunity(post, Store.str(f, "communityId"))
                && (empty(userId) || same(post, "carPersonId", userId))
                && (empty(topicId) || hasTopic(post, topicId))
                && (empty(personType) || same(post, "carPersonType", personType))
                && (empty(tag) || same(post, "medTopTag", tag))
                && (empty(carType) || "1".equals(carType) || ("7".equals(carType) ? "1".equals(Store.str(post, "bestState"))
                : same(post, "carType", carType)));
    }

    private static JsonObject postItem(Store store, JsonObject post, String viewer) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"carId", "carTitle", "carContent", "carType", "carPersonId", "carPersonType",
                "bestState", "imgs", "topics", "medTopTag"}) {
            item.add(field, post.get(field));
        }
        item.addProperty("carShowState", post.has("carShowState") ? Store.str(post, "carShowState") : "1");
        item.addProperty("carPublishTime", Store.str(post, "createTime"));
        JsonObject author = store.find("doctors", "userId", Store.str(post, "carPersonId"));
        if (!post.has("carPersonType")) {
            item.addProperty("carPersonType", 3);
        }
        if (author != null) {
            item.add("nickName", author.get("userName"));
            item.add("headImg", author.get("userHeadSculpture"));
            item.add("doctorTitle", author.get("doctorPositionName"));
            item.add("hospital", author.get("doctorHospitalName"));
            item.add("department", author.get("deptSubNames"));
        }
        JsonArray praised = Store.arr(post, "praisedBy");
        item.addProperty("isCurrentDoctor", same(post, "carPersonId", viewer));
        item.addProperty("isPraise", viewer != null && praised.contains(new JsonPrimitive(viewer)));
        item.addProperty("praises", String.valueOf(praised.size()));
        JsonArray comments = bottomComments(store, post);
        item.addProperty("commentNum", String.valueOf(comments.size()));
        item.add("bottomComments", comments);
        return item;
    }

    /** The post's comments oldest first, each followed by the replies to it ("回复 name：..."). */
    private static JsonArray bottomComments(Store store, JsonObject post) {
        List<JsonObject> all = store.filter("postComments", c -> same(c, "topCarId", Store.str(post, "carId")));
        JsonArray out = new JsonArray();
        for (JsonObject c : all) {
            if (empty(Store.str(c, "replyCommentId"))) {
                out.add(comment(store, c, null));
                for (JsonObject reply : all) {
                    if (same(reply, "replyCommentId", Store.str(c, "commentId")) || (!empty(Store.str(reply, "replyCommentId"))
                            && same(reply, "topCommentId", Store.str(c, "commentId")))) {
                        JsonObject to = store.find("doctors", "userId", Store.str(reply, "commentReplyCustId"));
                        out.add(comment(store, reply, to == null ? "" : Store.str(to, "userName")));
                    }
                }
            }
        }
        return out;
    }

    private static JsonObject comment(Store store, JsonObject c, String replyTo) {
        JsonObject item = new JsonObject();
        JsonObject author = store.find("doctors", "userId", Store.str(c, "commentUser"));
        JsonObject manager = store.find("healthManagers", "userId", Store.str(c, "commentUser"));
        item.add("carId", c.get("topCarId"));
        item.add("commentId", c.get("commentId"));
        item.add("commentPersonId", c.get("commentUser"));
        String content = Store.str(c, "commentContent");
        item.addProperty("commentPersonContent", replyTo == null ? content : "回复 " + replyTo + "：" + content);
        String time = Store.str(c, "commentTime");
        item.addProperty("commentTime", time != null && time.matches("\\d+") ? time(Long.parseLong(time)) : time);
        if (author != null) {
            item.add("commentPersonName", author.get("userName"));
            item.add("commentPersonHead", author.get("userHeadSculpture"));
            item.add("doctorTitle", author.get("doctorPositionName"));
            item.add("hospital", author.get("doctorHospitalName"));
            item.add("department", author.get("deptSubNames"));
        } else if (manager != null) {
            item.add("commentPersonName", manager.get("userName"));
            item.add("commentPersonHead", manager.get("userHeadSculpture"));
        }
        item.addProperty("isHealthManager", author == null && manager != null);
        return item;
    }

    private static JsonObject patientMember(JsonObject p) {
        JsonObject m = new JsonObject();
        m.add("memberId", p.get("custID"));
        m.add("memberRealName", p.get("custName"));
        m.add("memberShowName", p.get("custNickname"));
        m.add("nickName", p.get("custNickname"));
        m.add("memberHeadSculpture", p.get("custHeadSculpture"));
        m.add("memberPhone", p.get("custPhone"));
        m.add("memberAge", p.get("custAge"));
        m.addProperty("memberSex", "male".equals(Store.str(p, "custSex")) ? 1 : 2);
        m.addProperty("memberType", "1");
        return m;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(Store.str(o, field));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
