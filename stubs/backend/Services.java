/*
 * Part of the stand-in for the app's server (see Backend): booked services - the student's hall,
 * orders and payment (orders stay unpaid unless a test marks one paid through Backend.markPaid),
 * and the teacher's order grabbing; and the system messages.
 */
package backend;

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

final class Services {
    private Services() {
    }

    /** Order status: 1 waiting for a teacher, 2 taken by a teacher. */
    static JsonObject orderRow(Backend b, JsonObject order) {
        JsonObject s = b.find("services", "id", str(order, "serviceId"));
        JsonObject t = b.user(str(order, "teacherId"));
        JsonObject o = pick(order, "orderSn", "orderTime", "currentAddress", "studyAddress", "name", "phone", "remark", "status", "paid", "campus");
        o.addProperty("id", Integer.parseInt(str(order, "id")));
        o.addProperty("orderId", Integer.parseInt(str(order, "id")));
        o.addProperty("serviceName", str(s, "serviceName"));
        o.addProperty("image", str(s, "cover"));
        o.addProperty("price", str(s, "price"));
        o.addProperty("payPrice", str(s, "price"));
        o.addProperty("teacherName", t == null ? "" : str(t, "name"));
        o.addProperty("teacherPhone", t == null ? "" : str(t, "phone"));
        return o;
    }

    static void register(Backend b) {
        Map<String, Backend.H> r = b.routes;
        String s = "service/student/";
        r.put(s + "hall.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : b.where("services", x -> true)) out.add(pick(x, "id", "serviceName", "cover", "price"));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(s + "view.json", q -> pick(b.must("services", "id", q.need("id"), "The service"), "id", "serviceName", "cover", "price", "serviceDetail"));
        r.put(s + "submitOrder.json", q -> {
            JsonObject sv = b.must("services", "id", q.need("serviceId"), "The service");
            String id = b.newId();
            JsonObject order = o("id", id, "orderSn", "SN" + id, "serviceId", str(sv, "id"), "studentId", q.myId(), "teacherId", "0",
                    "orderTime", q.need("orderTime"), "currentAddress", q.s("currentAddress", ""), "studyAddress", q.s("studyAddress", ""),
                    "name", q.need("name"), "phone", q.need("phone"), "remark", q.s("remark", ""), "status", 1, "paid", false,
                    "campus", q.s("studyAddress", ""), "createTime", Backend.now());
            b.arr("orders").add(order);
            return o("orderSn", "SN" + id, "payPrice", str(sv, "price"));
        });
        r.put(s + "payOrder.json", q -> {
            JsonObject order = myOrder(b, q);
            if (order.get("paid").getAsBoolean()) throw new Fail(ERR, "The order is already paid");
            int type = q.i("payType", 0);
            if (type == 1) {
                // Every value in this payment reply is fixed or made up in this stub: the app and
                // partner ids are placeholders, the prepay id is built from the order id, and the
                // sign is the word "unsigned" rather than a computed signature. So it matches no
                // real payment request, and calling this route never marks the order paid.
                return Backend.GSON.toJson(o("appid", "wx-standin", "partnerid", "standin", "prepayid", "prepay" + str(order, "id"),
                        "package", "Sign=WXPay", "noncestr", Long.toHexString(System.nanoTime()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", "unsigned"));
            }
            if (type == 2) return "out_trade_no=" + str(order, "orderSn") + "&total_amount=" + str(b.find("services", "id", str(order, "serviceId")), "price");
            throw new Fail(ERR, "Unknown payment type");
        });
        r.put(s + "queryOrderStatus.json", q -> {
            JsonObject order = myOrder(b, q);
            if (!order.get("paid").getAsBoolean()) throw new Fail(ERR, "The order is not paid");
            return new Msg("Paid", null);
        });
        r.put(s + "serviceList.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> mine = b.where("orders", x -> q.myId().equals(str(x, "studentId")));
            for (int i = mine.size() - 1; i >= 0; i--) out.add(orderRow(b, mine.get(i)));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(s + "serviceView.json", q -> {
            JsonObject order = b.must("orders", "id", q.need("orderId"), "The order");
            if (!q.myId().equals(str(order, "studentId"))) throw new Fail(ERR, "The order does not exist");
            return orderRow(b, order);
        });

        String t = "service/teacher/";
        r.put(t + "serviceList.json", q -> {
            q.me();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : b.where("orders", x -> num(x, "status") == 1 && x.get("paid").getAsBoolean())) out.add(orderRow(b, x));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put(t + "orderView.json", q -> {
            q.me();
            return orderRow(b, b.must("orders", "id", q.need("orderId"), "The order"));
        });
        r.put(t + "pickOrder.json", q -> {
            JsonObject order = b.must("orders", "id", q.need("orderId"), "The order");
            if (!Routes.isTeacher(b, num(q.me(), "userType"))) throw new Fail(ERR, "Only teachers can take orders");
            if (num(order, "status") != 1 || !order.get("paid").getAsBoolean()) throw new Fail(ERR, "The order has been taken");
            order.addProperty("status", 2);
            order.addProperty("teacherId", q.myId());
            return new Msg("Order taken", null);
        });
        r.put(t + "myList.json", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : b.where("orders", x -> q.myId().equals(str(x, "teacherId")))) out.add(orderRow(b, x));
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });

        // ------------------------------------------------ system messages
        r.put("message/list.json", q -> {
            String me = q.myId();
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> all = b.where("messages", m -> true);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i);
                JsonObject o = pick(m, "messageId", "title", "subtitle", "type", "createTime");
                o.addProperty("status", Backend.has(m, "readBy", me) ? 1 : 0);
                out.add(o);
            }
            return json(page(out, q.i("pageNumber", 1), q.i("pageSize", 10)));
        });
        r.put("message/messageView.json", q -> {
            JsonObject m = b.must("messages", "messageId", q.need("messageId"), "The message");
            if (!Backend.has(m, "readBy", q.myId())) {
                if (!m.has("readBy")) m.add("readBy", new com.google.gson.JsonArray());
                m.getAsJsonArray("readBy").add(q.myId());
            }
            return pick(m, "messageId", "title", "subtitle", "content", "type", "createTime");
        });
    }

    private static JsonObject myOrder(Backend b, Backend.Req q) {
        JsonObject order = b.must("orders", "orderSn", q.need("orderSn"), "The order");
        if (!q.myId().equals(str(order, "studentId"))) throw new Fail(ERR, "The order does not exist");
        return order;
    }
}
