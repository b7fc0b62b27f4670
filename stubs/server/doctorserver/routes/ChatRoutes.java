// Stand-in for the app's REST server: the chat of a consultation order (messages recorded in the
// order's history, recalls) and the video heartbeat that spends the order's video time.
package doctorserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import doctorserver.ApiError;
import doctorserver.DoctorServer;
import doctorserver.Req;
import doctorserver.Router;
import doctorserver.Routes;
import doctorserver.Store;

/**
 * A consultation order of "orders" (RemoteRoutes) keeps its chat in advisoryChatHistoryList, as the
 * app's AdvisoryChatHistoryListBean: messageId, from, to, chatType, text, customEvent, customParams,
 * timestamp, ext {n, a, toid, recall ...}. sendHxMessage records a message of the order named by
 * ext.toid (id or code) while it is in service (4), between the order's doctor and patient; a message
 * already recorded (same messageId) is replaced; an MNTRecall marks the sender's message recall_id
 * with ext.recall (the time) instead of being recorded. A video order's advisoryVideoResidueDuration
 * (seconds) goes down by each heartbeat's videoAdvisoryHeartbeat seconds, not below 0.
 */
public class ChatRoutes implements Routes {

    @Override
    public void addTo(Router r) {
        r.post("V1.13.0/advisory/sendHxMessage", req -> {
            JsonObject message = req.body().deepCopy();
            JsonObject order = order(req, Store.str(Store.obj(message, "ext"), "toid"));
            if (RemoteRoutes.state(order) != 4) {
                throw ApiError.fail("订单不在服务中，不能发送消息");
            }
            String doctorHx = Store.str(RemoteRoutes.doctor(req, Store.str(order, "doctorId")), "hxCode");
            String patientHx = Store.str(order, "patientHxId");
            String from = Store.str(message, "from");
            String to = Store.str(message, "to");
            if (!(doctorHx.equals(from) && patientHx.equals(to)) && !(patientHx.equals(from) && doctorHx.equals(to))) {
                throw ApiError.fail("不是该订单的会话");
            }
            if (Store.arr(order, "advisoryChatHistoryList").size() == 0) {
                order.add("advisoryChatHistoryList", new JsonArray());
            }
            if ("MNTRecall".equals(Store.str(message, "customEvent"))) {
                JsonObject recalled = recorded(order, Store.str(Store.obj(message, "customParams"), "recall_id"));
                if (recalled == null || !from.equals(Store.str(recalled, "from"))) {
                    throw ApiError.fail("消息不存在或不能撤回");
                }
                JsonObject ext = Store.obj(recalled, "ext");
                ext.addProperty("recall", String.valueOf(DoctorServer.now()));
                recalled.add("ext", ext);
                return recalled;
            }
            if (Store.str(message, "messageId") == null) {
                message.addProperty("messageId", "srv" + DoctorServer.now());
            }
            if (Store.str(message, "timestamp") == null) {
                message.addProperty("timestamp", String.valueOf(DoctorServer.now()));
            }
            JsonObject known = recorded(order, Store.str(message, "messageId"));
            if (known != null) {
                Store.arr(order, "advisoryChatHistoryList").remove(known);
            }
            Store.arr(order, "advisoryChatHistoryList").add(message);
            return message;
        });
        r.post("V1.13.0/advisory/videoHeartbeat", req -> {
            String id = req.param("advisoryOrderId");
            JsonObject order = order(req, id != null ? id : req.param("orderCode"));
            if (!"2".equals(Store.str(order, "advisoryOrderType")) || RemoteRoutes.state(order) != 4) {
                throw ApiError.fail("订单不是服务中的视频咨询");
            }
            if (!Store.str(order, "doctorId").equals(req.param("doctorId"))) {
                throw ApiError.fail("无权处理该订单");
            }
            int seconds = Integer.parseInt(req.param("videoAdvisoryHeartbeat"));
            if (seconds < 0) {
                throw ApiError.fail("心跳时长有误");
            }
            String residue = Store.str(order, "advisoryVideoResidueDuration");
            int left = residue == null ? 0 : Integer.parseInt(residue);
            order.addProperty("advisoryVideoResidueDuration", String.valueOf(Math.max(0, left - seconds)));
            return true;
        });
    }

    private static JsonObject order(Req req, String idOrCode) {
        for (JsonObject o : RemoteRoutes.orders(req)) {
            if (o.has("advisoryOrderType") && idOrCode != null
                    && (idOrCode.equals(Store.str(o, "advisoryOrderId")) || idOrCode.equals(Store.str(o, "orderCode")))) {
                return o;
            }
        }
        throw ApiError.fail("订单不存在");
    }

    private static JsonObject recorded(JsonObject order, String messageId) {
        for (JsonElement e : Store.arr(order, "advisoryChatHistoryList")) {
            if (messageId != null && messageId.equals(Store.str(e.getAsJsonObject(), "messageId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
