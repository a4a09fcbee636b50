/*
 * Part of the stand-in for the app's server (see Backend): the .jhtml pages the app opens in its
 * web views (articles, help, system messages, the voice report, the points mall), built from the store.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import static backend.Backend.str;

final class Pages {
    private Pages() {
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:12px\"><h2>" + esc(title)
                + "</h2>" + body + "</body></html>";
    }

    static String paragraphs(String text) {
        StringBuilder sb = new StringBuilder();
        for (String p : String.valueOf(text).split("\n")) sb.append("<p>").append(esc(p)).append("</p>");
        return sb.toString();
    }

    /** The page for a path, or null when there is none. */
    static String page(Backend b, String path, Backend.Req q) {
        String[] parts = path.split("/");
        String id = parts[parts.length - 1].replace(".jhtml", "");
        if (path.startsWith("common/article/")) {
            JsonObject a = b.find("articles", "id", id);
            return a == null ? null : html(str(a, "title"), paragraphs(str(a, "body")));
        }
        if (path.startsWith("common/helpView/")) {
            JsonObject h = b.find("help", "id", id);
            return h == null ? null : html(str(h, "title"), paragraphs(str(h, "content")));
        }
        if (path.startsWith("message/messageView/")) {
            JsonObject m = b.find("messages", "messageId", id);
            if (m == null) return null;
            if (q.user != null && !Backend.has(m, "readBy", q.myId())) {
                if (!m.has("readBy")) m.add("readBy", new com.google.gson.JsonArray());
                m.getAsJsonArray("readBy").add(q.myId());
            }
            return html(str(m, "title"), "<p><small>" + esc(str(m, "createTime")) + "</small></p>" + paragraphs(str(m, "content")));
        }
        if (path.equals("voice/report.jhtml")) {
            StringBuilder sb = new StringBuilder("<table border=\"1\" cellpadding=\"4\">");
            try {
                JsonElement e = new JsonParser().parse(q.s("json", "{}"));
                JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (o.has("result") && o.get("result").isJsonObject()) o = o.getAsJsonObject("result");
                for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                    if (f.getValue().isJsonPrimitive()) {
                        sb.append("<tr><td>").append(esc(f.getKey())).append("</td><td>").append(esc(f.getValue().getAsString())).append("</td></tr>");
                    }
                }
            } catch (RuntimeException ex) {
                sb.append("<tr><td>No evaluation data</td></tr>");
            }
            sb.append("</table>");
            if (q.s("filePath") != null && !q.s("filePath").isEmpty()) {
                sb.append("<p><audio controls src=\"").append(esc(q.s("filePath"))).append("\"></audio></p>");
            }
            return html("Evaluation report", sb.toString());
        }
        if (path.equals("jifen/mall.jhtml")) {
            if (q.user == null) return html("Points mall", "<p>Please log in again.</p>");
            StringBuilder sb = new StringBuilder("<p>My points: " + Backend.num(q.user, "integral") + "</p><ul>");
            for (JsonObject g : b.where("goods", g -> true)) {
                sb.append("<li>").append(esc(str(g, "name"))).append(" - ").append(Backend.num(g, "integral")).append(" points</li>");
            }
            return html("Points mall", sb.append("</ul>").toString());
        }
        return null;
    }
}
