// Stand-in for the app's REST server: health records: a patient's diary readings by
// date (blood pressure, sugar, ketone, weight, waist, hip, diet, exercise, medication, mood,
// discomfort) and the doctors' reviews of a diary day.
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

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Every reading has custId, a day ("date" yyyy-MM-dd, or "daysAgo" counted back from today so a
 * seed stays current) and "time" (HH:mm). Collections:
 * "healthProfiles": {custId, heightCm, recKcal, pregBeforeWeight, lastMenses|lastMensesDaysAgo};
 * "bloodPressures": {pressureId, systolic, diastolic, heartRate};
 * "bloodSugars": {sugarId, slot "1".."8" (fasting, after breakfast, before/after lunch, before/after
 * dinner, bedtime, small hours), value mmol/L};
 * "ketones": {ketoneId, value "0".."5" (- to ++++)};
 * "weights": {weightId, value kg}; "waistlines", "hiplines": {id, value cm};
 * "foods": {foodId, name, img, and per 100 g: kcal, protein, fat, carbohydrate (g), fiber (g),
 * calcium, iron, vitaminC (mg)}; "dietRecords": {dietId, meal 1..6, foods: [{foodId, amount g}],
 * fullFood, eatoutType, photoContent, photos: [url]};
 * "sportItems": {sportItem, sportItemName, sportMet, sportIcon}; "sports": {sportId, sportItem, seconds};
 * "drugTakes": {takeName, takeFrequency, takeMealTime, takeDose, takeUnit};
 * "moods": {moodId, theme "1".."6"}; "discomforts": {physicalId, symptoms: [], desc, images: [url]};
 * "diaryReviews": {commentId, custId, date, time, doctorId (a doctor, or a health manager's userId in
 * the team routes' "healthManagers"), content}.
 */
public class HealthRoutes implements Routes {
    private static final String C = "V1.18.0/outside/court/";
    private static final String[] DIARY = {"bloodPressures", "bloodSugars", "ketones", "weights",
            "waistlines", "hiplines", "dietRecords", "sports", "drugTakes", "moods", "discomforts", "diaryReviews"};
    /** Normal blood pressure in mmHg: systolic 90..139, diastolic 60..89. */
    private static final int S_LOW = 90, S_HIGH = 139, D_LOW = 60, D_HIGH = 89;
    /** Normal sugar [low, high] per slot 1..8: row 0 in pregnancy (state 1), row 1 otherwise (state 2). */
    private static final double[][][] SUGAR = {
            {{3.3, 5.3}, {4.4, 6.7}, {3.3, 5.3}, {4.4, 6.7}, {3.3, 5.3}, {4.4, 6.7}, {4.4, 6.7}, {3.3, 5.3}},
            {{3.9, 6.1}, {4.4, 7.8}, {3.9, 6.1}, {4.4, 7.8}, {3.9, 6.1}, {4.4, 7.8}, {4.4, 7.8}, {3.9, 6.1}}};
    private static final String[] SUGAR_FIELDS = {"breakfastLimosis", "breakfastAfter", "lunchBefore",
            "lunchAfter", "dinnerBefore", "dinnerAfter", "beforeSleep", "weeHours"};
    private static final String[] MEALS = {"早餐", "早加餐", "午餐", "午加餐", "晚餐", "晚加餐"};
    private static final double[] MEAL_SHARE = {0.25, 0.05, 0.30, 0.10, 0.25, 0.05};
    private static final String[] NUTRIENTS = {"kcal", "protein", "fat", "carbohydrate", "fiber", "calcium", "iron", "vitaminC"};
    /** Other nutrients: name, nutrient, daily range. */
    private static final Object[][] OTHER_NUTRIENTS = {{"膳食纤维(g)", "fiber", 25, 30}, {"钙(mg)", "calcium", 800, 2000},
            {"铁(mg)", "iron", 20, 42}, {"维生素C(mg)", "vitaminC", 100, 2000}};
    private static final int PREGNANCY_DAYS = 280;
    private static final double BMI_LOW = 18.5, BMI_HIGH = 23.9;

    @Override
    public void addTo(Router r) {
        monthRoute(r, C + "findBloodPressureByMonth/{custId}/{date}", "bloodPressures");
        monthRoute(r, C + "findBloodSugarByMonth/{custId}/{date}", "bloodSugars");
        monthRoute(r, C + "findKetoneByMonth/{custId}/{date}", "ketones");
        monthRoute(r, C + "findWeightByMonth/{custId}/{date}", "weights");
        monthRoute(r, C + "findDiaryWaistlineByMonth/{custId}/{date}", "waistlines");
        monthRoute(r, C + "findDiaryHiplineByMonth/{custId}/{date}", "hiplines");
        monthRoute(r, "V1.18.0/outside/getDietDateListByMonth/{custId}/{date}", "dietRecords");
        monthRoute(r, C + "findDiarySportByMonth/{custId}/{date}", "sports");
        monthRoute(r, C + "findDiaryTakeByMonth/{custId}/{date}", "drugTakes");
        monthRoute(r, C + "findDiaryMoodByMonth/{custId}/{date}", "moods");
        monthRoute(r, C + "getCalendarByMonth/{custId}/{date}", "discomforts");
        monthRoute(r, "V1.18.0/patient/getHealthDiaryByMonth/{custId}/{date}", DIARY);

        r.get(C + "findBloodPressureByDate/{custId}/{date}", req -> {
            List<JsonObject> day = onDay(req.store(), "bloodPressures", custId(req), day(req));
            day.sort(Comparator.comparing(HealthRoutes::when).reversed());
            return obj("pressureList", map(day, HealthRoutes::pressure));
        });
        r.get(C + "findBloodPressureByYear/{custId}", req -> {
            LocalDate from = today().minusYears(1);
            return map(of(req.store(), "bloodPressures", custId(req), d -> !d.isBefore(from) && !d.isAfter(today())), HealthRoutes::pressure);
        });
        r.post("V1.18.0/patient/detail/getRestBloodGlucoseRecord", HealthRoutes::glucose);
        r.get(C + "getKetoneRecord/{custId}/{date}", req -> obj("messageVoList",
                map(onDay(req.store(), "ketones", custId(req), day(req)), k -> obj("ketoneId", s(k, "ketoneId"),
                        "ketoneTime", s(k, "time"), "ketoneValue", s(k, "value")))));
        r.get(C + "getWaistlineRecord/{custId}/{date}", req -> latest(req, "waistlines", "waistline"));
        r.get(C + "getHiplineRecord/{custId}/{date}", req -> latest(req, "hiplines", "hipline"));
        r.get(C + "getDiarySportRecord/{custId}/{date}", req ->
                map(onDay(req.store(), "sports", custId(req), day(req)), x -> sport(req.store(), x)));
        r.get(C + "getDiaryTakeRecord/{custId}/{date}", req -> takes(onDay(req.store(), "drugTakes", custId(req), day(req))));
        r.get(C + "getDiaryMoodRecord/{custId}/{date}", req -> map(onDay(req.store(), "moods", custId(req), day(req)),
                m -> obj("moodId", s(m, "moodId"), "moodRecordTime", s(m, "time"), "moodTheme", s(m, "theme"))));
        r.get(C + "findDiscomfortByDate/{custId}/{date}", req -> map(onDay(req.store(), "discomforts", custId(req), day(req)),
                x -> obj("physicalId", s(x, "physicalId"), "custId", s(x, "custId"), "physicalDate", dateOf(x),
                        "physicalTime", s(x, "time"), "physicalSymptom", String.join("、", strings(x, "symptoms")),
                        "physicalSymptoms", Store.arr(x, "symptoms"), "physicalSymptomDesc", s(x, "desc"),
                        "physicalImages", Store.arr(x, "images"))));

        r.post("V1.18.0/outside/getDiaryWeightRecordByMonth", req -> weights(req, false, month(req.param("selectMonth"))));
        r.post("V1.18.0/outside/getDiaryWeightRecordSelectResult", req -> weights(req, false, null));
        r.post("V1.18.0/outside/getDiaryWeightByMonth", req -> weights(req, true, month(req.param("selectMonth"))));
        r.post("V1.18.0/outside/getDiaryWeightLineByPregnancy", req -> weights(req, true, null));

        r.get("V1.18.0/outside/queryDiaryDietRecord", HealthRoutes::dietDay);
        r.get("V1.18.0/outside/diaryDietRecordAnalyze", HealthRoutes::dietAnalyze);
        r.get("V1.18.0/patient/getHealthDiary/{custId}/{date}", HealthRoutes::diary);
        r.post("V2.0.0/healthDiary/doctorReview", HealthRoutes::review);
    }

    // ---- dates and lookups

    private static LocalDate today() {
        return Instant.ofEpochMilli(DoctorServer.now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A record's day: its "date", or today less its "daysAgo". */
    private static String dateOf(JsonObject o) {
        return relative(o, "date");
    }

    private static String relative(JsonObject o, String field) {
        String d = s(o, field);
        String ago = s(o, field + "DaysAgo");
        if (d == null && "date".equals(field)) {
            ago = s(o, "daysAgo");
        }
        return d != null ? d : ago == null ? null : today().minusDays(Long.parseLong(ago)).toString();
    }

    private static String when(JsonObject o) {
        return dateOf(o) + " " + s(o, "time");
    }

    /** The path's patient, who must exist. */
    private static String custId(Req req) {
        String id = req.param("custId");
        if (req.store().find("patients", "custID", id) == null) {
            throw ApiError.fail("患者不存在");
        }
        return id;
    }

    private static String day(Req req) {
        String date = req.param("date");
        try {
            return LocalDate.parse(date == null ? "" : date).toString();
        } catch (DateTimeParseException e) {
            throw ApiError.fail("日期格式错误");
        }
    }

    /** yyyy-MM of "yyyy-MM" or "yyyy-MM-dd". */
    private static String month(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{2}(-\\d{2})?")) {
            throw ApiError.fail("日期格式错误");
        }
        return date.substring(0, 7);
    }

    /** The patient's records in a collection whose day passes the test, oldest first. */
    private static List<JsonObject> of(Store store, String coll, String custId, Predicate<LocalDate> onDate) {
        List<JsonObject> list = store.filter(coll, o -> custId.equals(s(o, "custId")) && dateOf(o) != null
                && onDate.test(LocalDate.parse(dateOf(o))));
        list.sort(Comparator.comparing(HealthRoutes::when));
        return list;
    }

    private static List<JsonObject> onDay(Store store, String coll, String custId, String day) {
        LocalDate d = LocalDate.parse(day);
        return of(store, coll, custId, d::equals);
    }

    private static void monthRoute(Router r, String path, String... colls) {
        r.get(path, req -> {
            String custId = custId(req);
            YearMonth month = YearMonth.parse(month(req.param("date")));
            TreeSet<LocalDate> days = new TreeSet<>();
            for (String coll : colls) {
                for (JsonObject o : of(req.store(), coll, custId, d -> YearMonth.from(d).equals(month))) {
                    days.add(LocalDate.parse(dateOf(o)));
                }
            }
            JsonArray list = new JsonArray();
            for (int i = 1; i <= month.lengthOfMonth(); i++) {
                list.add(obj("date", month.atDay(i).toString(), "isRecord", days.contains(month.atDay(i)) ? 1 : 0));
            }
            return list;
        });
    }

    // ---- readings

    private static JsonObject pressure(JsonObject p) {
        int sys = (int) num(p, "systolic"), dia = (int) num(p, "diastolic");
        int sState = sys > S_HIGH ? 1 : sys < S_LOW ? -1 : 0;
        int dState = dia > D_HIGH ? 1 : dia < D_LOW ? -1 : 0;
        String compare = sState == 1 || dState == 1 ? "1" : sState == -1 || dState == -1 ? "-1" : "0";
        return obj("pressureId", s(p, "pressureId"), "custId", s(p, "custId"), "pressureDate", dateOf(p),
                "pressureTime", s(p, "time"), "pressureSystolic", sys, "pressureDiastolic", dia, "pressureHeartRate", p.get("heartRate"),
                "pressureSystolicState", sState, "pressureDiastolicState", dState, "pressureCompare", compare);
    }

    /** -1 below, 0 within, 1 above the normal range of a sugar slot. */
    private static int sugarState(int state, JsonObject sugar) {
        int slot = Math.max(1, Math.min(8, (int) num(sugar, "slot")));
        double[] range = SUGAR[state - 1][slot - 1];
        double v = num(sugar, "value");
        return v < range[0] ? -1 : v > range[1] ? 1 : 0;
    }

    /** The month's sugar table, one row per day with the last reading of each slot, and the month's counts. */
    private static Object glucose(Req req) {
        String custId = custId(req);
        int state = (int) num(req.body(), "state");
        if (state != 1 && state != 2) {
            throw ApiError.fail("参数错误");
        }
        YearMonth month = YearMonth.parse(month(req.param("ymDate")));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int normal = 0, high = 0, low = 0;
        for (JsonObject x : of(req.store(), "bloodSugars", custId, d -> YearMonth.from(d).equals(month))) {
            JsonObject row = rows.computeIfAbsent(dateOf(x), d -> obj("date", d));
            String field = SUGAR_FIELDS[Math.max(1, Math.min(8, (int) num(x, "slot"))) - 1];
            int st = sugarState(state, x);
            row.addProperty(field + "Value", s(x, "value"));
            row.addProperty(field + "State", st);
            normal += st == 0 ? 1 : 0;
            high += st == 1 ? 1 : 0;
            low += st == -1 ? 1 : 0;
        }
        int total = normal + high + low;
        TreeSet<String> months = new TreeSet<>();
        for (JsonObject x : of(req.store(), "bloodSugars", custId, d -> true)) {
            months.add(dateOf(x).substring(0, 7));
        }
        JsonArray monthList = new JsonArray();
        months.forEach(monthList::add);
        JsonArray table = new JsonArray();
        rows.values().forEach(table::add);
        return obj("monitorTotal", total, "normalNumber", normal, "highNumber", high, "lowNumber", low,
                "percentageReaching", total == 0 ? 0.0 : round1(normal * 100.0 / total), "nowMonth", month.toString(),
                "serviceMonthList", monthList, "bloodGlucoseRecordTable", table);
    }

    /** The day's last waist or hip measurement, or null. */
    private static Object latest(Req req, String coll, String prefix) {
        List<JsonObject> day = onDay(req.store(), coll, custId(req), day(req));
        if (day.isEmpty()) {
            return null;
        }
        JsonObject last = day.get(day.size() - 1);
        return obj(prefix + "Time", s(last, "time"), prefix + "Value", num(last, "value"));
    }

    /** The patient's weight on a day (the last one measured by then), or 60 kg. */
    private static double weightOn(Store store, String custId, String day) {
        LocalDate d = LocalDate.parse(day);
        List<JsonObject> before = of(store, "weights", custId, x -> !x.isAfter(d));
        return before.isEmpty() ? 60 : num(before.get(before.size() - 1), "value");
    }

    private static JsonObject sport(Store store, JsonObject x) {
        JsonObject item = store.find("sportItems", "sportItem", s(x, "sportItem"));
        double met = num(item, "sportMet");
        double kcal = met * weightOn(store, s(x, "custId"), dateOf(x)) * num(x, "seconds") / 3600;
        return obj("sportId", s(x, "sportId"), "sportItem", s(x, "sportItem"), "sportItemName", s(item, "sportItemName"),
                "sportIcon", s(item, "sportIcon"), "sportMet", met, "sportTime", String.valueOf((long) num(x, "seconds")),
                "sportRecordTime", s(x, "time"), "sportEnergy", String.valueOf(Math.round(kcal)));
    }

    /** The day's intakes grouped by medicine, in the order first taken. */
    private static JsonArray takes(List<JsonObject> day) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonObject t : day) {
            JsonObject m = byName.computeIfAbsent(s(t, "takeName"), n -> obj("takeName", n,
                    "takeFrequency", s(t, "takeFrequency"), "takeDetailVoList", new JsonArray()));
            m.getAsJsonArray("takeDetailVoList").add(obj("takeMealTime", s(t, "takeMealTime"), "takeTime", s(t, "time"),
                    "takeDose", num(t, "takeDose"), "takeUnit", s(t, "takeUnit")));
        }
        JsonArray list = new JsonArray();
        byName.values().forEach(list::add);
        return list;
    }

    // ---- weight

    private static JsonObject profile(Store store, String custId) {
        JsonObject p = store.find("healthProfiles", "custId", custId);
        return p == null ? new JsonObject() : p;
    }

    /** Day of pregnancy of a date, or -1 when the patient has no pregnancy on record then. */
    private static long pregnancyDay(JsonObject profile, String date) {
        String lmp = relative(profile, "lastMenses");
        if (lmp == null || s(profile, "pregBeforeWeight") == null) {
            return -1;
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(lmp), LocalDate.parse(date));
        return days >= 0 && days <= PREGNANCY_DAYS ? days : -1;
    }

    /** Recommended gain [min, max] kg by the end of pregnancy, by the BMI before it. */
    private static double[] gainAt40(double bmi) {
        return bmi < 18.5 ? new double[]{12.5, 18} : bmi < 25 ? new double[]{11.5, 16}
                : bmi < 30 ? new double[]{7, 11.5} : new double[]{5, 9};
    }

    private static double[] gainRange(double[] at40, long day) {
        if (day <= 84) {
            return new double[]{0.5 * day / 84, 2.0 * day / 84};
        }
        double f = (day - 84) / (double) (PREGNANCY_DAYS - 84);
        return new double[]{0.5 + (at40[0] - 0.5) * f, 2.0 + (at40[1] - 2.0) * f};
    }

    /**
     * Pregnancy (pregnant) or other weights, of a month (yyyy-MM, newest first) or all (oldest
     * first, for the chart). Pregnancy weights carry the gain over the weight before pregnancy and
     * the recommended range for the BMI before it.
     */
    private static Object weights(Req req, boolean pregnant, String month) {
        String custId = custId(req);
        JsonObject profile = profile(req.store(), custId);
        double h = num(profile, "heightCm") / 100;
        List<JsonObject> list = of(req.store(), "weights", custId,
                d -> (month == null || d.toString().startsWith(month)) && (pregnancyDay(profile, d.toString()) >= 0) == pregnant);
        if (month != null) {
            list.sort(Comparator.comparing(HealthRoutes::when).reversed());
        }
        if (!pregnant) {
            return map(list, w -> {
                double v = num(w, "value");
                Double bmi = h > 0 ? round1(v / (h * h)) : null;
                return obj("weightId", s(w, "weightId"), "custId", custId, "weightType", 2, "weightDate", dateOf(w),
                        "weightTime", s(w, "time"), "weightValue", v, "weightBmi", bmi, "standardBmi", BMI_LOW + "~" + BMI_HIGH,
                        "standWeightMin", h > 0 ? round1(BMI_LOW * h * h) : null, "standWeightMax", h > 0 ? round1(BMI_HIGH * h * h) : null,
                        "weightCompare", bmi == null ? null : bmi < BMI_LOW ? "-1" : bmi > BMI_HIGH ? "1" : "0");
            });
        }
        double before = num(profile, "pregBeforeWeight");
        double[] at40 = gainAt40(h > 0 ? before / (h * h) : 22);
        JsonArray records = map(list, w -> {
            long day = pregnancyDay(profile, dateOf(w));
            double gain = round1(num(w, "value") - before);
            double[] range = gainRange(at40, day);
            return obj("weightId", s(w, "weightId"), "custId", custId, "weightType", 1, "weightDate", dateOf(w),
                    "weightTime", s(w, "time"), "originWeightValue", num(w, "value"), "weightValue", gain,
                    "pregBeforeWeight", before, "pregDays", String.valueOf(day),
                    "pregIncreaseScope", round1(range[0]) + "~" + round1(range[1]) + "kg",
                    "weightCompare", gain < range[0] ? "-1" : gain > range[1] ? "1" : "0");
        });
        JsonObject out = obj("beforePregWeight", before, "records", records,
                "standard12", arrayOf(0.5, 2.0), "standard40", arrayOf(at40[0], at40[1]),
                "pregIncreaseScope", at40[0] + "~" + at40[1] + "kg");
        long today = pregnancyDay(profile, today().toString());
        if (today >= 0) {
            out.addProperty("pregWeek", "孕" + (today / 7) + "周" + (today % 7) + "天");
        }
        if (records.size() > 0) {
            JsonObject last = records.get(month == null ? records.size() - 1 : 0).getAsJsonObject();
            out.add("lastValue", last.get("originWeightValue"));
            out.add("lastIncreaseValue", last.get("weightValue"));
            out.add("weightCompare", last.get("weightCompare"));
        }
        return out;
    }

    // ---- diet

    /** Sum of each nutrient over the meals' foods. */
    private static double[] nutrients(Store store, List<JsonObject> meals) {
        double[] sum = new double[NUTRIENTS.length];
        for (JsonObject meal : meals) {
            for (JsonElement e : Store.arr(meal, "foods")) {
                JsonObject food = store.find("foods", "foodId", s(e.getAsJsonObject(), "foodId"));
                double amount = num(e.getAsJsonObject(), "amount");
                for (int i = 0; i < NUTRIENTS.length; i++) {
                    sum[i] += num(food, NUTRIENTS[i]) * amount / 100;
                }
            }
        }
        return sum;
    }

    private static double recKcal(Store store, String custId) {
        double rec = num(profile(store, custId), "recKcal");
        return rec > 0 ? rec : 1800;
    }

    /** The day's six meals (those not recorded have no foods) and the day's intake against the recommendation. */
    private static Object dietDay(Req req) {
        String custId = custId(req);
        String day = day(req);
        List<JsonObject> records = onDay(req.store(), "dietRecords", custId, day);
        double rec = recKcal(req.store(), custId);
        JsonArray meals = new JsonArray();
        for (int meal = 1; meal <= MEALS.length; meal++) {
            JsonObject record = null;
            for (JsonObject x : records) {
                record = (int) num(x, "meal") == meal ? x : record;
            }
            JsonArray foods = new JsonArray();
            JsonArray photos = new JsonArray();
            for (JsonElement e : Store.arr(record, "foods")) {
                JsonObject f = req.store().find("foods", "foodId", s(e.getAsJsonObject(), "foodId"));
                double amount = num(e.getAsJsonObject(), "amount");
                foods.add(obj("dietFoodId", s(f, "foodId"), "dietFoodName", s(f, "name"), "dietFoodScanImg", s(f, "img"),
                        "dietFoodAmount", fmt(amount), "dietFoodHeat", fmt(num(f, "kcal")), "totalFoodKcal", fmt(num(f, "kcal") * amount / 100)));
            }
            for (JsonElement url : Store.arr(record, "photos")) {
                photos.add(obj("diaryDietPhoto", url.getAsString(), "diaryDietPhotoKey", url.getAsString().replaceAll(".*/", "")));
            }
            double kcal = record == null ? 0 : nutrients(req.store(), Collections.singletonList(record))[0];
            meals.add(obj("dietId", s(record, "dietId"), "dietDate", day, "dietMealTime", meal, "dietMealTimeName", MEALS[meal - 1],
                    "suggestHeat", fmt(rec * MEAL_SHARE[meal - 1]) + "kcal", "totalMealKcal", fmt(kcal), "dietFoods", foods,
                    "dietPhoto", photos.size() > 0 ? 1 : 0, "dietPhotoPictureList", photos, "dietPhotoContent", s(record, "photoContent"),
                    "dietFullFood", s(record, "fullFood"), "dietEatoutType", s(record, "eatoutType")));
        }
        double total = nutrients(req.store(), records)[0];
        return obj("diarydietTopVo", obj("dietKcal", fmt(total), "recKcal", fmt(rec)), "diaryDietRecordHomeVos", meals);
    }

    /** Energy shares of protein, carbohydrate and fat, and each nutrient against its daily range. */
    private static Object dietAnalyze(Req req) {
        String custId = custId(req);
        double[] sum = nutrients(req.store(), onDay(req.store(), "dietRecords", custId, day(req)));
        double rec = recKcal(req.store(), custId);
        double protein = sum[1] * 4, fat = sum[2] * 9, carb = sum[3] * 4, energy = protein + fat + carb;
        JsonObject pre = obj("proteinPre", share(protein, energy), "carbohyPre", share(carb, energy), "fatPre", share(fat, energy));
        JsonArray three = new JsonArray();
        three.add(nutrient("蛋白质(g)", sum[1], rec * 0.10 / 4, rec * 0.20 / 4));
        three.add(nutrient("脂肪(g)", sum[2], rec * 0.20 / 9, rec * 0.30 / 9));
        three.add(nutrient("碳水化合物(g)", sum[3], rec * 0.50 / 4, rec * 0.65 / 4));
        JsonArray other = new JsonArray();
        for (Object[] n : OTHER_NUTRIENTS) {
            int i = Arrays.asList(NUTRIENTS).indexOf(n[1]);
            other.add(nutrient((String) n[0], sum[i], (Integer) n[2], (Integer) n[3]));
        }
        return obj("diaryThreeNutrientsPre", pre, "threeNutrients", three, "otherNutrients", other);
    }

    private static String share(double part, double whole) {
        return whole == 0 ? "0" : fmt1(part * 100 / whole);
    }

    private static JsonObject nutrient(String name, double actual, double min, double max) {
        return obj("name", name, "actualValue", fmt1(actual), "reMin", fmt(min), "reMax", fmt(max));
    }

    // ---- diary and review

    private static Object diary(Req req) {
        Store store = req.store();
        String custId = custId(req);
        String day = day(req);
        JsonArray diet = map(onDay(store, "dietRecords", custId, day), d -> {
            List<String> names = new ArrayList<>();
            for (JsonElement e : Store.arr(d, "foods")) {
                JsonObject f = store.find("foods", "foodId", s(e.getAsJsonObject(), "foodId"));
                names.add(s(f, "name") + fmt(num(e.getAsJsonObject(), "amount")) + "g");
            }
            return obj("dietTimeInterval", String.valueOf((int) num(d, "meal")), "dietDetail", String.join("、", names),
                    "dietPhotoContent", s(d, "photoContent"), "dietPhotoPictureList", Store.arr(d, "photos"));
        });
        JsonArray reviews = map(onDay(store, "diaryReviews", custId, day), x -> {
            JsonObject doctor = store.find("doctors", "userId", s(x, "doctorId"));
            JsonObject manager = doctor == null ? store.find("healthManagers", "userId", s(x, "doctorId")) : null;
            JsonObject who = doctor == null ? manager : doctor;
            return obj("commentId", s(x, "commentId"), "commentPersonId", s(x, "doctorId"), "commentPersonName", s(who, "userName"),
                    "commentPersonHead", s(who, "userHeadSculpture"), "commentPersonContent", s(x, "content"),
                    "commentTime", when(x), "doctorTitle", s(doctor, "doctorPositionName"),
                    "hospital", s(doctor, "doctorHospitalName"), "department", s(doctor, "deptSubNames"),
                    "isHealthManager", manager != null, "taskTime", day);
        });
        return obj("reviews", reviews, "dietRecords", diet,
                "sports", map(onDay(store, "sports", custId, day), x -> sport(store, x)),
                "moods", map(onDay(store, "moods", custId, day), m -> obj("moodId", s(m, "moodId"), "moodRecordTime", s(m, "time"), "moodTheme", s(m, "theme"))),
                "waistlines", map(onDay(store, "waistlines", custId, day), w -> obj("waistlineId", s(w, "id"), "waistlineValue", fmt1(num(w, "value")), "waistlineTime", s(w, "time"))),
                "hiplines", map(onDay(store, "hiplines", custId, day), w -> obj("hiplineId", s(w, "id"), "hiplineValue", fmt1(num(w, "value")), "hiplineTime", s(w, "time"))),
                "pressures", map(onDay(store, "bloodPressures", custId, day), p -> obj("pressureId", s(p, "pressureId"),
                        "pressure", fmt(num(p, "systolic")) + "/" + fmt(num(p, "diastolic")) + "mmHg", "pressureHeartRate", p.get("heartRate"), "pressureTime", s(p, "time"))),
                "sugars", map(onDay(store, "bloodSugars", custId, day), x -> obj("sugarId", s(x, "sugarId"), "sugarTime", s(x, "time"),
                        "sugarTimeInterval", s(x, "slot"), "sugarValue", num(x, "value"))),
                "weights", map(onDay(store, "weights", custId, day), w -> obj("weightId", s(w, "weightId"), "weightTime", s(w, "time"), "weightValue", num(w, "value"))),
                "ketones", map(onDay(store, "ketones", custId, day), k -> obj("ketoneId", s(k, "ketoneId"), "ketoneTime", s(k, "time"), "ketoneValue", s(k, "value"))),
                "takes", takes(onDay(store, "drugTakes", custId, day)),
                "discomforts", map(onDay(store, "discomforts", custId, day), x -> obj("physicalId", s(x, "physicalId"), "physicalTime", s(x, "time"),
                        "physicalSymptom", String.join("、", strings(x, "symptoms")), "physicalSymptomDesc", s(x, "desc"), "physicalImage", Store.arr(x, "images"))));
    }

    /** A doctor's review of a patient's diary day: a second review of the same day by the same doctor replaces the first. */
    private static Object review(Req req) {
        JsonObject body = req.body();
        String content = s(body, "content") == null ? "" : s(body, "content").trim();
        if (content.isEmpty()) {
            throw ApiError.fail("点评内容不能为空");
        }
        if (content.length() > 200) {
            throw ApiError.fail("点评内容不能超过200字");
        }
        String doctorId = s(body, "doctorId");
        if (req.store().find("doctors", "userId", doctorId) == null) {
            throw ApiError.fail("医生不存在");
        }
        String custId = custId(req);
        String day = day(req);
        if (LocalDate.parse(day).isAfter(today())) {
            throw ApiError.fail("不能点评未来的日期");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(DoctorServer.now()));
        List<JsonObject> mine = req.store().filter("diaryReviews", x -> custId.equals(s(x, "custId"))
                && day.equals(dateOf(x)) && doctorId.equals(s(x, "doctorId")));
        if (mine.isEmpty()) {
            req.store().insert("diaryReviews", obj("custId", custId, "date", day, "time", now.substring(11),
                    "doctorId", doctorId, "content", content), "commentId");
        } else {
            mine.get(0).addProperty("content", content);
            mine.get(0).addProperty("time", now.substring(11));
        }
        return true;
    }

    // ---- small helpers

    private static String s(JsonObject o, String field) {
        return Store.str(o, field);
    }

    private static double num(JsonObject o, String field) {
        String v = s(o, field);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> strings(JsonObject o, String field) {
        List<String> list = new ArrayList<>();
        Store.arr(o, field).forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** Whole number as text. */
    private static String fmt(double v) {
        return String.valueOf(Math.round(v));
    }

    private static String fmt1(double v) {
        double r = round1(v);
        return r == Math.rint(r) ? fmt(r) : String.valueOf(r);
    }

    private static JsonArray arrayOf(double... values) {
        JsonArray a = new JsonArray();
        for (double v : values) {
            a.add(v);
        }
        return a;
    }

    private static JsonArray map(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        list.forEach(x -> a.add(f.apply(x)));
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else {
                o.addProperty(k, v == null ? null : v.toString());
            }
        }
        return o;
    }
}
