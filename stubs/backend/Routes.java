/*
 * Part of the stand-in for the app's server (see Backend): common endpoints, accounts
 * (login, codes, register, reset, social binding) and the personal centre.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.ERR;
import static backend.Backend.Fail;
import static backend.Backend.Msg;
import static backend.Backend.json;
import static backend.Backend.num;
import static backend.Backend.o;
import static backend.Backend.page;
import static backend.Backend.pick;
import static backend.Backend.str;

final class Routes {
    private Routes() {
    }

    static void register(Backend b) {
        common(b);
        accounts(b);
        personal(b);
        Lessons.register(b);
        Friends.register(b);
        Voice.register(b);
        Services.register(b);
    }

    // ---------------------------------------------------------------- common

    private static void common(Backend b) {
        Map<String, Backend.H> r = b.routes;
        r.put("common/adImage.json", q -> {
            JsonArray ads = b.arr("ads");
            if (ads.size() == 0) throw new Fail(ERR, "No advertisement");
            // ads take turns: each request shows the next one
            int shown = num(b.settings(), "adsShown");
            b.settings().addProperty("adsShown", shown + 1);
            return ads.get(shown % ads.size()).getAsJsonObject().deepCopy();
        });
        r.put("common/version.json", q -> {
            String latest = str(b.settings(), "latestVersion");
            String mine = q.need("version");
            if (compareVersions(latest, mine) <= 0) throw new Fail(ERR, "Already the latest version");
            return b.base() + "static/app-" + latest + ".apk";
        });
        r.put("common/qiniuToken.json", q -> {
            q.me();
            return o("token", b.newUploadToken(), "domain", b.base() + "files/");
        });
        r.put("common/campus.json", q -> b.arr("campus").deepCopy());
        r.put("common/language.json", q -> num(b.settings(), "defaultLanguage"));
        r.put("common/upload_to_qiniu.json", q -> new Msg("Uploaded " + b.files.size() + " files", null));
        r.put("common/help.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : b.where("help", h -> true)) out.add(pick(h, "id", "title"));
            return json(out);
        });
        r.put("jifen/jifenManage/getUrl.json", q -> b.base() + "jifen/mall.jhtml?sessionId=" + q.s("sessionId", sessionOf(b, q.me())));
    }

    static String sessionOf(Backend b, JsonObject user) {
        for (Map.Entry<String, String> e : b.sessions.entrySet()) {
            if (e.getValue().equals(str(user, "userId"))) return e.getKey();
        }
        return "";
    }

    static int compareVersions(String a, String c) {
        String[] x = a.split("\\."), y = c.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, s = i < y.length ? parse(y[i]) : 0;
            if (p != s) return p < s ? -1 : 1;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- accounts

    static boolean isTeacher(Backend b, int userType) {
        return userType == b.setting("teacherType");
    }

    /** A student-side request (student or normal) matches student and normal accounts. */
    static boolean sameSide(Backend b, JsonObject u, int userType) {
        return isTeacher(b, num(u, "userType")) == isTeacher(b, userType);
    }

    static JsonObject account(Backend b, String account, int userType) {
        for (JsonObject u : b.where("users", u -> sameSide(b, u, userType))) {
            if (account.equals(str(u, "phone")) || account.equalsIgnoreCase(String.valueOf(str(u, "email")))) return u;
        }
        return null;
    }

    static JsonObject loginResult(Backend b, JsonObject u, JsonObject social) {
        JsonObject o = pick(u, "userId", "userType", "name", "avatar", "phone", "onlyId", "languageType");
        o.addProperty("sessionId", b.newSession(u));
        o.addProperty("userSig", "sig-" + str(u, "onlyId"));
        o.addProperty("servicePhone", str(b.settings(), "servicePhone"));
        o.addProperty("access_token", social == null ? null : "at-" + str(social, "id"));
        o.addProperty("openid", social == null ? null : str(social, "id"));
        o.addProperty("unionid", social == null ? null : str(social, "unionId"));
        return o;
    }

    private static void checkCode(Backend b, String account, String code) {
        String sent = b.codes.get(account);
        if (sent == null) throw new Fail(ERR, "Please get a verification code first");
        if (!sent.equals(code)) throw new Fail(ERR, "Wrong verification code");
    }

    private static void checkPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 16) throw new Fail(ERR, "The password must be 6-16 characters");
    }

    private static Object sendCode(Backend b, String account, int type, int userType) {
        boolean exists = account(b, account, userType) != null;
        if (type == b.setting("codeRegister") && exists) throw new Fail(ERR, "This account is already registered");
        if (type == b.setting("codeForgot") && !exists) throw new Fail(ERR, "This account does not exist");
        b.newCode(account);
        return new Msg("The verification code has been sent", null);
    }

    private static JsonObject newStudent(Backend b, String phone, String email, String password, String name, String avatar) {
        String id = b.newId();
        String tail = phone != null ? phone.substring(Math.max(0, phone.length() - 4)) : id;
        JsonObject u = o("userId", id, "userType", b.setting("registerType"), "phone", phone, "email", email,
                "password", password, "name", name != null && !name.isEmpty() ? name : "User" + tail,
                "avatar", avatar != null && !avatar.isEmpty() ? avatar : "static/avatar.png", "sex", 0,
                "birthTime", "", "campusId", "", "campusName", "", "address", "", "onlyId", "9" + id,
                "languageType", b.setting("defaultLanguage"), "integral", 0, "days", 0, "star", 0);
        b.arr("users").add(u);
        Backend.imAccount(u);
        return u;
    }

    private static void accounts(Backend b) {
        Map<String, Backend.H> r = b.routes;
        r.put("auths/login.json", q -> {
            JsonObject u = account(b, q.need("account"), q.i("userType", 0));
            if (u == null) throw new Fail(ERR, "This account does not exist");
            if (!q.need("password").equals(str(u, "password"))) throw new Fail(ERR, "Wrong account or password");
            return loginResult(b, u, null);
        });
        r.put("auths/msg.json", q -> sendCode(b, q.need("phone"), q.i("type", 0), q.i("userType", 0)));
        r.put("auths/email.json", q -> sendCode(b, q.need("email"), q.i("type", 0), q.i("userType", 0)));
        r.put("auths/validation.json", q -> {
            String account = q.need("account");
            checkCode(b, account, q.need("code"));
            b.validated.add(account + "|" + q.i("type", 0));
            return new Msg("Verified", null);
        });
        Backend.H register = q -> {
            boolean phone = q.s("phone") != null;
            String account = phone ? q.need("phone") : q.need("email");
            String pwd = q.need("password");
            if (!b.validated.contains(account + "|" + b.setting("codeRegister"))) throw new Fail(ERR, "Please verify the code first");
            if (account(b, account, b.setting("studentType")) != null) throw new Fail(ERR, "This account is already registered");
            checkPassword(pwd);
            b.validated.remove(account + "|" + b.setting("codeRegister"));
            b.codes.remove(account);
            JsonObject u = newStudent(b, phone ? account : null, phone ? null : account, pwd, null, null);
            return loginResult(b, u, null);
        };
        r.put("auths/phoneRegister.json", register);
        r.put("auths/emailRegister.json", register);
        r.put("auths/updatePassword.json", q -> {
            String account = q.need("account");
            JsonObject u = account(b, account, q.i("userType", 0));
            if (u == null) throw new Fail(ERR, "This account does not exist");
            checkCode(b, account, q.need("code"));
            String pwd = q.need("password");
            checkPassword(pwd);
            if (!pwd.equals(q.s("confirmPassword"))) throw new Fail(ERR, "The two passwords differ");
            u.addProperty("password", pwd);
            b.codes.remove(account);
            return new Msg("Password changed, please log in", null);
        });
        r.put("auths/socialLogin.json", q -> {
            String id = q.need("id");
            int type = q.i("type", 0), userType = q.i("userType", 0);
            // WeChat sends its unionid here, QQ and TikTok their openid
            for (JsonObject s : b.where("socials", s -> (id.equals(str(s, "id")) || id.equals(str(s, "unionId"))) && num(s, "type") == type)) {
                JsonObject u = b.user(str(s, "userId"));
                if (u != null && sameSide(b, u, userType)) return loginResult(b, u, s);
            }
            throw new Fail(Backend.NOT_BOUND, "This account is not bound to a phone number yet");
        });
        r.put("auths/binding_msg.json", q -> {
            b.newCode(q.need("phone"));
            return new Msg("The verification code has been sent", null);
        });
        r.put("auths/socialBindPhone.json", q -> {
            String phone = q.need("phone"), id = q.need("id");
            int type = q.i("loginType", 0), userType = q.i("userType", 0);
            checkCode(b, phone, q.need("code"));
            JsonObject u = account(b, phone, userType);
            if (u == null) {
                if (isTeacher(b, userType)) throw new Fail(ERR, "No teacher account uses this phone number");
                u = newStudent(b, phone, null, "", q.s("name"), q.s("avatar"));
            }
            b.codes.remove(phone);
            final String uid = str(u, "userId");
            b.arr("socials").remove(find(b, type, id));
            JsonObject s = o("type", type, "id", id, "unionId", q.s("unionId", ""), "userId", uid);
            b.arr("socials").add(s);
            return loginResult(b, u, s);
        });
    }

    /**
     * WeChat's OAuth API (sns/oauth2/access_token, sns/userinfo), which the app's WxPayUtil reaches
     * on this server. One WeChat user per app id signs in on this device (as with the QQ stand-in);
     * each sign-in code is exchanged once; errors come as WeChat's {errcode, errmsg}.
     */
    static JsonObject weChat(Backend b, String path, Backend.Req q) {
        if (path.equals("sns/oauth2/access_token")) {
            String code = q.s("code", ""), appId = q.s("appid", "");
            // The real WeChat endpoint also requires the app secret and grant_type and refuses a
            // wrong secret. This stub reads neither, so any non-empty appid with a code not used
            // before gets a token.
            if (code.isEmpty() || appId.isEmpty() || !b.wxCodes.add(code)) return o("errcode", 40163, "errmsg", "invalid code");
            String openId = "wx-open-" + Integer.toHexString(appId.hashCode());
            String token = "wxat-" + b.newId();
            b.wxTokens.put(token, openId);
            // Real WeChat tokens lapse after expires_in seconds, and the real reply also carries
            // refresh_token and scope. Here the token stays in wxTokens with no expiry, and no
            // refresh token or scope is returned.
            return o("access_token", token, "expires_in", 7200, "openid", openId, "unionid", openId.replace("open", "union"));
        }
        if (path.equals("sns/userinfo")) {
            String openId = b.wxTokens.get(q.s("access_token", ""));
            if (openId == null || !openId.equals(q.s("openid"))) return o("errcode", 40001, "errmsg", "invalid credential");
            // WeChat's real sns/userinfo also returns sex, province, city, country, privilege and
            // unionid. This stub gives only openid, nickname and an empty headimgurl.
            return o("openid", openId, "nickname", "WeChat " + openId.substring(openId.length() - 4), "headimgurl", "");
        }
        return o("errcode", 40004, "errmsg", "no such api: " + path);
    }

    /** TikTok's open API stand-in: a code is exchanged once for a token naming the client key's user. */
    static JsonObject tikTok(Backend b, String path, Backend.Req q) {
        if (path.equals("oauth/access_token")) {
            String code = q.s("code", ""), key = q.s("client_key", "");
            // The real TikTok open API also needs client_secret and grant_type. This stub checks
            // only that code and client_key are non-empty and that the code has not been used
            // before.
            if (code.isEmpty() || key.isEmpty() || !b.ttCodes.add(code)) return o("data", o("error_code", 10007, "description", "invalid code"));
            String openId = "tt-open-" + Integer.toHexString(key.hashCode()), token = "ttat-" + b.newId();
            b.ttTokens.put(token, openId);
            // Unlike the real API, the token kept in ttTokens never expires despite expires_in. No
            // refresh_token, refresh_expires_in or scope is returned either.
            return o("data", o("access_token", token, "open_id", openId, "expires_in", 86400, "error_code", 0));
        }
        if (path.equals("oauth/userinfo")) {
            String openId = b.ttTokens.get(q.s("access_token", ""));
            if (openId == null || !openId.equals(q.s("open_id"))) return o("data", o("error_code", 10008, "description", "invalid token"));
            return o("data", o("open_id", openId, "nickname", "TikTok " + openId.substring(openId.length() - 4), "avatar", "", "error_code", 0));
        }
        return o("data", o("error_code", 10004, "description", "no such api: " + path));
    }

    private static JsonElement find(Backend b, int type, String id) {
        for (JsonObject s : b.where("socials", s -> id.equals(str(s, "id")) && num(s, "type") == type)) return s;
        return null;
    }

    // ---------------------------------------------------------------- personal centre

    private static void personal(Backend b) {
        Map<String, Backend.H> r = b.routes;
        String p = "student/personal/";
        r.put(p + "personalData.json", q -> {
            JsonObject o = pick(q.me(), "userId", "onlyId", "userType", "avatar", "name", "sex", "birthTime", "campusId",
                    "campusName", "address", "phone", "email");
            o.addProperty("domain", b.base() + "files/");
            return o;
        });
        r.put(p + "updateData.json", q -> {
            JsonObject u = q.me();
            for (String k : new String[]{"avatar", "name", "birthTime", "campusId", "campusName", "address"}) {
                String v = q.s(k);
                if (v != null && !v.trim().isEmpty()) u.addProperty(k, v.trim());
            }
            if (q.i("sex", 0) > 0) u.addProperty("sex", q.i("sex", 0));
            return new Msg("Saved", null);
        });
        r.put(p + "honor.json", q -> pick(q.me(), "days", "star"));
        r.put(p + "judgePassword.json", q -> {
            if (!q.need("password").equals(str(q.me(), "password"))) throw new Fail(ERR, "Wrong password");
            return new Msg("Password correct", null);
        });
        r.put(p + "updatePassword.json", q -> {
            JsonObject u = q.me();
            String pwd = q.need("newPassword");
            if (!q.need("password").equals(str(u, "password"))) throw new Fail(ERR, "Wrong password");
            checkPassword(pwd);
            if (!pwd.equals(q.s("confirmPassword"))) throw new Fail(ERR, "The two passwords differ");
            u.addProperty("password", pwd);
            b.sessions.values().removeIf(v -> v.equals(str(u, "userId")));
            return new Msg("Password changed, please log in again", null);
        });
        r.put(p + "onePhone.json", q -> {
            String phone = q.need("phone");
            if (!phone.equals(str(q.me(), "phone"))) throw new Fail(ERR, "This is not your bound phone number");
            b.newCode(phone);
            return new Msg("The verification code has been sent", null);
        });
        r.put(p + "twoPhone.json", q -> {
            String phone = q.need("phone");
            if (!phone.equals(str(q.me(), "phone"))) throw new Fail(ERR, "This is not your bound phone number");
            checkCode(b, phone, q.need("code"));
            b.codes.remove(phone);
            b.validated.add("oldPhone|" + q.myId());
            return new Msg("Verified", null);
        });
        r.put(p + "threePhone.json", q -> {
            String phone = q.need("phone");
            if (!b.validated.contains("oldPhone|" + q.myId())) throw new Fail(ERR, "Please verify your current phone first");
            if (account(b, phone, num(q.me(), "userType")) != null) throw new Fail(ERR, "This phone number is already bound");
            b.newCode(phone);
            return new Msg("The verification code has been sent", null);
        });
        r.put(p + "fourPhone.json", q -> {
            String phone = q.need("phone");
            if (!b.validated.contains("oldPhone|" + q.myId())) throw new Fail(ERR, "Please verify your current phone first");
            checkCode(b, phone, q.need("code"));
            if (account(b, phone, num(q.me(), "userType")) != null) throw new Fail(ERR, "This phone number is already bound");
            q.me().addProperty("phone", phone);
            b.codes.remove(phone);
            b.validated.remove("oldPhone|" + q.myId());
            return new Msg("The phone number has been changed", null);
        });
        r.put(p + "integral.json", q -> {
            List<JsonObject> mine = b.where("integral", i -> q.myId().equals(str(i, "userId")));
            List<JsonObject> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                // the amount without sign: type 1 earned, 2 spent
                JsonObject e = pick(mine.get(i), "name", "integral", "type", "time");
                e.addProperty("integral", Math.abs(num(e, "integral")));
                list.add(e);
            }
            return o("integral", num(q.me(), "integral"), "total", list.size(),
                    "list", json(page(list, q.i("pageNumber", 1), q.i("pageSize", 10))));
        });
        r.put(p + "rank.json", q -> {
            q.me();
            boolean points = q.i("type", 1) == 1;
            List<JsonObject> students = b.where("users", u -> !isTeacher(b, num(u, "userType")));
            students.sort((x, y) -> points ? Double.compare(num(y, "integral"), num(x, "integral")) : num(y, "days") - num(x, "days"));
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < students.size(); i++) {
                JsonObject u = students.get(i);
                out.add(o("studentId", Integer.parseInt(str(u, "userId")), "studentName", str(u, "name"),
                        "studentAvatar", str(u, "avatar"), "campuName", str(u, "campusName"), "integral", num(u, "integral"),
                        "readDay", num(u, "days"), "isRank", i + 1, "richName", str(u, "name"), "richAvatar", str(u, "avatar")));
            }
            return json(page(out, q.i("pageNumber", 1), 20));
        });
        r.put(p + "wishRecord.json", q -> {
            b.arr("wishes").add(o("id", b.newId(), "userId", q.myId(), "name", q.need("name"), "remark", q.s("remark", ""),
                    "image", q.s("image", ""), "link", q.s("link", ""), "time", Backend.now()));
            return new Msg("Your wish has been submitted", null);
        });
        r.put(p + "feedback.json", q -> {
            b.arr("feedback").add(o("id", b.newId(), "userId", q.myId(), "content", q.need("content"), "time", Backend.now()));
            return new Msg("Thanks for your feedback", null);
        });
        r.put(p + "cloudData.json", q -> {
            String me = q.myId();
            int fileType = q.i("fileType", 0);
            String name = q.s("name", "").trim(), parent = q.s("parentId", "0");
            List<JsonObject> out = new ArrayList<>();
            if (q.i("type", 1) == 2) {
                List<JsonObject> hist = b.where("downloads", d -> me.equals(str(d, "userId")));
                for (int i = hist.size() - 1; i >= 0; i--) {
                    JsonObject c = b.find("cloud", "id", str(hist.get(i), "cloudId"));
                    if (c != null && (fileType == 0 || num(c, "fileType") == fileType) && str(c, "name").contains(name)) {
                        JsonObject o = cloudItem(c);
                        o.addProperty("time", str(hist.get(i), "time"));
                        out.add(o);
                    }
                }
            } else {
                for (JsonObject c : b.where("cloud", c -> true)) {
                    boolean folder = c.get("folder").getAsBoolean();
                    // a search looks at every file; otherwise the items of the open folder
                    boolean place = name.isEmpty() ? str(c, "parentId").equals(parent.isEmpty() ? "0" : parent) : !folder;
                    boolean kind = folder || fileType == 0 || num(c, "fileType") == fileType;
                    if (place && kind && str(c, "name").toLowerCase().contains(name.toLowerCase())) out.add(cloudItem(c));
                }
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(p + "downloadRecord.json", q -> {
            JsonObject c = b.must("cloud", "id", q.need("cloudId"), "The file");
            b.arr("downloads").add(o("userId", q.myId(), "cloudId", str(c, "id"), "time", Backend.now()));
            return new Msg("Recorded", null);
        });
        r.put(p + "remind.json", q -> remind(b, q.myId()));
        r.put(p + "updateRemind.json", q -> {
            JsonObject s = remind(b, q.myId());
            if (q.s("settingId") != null && !q.s("settingId").equals(str(s, "settingId"))) throw new Fail(ERR, "No such reminder");
            s.addProperty("isClock", q.i("isClock", 0));
            s.addProperty("isVibra", q.i("isVibra", 0));
            if (q.s("time") != null) s.addProperty("time", q.s("time"));
            return new Msg("Saved", null);
        });
        r.put(p + "updateLanguage.json", q -> {
            q.me().addProperty("languageType", q.i("type", 1));
            return new Msg("Saved", null);
        });
        r.put(p + "setting.json", q -> o("languageType", num(q.me(), "languageType"), "servicePhone", str(b.settings(), "servicePhone")));
        r.put(p + "wrongWord.json", q -> {
            List<JsonObject> mine = b.where("wrongWords", w -> q.myId().equals(str(w, "userId")));
            List<JsonObject> out = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) out.add(pick(mine.get(i), "id", "name", "content"));
            return o("total", out.size(), "list", json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10))));
        });
        r.put(p + "deleteWrong.json", q -> {
            JsonObject w = b.must("wrongWords", "id", q.need("id"), "The word");
            if (!q.myId().equals(str(w, "userId"))) throw new Fail(ERR, "The word does not exist");
            b.arr("wrongWords").remove(w);
            return new Msg("Deleted", null);
        });
    }

    private static JsonObject cloudItem(JsonObject c) {
        JsonObject o = pick(c, "id", "name", "fileType", "path", "time", "folder", "parentId");
        o.add("isFolder", c.get("folder"));
        return o;
    }

    private static JsonObject remind(Backend b, String userId) {
        JsonObject s = b.find("reminders", "userId", userId);
        if (s == null) {
            s = o("settingId", b.newId(), "userId", userId, "isClock", 0, "isVibra", 0, "time", "20:00");
            b.arr("reminders").add(s);
        }
        return s;
    }
}
