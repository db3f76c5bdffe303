/*
 * Stand-in for the app's backend, which can't be had here: part of a small in-memory server that
 * replaces it for runs and tests (see BackendServer).
 */
package com.prinenor.zhaocai.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static com.prinenor.zhaocai.backend.BackendServer.BAD;
import static com.prinenor.zhaocai.backend.BackendServer.Fail;
import static com.prinenor.zhaocai.backend.BackendServer.Req;
import static com.prinenor.zhaocai.backend.BackendServer.obj;
import static com.prinenor.zhaocai.backend.BackendServer.page;
import static com.prinenor.zhaocai.backend.BackendServer.pick;

/**
 * Paid features. Prices and plans come from dictionaries.json.
 * It answers unpaid: a WeChat Pay order is created and stays unpaid, and no VIP, hot job, pin or
 * top-up is granted here; only the points an account already holds (a test's addPoints) pay for
 * a hot job or a pinned job, and only a test's grantVip gives Super VIP.
 */
final class PayRoutes {
    private PayRoutes() {
    }

    static void register(BackendServer b) {
        Store s = b.store;
        b.on("/app/hotPosition/getHotPosInfo", r -> s.dict.getJSONObject("hotJob"));
        b.on("/app/hotPosition/addHotPosOrder", r -> {
            JSONObject p = RecruiterRoutes.ownJob(s, r, r.i("positionId", -1));
            int power = r.i("powerType", 0);
            int months = new int[]{0, 1, 3, 6}[Math.max(0, Math.min(3, r.i("monthType", 0)))];
            if ((power != 1 && power != 2) || months == 0) {
                throw new Fail(BAD, "请选择套餐");
            }
            String key = (months == 1 ? "one" : months == 3 ? "three" : "six") + "MonthPay" + power;
            JSONObject order = order(s, r, "hot", s.dict.getJSONObject("hotJob").getDoubleValue(key));
            order.putAll(obj("positionId", p.getIntValue("id"), "months", months));
            return obj("orderNo", order.getString("orderNo"));
        });
        b.on("/app/hotPosition/payByPoint", r -> {
            JSONObject order = s.first("order", o -> o.getString("orderNo").equals(r.tail) && o.getIntValue("userId") == r.uid());
            if (order == null || order.getBooleanValue("paid")) {
                throw new Fail(BAD, "订单不存在或已支付");
            }
            spend(r.user, order.getDoubleValue("amount"));
            order.put("paid", true);
            JSONObject p = s.must("position", order.getIntValue("positionId"), "职位");
            p.put("isHot", 1);
            p.put("status", 1);
            p.put("hotUntil", System.currentTimeMillis() + order.getIntValue("months") * 30 * 86400000L);
            return null;
        });
        b.on("/app/hotPosition/payByWechat", r -> {
            JSONObject order = s.first("order", o -> o.getString("orderNo").equals(r.s("orderNo")) && o.getIntValue("userId") == r.uid());
            if (order == null || order.getBooleanValue("paid")) {
                throw new Fail(BAD, "订单不存在或已支付");
            }
            return wechat(s, order);
        });
        b.on("/app/recharge/generatePayInfo", r -> {
            double amount = Double.parseDouble(r.need("amount", "充值金额"));
            if (amount <= 0) {
                throw new Fail(BAD, "充值金额必须大于0");
            }
            return wechat(s, order(s, r, "recharge", amount));
        });
        b.on("/app/positionTop/computePosTopInfo", r -> obj("cost", topCost(s, r)));
        b.on("/app/positionTop/addOrder", r -> {
            double cost = topCost(s, r);
            spend(r.user, cost);
            s.add("top", obj("orgUserId", r.uid(), "positionId", r.i("positionId", -1), "startDate", r.s("refreshDate"),
                    "endDate", r.s("expirationDate"), "cost", cost));
            return null;
        });
        b.on("/posTopInfo/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : s.by("top", "orgUserId", r.uid())) {
                JSONObject p = s.get("position", t.getIntValue("positionId"));
                JSONObject row = pick(p, "positionName", "salaryLevel", "educationRequire", "educationRequireDesc",
                        "experienceRequire", "experienceRequireDesc", "cityName", "districtName");
                int state = topState(t);
                row.putAll(obj("id", t.getIntValue("id"), "startDate", t.getString("startDate"), "endDate", t.getString("endDate"),
                        "topState", state, "topStateDesc", new String[]{"未开始", "置顶中", "已结束"}[state]));
                out.add(row);
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/posTopInfo/getDetail", r -> {
            JSONObject t = top(s, r, r.id("id"));
            JSONObject p = s.get("position", t.getIntValue("positionId"));
            return obj("positionId", p.getIntValue("id"), "positionName", p.getString("positionName"), "salaryLevel", p.getString("salaryLevel"),
                    "startDate", t.getString("startDate"), "endDate", t.getString("endDate"),
                    "receiveResumeNum", during(s, "chat", t, 1).size(), "chatNum", during(s, "chat", t, 0).size(),
                    "viewNum", during(s, "view", t, 0).size());
        });
        b.on("/posTopInfo/resumeList", r -> {
            JSONObject t = top(s, r, r.i("id", -1));
            int type = r.i("type", 0);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : during(s, type == 2 ? "view" : "chat", t, type == 0 ? 1 : 0)) {
                out.add(SeekerRoutes.seekerCard(s, s.get("user", row.getIntValue("seekerId")), null));
            }
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/app/vipInfo/getAllSvip", r -> {
            if (s.city(r.need("cityCode", "城市")) == null) {
                throw new Fail(BAD, "当前城市暂未开通此服务");
            }
            return s.dict("svipPlans");
        });
        b.on("/app/vipInfo/getSvipDetail", r -> {
            String city = r.s("cityCode");
            if (city == null || s.city(city) == null) {
                return obj("resultCode", 3);
            }
            JSONObject plan = s.item("svipPlans", "id", r.user.getIntValue("svipPlan"));
            if (!isSvip(r.user) || !s.city(city).getString("id").equals(r.user.getString("svipCity"))) {
                return obj("resultCode", 2);
            }
            JSONObject d = (JSONObject) plan.clone();
            d.put("resultCode", 1);
            d.put("status", 1);
            d.put("dueDays", (int) Math.ceil((r.user.getLongValue("svipUntil") - System.currentTimeMillis()) / 86400000.0));
            return d;
        });
        b.on("/app/vipInfo/addOrder", r -> {
            JSONObject plan = s.item("svipPlans", "id", r.i("svipId", -1));
            if (plan == null || s.city(r.need("cityCode", "城市")) == null) {
                throw new Fail(BAD, "套餐不存在");
            }
            JSONObject order = order(s, r, "svip", plan.getDoubleValue("svipPrice"));
            order.putAll(obj("svipId", plan.getIntValue("id"), "cityCode", r.s("cityCode")));
            return wechat(s, order);
        });
    }

    static boolean isSvip(JSONObject u) {
        return u.getLongValue("svipUntil") > System.currentTimeMillis();
    }

    /** Live jobs allowed: the Super VIP plan's count, else the free count. */
    static int maxLiveJobs(Store s, JSONObject u) {
        JSONObject plan = isSvip(u) ? s.item("svipPlans", "id", u.getIntValue("svipPlan")) : null;
        return plan == null ? RecruiterRoutes.FREE_LIVE_JOBS : plan.getIntValue("maxLivePosCount");
    }

    /** Whether a paid pin of this job runs today. */
    static boolean pinned(Store s, JSONObject position) {
        return s.first("top", t -> t.getIntValue("positionId") == position.getIntValue("id") && topState(t) == 1) != null;
    }

    static JSONObject order(Store s, Req r, String kind, double amount) {
        return s.add("order", obj("orderNo", UUID.randomUUID().toString().replace("-", "").substring(0, 20),
                "userId", r.uid(), "kind", kind, "amount", amount, "paid", false));
    }

    /** Spends points the account holds ("找才点"). */
    static void spend(JSONObject u, double amount) {
        if (u.getDoubleValue("balance") < amount) {
            throw new Fail(BAD, "找才点余额不足，请先充值");
        }
        u.put("balance", u.getDoubleValue("balance") - amount);
    }

    /** The WeChat Pay request for an order; paying it is WeChat's part, so the order stays unpaid. */
    static JSONObject wechat(Store s, JSONObject order) throws Exception {
        JSONObject pay = s.dict.getJSONObject("wechatPay");
        order.put("prepayid", "wx" + order.getString("orderNo"));
        JSONObject d = obj("appid", pay.getString("appid"), "partnerid", pay.getString("partnerid"),
                "prepayid", order.getString("prepayid"), "packageName", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String text = "appid=" + d.get("appid") + "&noncestr=" + d.get("noncestr") + "&package=Sign=WXPay&partnerid="
                + d.get("partnerid") + "&prepayid=" + d.get("prepayid") + "&timestamp=" + d.get("timestamp");
        // Here the sign is the upper-case MD5 hex of the key=value string alone, in key order and
        // padded to 32 digits. WeChat Pay's MD5 signing adds the merchant's API key as a final
        // "&key=" part before hashing, so a sign made here would not pass WeChat's own check.
        d.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))));
        return d;
    }

    /** The points a pin of a live job costs: one day's price for each day from refreshDate up to expirationDate. */
    static double topCost(Store s, Req r) {
        JSONObject p = RecruiterRoutes.ownJob(s, r, r.i("positionId", -1));
        if (p.getIntValue("status") != 1) {
            throw new Fail(BAD, "只能置顶招聘中的职位");
        }
        long from = RoomRoutes.millis(r.need("refreshDate", "开始日期"));
        long to = RoomRoutes.millis(r.need("expirationDate", "结束日期"));
        if (from < RoomRoutes.millis(Store.today()) || to <= from) {
            throw new Fail(BAD, "请选择正确的置顶日期");
        }
        return Math.round((to - from) / 86400000.0) * s.dict.getDoubleValue("topPricePerDay");
    }

    /** 0 not started, 1 running, 2 ended (from its expirationDate on). */
    static int topState(JSONObject t) {
        String today = Store.today();
        return today.compareTo(t.getString("startDate")) < 0 ? 0 : today.compareTo(t.getString("endDate")) >= 0 ? 2 : 1;
    }

    static JSONObject top(Store s, Req r, int id) {
        JSONObject t = s.must("top", id, "置顶记录");
        if (t.getIntValue("orgUserId") != r.uid()) {
            throw new Fail(BAD, "置顶记录不存在");
        }
        return t;
    }

    /**
     * Chats (startPoint 1: started by the seeker, a received resume; 0: any) or views of the pinned
     * job made while the pin ran.
     */
    static List<JSONObject> during(Store s, String table, JSONObject t, int startPoint) {
        String end = t.getString("endDate");
        return s.where(table, x -> x.getIntValue("positionId") == t.getIntValue("positionId")
                && (startPoint == 0 || x.getIntValue("startPoint") == startPoint)
                && x.getString("createTime").compareTo(t.getString("startDate")) >= 0 && x.getString("createTime").compareTo(end) < 0);
    }
}
