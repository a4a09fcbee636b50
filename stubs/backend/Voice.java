/*
 * Part of the stand-in for the app's server (see Backend): picture-book voice learning (voice/**):
 * labels, books, levels and sentences, level results, shared recordings with likes, comments and
 * reviews, word translation from the seed's dictionary and the wrong-word book.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

final class Voice {
    private Voice() {
    }

    static List<JsonObject> levels(Backend b, String bookId) {
        return b.where("levels", l -> bookId.equals(str(l, "bookId")));
    }

    /** The caller's latest passing result of a level, or null. */
    static JsonObject passed(Backend b, String userId, String levelId) {
        JsonObject last = null;
        for (JsonObject t : b.where("throughs", t -> userId.equals(str(t, "userId")) && levelId.equals(str(t, "levelId")))) last = t;
        return last;
    }

    /** Level i is open when it is the first or the one before it has been passed. */
    static boolean open(Backend b, String userId, JsonObject level) {
        List<JsonObject> all = levels(b, str(level, "bookId"));
        int i = all.indexOf(level);
        return i <= 0 || passed(b, userId, str(all.get(i - 1), "id")) != null;
    }

    static JsonObject share(Backend b, JsonObject s, String me) {
        JsonObject u = b.user(str(s, "userId"));
        String id = str(s, "id");
        List<JsonObject> comments = b.where("comments", c -> id.equals(str(c, "targetId")));
        boolean canReview = !me.equals(str(s, "userId")) && !Lessons.reviewed(b, s, me);
        return o("shareId", Integer.parseInt(id), "shareName", str(s, "title"), "cover", str(s, "cover"), "path", str(s, "path"),
                "studentId", Integer.parseInt(str(u, "userId")), "studentName", str(u, "name"), "studentAvatar", str(u, "avatar"),
                "releaseTime", str(s, "time"), "createTime", str(s, "time"), "likeCount", Friends.size(s, "likes"),
                "isLike", has(s, "likes", me) ? 1 : 0, "commentsCount", comments.size(),
                "commentsUserName", comments.isEmpty() ? "" : str(b.user(str(comments.get(0), "userId")), "name"),
                "isReview", Lessons.reviewed(b, s, me) ? 1 : 0, "rating", Friends.rating(b, id),
                "canReview", canReview, "isCanReview", canReview ? 1 : 0, "teacherCommentList", Friends.teacherComments(b, id),
                "domain", b.base() + "files/", "token", "");
    }

    /** The share or reading record a comment or review points at. */
    static JsonObject target(Backend b, String id) {
        JsonObject t = b.find("shares", "id", id);
        return t != null ? t : b.find("records", "id", id);
    }

    static void register(Backend b) {
        Map<String, Backend.H> r = b.routes;
        String v = "voice/";
        r.put(v + "label.json", q -> b.arr("labels").deepCopy());
        r.put(v + "bookList.json", q -> {
            int type = q.i("type", 0);
            String label = q.s("labelId", "");
            List<JsonObject> out = new ArrayList<>();
            JsonObject me = q.me();
            // type: the tab, 1 all books, 2 my reading (the books the caller has started)
            for (JsonObject x : b.where("books", x -> (type != 2 || has(me, "books", str(x, "id")))
                    && (label.isEmpty() || "0".equals(label) || label.equals(str(x, "labelId"))))) {
                out.add(pick(x, "id", "name", "cover", "labelId", "languageType"));
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(v + "bookView.json", q -> {
            JsonObject book = b.must("books", "id", q.need("cateId"), "The picture book");
            String me = q.myId();
            JsonArray list = new JsonArray();
            for (JsonObject l : levels(b, str(book, "id"))) {
                int words = 0;
                for (JsonElement e : l.getAsJsonArray("sentences")) words += str(e.getAsJsonObject(), "content").trim().split("\\s+").length;
                list.add(o("levelId", Integer.parseInt(str(l, "id")), "levelName", str(l, "name"), "cover", str(l, "cover"),
                        "wordCount", words, "isLosk", open(b, me, l) ? 2 : 1, "isThrough", passed(b, me, str(l, "id")) != null ? 1 : 0));
            }
            return o("cateId", Integer.parseInt(str(book, "id")), "bookName", str(book, "name"), "cover", str(book, "cover"),
                    "count", list.size(), "list", list);
        });
        r.put(v + "startLearn.json", q -> {
            JsonObject book = b.must("books", "id", q.need("cateId"), "The picture book");
            JsonObject me = q.me();
            if (num(me, "userType") == b.setting("normalType") && !book.get("free").getAsBoolean()) {
                throw new Fail("10088", "This book is for enrolled students, please contact us");
            }
            if (!has(me, "books", str(book, "id"))) {
                if (!me.has("books")) me.add("books", new JsonArray());
                me.getAsJsonArray("books").add(str(book, "id"));
            }
            return new Msg("Start learning", null);
        });
        r.put(v + "checkpoint.json", q -> {
            JsonObject l = b.must("levels", "id", q.need("levelId"), "The level");
            String me = q.myId();
            if (!open(b, me, l)) throw new Fail(ERR, "Please complete the previous level first");
            JsonObject done = passed(b, me, str(l, "id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : l.getAsJsonArray("sentences")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = pick(s, "textId", "content", "image", "audio", "startTime", "endTime", "duration");
                o.add("standardAudio", s.get("audio"));
                JsonObject mine = null;
                if (done != null) {
                    for (JsonElement d : done.getAsJsonArray("items")) {
                        if (str(s, "textId").equals(str(d.getAsJsonObject(), "textId"))) mine = d.getAsJsonObject();
                    }
                }
                o.addProperty("score", mine == null ? 0 : num(mine, "score"));
                o.addProperty("filePath", mine == null ? "" : str(mine, "filePath"));
                o.addProperty("json", mine == null || !mine.has("json") ? "" : mine.get("json").toString());
                o.addProperty("recordId", mine == null ? 0 : Integer.parseInt(str(mine, "id")));
                o.addProperty("isThrough", mine == null ? 0 : 1);
                list.add(o);
            }
            return o("cateId", Integer.parseInt(str(l, "bookId")), "levelId", Integer.parseInt(str(l, "id")), "levelName", str(l, "name"),
                    "isThrough", done == null ? 0 : 1, "domain", b.base() + "files/", "token", "", "contentList", list);
        });
        r.put(v + "through.json", q -> {
            JsonObject l = b.must("levels", "id", q.need("levelId"), "The level");
            if (!str(l, "bookId").equals(q.need("cateId"))) throw new Fail(ERR, "The level is not in this book");
            JsonObject me = q.me();
            JsonArray items = new JsonParser().parse(q.need("dataJson")).getAsJsonArray();
            if (items.size() != l.getAsJsonArray("sentences").size()) throw new Fail(ERR, "Every sentence must be recorded");
            JsonArray saved = new JsonArray(), reply = new JsonArray();
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject().deepCopy();
                String id = b.newId();
                it.addProperty("id", id);
                saved.add(it);
                reply.add(o("id", Integer.parseInt(id), "textId", str(it, "textId"), "score", num(it, "score")));
            }
            double average = Double.parseDouble(q.s("average", "0"));
            String rid = b.newId();
            JsonObject book = b.find("books", "id", str(l, "bookId"));
            b.arr("throughs").add(o("id", rid, "userId", q.myId(), "cateId", str(l, "bookId"), "levelId", str(l, "id"),
                    "average", average, "totalAudio", q.s("totalAudio", ""), "items", saved, "time", Backend.now()));
            b.arr("records").add(o("id", rid, "userId", q.myId(), "title", str(book, "name") + " - " + str(l, "name"),
                    "cover", str(l, "cover"), "path", q.s("totalAudio", ""), "languageType", String.valueOf(num(book, "languageType")),
                    "score", average, "time", Backend.now()));
            int points = (int) Math.round(average / 10);
            me.addProperty("integral", num(me, "integral") + points);
            b.arr("integral").add(o("userId", q.myId(), "name", str(l, "name"), "integral", points, "type", 1, "time", Backend.now()));
            String today = Backend.now().substring(0, 10);
            if (!today.equals(str(me, "lastReadDay"))) {
                me.addProperty("days", num(me, "days") + 1);
                me.addProperty("lastReadDay", today);
            }
            return Backend.GSON.toJson(reply);
        });
        r.put(v + "queryShare.json", q -> {
            JsonObject l = b.must("levels", "id", q.need("levelId"), "The level");
            JsonObject done = passed(b, q.myId(), str(l, "id"));
            if (done == null) throw new Fail(ERR, "Please finish the level first");
            return o("name", str(b.find("books", "id", str(l, "bookId")), "name") + " - " + str(l, "name"), "cover", str(l, "cover"),
                    "score", String.format("%.2f", done.get("average").getAsDouble()), "totalAudio", str(done, "totalAudio"));
        });
        r.put(v + "share.json", q -> {
            JsonObject l = b.must("levels", "id", q.need("levelId"), "The level");
            if (passed(b, q.myId(), str(l, "id")) == null) throw new Fail(ERR, "Please finish the level first");
            JsonObject book = b.find("books", "id", str(l, "bookId"));
            b.arr("shares").add(o("id", b.newId(), "userId", q.myId(), "cateId", str(l, "bookId"), "levelId", str(l, "id"),
                    "title", q.need("title"), "path", q.need("path"), "cover", str(l, "cover"),
                    "languageType", String.valueOf(num(book, "languageType")), "time", Backend.now()));
            return new Msg("Shared", null);
        });
        r.put(v + "shareList.json", q -> {
            String me = q.myId(), lang = q.s("languageType", "");
            int type = q.i("type", 0);
            JsonObject user = q.me();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> all = b.where("shares", s -> lang.isEmpty() || lang.equals(str(s, "languageType")));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject s = all.get(i), owner = b.user(str(s, "userId"));
                if (type == 1 && !String.valueOf(str(owner, "campusId")).equals(str(user, "campusId"))) continue;
                if (type == 2 && !sameClass(b, me, str(owner, "userId"))) continue;
                out.add(share(b, s, me));
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(v + "view_content.json", q -> share(b, b.must("shares", "id", q.need("shareId"), "The recording"), q.myId()));
        r.put(v + "view_comments.json", q -> {
            JsonObject s = b.must("shares", "id", q.need("shareId"), "The recording");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : b.where("comments", c -> str(s, "id").equals(str(c, "targetId")))) out.add(Friends.comment(b, c, q.myId()));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(v + "giveLike.json", q -> {
            JsonObject s = b.must("shares", "id", q.need("shareId"), "The recording");
            return new Msg(Friends.toggle(s, "likes", q.myId()) ? "Liked" : "Like removed", Friends.size(s, "likes"));
        });
        r.put(v + "giveCommentsLike.json", q -> {
            JsonObject c = b.must("comments", "id", q.need("id"), "The comment");
            return new Msg(Friends.toggle(c, "likes", q.myId()) ? "Liked" : "Like removed", Friends.size(c, "likes"));
        });
        r.put(v + "comments.json", q -> Friends.addComment(b, q, b.must("shares", "id", q.need("shareId"), "The recording")));
        r.put(v + "shareMessage.json", q -> {
            String me = q.myId(), lang = q.s("languageType", "");
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> all = b.where("comments", c -> !me.equals(str(c, "userId")) && me.equals(str(c, "byUserId")));
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i), s = target(b, str(c, "targetId"));
                if (s == null || !lang.isEmpty() && !lang.equals(str(s, "languageType"))) continue;
                c.addProperty("read", true);
                JsonObject o = Friends.comment(b, c, me);
                o.addProperty("parentId", str(c, "id"));
                o.addProperty("cover", str(s, "cover"));
                o.addProperty("shareContent", str(s, "title"));
                o.addProperty("shareStudentName", str(b.user(str(s, "userId")), "name"));
                out.add(o);
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(v + "messageNum.json", q -> unread(b, q.myId()));
        r.put(v + "unread_comments.json", q -> unread(b, q.myId()));
        r.put(v + "review.json", q -> {
            String id = q.need("id");
            // type 1: a teacher's comment, or a share rated from the recording show
            JsonObject t = q.i("type", 0) == 1 ? b.find("comments", "id", id) : null;
            if (t == null) t = target(b, id);
            if (t == null) throw new Fail(ERR, "Nothing to review");
            int rating = q.i("rating", 0);
            if (rating < 1 || rating > 5) throw new Fail(ERR, "The rating must be 1-5");
            for (JsonObject old : b.where("reviews", e -> id.equals(str(e, "forId")) && q.myId().equals(str(e, "userId")))) b.arr("reviews").remove(old);
            b.arr("reviews").add(o("forId", id, "userId", q.myId(), "type", q.i("type", 0), "rating", rating, "time", Backend.now()));
            return new Msg("Rated", Friends.rating(b, id));
        });
        r.put(v + "translation.json", q -> {
            String content = q.need("content").trim();
            JsonObject dict = b.db.getAsJsonObject("dictionary");
            String key = content.toLowerCase().replaceAll("[^a-z' ]", "");
            JsonObject entry = dict != null && dict.has(key) ? dict.getAsJsonObject(key) : null;
            JsonArray translation = new JsonArray();
            JsonObject basic = null;
            if (entry != null) {
                translation.add(str(entry, "translation"));
                basic = o("usPh", str(entry, "phonetic"), "ukPh", str(entry, "phonetic"), "explains", entry.get("explains"));
            } else {
                // a phrase: word by word
                StringBuilder sb = new StringBuilder();
                for (String w : key.split("\\s+")) {
                    if (dict != null && dict.has(w)) sb.append(str(dict.getAsJsonObject(w), "translation"));
                    else sb.append(w);
                    sb.append(' ');
                }
                translation.add(sb.toString().trim());
            }
            String text = Backend.GSON.toJson(o("showapi_res_body", o("translation", translation, "basic", basic)));
            boolean collected = !b.where("wrongWords", w -> q.myId().equals(str(w, "userId")) && content.equalsIgnoreCase(str(w, "name"))).isEmpty();
            return o("text", text, "isCollect", collected ? 1 : 0);
        });
        r.put(v + "saveWrongWord.json", q -> {
            String name = q.need("name").trim(), me = q.myId();
            List<JsonObject> mine = b.where("wrongWords", w -> me.equals(str(w, "userId")) && name.equalsIgnoreCase(str(w, "name")));
            if (q.i("type", 1) == 2) {
                if (mine.isEmpty()) throw new Fail(ERR, "The word is not collected");
                for (JsonObject w : mine) b.arr("wrongWords").remove(w);
                return new Msg("Removed from the word book", null);
            }
            if (!mine.isEmpty()) throw new Fail(ERR, "Already collected");
            JsonObject dict = b.db.getAsJsonObject("dictionary");
            String key = name.toLowerCase();
            String meaning = dict != null && dict.has(key) ? str(dict.getAsJsonObject(key), "translation") : "";
            b.arr("wrongWords").add(o("id", b.newId(), "userId", me, "name", name, "content", meaning, "time", Backend.now()));
            return new Msg("Added to the word book", null);
        });
    }

    static int unread(Backend b, String me) {
        return b.where("comments", c -> !me.equals(str(c, "userId")) && me.equals(str(c, "byUserId")) && !c.get("read").getAsBoolean()).size();
    }

    static boolean sameClass(Backend b, String a, String c) {
        for (JsonObject k : b.where("classes", k -> has(k, "students", a))) if (has(k, "students", c)) return true;
        return false;
    }
}
