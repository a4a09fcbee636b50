/*
 * Part of the stand-in for the app's server (see Backend): friends and classes
 * (friend/friendManage/**) and a user's homepage with reading records, likes and comments (chat/**).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Backend.ERR;
import static backend.Backend.Fail;
import static backend.Backend.Msg;
import static backend.Backend.has;
import static backend.Backend.json;
import static backend.Backend.num;
import static backend.Backend.o;
import static backend.Backend.page;
import static backend.Backend.str;

final class Friends {
    private Friends() {
    }

    /** The accepted friendship between two users, or null. */
    static JsonObject friendship(Backend b, String a, String c) {
        for (JsonObject f : b.where("friends", f -> num(f, "isAccept") == 1)) {
            if ((a.equals(str(f, "userId")) && c.equals(str(f, "objectId"))) || (c.equals(str(f, "userId")) && a.equals(str(f, "objectId")))) return f;
        }
        return null;
    }

    static List<JsonObject> myClasses(Backend b, String me) {
        return b.where("classes", c -> me.equals(str(c, "teacherId")) || has(c, "students", me));
    }

    /** Toggles the caller in a record's "likes" list; returns whether it is now liked. */
    static boolean toggle(JsonObject rec, String key, String me) {
        if (!rec.has(key)) rec.add(key, new JsonArray());
        JsonArray a = rec.getAsJsonArray(key);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equals(me)) {
                a.remove(i);
                return false;
            }
        }
        a.add(me);
        return true;
    }

    static int size(JsonObject rec, String key) {
        return rec.has(key) ? rec.getAsJsonArray(key).size() : 0;
    }

    static double rating(Backend b, String forId) {
        List<JsonObject> rs = b.where("reviews", v -> forId.equals(str(v, "forId")));
        double sum = 0;
        for (JsonObject v : rs) sum += num(v, "rating");
        return rs.isEmpty() ? 0 : Math.round(sum / rs.size() * 10) / 10.0;
    }

    /** Teacher comments (top level, by a teacher) on a record or share. */
    static JsonArray teacherComments(Backend b, String targetId) {
        JsonArray a = new JsonArray();
        for (JsonObject c : b.where("comments", c -> targetId.equals(str(c, "targetId")) && Routes.isTeacher(b, num(b.user(str(c, "userId")), "userType")))) {
            JsonObject u = b.user(str(c, "userId"));
            a.add(o("commentUserName", str(u, "name"), "commentUserAvatar", str(u, "avatar"), "teacherName", str(u, "name"),
                    "teacherAvatar", str(u, "avatar"), "content", str(c, "content"), "type", num(c, "contentType"), "time", str(c, "time")));
        }
        return a;
    }

    static JsonObject record(Backend b, JsonObject rec, String me) {
        JsonObject u = b.user(str(rec, "userId"));
        String id = str(rec, "id");
        boolean teacher = Routes.isTeacher(b, num(b.user(me), "userType"));
        List<JsonObject> comments = b.where("comments", c -> id.equals(str(c, "targetId")));
        return o("recordId", Integer.parseInt(id), "recordUserId", Integer.parseInt(str(u, "userId")), "recordUserName", str(u, "name"),
                "recordUserAvatar", str(u, "avatar"), "cover", str(rec, "cover"), "path", str(rec, "path"), "content", str(rec, "title"),
                "releaseTime", str(rec, "time"), "likeCount", size(rec, "likes"), "isLike", has(rec, "likes", me) ? 1 : 0,
                "commentsCount", comments.size(), "commentUserName", comments.isEmpty() ? "" : str(b.user(str(comments.get(0), "userId")), "name"),
                "isReview", Lessons.reviewed(b, rec, me) ? 1 : 0, "rating", rating(b, id), "canReview", teacher && !Lessons.reviewed(b, rec, me), "isCanReview", teacher && !Lessons.reviewed(b, rec, me),
                "teacherCommentList", teacherComments(b, id));
    }

    /** One comment or reply as the lists show it; parentId is the thread it belongs to (a comment heads its own), which a reply to it names. */
    static JsonObject comment(Backend b, JsonObject c, String me) {
        JsonObject u = b.user(str(c, "userId"));
        JsonObject by = b.user(str(c, "byUserId"));
        return o("commentId", Integer.parseInt(str(c, "id")), "id", Integer.parseInt(str(c, "id")), "recordId", Integer.parseInt(str(c, "targetId")),
                "shareId", Integer.parseInt(str(c, "targetId")), "parentId", num(c, "type") == 2 ? str(c, "parentId") : str(c, "id"), "type", num(c, "type"),
                "commentUserId", str(u, "userId"), "commentUserName", str(u, "name"), "commentUserAvatar", str(u, "avatar"),
                "commentUserType", num(u, "userType"), "commentsUserId", str(u, "userId"), "commentsUserName", str(u, "name"),
                "commentsUserAvatar", str(u, "avatar"), "commentsUserType", num(u, "userType"),
                "byCommentUserId", str(by, "userId"), "byCommentUserName", str(by, "name"), "byCommentUserType", num(by, "userType"),
                "byCommentsUserName", str(by, "name"), "contentType", num(c, "contentType"), "content", str(c, "content"),
                "hours", str(c, "hours"), "likeCount", size(c, "likes"), "isLike", has(c, "likes", me) ? 1 : 0, "time", str(c, "time"));
    }

    /** Adds a comment (type 1) or a reply (type 2) to a record or share. */
    static Object addComment(Backend b, Backend.Req q, JsonObject target) {
        int type = q.i("type", 1);
        String parent = q.s("parentId", "0");
        if (type == 2 && b.find("comments", "id", parent) == null) throw new Fail(ERR, "The comment to reply to does not exist");
        String by = q.s("byUserId", str(target, "userId"));
        if (b.user(by) == null) by = str(target, "userId");
        JsonObject c = o("id", b.newId(), "targetId", str(target, "id"), "userId", q.myId(), "byUserId", by, "type", type,
                "parentId", type == 2 ? parent : "0", "contentType", q.i("contentType", 1), "content", q.need("content"),
                "hours", q.s("hours", ""), "time", Backend.now(), "read", false);
        b.arr("comments").add(c);
        return new Msg(type == 2 ? "Reply sent" : "Comment sent", null);
    }

    static void register(Backend b) {
        Map<String, Backend.H> r = b.routes;
        String f = "friend/friendManage/";
        r.put(f + "searchUserByPhone.json", q -> {
            String phone = q.need("phone");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : b.where("users", u -> phone.equals(str(u, "phone")))) {
                out.add(o("userId", Integer.parseInt(str(u, "userId")), "userType", num(u, "userType"), "name", str(u, "name"),
                        "avatar", str(u, "avatar"), "onlyId", str(u, "onlyId")));
            }
            return json(out);
        });
        r.put(f + "addFriend.json", q -> {
            JsonObject other = b.find("users", "onlyId", q.need("objectId"));
            if (other == null) other = b.user(q.need("objectId"));
            if (other == null) throw new Fail(ERR, "The user does not exist");
            String me = q.myId(), them = str(other, "userId");
            if (me.equals(them)) throw new Fail(ERR, "You cannot add yourself");
            if (friendship(b, me, them) != null) throw new Fail(ERR, "You are already friends");
            for (JsonObject x : b.where("friends", x -> me.equals(str(x, "userId")) && them.equals(str(x, "objectId")) && num(x, "isAccept") == 0)) {
                x.addProperty("remark", q.s("remark", ""));
                return new Msg("Request sent again", null);
            }
            b.arr("friends").add(o("id", b.newId(), "userId", me, "objectId", them, "remark", q.s("remark", ""), "isAccept", 0, "createTime", Backend.now()));
            return new Msg("Request sent", null);
        });
        r.put(f + "getUserId.json", q -> {
            JsonObject u = b.must("users", "onlyId", q.need("onlyId"), "The user");
            return o("userId", Integer.parseInt(str(u, "userId")), "userType", num(u, "userType"));
        });
        r.put(f + "accept.json", q -> {
            JsonObject x = b.must("friends", "id", q.need("id"), "The request");
            if (!q.myId().equals(str(x, "objectId"))) throw new Fail(ERR, "The request does not exist");
            if (num(x, "isAccept") == 1) throw new Fail(ERR, "Already accepted");
            x.addProperty("isAccept", 1);
            return new Msg("You are now friends", null);
        });
        r.put(f + "newFriend.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> reqs = b.where("friends", x -> q.myId().equals(str(x, "objectId")));
            for (int i = reqs.size() - 1; i >= 0; i--) {
                JsonObject x = reqs.get(i), u = b.user(str(x, "userId"));
                out.add(o("id", Integer.parseInt(str(x, "id")), "name", str(u, "name"), "avatar", str(u, "avatar"),
                        "remark", str(x, "remark"), "isAccept", num(x, "isAccept"), "createTime", str(x, "createTime")));
            }
            return json(out);
        });
        r.put(f + "classList.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : myClasses(b, q.myId())) out.add(o("objectId", Integer.parseInt(str(c, "id")), "name", str(c, "className")));
            return json(out);
        });
        r.put(f + "friendList.json", q -> json(friendRows(b, q.myId(), "")));
        r.put(f + "searchFriend.json", q -> {
            String k = q.s("keywords", "").trim();
            List<JsonObject> out = friendRows(b, q.myId(), k);
            for (JsonObject c : myClasses(b, q.myId())) {
                if (str(c, "className").toLowerCase().contains(k.toLowerCase())) {
                    out.add(o("type", 3, "objectId", Integer.parseInt(str(c, "id")), "obUserId", 0, "name", str(c, "className"), "avatar", "static/class.png"));
                }
            }
            return json(out);
        });

        // ------------------------------------------------ homepage and reading records
        r.put("chat/accountInfo.json", q -> {
            JsonObject u = b.must("users", "userId", q.need("userId"), "The user");
            String me = q.myId(), id = str(u, "userId");
            int isFriend = me.equals(id) ? 1 : friendship(b, me, id) != null ? 2 : 3;
            return o("userId", Integer.parseInt(id), "userType", num(u, "userType"), "name", str(u, "name"), "avatar", str(u, "avatar"),
                    "onlyId", str(u, "onlyId"), "days", num(u, "days"), "integral", num(u, "integral"), "isFriend", isFriend);
        });
        r.put("chat/homePageCalendar.json", q -> {
            String month = Lessons.normDate(q.need("time"));
            String uid = q.s("userId", q.myId());
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject rec : b.where("records", x -> uid.equals(str(x, "userId")) && str(x, "time").startsWith(month))) {
                days.add(str(rec, "time").substring(0, 10));
            }
            JsonArray a = new JsonArray();
            for (String d : days) a.add(d);
            return a;
        });
        r.put("chat/readRecord.json", q -> {
            String uid = q.need("userId"), lang = q.s("languageType", ""), time = Lessons.normDate(q.s("time", ""));
            String me = q.myId();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> recs = b.where("records", x -> uid.equals(str(x, "userId")) && (lang.isEmpty() || lang.equals(str(x, "languageType")))
                    && (time.isEmpty() || str(x, "time").startsWith(time)));
            for (int i = recs.size() - 1; i >= 0; i--) out.add(record(b, recs.get(i), me));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put("chat/readRecordView.json", q -> record(b, b.must("records", "id", q.need("recordId"), "The record"), q.myId()));
        r.put("chat/recordCommentsList.json", q -> {
            JsonObject rec = b.must("records", "id", q.need("recordId"), "The record");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.where("comments", c -> str(rec, "id").equals(str(c, "targetId")))) out.add(comment(b, c, q.myId()));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put("chat/giveReLike.json", q -> {
            JsonObject rec = b.must("records", "id", q.need("recordId"), "The record");
            return new Msg(toggle(rec, "likes", q.myId()) ? "Liked" : "Like removed", size(rec, "likes"));
        });
        r.put("chat/giveComLike.json", q -> {
            JsonObject c = b.must("comments", "id", q.need("id"), "The comment");
            if (!q.need("recordId").equals(str(c, "targetId"))) throw new Fail(ERR, "The comment does not belong to this record");
            return new Msg(toggle(c, "likes", q.myId()) ? "Liked" : "Like removed", size(c, "likes"));
        });
        r.put("chat/record/comments.json", q -> addComment(b, q, b.must("records", "id", q.need("recordId"), "The record")));
    }

    private static List<JsonObject> friendRows(Backend b, String me, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : b.where("friends", x -> num(x, "isAccept") == 1 && (me.equals(str(x, "userId")) || me.equals(str(x, "objectId"))))) {
            boolean mine = me.equals(str(x, "userId"));
            JsonObject u = b.user(mine ? str(x, "objectId") : str(x, "userId"));
            String remark = mine ? str(x, "remark") : "";
            if (!keyword.isEmpty() && !str(u, "name").toLowerCase().contains(keyword.toLowerCase())
                    && !String.valueOf(remark).contains(keyword) && !String.valueOf(str(u, "phone")).contains(keyword)) continue;
            out.add(o("id", Integer.parseInt(str(x, "id")), "objectId", str(u, "onlyId"), "obUserId", Integer.parseInt(str(u, "userId")),
                    "onlyId", str(u, "onlyId"), "name", str(u, "name"), "avatar", str(u, "avatar"), "remark", remark,
                    "type", num(u, "userType") == b.setting("normalType") ? 4 : num(u, "userType"), "isAccept", 1, "createTime", str(x, "createTime")));
        }
        return out;
    }
}
