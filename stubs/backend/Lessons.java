/*
 * Part of the stand-in for the app's server (see Backend): lessons and classes, for the student
 * (student/course/**) and the teacher (teacher/courseManage/**, teacher/home/**, teacher/classManage/**).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.ERR;
import static backend.Backend.Fail;
import static backend.Backend.Msg;
import static backend.Backend.has;
import static backend.Backend.json;
import static backend.Backend.num;
import static backend.Backend.o;
import static backend.Backend.page;
import static backend.Backend.pick;
import static backend.Backend.str;

final class Lessons {
    private Lessons() {
    }

    /** "2024-3-5", "2024-03" or "202403" into "2024-03-05" / "2024-03". */
    static String normDate(String s) {
        if (s == null) return "";
        s = s.trim();
        if (s.matches("\\d{6}")) s = s.substring(0, 4) + "-" + s.substring(4);
        if (s.matches("\\d{8}")) s = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6);
        String[] p = s.split("[-/ ]");
        StringBuilder out = new StringBuilder(p[0]);
        for (int i = 1; i < Math.min(p.length, 3); i++) out.append('-').append(p[i].length() == 1 ? "0" + p[i] : p[i]);
        return out.toString();
    }

    static long millis(JsonObject l, String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if (l.has("zone")) f.setTimeZone(java.util.TimeZone.getTimeZone(str(l, "zone")));
            return f.parse(str(l, "date") + " " + str(l, time)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 1 not started, 2 in class, 3 over (by the clock, or ended by the teacher). */
    static int status(JsonObject l) {
        if (l.has("ended") && l.get("ended").getAsBoolean()) return 3;
        long now = System.currentTimeMillis();
        if (now < millis(l, "startTime")) return 1;
        return now <= millis(l, "endTime") ? 2 : 3;
    }

    static List<JsonObject> sorted(List<JsonObject> lessons) {
        lessons.sort((a, c) -> (str(a, "date") + str(a, "startTime")).compareTo(str(c, "date") + str(c, "startTime")));
        return lessons;
    }

    static JsonObject lesson(Backend b, Backend.Req q, String key) {
        return b.must("lessons", "lessonId", q.need(key), "The lesson");
    }

    /** Attendance of a student: 1 normal, 3 absent, 6 on leave. */
    static int check(JsonObject l, String studentId) {
        JsonObject c = l.getAsJsonObject("checks");
        if (c != null && c.has(studentId)) return c.get(studentId).getAsInt();
        return status(l) == 3 && !has(l, "attended", studentId) ? 3 : 1;
    }

    static void setCheck(JsonObject l, String studentId, int v) {
        if (!l.has("checks")) l.add("checks", new JsonObject());
        l.getAsJsonObject("checks").addProperty(studentId, v);
    }

    static JsonObject state(JsonObject l, String studentId) {
        if (!l.has("state")) l.add("state", new JsonObject());
        JsonObject s = l.getAsJsonObject("state");
        if (!s.has(studentId)) {
            s.add(studentId, o("micStatus", 0, "cameraStatus", 0, "banStatus", 0, "xiataiStatus", 1, "yichuStatus", 0,
                    "awardNum", 0, "jushouNum", 0, "firstaward", 0, "firstjushou", 0, "online", false));
        }
        return s.getAsJsonObject(studentId);
    }

    static JsonObject studentRow(Backend b, JsonObject l, String sid) {
        JsonObject u = b.user(sid);
        JsonObject o = state(l, sid).deepCopy();
        o.addProperty("id", Integer.parseInt(sid));
        o.addProperty("studentId", Integer.parseInt(sid));
        o.addProperty("studentOnlyId", str(u, "onlyId"));
        o.addProperty("name", str(u, "name"));
        o.addProperty("nickName", str(u, "name"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("courseId", num(l, "courseId"));
        o.addProperty("lessonId", Integer.parseInt(str(l, "lessonId")));
        o.addProperty("checkStatus", String.valueOf(check(l, sid)));
        o.add("isOnline", o.get("online"));
        return o;
    }

    static JsonArray students(Backend b, JsonObject l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l.getAsJsonArray("students")) a.add(studentRow(b, l, e.getAsString()));
        return a;
    }

    static JsonObject myLesson(Backend b, Backend.Req q, String key) {
        JsonObject l = lesson(b, q, key);
        String me = q.myId();
        if (!has(l, "students", me) && !me.equals(str(l, "teacherId"))) throw new Fail(ERR, "You are not in this lesson");
        return l;
    }

    static void register(Backend b) {
        Map<String, Backend.H> r = b.routes;

        // ------------------------------------------------ student
        String s = "student/course/";
        r.put(s + "calendar.json", q -> {
            String month = normDate(q.need("yearMonth"));
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JsonObject l : sorted(b.where("lessons", l -> has(l, "students", q.myId()) && str(l, "date").startsWith(month)))) {
                days.merge(str(l, "date"), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            days.forEach((d, n) -> out.add(o("time", d, "num", n)));
            return out;
        });
        r.put(s + "list.json", q -> {
            String day = normDate(q.need("time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : sorted(b.where("lessons", l -> has(l, "students", q.myId()) && day.equals(str(l, "date"))))) {
                JsonObject t = b.user(str(l, "teacherId"));
                out.add(o("lessonId", Integer.parseInt(str(l, "lessonId")), "lessonName", str(l, "name"), "time", str(l, "date"),
                        "startTime", str(l, "startTime"), "endTime", str(l, "endTime"), "teacherName", str(t, "name"),
                        "cloudName", str(l, "cloudName"), "lessonStatus", status(l), "checkStatus", check(l, q.myId())));
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(s + "lessonData.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            JsonObject o = pick(l, "name", "roomId", "roomToken", "uuid", "whiteboardId", "whiteboardName", "lessonCloudId", "lessonLabel", "teacherId");
            o.addProperty("lessonId", Integer.parseInt(str(l, "lessonId")));
            o.addProperty("cid", num(l, "courseId"));
            o.addProperty("CId", num(l, "courseId"));
            o.addProperty("onlyId", str(b.user(str(l, "teacherId")), "onlyId")); // the teacher's id in the room
            o.addProperty("startTime", str(l, "date") + " " + str(l, "startTime") + ":00");
            o.addProperty("endTime", str(l, "date") + " " + str(l, "endTime") + ":00");
            o.addProperty("createTime", str(l, "date") + " 00:00:00");
            o.addProperty("lessonDuration", String.valueOf((millis(l, "endTime") - millis(l, "startTime")) / 60000));
            o.addProperty("status", status(l));
            o.addProperty("isCourseware", l.has("lessonCloudId") ? 1 : 2);
            o.addProperty("ishaveclass", status(l) == 2 ? 1 : 0);
            return o("lesson", o);
        });
        r.put(s + "playback.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            if (status(l) != 3) throw new Fail(ERR, "The lesson has not finished yet");
            return o("lessonId", Integer.parseInt(str(l, "lessonId")), "lessonName", str(l, "name"), "cid", num(l, "courseId"),
                    "videoPath", str(l, "playback"), "whiteboardUUID", str(l, "uuid"), "whiteboardRoomToken", str(l, "roomToken"),
                    "whiteboardId", str(l, "whiteboardId"), "playbackStartTime", String.valueOf(millis(l, "startTime")),
                    "playbackEndTime", String.valueOf(millis(l, "endTime")), "resourceId", "res" + str(l, "lessonId"),
                    "sid", "sid" + str(l, "lessonId"), "ruid", str(l, "roomId"));
        });
        r.put(s + "askLeave.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            if (status(l) != 1) throw new Fail(ERR, "Leave can only be asked before the lesson starts");
            if (check(l, q.myId()) == 6) throw new Fail(ERR, "You have already asked for leave");
            setCheck(l, q.myId(), 6);
            return new Msg("Leave requested", null);
        });
        r.put(s + "isLesson.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            if (check(l, q.myId()) == 6) throw new Fail(ERR, "You asked for leave from this lesson");
            // the app decides by the code: 11008 over (replay), 11007 removed, 1 may join
            if (status(l) == 3) throw new Fail("11008", "The lesson is over");
            if (state(l, q.myId()).get("yichuStatus").getAsInt() == 1) throw new Fail("11007", "You were moved out of this classroom");
            state(l, q.myId()).addProperty("online", true);
            state(l, q.myId()).addProperty("leftEarly", false);
            if (!has(l, "attended", q.myId())) {
                if (!l.has("attended")) l.add("attended", new JsonArray());
                l.getAsJsonArray("attended").add(q.myId());
                state(l, q.myId()).addProperty("late", status(l) == 2);
            }
            throw new Fail("1", "You can join");
        });
        r.put(s + "exitClassroom.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            JsonObject st = state(l, q.myId());
            st.addProperty("online", false);
            // leaving while the class runs, not moved out or dismissed by the teacher
            st.addProperty("leftEarly", status(l) == 2 && num(st, "yichuStatus") == 0);
            return new Msg("Left the classroom", null);
        });
        r.put(s + "studentComment.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            b.arr("lessonComments").add(o("lessonId", str(l, "lessonId"), "from", q.myId(), "to", str(l, "teacherId"),
                    "score", q.i("score", 0), "comments", q.s("comments", ""), "time", Backend.now()));
            return new Msg("Thanks for your rating", null);
        });
        r.put(s + "stuList.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            JsonObject t = b.user(str(l, "teacherId"));
            return o("teacherName", str(t, "name"), "teacherAvatar", str(t, "avatar"), "teacherOnlyId", str(t, "onlyId"),
                    "list", online(b, l));
        });
        r.put(s + "sdkToken.json", q -> "sdk-" + q.myId() + "-" + b.newId());
        r.put(s + "leaveEarly.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            int n = 0;
            for (String id : q.need("stuIds").split(",")) {
                if (has(l, "students", id.trim())) {
                    state(l, id.trim()).addProperty("online", false);
                    state(l, id.trim()).addProperty("yichuStatus", 1);
                    n++;
                }
            }
            return new Msg(n + " students left early", null);
        });
        r.put(s + "command.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            String only = q.need("studentOnlyId");
            JsonObject u = b.find("users", "onlyId", only);
            if (u == null || !has(l, "students", str(u, "userId"))) throw new Fail(ERR, "No such student in this lesson");
            JsonObject st = state(l, str(u, "userId"));
            // field -> IM command_type: 1 removed, 2 on/off stage, 3 whiteboard, 4 mic, 5 camera, 6 reward, 7 raised hand
            String[] keys = {"yichuStatus", "xiataiStatus", "banStatus", "micStatus", "cameraStatus", "awardNum", "jushouNum", "firstaward", "firstjushou"};
            for (int i = 0; i < keys.length; i++) {
                String k = keys[i];
                if (q.s(k) == null || q.s(k).isEmpty()) continue;
                int v = q.i(k, 0);
                st.addProperty(k, i == 5 || i == 6 ? num(st, k) + v : v);
                if (i == 2 && v > 0) st.addProperty("authorised", true);
                if (i < 7) push(l, 120, o("command_type", i + 1, "rev_user_id", only, "lessonId", str(l, "lessonId"),
                        "auth_state", i == 1 ? v == 0 : v > 0, "send_user_id", str(q.me(), "onlyId")));
            }
            return new Msg("Done", null);
        });

        r.put("student/personal/courseRecord.json", q -> {
            // status 0 all finished lessons, else the attendance (3 absent, 6 leave, 1 attended)
            int want = q.i("status", 0);
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> all = sorted(b.where("lessons", l -> has(l, "students", q.myId()) && (status(l) == 3 || check(l, q.myId()) == 6)));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject l = all.get(i);
                int c = check(l, q.myId());
                if (want != 0 && c != want) continue;
                out.add(o("name", str(l, "name"), "teacherName", str(b.user(str(l, "teacherId")), "name"), "lessonDate", str(l, "date"),
                        "startTime", str(l, "startTime"), "status", String.valueOf(c), "lessonId", Integer.parseInt(str(l, "lessonId"))));
            }
            return o("total", out.size(), "list", json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10))));
        });
        r.put("student/personal/homePageCalendar.json", q -> {
            String month = normDate(q.need("time"));
            JsonArray out = new JsonArray();
            for (JsonObject l : sorted(b.where("lessons", l -> has(l, "students", q.myId()) && str(l, "date").startsWith(month)))) {
                if (!out.contains(new com.google.gson.JsonPrimitive(str(l, "date")))) out.add(str(l, "date"));
            }
            return out;
        });

        // ------------------------------------------------ teacher lessons
        String t = "teacher/courseManage/";
        r.put(t + "dateInfo.json", q -> {
            String month = normDate(q.need("startTime"));
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JsonObject l : sorted(b.where("lessons", l -> q.myId().equals(str(l, "teacherId")) && str(l, "date").startsWith(month)))) {
                days.merge(str(l, "date"), 1, Integer::sum);
            }
            JsonArray out = new JsonArray();
            days.forEach((d, n) -> out.add(o("startTime", d, "num", n)));
            return out;
        });
        r.put(t + "lessonList.json", q -> {
            String day = normDate(q.need("startTime"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : sorted(b.where("lessons", l -> q.myId().equals(str(l, "teacherId")) && day.equals(str(l, "date"))))) {
                out.add(o("id", Integer.parseInt(str(l, "lessonId")), "name", str(l, "name"), "teacherName", str(q.me(), "name"),
                        "startTime", str(l, "startTime"), "endTime", str(l, "endTime"),
                        "endTimeStr", str(l, "date") + " " + str(l, "endTime") + ":00", "status", status(l),
                        "isCourseware", l.has("lessonCloudId") ? 1 : 2, "kejieName", str(l, "cloudName")));
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(t + "lessonDetail.json", q -> {
            JsonObject l = myLesson(b, q, "id");
            JsonObject o = pick(l, "name", "courseName", "roomId", "roomToken", "uuid", "whiteboardId", "whiteboardName", "lessonCloudId", "lessonLabel");
            o.addProperty("id", Integer.parseInt(str(l, "lessonId")));
            o.addProperty("courseId", num(l, "courseId"));
            o.addProperty("CId", String.valueOf(num(l, "courseId")));
            o.addProperty("onlyId", Integer.parseInt(str(b.user(str(l, "teacherId")), "onlyId"))); // the teacher's id in the room
            o.addProperty("teacherId", Integer.parseInt(str(l, "teacherId")));
            JsonObject te = b.user(str(l, "teacherId"));
            o.addProperty("teachName", str(te, "name"));
            o.addProperty("teachAvatar", str(te, "avatar"));
            o.addProperty("teachPhone", str(te, "phone"));
            o.addProperty("studentCount", l.getAsJsonArray("students").size());
            o.addProperty("startTime", str(l, "date") + " " + str(l, "startTime") + ":00");
            o.addProperty("endTime", str(l, "date") + " " + str(l, "endTime") + ":00");
            o.addProperty("createTime", str(l, "date") + " 00:00:00");
            o.addProperty("lessonDuration", String.valueOf((millis(l, "endTime") - millis(l, "startTime")) / 60000));
            o.addProperty("status", status(l));
            o.addProperty("isCourseware", l.has("lessonCloudId") ? 1 : 2);
            o.addProperty("cloudDiskName", str(l, "cloudName"));
            o.addProperty("playbackAddress", str(l, "playback"));
            o.addProperty("ishaveclass", status(l) == 2 ? 1 : 0);
            o.addProperty("pushurl", "rtmp://127.0.0.1/live/" + str(l, "roomId"));
            o.addProperty("rtmppullurl", "rtmp://127.0.0.1/live/" + str(l, "roomId"));
            return o;
        });
        r.put(t + "endLesson.json", q -> {
            JsonObject l = myLesson(b, q, "id");
            if (!q.myId().equals(str(l, "teacherId"))) throw new Fail(ERR, "Only the teacher can end the lesson");
            l.addProperty("ended", true);
            push(l, 130, o("lessonId", str(l, "lessonId")));
            return new Msg("The lesson has ended", null);
        });
        r.put(t + "studentList.json", q -> students(b, myLesson(b, q, "lessonId")));
        r.put(t + "saveComment.json", q -> {
            JsonArray list = new JsonParser().parse(q.need("commentInfo")).getAsJsonArray();
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("from", q.myId());
                c.addProperty("time", Backend.now());
                b.arr("lessonComments").add(c);
            }
            return new Msg(list.size() + " comments released", null);
        });
        r.put(t + "learningReport.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            String me = q.myId();
            JsonObject te = b.user(str(l, "teacherId"));
            JsonObject tc = null;
            for (JsonObject c : b.where("lessonComments", c -> str(l, "lessonId").equals(str(c, "lessonId")) && me.equals(str(c, "studentId")))) tc = c;
            List<JsonObject> mine = b.where("lessons", x -> has(x, "students", me) && num(x, "courseId") == num(l, "courseId"));
            int done = 0, authorised = 0, late = 0, early = 0, absent = 0;
            for (JsonObject x : mine) {
                if (status(x) == 3) {
                    done++;
                    if (flag(x, me, "authorised")) authorised++;
                }
                if (flag(x, me, "late")) late++;
                if (flag(x, me, "leftEarly")) early++;
                if (check(x, me) == 3) absent++;
            }
            // ranked by lessons attended among the course's students
            int attended = attended(b, l, me), rank = 1;
            Set<String> course = new LinkedHashSet<>();
            for (JsonObject x : b.where("lessons", x -> num(x, "courseId") == num(l, "courseId"))) {
                for (JsonElement e : x.getAsJsonArray("students")) course.add(e.getAsString());
            }
            for (String sid : course) if (attended(b, l, sid) > attended) rank++;
            return o("teacherName", str(te, "name"), "teacherAvatar", str(te, "avatar"), "phone", str(te, "phone"),
                    "avatar", str(q.me(), "avatar"), "courseIntro", str(l, "courseName"), "content", str(l, "name"),
                    "checkStatus", String.valueOf(check(l, me) == 1 && status(l) == 3 ? 2 : check(l, me)), "courseNum", mine.size(), "lessons", done, "lessonHours", done,
                    "authHours", authorised, "officeHours", attended, "beLateNum", late, "leaveEarlyNum", early, "outNum", absent,
                    "paiming", rank, "teacherComment", tc == null ? "" : str(tc, "comments"), "teacherScore", tc == null ? 0 : num(tc, "score"));
        });
        r.put(t + "getToken.json", q -> "rtc-" + q.need("channelName") + "-" + q.s("uid", "0") + "-" + b.newId());
        r.put(t + "saveLessonQuestion.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            JsonObject qu = o("id", b.newId(), "lessonId", str(l, "lessonId"), "content", q.need("content"),
                    "onlyId", str(q.me(), "onlyId"), "answer", false, "isAnswer", false, "dianzanList", new JsonArray(), "time", Backend.now());
            b.arr("questions").add(qu);
            push(l, 110, o("question_id", num(qu, "id"), "question_content", str(qu, "content"), "send_user_id", str(qu, "onlyId"), "time", System.currentTimeMillis()));
            return qu.deepCopy();
        });
        r.put(t + "lessonQuestionList.json", q -> {
            JsonObject l = myLesson(b, q, "lessonId");
            List<JsonObject> list = b.where("questions", x -> str(l, "lessonId").equals(str(x, "lessonId")));
            return o("count", list.size(), "list", json(list).deepCopy());
        });
        r.put(t + "dianzan.json", q -> {
            JsonObject qu = b.must("questions", "id", q.need("lessonQuestionId"), "The question");
            JsonArray likes = qu.getAsJsonArray("dianzanList");
            String only = str(q.me(), "onlyId");
            for (JsonElement e : likes) if (only.equals(str(e.getAsJsonObject(), "onlyid"))) throw new Fail(ERR, "Already liked");
            likes.add(o("id", Integer.parseInt(str(qu, "id")), "onlyid", only, "createTime", Backend.now()));
            push(b.must("lessons", "lessonId", str(qu, "lessonId"), "The lesson"), 110, o("question_id", num(qu, "id"),
                    "question_content", str(qu, "content"), "send_user_id", only, "time", System.currentTimeMillis()));
            return new Msg("Liked", null);
        });
        r.put(t + "jiejue.json", q -> {
            JsonObject qu = b.must("questions", "id", q.need("lessonQuestionId"), "The question");
            JsonObject l = b.must("lessons", "lessonId", str(qu, "lessonId"), "The lesson");
            if (!q.myId().equals(str(l, "teacherId"))) throw new Fail(ERR, "Only the teacher can mark a question solved");
            qu.addProperty("answer", true);
            qu.addProperty("isAnswer", true);
            push(l, 110, o("question_id", num(qu, "id"), "question_content", str(qu, "content"), "send_user_id", str(q.me(), "onlyId"), "time", System.currentTimeMillis()));
            return new Msg("Marked as solved", null);
        });
        r.put(t + "teacherCloud.json", q -> json(page(cloud(b, q.myId(), "0"), q.i("pageNumber", 1), q.i("pageSize", 20))));
        r.put(t + "cloudTree.json", q -> json(cloud(b, q.myId(), q.s("parentId", "0"))));
        r.put(t + "kejian.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : q.s("lessonCloudIds", "").split(",")) {
                JsonObject c = b.find("teacherCloud", "id", id.trim());
                if (c != null) out.add(cloudRow(b, c));
            }
            return json(out);
        });
        r.put(t + "updateCloud.json", q -> {
            JsonObject l = myLesson(b, q, "id");
            List<String> names = new ArrayList<>();
            for (String id : q.need("cloudIds").split(",")) names.add(str(b.must("teacherCloud", "id", id.trim(), "The file"), "name"));
            l.addProperty("lessonCloudId", q.need("cloudIds"));
            l.addProperty("cloudName", String.join(", ", names));
            return new Msg("Courseware attached", null);
        });
        r.put("drag/saveStuDragInfo.json", q -> {
            JsonObject d = o("lessonId", q.need("lessonId"), "send_user_id", q.s("send_user_id"), "rev_user_id", q.need("rev_user_id"),
                    "x", q.s("x"), "y", q.s("y"), "scale", q.s("scale"), "auth_state", "1".equals(q.s("auth_state")) || "true".equals(q.s("auth_state")),
                    "msg", q.s("msg"));
            b.arr("drags").remove(findDrag(b, q.s("lessonId"), q.s("rev_user_id")));
            b.arr("drags").add(d);
            return new Msg("Saved", null);
        });
        r.put("drag/stuDragInfo.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : q.s("stuIds", "").split(",")) {
                JsonElement d = findDrag(b, q.need("lessonId"), id.trim());
                if (d != null) out.add(d.getAsJsonObject().deepCopy());
            }
            return json(out);
        });

        // ------------------------------------------------ teacher home and classes
        r.put("teacher/home/teacherInfo.json", q -> {
            JsonObject me = q.me();
            String id = q.myId();
            List<JsonObject> classes = b.where("classes", c -> id.equals(str(c, "teacherId")));
            Set<String> students = new LinkedHashSet<>();
            for (JsonObject c : classes) for (JsonElement e : c.getAsJsonArray("students")) students.add(e.getAsString());
            JsonObject o = pick(me, "avatar", "name", "phone", "sex", "userId");
            o.addProperty("classNum", classes.size());
            o.addProperty("studentNum", students.size());
            o.addProperty("luNum", b.where("shares", x -> students.contains(str(x, "userId")) && !reviewed(b, x, id)).size());
            o.addProperty("comNum", b.where("lessonComments", c -> id.equals(str(c, "to"))).size());
            o.addProperty("msgNum", b.where("messages", m -> !Backend.has(m, "readBy", id)).size());
            o.addProperty("yuyueNum", b.where("orders", x -> num(x, "status") == 1 && x.get("paid").getAsBoolean()).size());
            return o;
        });
        r.put("teacher/home/cateList.json", q -> {
            q.me();
            String label = q.s("labelId", "");
            JsonArray labels = b.arr("labels").deepCopy();
            List<JsonObject> books = b.where("books", x -> label.isEmpty() || "0".equals(label) || label.equals(str(x, "labelId")));
            List<JsonObject> cates = new ArrayList<>();
            for (JsonObject x : books) cates.add(pick(x, "id", "name", "cover"));
            return o("labelList", labels, "cateList", json(page(cates, q.i("pageNumber", 1), q.i("pageSize", 10))));
        });
        r.put("teacher/home/classList.json", q -> {
            int type = q.i("classType", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.where("classes", c -> q.myId().equals(str(c, "teacherId")) && num(c, "classType") == type)) {
                out.add(o("id", Integer.parseInt(str(c, "id")), "className", str(c, "className"), "classSize", c.getAsJsonArray("students").size()));
            }
            return json(out);
        });
        r.put("teacher/home/classInfo.json", q -> classInfo(b, q, b.must("classes", "id", q.need("classId"), "The class")));
        r.put("teacher/classManage/deleteStu.json", q -> {
            // id: the class-member row id "<classId>-<studentId>"
            String[] p = q.need("id").split("-");
            JsonObject c = b.must("classes", "id", p[0], "The class");
            if (!q.myId().equals(str(c, "teacherId"))) throw new Fail(ERR, "This is not your class");
            if (p.length < 2 || !c.getAsJsonArray("students").remove(new com.google.gson.JsonPrimitive(p[1]))) {
                throw new Fail(ERR, "The student is not in this class");
            }
            return new Msg("Removed", null);
        });
        Backend.H addOne = q -> {
            JsonObject c = b.must("classes", "id", q.need("classId"), "The class");
            return addStudents(b, q, c, q.need("studentId"));
        };
        r.put("teacher/classManage/saveClassStudent.json", addOne);
        r.put("teacher/classManage/saveClassStudents.json", q -> addStudents(b, q, b.must("classes", "id", q.need("classId"), "The class"), q.need("studentIds")));
        r.put("teacher/classManage/saveComment.json", q -> {
            JsonObject c = b.must("classes", "id", q.need("classId"), "The class");
            String stu = q.need("stuId");
            if (!has(c, "students", stu)) throw new Fail(ERR, "The student is not in this class");
            String date = q.s("date", Backend.now().substring(0, 10));
            q.need("score");
            b.arr("classScores").add(o("classId", str(c, "id"), "studentId", stu, "score", q.i("score", 0),
                    "content", q.s("content", ""), "date", normDate(date), "teacherId", q.myId()));
            return new Msg("Saved", null);
        });
        r.put("teacher/classManage/xinaxiaClass.json", q -> {
            String date = normDate(q.s("createTime", Backend.now().substring(0, 10)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.where("classes", c -> q.myId().equals(str(c, "teacherId")) && num(c, "classType") == 2)) {
                JsonArray list = new JsonArray();
                boolean all = true;
                for (JsonElement e : c.getAsJsonArray("students")) {
                    String sid = e.getAsString();
                    JsonObject u = b.user(sid);
                    JsonObject sc = null;
                    for (JsonObject x : b.where("classScores", x -> str(c, "id").equals(str(x, "classId")) && sid.equals(str(x, "studentId")) && date.equals(str(x, "date")))) sc = x;
                    list.add(o("id", str(c, "id") + "-" + sid, "classId", Integer.parseInt(str(c, "id")), "studentId", Integer.parseInt(sid),
                            "stuName", str(u, "name"), "stuNickName", str(u, "name"), "stuAvatar", str(u, "avatar"),
                            "score", sc == null ? 0 : num(sc, "score"), "isScore", sc != null));
                    all &= sc != null;
                }
                out.add(o("id", Integer.parseInt(str(c, "id")), "classId", Integer.parseInt(str(c, "id")), "className", str(c, "className"), "list", list, "isScore", all));
            }
            return json(out);
        });
        r.put("teacher/classManage/stuList.json", q -> {
            String k = q.s("keywords", "").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : b.where("users", u -> !Routes.isTeacher(b, num(u, "userType")))) {
                if (!k.isEmpty() && !String.valueOf(str(u, "name")).contains(k) && !String.valueOf(str(u, "phone")).contains(k)) continue;
                boolean inClass = !b.where("classes", c -> q.myId().equals(str(c, "teacherId")) && has(c, "students", str(u, "userId"))).isEmpty();
                out.add(o("id", Integer.parseInt(str(u, "userId")), "studentId", Integer.parseInt(str(u, "userId")), "name", str(u, "name"),
                        "nickName", str(u, "name"), "avatar", str(u, "avatar"), "phone", str(u, "phone"),
                        "studentOnlyId", str(u, "onlyId"), "isClass", inClass ? 1 : 0));
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
    }

    /** Sends a class message to the lesson's IM group as the server does (when the IM stand-in runs in this process). */
    static void push(JsonObject l, int dataType, JsonObject object) {
        Backend.im("serverSend", str(l, "roomId"), Backend.GSON.toJson(o("dataType", dataType, "object", object)));
    }

    /** A flag of a student's state in a lesson (late, leftEarly, authorised). */
    static boolean flag(JsonObject l, String studentId, String k) {
        JsonElement e = state(l, studentId).get(k);
        return e != null && e.getAsBoolean();
    }

    /** The finished lessons of a lesson's course that the student attended. */
    static int attended(Backend b, JsonObject l, String studentId) {
        return b.where("lessons", x -> num(x, "courseId") == num(l, "courseId") && status(x) == 3 && has(x, "attended", studentId)).size();
    }

    static boolean reviewed(Backend b, JsonObject share, String userId) {
        return !b.where("reviews", v -> str(share, "id").equals(str(v, "forId")) && userId.equals(str(v, "userId"))).isEmpty();
    }

    private static JsonArray online(Backend b, JsonObject l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : students(b, l)) {
            if (e.getAsJsonObject().get("online").getAsBoolean()) a.add(e);
        }
        return a;
    }

    private static JsonElement findDrag(Backend b, String lessonId, String rev) {
        for (JsonObject d : b.where("drags", d -> String.valueOf(lessonId).equals(str(d, "lessonId")) && String.valueOf(rev).equals(str(d, "rev_user_id")))) return d;
        return null;
    }

    private static List<JsonObject> cloud(Backend b, String teacherId, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : b.where("teacherCloud", c -> teacherId.equals(str(c, "teacherId")) && parent.equals(str(c, "parentId")))) {
            out.add(cloudRow(b, c));
        }
        return out;
    }

    private static JsonObject cloudRow(Backend b, JsonObject c) {
        JsonObject o = pick(c, "id", "name", "path", "folder", "parentId", "dataType", "isConversion", "conversionJson");
        // a finished conversion is stored as its pages; the app reads it as a JSON text with the pages' URLs
        if (c.get("conversionJson").isJsonObject()) o.addProperty("conversionJson", Backend.GSON.toJson(b.absolute(c.get("conversionJson").deepCopy())));
        o.add("cloudId", c.get("id"));
        o.add("isFolder", c.get("folder"));
        o.addProperty("check", false);
        o.addProperty("isCheck", false);
        return o;
    }

    private static Object addStudents(Backend b, Backend.Req q, JsonObject c, String ids) {
        if (!q.myId().equals(str(c, "teacherId"))) throw new Fail(ERR, "This is not your class");
        int n = 0;
        for (String id : ids.split(",")) {
            id = id.trim();
            JsonObject u = b.user(id);
            if (u == null || Routes.isTeacher(b, num(u, "userType"))) throw new Fail(ERR, "No such student: " + id);
            if (!has(c, "students", id)) {
                c.getAsJsonArray("students").add(id);
                n++;
            }
        }
        b.imGroup(c);
        return new Msg(n == 0 ? "Already in the class" : "Added to the class", null);
    }

    static JsonObject classInfo(Backend b, Backend.Req q, JsonObject c) {
        String me = q.myId();
        if (!me.equals(str(c, "teacherId")) && !has(c, "students", me)) throw new Fail(ERR, "You are not in this class");
        JsonObject t = b.user(str(c, "teacherId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("students")) {
            JsonObject u = b.user(e.getAsString());
            list.add(o("id", Integer.parseInt(e.getAsString()), "studentId", Integer.parseInt(e.getAsString()),
                    "stuName", str(u, "name"), "stuAvatar", str(u, "avatar"), "onlyId", str(u, "onlyId")));
        }
        return o("id", Integer.parseInt(str(c, "id")), "className", str(c, "className"), "classSize", list.size(),
                "campusName", str(c, "campusName"), "teacherId", Integer.parseInt(str(t, "userId")), "teacherName", str(t, "name"),
                "teacherAvatar", str(t, "avatar"), "teacher", me.equals(str(t, "userId")), "isTeacher", me.equals(str(t, "userId")), "groupId", str(c, "groupId"), "list", list);
    }
}
