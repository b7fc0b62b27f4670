// Stand-in for the app's REST server: the team tab: doctor friends, QR cards, health
// managers and the doctors' group chats.
package doctorserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import doctorserver.ApiError;
import doctorserver.DoctorServer;
import doctorserver.Page;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Collections: "doctors" (shared; a doctor's QR text is its "qrcode" field, else "doctor:" + userId);
 * "doctorFriends": {doctorId, friendId}, one record each way; "healthManagers": HealthManagerBean
 * fields plus the HealtherManager ones (userId, userHxcode ...; userLevel and userRemark are read from
 * healthLevel and memberDecs); "chats" (shared with the
 * associations): a group chat {clusterId, clusterHxCode, clusterName, clusterType, isKyGroup,
 * members: [{memberId, memberName, memberHxCode, memberHeadPortrait, memberIdentity 1 owner / 3
 * member, memberType, memberChatIsDisturb}]}; the doctors' own groups are types 5 (made by
 * creatChatgroup, named after its members when no name is given) and 6 (research groups, isKyGroup).
 */
public class TeamRoutes implements Routes {
    @Override
    public void addTo(Router r) {
        r.get("V1.11.0/cooperation/doctor/selectDocFriList/{doctorId}", req -> friends(req.store(), req.param("doctorId")));
        r.post("V1.4.1/medService/myFriendList", req -> {
            JsonArray list = friends(req.store(), doctor(req.store(), req.param("userId")));
            JsonObject value = new JsonObject();
            value.add("doctorFriInfoModelList", list);
            value.addProperty("num", list.size());
            return value;
        });
        r.post("V1.4.1/medService/myGroups", req -> {
            String doctorId = doctor(req.store(), req.param("userId"));
            JsonArray list = new JsonArray();
            for (JsonObject chat : req.store().all("chats")) {
                String type = Store.str(chat, "clusterType");
                if (member(chat, doctorId) != null && ("5".equals(type) || "6".equals(type))) {
                    JsonObject g = groupInfo(chat);
                    g.remove("groupListInfoModelList");
                    g.addProperty("groupHeadSculpture", Store.str(chat, "clusterHeadPortrait"));
                    g.addProperty("groupNum", Store.arr(chat, "members").size());
                    list.add(g);
                }
            }
            JsonObject value = new JsonObject();
            value.addProperty("groupAllNum", list.size());
            value.add("groupMemberInfoModelList", list);
            return value;
        });
        r.post("V1.11.0/cooperation/doctor/selectDocFriendDetail", req -> {
            String qrcode = req.param("qrcode");
            String info = req.param("friendInfo");
            JsonObject found = null;
            for (JsonObject d : req.store().all("doctors")) {
                boolean matches = !empty(qrcode) ? qrcode.trim().equals(qrcode(d))
                        : !empty(info) && (info.trim().equals(Store.str(d, "userPhone")) || info.trim().equals(Store.str(d, "userHxCode")));
                if (matches) {
                    found = d;
                }
            }
            if (found == null && !empty(qrcode)) {
                throw ApiError.fail("无效的二维码");
            }
            return found == null ? null : card(req.store(), found, req.param("loginDoctorId"));
        });
        r.post("V1.11.0/cooperation/doctor/friendPass", req -> {
            String me = doctor(req.store(), req.param("loginDoctorId"));
            String other = doctor(req.store(), req.param("friendDoctorId"));
            if (me.equals(other)) {
                throw ApiError.fail("不能添加自己为好友");
            }
            if (!areFriends(req.store(), me, other)) {
                link(req.store(), me, other);
                link(req.store(), other, me);
            }
            return true;
        });
        r.post("V1.11.0/cooperation/doctor/friendDel", req -> {
            String me = req.param("loginDoctorId");
            String other = req.param("friendDoctorId");
            if (!areFriends(req.store(), me, other)) {
                throw ApiError.fail("对方不是您的好友");
            }
            req.store().remove("doctorFriends", x -> pair(x, me, other) || pair(x, other, me));
            return true;
        });
        r.get("V1.4.0/createDoctorQrcode/{doctorId}", req -> {
            JsonObject d = req.store().find("doctors", "userId", doctor(req.store(), req.param("doctorId")));
            String key = "qrcode/" + Store.str(d, "userId") + ".png";
            req.store().putFileContents(key, qrPng(qrcode(d)));
            if (req.store().find("files", "key", key) == null) {
                JsonObject file = new JsonObject();
                file.addProperty("key", key);
                file.addProperty("mimeType", "image/png");
                req.store().all("files").add(file);
            }
            return req.baseUrl() + "files/" + key;
        });
        r.post("V1.8.0/cooperation/health/getHealthManagerList", req -> {
            String name = Store.str(req.filter(), "healthManagerName");
            List<JsonObject> list = req.store().filter("healthManagers",
                    x -> empty(name) || String.valueOf(Store.str(x, "memberName")).contains(name.trim()));
            return "0".equals(req.param("pageSize")) ? Page.of(list, 1, Math.max(1, list.size())) : Page.of(req, list);
        });
        r.get("V1.8.0/cooperation/health/getHealthManagerByHxCode/{hxCode}", req -> {
            JsonObject m = req.store().find("healthManagers", "memberHxCode", req.param("hxCode"));
            if (m == null) {
                throw ApiError.fail("健康管理师不存在");
            }
            JsonObject manager = m.deepCopy();
            manager.addProperty("userLevel", Store.str(m, "healthLevel"));
            manager.addProperty("userRemark", Store.str(m, "memberDecs"));
            return manager;
        });
        r.get("V1.8.0/chat/getRestChatInfoList/{doctorId}", req -> {
            String doctorId = req.param("doctorId");
            JsonArray list = new JsonArray();
            for (JsonObject chat : req.store().all("chats")) {
                JsonObject m = member(chat, doctorId);
                if (m != null) {
                    JsonObject o = new JsonObject();
                    for (String field : new String[]{"clusterId", "clusterHxCode", "clusterName", "clusterHeadPortrait",
                            "clusterType", "clusterAnnouncement", "clusterDesc", "createTime"}) {
                        o.add(field, chat.get(field));
                    }
                    o.addProperty("clusterMemberNum", Store.arr(chat, "members").size());
                    o.addProperty("currentMemberChatIsDisturb", Store.str(m, "memberChatIsDisturb"));
                    o.addProperty("currentMemberIsShutup", Store.str(m, "memberIsShutup"));
                    list.add(o);
                }
            }
            return list;
        });
        r.post("V1.4.1/medService/selectGroupAndMemberList", req -> {
            JsonObject chat = chat(req.store(), req.param("groupHxcode"));
            if (member(chat, req.param("userId")) == null) {
                throw ApiError.fail("您已不是群聊成员");
            }
            return groupInfo(chat);
        });
        r.post("V1.4.1/medService/creatChatgroup", req -> {
            String owner = doctor(req.store(), req.param("doctorId"));
            JsonArray members = new JsonArray();
            members.add(chatMember(req.store().find("doctors", "userId", owner), 1));
            for (JsonElement e : Store.arr(req.body(), "groupMembers")) {
                String id = Store.str(e.getAsJsonObject(), "userId");
                if (!id.equals(owner) && member(members, id) == null) {
                    members.add(chatMember(req.store().find("doctors", "userId", doctor(req.store(), id)), 3));
                }
            }
            if (members.size() < 3) {
                throw ApiError.fail("群聊至少需要三人");
            }
            List<String> names = new ArrayList<>();
            for (JsonElement e : members) {
                names.add(Store.str(e.getAsJsonObject(), "memberName"));
            }
            JsonObject chat = new JsonObject();
            chat.addProperty("clusterName", empty(req.param("groupName")) ? String.join("、", names) : req.param("groupName").trim());
            chat.addProperty("clusterType", 5);
            chat.addProperty("isKyGroup", 0);
            chat.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(DoctorServer.now())));
            chat.add("members", members);
            String id = req.store().insert("chats", chat, "clusterId");
            chat.addProperty("clusterHxCode", "g_" + id);
            JsonObject value = new JsonObject();
            value.addProperty("groupHxCode", "g_" + id);
            return value;
        });
        r.post("V1.5.2/medService/updateGroupName", req -> {
            JsonObject chat = chat(req.store(), req.param("groupHxcode"));
            if (member(chat, req.param("doctorId")) == null) {
                throw ApiError.fail("您已不是群聊成员");
            }
            if (empty(req.param("newGroupName"))) {
                throw ApiError.fail("请输入群聊名称");
            }
            chat.addProperty("clusterName", req.param("newGroupName").trim());
            return true;
        });
        r.post("V1.4.1/medService/joinGroup", req -> {
            JsonObject chat = chat(req.store(), req.param("groupHxcode"));
            JsonArray add = Store.arr(req.body(), "groupMemberLsit");
            if (add.size() == 0) {
                throw ApiError.fail("请选择要添加的医友");
            }
            for (JsonElement e : add) {
                String id = doctor(req.store(), Store.str(e.getAsJsonObject(), "userId"));
                if (member(chat, id) == null) {
                    Store.arr(chat, "members").add(chatMember(req.store().find("doctors", "userId", id), 3));
                }
            }
            return true;
        });
        r.post("V1.5.2/medService/delGroupMember", req -> delMember(req, false));
        r.post("V1.5.2/medService/delKyGroupMember", req -> delMember(req, true));
    }

    /** Removes delDoctorId from the group: oneself leaving, or the owner removing a member. */
    private static Object delMember(Req req, boolean kyGroup) {
        JsonObject chat = chat(req.store(), req.param("groupHxcode"));
        if (kyGroup != "1".equals(Store.str(chat, "isKyGroup"))) {
            throw ApiError.fail("群类型不符");
        }
        String requester = req.param("doctorId");
        String removed = req.param("delDoctorId");
        JsonObject me = member(chat, requester);
        if (me == null) {
            throw ApiError.fail("您已不是群聊成员");
        }
        if (!String.valueOf(removed).equals(requester) && !"1".equals(Store.str(me, "memberIdentity"))) {
            throw ApiError.fail("只有群主可以删除成员");
        }
        JsonObject gone = member(chat, removed);
        if (gone == null) {
            throw ApiError.fail("该成员不在群聊中");
        }
        Store.arr(chat, "members").remove(gone);
        return true;
    }

    /** The doctor's friends as Friend. */
    private static JsonArray friends(Store store, String doctorId) {
        JsonArray list = new JsonArray();
        for (JsonObject f : store.filter("doctorFriends", x -> String.valueOf(doctorId).equals(Store.str(x, "doctorId")))) {
            JsonObject d = store.find("doctors", "userId", Store.str(f, "friendId"));
            if (d != null) {
                list.add(card(store, d, doctorId));
            }
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String qrcode(JsonObject doctor) {
        String code = Store.str(doctor, "qrcode");
        return code != null ? code : "doctor:" + Store.str(doctor, "userId");
    }

    private static byte[] qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw ApiError.fail("二维码生成失败");
        }
    }

    /** The id of a known doctor, else a refusal. */
    private static String doctor(Store store, String userId) {
        if (store.find("doctors", "userId", userId) == null) {
            throw ApiError.fail("医生不存在");
        }
        return userId;
    }

    private static boolean pair(JsonObject link, String doctorId, String friendId) {
        return String.valueOf(doctorId).equals(Store.str(link, "doctorId")) && String.valueOf(friendId).equals(Store.str(link, "friendId"));
    }

    static boolean areFriends(Store store, String a, String b) {
        return !store.filter("doctorFriends", x -> pair(x, a, b)).isEmpty();
    }

    private static void link(Store store, String doctorId, String friendId) {
        JsonObject f = new JsonObject();
        f.addProperty("doctorId", doctorId);
        f.addProperty("friendId", friendId);
        store.all("doctorFriends").add(f);
    }

    /** A doctor as Friend / SearchDoctorBean, with isFriend as seen by viewerId. */
    private static JsonObject card(Store store, JsonObject d, String viewerId) {
        JsonObject o = new JsonObject();
        for (String field : new String[]{"userId", "userHxCode", "userMaltCode", "userName", "userHeadSculpture", "userPhone",
                "doctorHospitalName", "deptSubNames", "doctorPositionName", "userProfiles", "doctorIsDisturb"}) {
            o.add(field, d.get(field));
        }
        o.add("friendRemark", d.get("userProfiles"));
        o.addProperty("qrcode", qrcode(d));
        o.addProperty("isFriend", areFriends(store, viewerId, Store.str(d, "userId")) ? 1 : 0);
        return o;
    }

    private static JsonObject chat(Store store, String hxCode) {
        JsonObject chat = store.find("chats", "clusterHxCode", hxCode);
        if (chat == null) {
            throw ApiError.fail("群聊不存在或已解散");
        }
        return chat;
    }

    private static JsonObject member(JsonObject chat, String userId) {
        return member(Store.arr(chat, "members"), userId);
    }

    private static JsonObject member(JsonArray members, String userId) {
        for (JsonElement e : members) {
            if (String.valueOf(userId).equals(Store.str(e.getAsJsonObject(), "memberId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject chatMember(JsonObject doctor, int identity) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", Store.str(doctor, "userId"));
        m.addProperty("memberName", Store.str(doctor, "userName"));
        m.addProperty("memberRealName", Store.str(doctor, "userName"));
        m.addProperty("memberHxCode", Store.str(doctor, "userHxCode"));
        m.addProperty("memberHeadPortrait", Store.str(doctor, "userHeadSculpture"));
        m.addProperty("memberIdentity", identity);
        m.addProperty("memberType", 3);
        m.addProperty("memberChatIsDisturb", 1);
        return m;
    }

    /** A group chat as GroupInfoBean: its members as GroupMember, the owner as admin. */
    private static JsonObject groupInfo(JsonObject chat) {
        JsonObject info = new JsonObject();
        info.addProperty("groupId", Store.str(chat, "clusterId"));
        info.addProperty("groupHxCode", Store.str(chat, "clusterHxCode"));
        info.addProperty("groupName", Store.str(chat, "clusterName"));
        info.addProperty("isKyGroup", "1".equals(Store.str(chat, "isKyGroup")) ? 1 : 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.arr(chat, "members")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("userId", Store.str(m, "memberId"));
            g.addProperty("userHxCode", Store.str(m, "memberHxCode"));
            g.addProperty("userName", Store.str(m, "memberName"));
            g.addProperty("userHeadSculpture", Store.str(m, "memberHeadPortrait"));
            g.addProperty("memberType", Store.str(m, "memberType"));
            list.add(g);
            if ("1".equals(Store.str(m, "memberIdentity"))) {
                info.addProperty("groupAdminId", Store.str(m, "memberId"));
                info.addProperty("groupAdminHxCode", Store.str(m, "memberHxCode"));
            }
        }
        info.add("groupListInfoModelList", list);
        return info;
    }
}
