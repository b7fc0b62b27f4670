// Stand-in for the app's REST server: the mall, the goods collection and the items a health guidance
// can attach.
package doctorserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
 * "commodityTags": {id, commodityTagName, parentId (none for a first-level tag)};
 * "commodities": ServiceBean's commodity fields, commodityTagId (a second-level tag), commodityFlameHeat;
 * "goodCollects": {collectId, doctorId, commodityId};
 * "assessments": {assessId, assessName, assessCategory 1 paediatrics / 2 maternity, assessPrice,
 * assessSummary, assessThumbnail};
 * "toldAdverts": {toldAdvertId, toldAdvertMessage, toldAdvertCover, toldAdvertUrl};
 * "healthServices": {serviceId, doctorId, serviceName, serviceCover, servicePeriod, servicePrice,
 * serviceState}; read: the Learning area's "courses" (on sale and on the doctor's "courseShelves"),
 * "tokens" (who is logged in) and
 * the Remote area's "advisoryConfigs" (the consultations a doctor has opened).
 */
public class MallRoutes implements Routes {
    @Override
    public void addTo(Router r) {
        r.post("V1.14.1/commodity/getCommodityTagList", req -> {
            String parent = req.param("parentId");
            return req.store().filter("commodityTags", t -> parent == null ? Store.str(t, "parentId") == null
                    : parent.equals(Store.str(t, "parentId")));
        });
        r.post("V1.14.1/advisory/health/guidance/getCommodityPage", req -> {
            JsonObject f = req.filter();
            String title = Store.str(f, "commodityTitle");
            String tag = Store.str(f, "commodityTagId");
            List<String> ids = new ArrayList<>();
            for (JsonElement id : Store.arr(f, "commodityIds")) {
                ids.add(id.getAsString());
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : req.store().all("commodities")) {
                JsonObject ownTag = req.store().find("commodityTags", "id", Store.str(c, "commodityTagId"));
                boolean matches = title == null || String.valueOf(Store.str(c, "commodityTitle")).contains(title);
                matches &= tag == null || tag.equals("1".equals(Store.str(f, "commodityTagLevel"))
                        ? Store.str(ownTag, "parentId") : Store.str(c, "commodityTagId"));
                matches &= ids.isEmpty() || ids.contains(Store.str(c, "commodityId"));
                if (matches) {
                    list.add(withCollect(req, c, Store.str(f, "doctorId")));
                }
            }
            sort(list, "commodityPrice", Store.str(f, "commodityPriceSort"));
            sort(list, "commodityFlameHeat", Store.str(f, "commodityFlameHeatSort"));
            return Page.of(req, list);
        });
        r.post("V1.14.1/advisory/health/guidance/collectAdvisoryProduct", req -> {
            String doctorId = req.param("doctorId");
            String commodityId = req.param("commodityId");
            if (req.store().find("commodities", "commodityId", commodityId) == null) {
                throw ApiError.fail("商品不存在");
            }
            if (collect(req, doctorId, commodityId) == null) {
                JsonObject c = new JsonObject();
                c.addProperty("doctorId", doctorId);
                c.addProperty("commodityId", commodityId);
                req.store().insert("goodCollects", c, "collectId");
            }
            return true;
        });
        r.post("V1.14.1/advisory/health/guidance/collectAdvisoryProduct/{collectId}",
                req -> req.store().remove("goodCollects", c -> req.param("collectId").equals(Store.str(c, "collectId"))));
        r.post("V1.14.1/advisory/health/guidance/getDocAdvisoryCollectProductList", req -> {
            String doctorId = req.param("doctorId");
            String title = req.param("commodityTitle");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : req.store().filter("goodCollects", c -> String.valueOf(doctorId).equals(Store.str(c, "doctorId")))) {
                JsonObject good = req.store().find("commodities", "commodityId", Store.str(c, "commodityId"));
                if (good != null && (title == null || String.valueOf(Store.str(good, "commodityTitle")).contains(title))) {
                    list.add(withCollect(req, good, doctorId));
                }
            }
            return list;
        });
        r.post("V1.15.0/doctor/teaching/toldCourseByPage", req -> {
            JsonObject f = req.filter();
            String type = Store.str(f, "courseType");
            String doctorId = loggedIn(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : named(req, "courses", "courseName", Store.str(f, "courseName"),
                    c -> !"false".equals(Store.str(c, "onSale")) && (type == null || "-1".equals(type) || type.equals(Store.str(c, "courseType")))
                            && !req.store().filter("courseShelves", s -> doctorId.equals(Store.str(s, "doctorId"))
                            && Store.str(c, "id").equals(Store.str(s, "courseId"))).isEmpty())) {
                JsonObject item = new JsonObject();
                item.add("courseId", c.get("id"));
                for (String field : new String[]{"courseName", "courseType", "courseCover", "coursePrice", "courseMarkprice", "coursePayType", "courseSpeakerNames"}) {
                    item.add(field, c.get(field));
                }
                item.addProperty("courseChapterNum", String.valueOf(Store.arr(c, "chapters").size()));
                list.add(item);
            }
            return Page.of(req, list);
        });
        r.post("V1.16.0/commodity/getAssessCommodityByPage", req -> {
            JsonObject f = req.filter();
            String category = Store.str(f, "assessCategory");
            return Page.of(req, named(req, "assessments", "assessName", Store.str(f, "assessName"),
                    a -> category == null || category.isEmpty() || category.equals(Store.str(a, "assessCategory"))));
        });
        r.get("V1.15.0/waiting/task/getAdvertList", req -> req.store().all("toldAdverts"));
        r.get("V1.15.0/advisory/getAdvisoryByDoctorId/{doctorId}", req -> {
            JsonObject config = req.store().find("advisoryConfigs", "doctorId", req.param("doctorId"));
            List<JsonObject> list = new ArrayList<>();
            String[][] kinds = {{"imgTextAdvisory", "0", "图文咨询"}, {"videoAdvisory", "1", "视频咨询"}};
            for (String[] kind : kinds) {
                if ("1".equals(Store.str(config, kind[0] + "IsOpen"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("advisoryId", req.param("doctorId") + "-" + kind[1]);
                    item.addProperty("advisoryType", kind[1]);
                    item.addProperty("advisoryName", kind[2]);
                    item.addProperty("advisoryPrice", Store.str(config, kind[0] + "Money"));
                    list.add(item);
                }
            }
            return list;
        });
        r.get("V1.8.0/health/service/info/List/{doctorId}/{serviceState}", req -> req.store().filter("healthServices",
                s -> req.param("doctorId").equals(Store.str(s, "doctorId")) && req.param("serviceState").equals(Store.str(s, "serviceState"))));
    }

    /** The request names no doctor (Retrofit sends no token): the doctor logged in last, holding the newest live token. */
    private static String loggedIn(Req req) {
        return req.store().all("tokens").stream().filter(t -> t.get("expires").getAsLong() > DoctorServer.now())
                .max(Comparator.comparingLong(t -> t.get("expires").getAsLong())).map(t -> Store.str(t, "userId"))
                .orElseThrow(() -> new ApiError(ApiError.TOKEN, "登录已过期，请重新登录"));
    }

    private static JsonObject collect(Req req, String doctorId, String commodityId) {
        for (JsonObject c : req.store().filter("goodCollects", c -> String.valueOf(doctorId).equals(Store.str(c, "doctorId")))) {
            if (commodityId.equals(Store.str(c, "commodityId"))) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject withCollect(Req req, JsonObject good, String doctorId) {
        JsonObject row = good.deepCopy();
        row.remove("commodityTagId");
        JsonObject c = collect(req, doctorId, Store.str(good, "commodityId"));
        row.addProperty("isCollect", c != null);
        row.addProperty("collectId", c == null ? null : Store.str(c, "collectId"));
        return row;
    }

    /** "true" sorts ascending, "false" descending, absent leaves the order. */
    private static void sort(List<JsonObject> list, String field, String ascending) {
        if (ascending != null) {
            Comparator<JsonObject> by = Comparator.comparingDouble(o -> Double.parseDouble(Store.str(o, field)));
            list.sort("true".equals(ascending) ? by : by.reversed());
        }
    }

    private static List<JsonObject> named(Req req, String collection, String nameField, String name,
                                          java.util.function.Predicate<JsonObject> test) {
        return req.store().filter(collection, o -> test.test(o)
                && (name == null || String.valueOf(Store.str(o, nameField)).contains(name)));
    }
}
