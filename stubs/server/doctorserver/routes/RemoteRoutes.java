// Stand-in for the app's REST server: remote consultation settings, consultation orders and the
// doctor's order lists.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collections: "advisorySettings" (one record: the platform's durations and descriptions),
 * "advisoryConfigs" (per doctorId: imgTextAdvisoryIsOpen/Money, videoAdvisoryIsOpen/Money),
 * "advisoryTimes" (per doctorId and week 1-7: morning/noon/nightTimeList, "H:mm" slots),
 * "orders" (a doctor's orders: orderCode, doctorId, oderState, orderMoney, orderTime
 * "yyyy-MM-dd HH:mm:ss", patient fields; consultation orders carry advisoryOrderId and
 * advisoryOrderType 1 text / 2 video, the others orderType 0 service / 1 course and orderName).
 * In the seed an order may give its times as "minutesAgo": {"orderTime": 30, ...}, set from the
 * clock when first read, so waiting and in-service orders keep their deadlines (24 h to accept,
 * 48 h of service).
 * Order states are the app's OderState codes: 3 waiting, 4 accepted, 5 done, 6 refused, 7 charged
 * back, 2 cancelled, 8 appointment failed. Accepting needs state 3, refusing (6) state 3, charging
 * back (7) and finishing state 4; only the order's doctor may do either.
 */
public class RemoteRoutes implements Routes {
    static final long WAIT_MILLIS = 24L * 3600 * 1000;
    static final long SERVICE_MILLIS = 48L * 3600 * 1000;
    static final List<Integer> ENDED = Arrays.asList(2, 5, 6, 7, 8);
    private static final int MAX_REASON = 200;

    @Override
    public void addTo(Router r) {
        r.get("V1.13.0/advisory/selectDoctorAdvisoryConfig/{doctorId}", req -> config(req, doctor(req, req.param("doctorId"))));
        r.post("V1.13.0/advisory/updateDoctorAdvisoryConfig", req -> {
            String doctorId = Store.str(doctor(req, req.param("doctorId")), "userId");
            JsonObject patch = new JsonObject();
            for (String money : new String[]{"imgTextAdvisoryMoney", "videoAdvisoryMoney"}) {
                String value = req.param(money);
                if (value != null) {
                    if (!value.matches("\\d{1,6}(\\.\\d{1,2})?") || Double.parseDouble(value) <= 0) {
                        throw ApiError.fail("价格格式不正确");
                    }
                    patch.addProperty(money, value);
                }
            }
            JsonObject current = config(req, doctor(req, doctorId));
            for (String open : new String[]{"imgTextAdvisoryIsOpen", "videoAdvisoryIsOpen"}) {
                String value = req.param(open);
                if (value != null) {
                    if (!value.equals("0") && !value.equals("1")) {
                        throw ApiError.fail("开关状态不正确");
                    }
                    String money = open.replace("IsOpen", "Money");
                    if (value.equals("1") && Store.str(patch, money) == null && Store.str(current, money) == null) {
                        throw ApiError.fail("请先设置咨询价格");
                    }
                    patch.addProperty(open, Integer.parseInt(value));
                }
            }
            if (req.store().update("advisoryConfigs", "doctorId", doctorId, patch) == null) {
                patch.addProperty("doctorId", doctorId);
                req.store().all("advisoryConfigs").add(patch);
            }
            return true;
        });
        r.get("V1.13.0/advisory/selectDoctorAdvisoryTime/{doctorId}", req -> {
            String doctorId = Store.str(doctor(req, req.param("doctorId")), "userId");
            List<JsonObject> days = req.store().filter("advisoryTimes", t -> doctorId.equals(Store.str(t, "doctorId")));
            days.sort(Comparator.comparing(t -> Store.str(t, "week")));
            return days;
        });
        r.post("V1.13.0/advisory/updateDoctorAdvisoryTime", req -> {
            String doctorId = Store.str(doctor(req, req.param("doctorId")), "userId");
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonElement e : Store.arr(req.body(), "advisoryTimeDtoList")) {
                String week = Store.str(e.getAsJsonObject(), "week");
                if (week == null || !week.matches("[1-7]") || days.containsKey(week)) {
                    throw ApiError.fail("星期不正确");
                }
                days.put(week, day(doctorId, week, Store.arr(e.getAsJsonObject(), "timeList")));
            }
            req.store().remove("advisoryTimes", t -> doctorId.equals(Store.str(t, "doctorId")));
            req.store().all("advisoryTimes").addAll(days.values());
            return true;
        });
        r.post("V1.13.0/advisory/getAdvisoryOrderByPage", req -> {
            JsonObject f = req.filter();
            String type = Store.str(f, "advisoryOrderType");
            Integer state = f.has("oderState") && !f.get("oderState").isJsonNull() ? f.get("oderState").getAsInt() : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : doctorOrders(req, Store.str(f, "doctorId"))) {
                if (o.has("advisoryOrderType") && (type == null || type.equals(Store.str(o, "advisoryOrderType")))
                        && (state == null || (state == -1 ? ENDED.contains(state(o)) : state == state(o)))) {
                    rows.add(detail(o));
                }
            }
            return Page.of(req, rows);
        });
        r.get("V1.13.0/advisory/getAdvisoryOrderMessage/{advisoryOrderIdOrCode}", req -> detail(order(req, req.param("advisoryOrderIdOrCode"))));
        r.get("V1.13.0/advisory/getAdvisoryOrderMessageWithChat/{advisoryOrderIdOrCode}", req -> {
            JsonObject o = order(req, req.param("advisoryOrderIdOrCode"));
            JsonObject bean = detail(o);
            bean.add("advisoryChatHistoryList", Store.arr(o, "advisoryChatHistoryList"));
            return bean;
        });
        r.post("V1.13.0/advisory/receptionOrder", req -> {
            JsonObject o = ownOrder(req, "orderReceptionId", 3, "订单已不是待接单状态");
            o.addProperty("oderState", 4);
            o.addProperty("orderReceptionTime", time(DoctorServer.now()));
            return true;
        });
        r.post("V1.13.0/advisory/chargebackOrRejectOrder", req -> {
            String target = req.param("oderState");
            if (!"6".equals(target) && !"7".equals(target)) {
                throw ApiError.fail("订单状态不正确");
            }
            boolean refuse = "6".equals(target);
            JsonObject o = ownOrder(req, "orderHandlingId", refuse ? 3 : 4, refuse ? "订单已不是待接单状态" : "订单已不在服务中");
            handle(o, Integer.parseInt(target), reason(req, refuse ? "请选择拒绝原因" : "请选择结束服务原因"));
            return true;
        });
        r.post("V1.13.0/advisory/finishOrder", req -> {
            JsonObject o = ownOrder(req, "orderHandlingId", 4, "订单已不在服务中");
            handle(o, 5, reason(req, "请选择结束服务原因"));
            return true;
        });
        r.post("V1.13.0/common/selectDoctorOrder", req -> Page.of(req, doctorOrderRows(req, null)));
        r.post("V1.13.0/advisory/selectPageAdvisoryByPatientId", req -> Page.of(req, doctorOrderRows(req, Store.str(req.filter(), "patientId"))));
        r.get("V1.5.2/common/queryOrderListByDocAndState/{doctorId}/{orderState}", req -> {
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonObject o : doctorOrders(req, req.param("doctorId"))) {
                if (!inTab(o, req.param("orderState"), null)) {
                    continue;
                }
                String month = Store.str(o, "orderTime").substring(0, 7);
                JsonObject m = months.computeIfAbsent(month, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("month", k);
                    n.addProperty("monthTotalMoney", 0.0);
                    n.add("orders", new JsonArray());
                    return n;
                });
                m.addProperty("monthTotalMoney", m.get("monthTotalMoney").getAsDouble() + money(o));
                m.getAsJsonArray("orders").add(oldOrder(o));
            }
            return new ArrayList<>(months.values());
        });
        r.get("V1.11.0/doctor/common/updateDoctorAndDoctorChatToBother/{doctorId}", req -> {
            JsonObject doctor = doctor(req, req.param("doctorId"));
            doctor.addProperty("doctorIsDisturb", !"true".equals(Store.str(doctor, "doctorIsDisturb")));
            return true;
        });
    }

    static JsonObject doctor(Req req, String doctorId) {
        JsonObject doctor = req.store().find("doctors", "userId", doctorId);
        if (doctor == null) {
            throw ApiError.fail("医生不存在");
        }
        return doctor;
    }

    /** All orders, the seed's relative times made absolute. */
    static List<JsonObject> orders(Req req) {
        List<JsonObject> orders = req.store().all("orders");
        for (JsonObject o : orders) {
            if (o.has("minutesAgo")) {
                for (Map.Entry<String, JsonElement> e : o.remove("minutesAgo").getAsJsonObject().entrySet()) {
                    o.addProperty(e.getKey(), time(DoctorServer.now() - e.getValue().getAsLong() * 60000));
                }
            }
        }
        return orders;
    }

    /** The doctor's orders, newest first. */
    static List<JsonObject> doctorOrders(Req req, String doctorId) {
        doctor(req, doctorId);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if (doctorId.equals(Store.str(o, "doctorId"))) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "orderTime")).reversed());
        return orders;
    }

    static int state(JsonObject o) {
        return o.get("oderState").getAsInt();
    }

    static double money(JsonObject o) {
        return Double.parseDouble(Store.str(o, "orderMoney"));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException("bad time " + time, e);
        }
    }

    private static JsonObject config(Req req, JsonObject doctor) {
        JsonObject config = new JsonObject();
        for (JsonObject source : new JsonObject[]{req.store().all("advisorySettings").stream().findFirst().orElse(new JsonObject()),
                req.store().find("advisoryConfigs", "doctorId", Store.str(doctor, "userId"))}) {
            if (source != null) {
                source.entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
            }
        }
        config.remove("doctorId");
        return config;
    }

    private static JsonObject day(String doctorId, String week, JsonArray times) {
        JsonObject day = new JsonObject();
        day.addProperty("doctorId", doctorId);
        day.addProperty("week", week);
        JsonArray[] parts = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonElement t : times) {
            String slot = t.getAsString();
            if (!slot.matches("([89]|1\\d|2[01]):[03]0") || slot.equals("8:00") || (slot.startsWith("21") && !slot.equals("21:00"))) {
                throw ApiError.fail("咨询时段不正确：" + slot);
            }
            int hour = Integer.parseInt(slot.split(":")[0]);
            parts[hour < 12 ? 0 : hour < 18 ? 1 : 2].add(slot);
        }
        day.add("morningTimeList", parts[0]);
        day.add("noonTimeList", parts[1]);
        day.add("nightTimeList", parts[2]);
        return day;
    }

    private static JsonObject order(Req req, String idOrCode) {
        for (JsonObject o : orders(req)) {
            if (o.has("advisoryOrderType") && idOrCode != null
                    && (idOrCode.equals(Store.str(o, "advisoryOrderId")) || idOrCode.equals(Store.str(o, "orderCode")))) {
                return o;
            }
        }
        throw ApiError.fail("订单不存在");
    }

    /** The order named by advisoryOrderId, which the doctor in doctorField may handle in the given state. */
    private static JsonObject ownOrder(Req req, String doctorField, int state, String wrongState) {
        JsonObject o = order(req, req.param("advisoryOrderId"));
        if (!Store.str(o, "doctorId").equals(req.param(doctorField))) {
            throw ApiError.fail("无权处理该订单");
        }
        if (state(o) != state) {
            throw ApiError.fail(wrongState);
        }
        return o;
    }

    private static String reason(Req req, String missing) {
        String reason = req.param("orderHandlingResult");
        if (reason == null || reason.trim().isEmpty()) {
            throw ApiError.fail(missing);
        }
        if (reason.length() > MAX_REASON) {
            throw ApiError.fail("原因不能超过" + MAX_REASON + "字");
        }
        return reason;
    }

    private static void handle(JsonObject o, int state, String reason) {
        o.addProperty("oderState", state);
        o.addProperty("orderHandlingResult", reason);
        o.addProperty("orderHandlingTime", time(DoctorServer.now()));
    }

    /** The order as the detail and list beans read it: orderOverTime in seconds left. */
    private static JsonObject detail(JsonObject o) {
        JsonObject bean = o.deepCopy();
        bean.remove("advisoryChatHistoryList");
        if (state(o) == 3 || state(o) == 4) {
            long overAt = state(o) == 3 ? millis(Store.str(o, "orderTime")) + WAIT_MILLIS
                    : millis(Store.str(o, "orderReceptionTime")) + SERVICE_MILLIS;
            bean.addProperty("orderOverTime", String.valueOf(Math.max(0, (overAt - DoctorServer.now()) / 1000)));
        }
        return bean;
    }

    /** The order centre's tabs: orderState 2 in service, 3 finished. */
    private static boolean inTab(JsonObject o, String tab, String patientId) {
        boolean tabMatch = "2".equals(tab) ? state(o) == 4 : "3".equals(tab) && ENDED.contains(state(o));
        return tabMatch && (patientId == null || patientId.equals(Store.str(o, "patientId")));
    }

    private static List<JsonObject> doctorOrderRows(Req req, String patientId) {
        JsonObject f = req.filter();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : doctorOrders(req, Store.str(f, "doctorId"))) {
            if (inTab(o, Store.str(f, "orderState"), patientId) && (patientId == null || o.has("advisoryOrderType"))) {
                JsonObject row = new JsonObject();
                boolean advisory = o.has("advisoryOrderType");
                row.add("advisoryOrderType", o.get("advisoryOrderType"));
                row.addProperty("orderType", advisory ? o.get("advisoryOrderType").getAsInt() + 1 : o.get("orderType").getAsInt());
                row.addProperty("orderName", name(o));
                row.add("cusName", o.get("patientName"));
                row.add("custPhone", o.get("patientPhone"));
                row.add("oderState", o.get("oderState"));
                row.add("orderAmount", o.get("orderMoney"));
                row.add("orderNo", o.get("orderCode"));
                row.add("orderPayTime", o.get("orderTime"));
                for (String field : new String[]{"orderEvaluateContent", "orderEvaluateSatr", "orderHandlingResult",
                        "patientSex", "patientHeadPortrait", "patientAge"}) {
                    row.add(field, o.get(field));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    static String name(JsonObject o) {
        if (!o.has("advisoryOrderType")) {
            return Store.str(o, "orderName");
        }
        return o.get("advisoryOrderType").getAsInt() == 2 ? "视频咨询" : "图文咨询";
    }

    private static JsonObject oldOrder(JsonObject o) {
        JsonObject row = new JsonObject();
        boolean advisory = o.has("advisoryOrderType");
        Integer stars = o.has("orderEvaluateSatr") && !o.get("orderEvaluateSatr").isJsonNull() ? o.get("orderEvaluateSatr").getAsInt() : null;
        row.addProperty("orderType", advisory ? o.get("advisoryOrderType").getAsInt() + 1 : o.get("orderType").getAsInt());
        row.addProperty("orderName", name(o));
        row.add("orderNo", o.get("orderCode"));
        row.add("orderAmount", o.get("orderMoney"));
        row.add("orderPayTime", o.get("orderTime"));
        row.addProperty("orderPayTimeSub", Store.str(o, "orderTime").substring(5, 16));
        row.add("cusName", o.get("patientName"));
        row.add("custPhone", o.get("patientPhone"));
        row.add("custHeadSculpture", o.get("patientHeadPortrait"));
        row.addProperty("csrServiceState", ENDED.contains(state(o)) ? 3 : 2);
        row.addProperty("isComment", stars == null ? 0 : 1);
        row.addProperty("commentGrade", stars == null ? 0 : stars);
        row.addProperty("commentGradeStr", stars == null ? "" : new String[]{"", "非常不满意", "不满意", "一般", "满意", "非常满意"}[stars]);
        row.add("commentContent", o.get("orderEvaluateContent"));
        return row;
    }
}
