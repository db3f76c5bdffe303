/*
 * Stand-in for the app's backend, which can't be had here: part of a small in-memory server that
 * replaces it for runs and tests (see BackendServer).
 */
package com.prinenor.zhaocai.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.prinenor.zhaocai.backend.BackendServer.BAD;
import static com.prinenor.zhaocai.backend.BackendServer.Fail;
import static com.prinenor.zhaocai.backend.BackendServer.Req;
import static com.prinenor.zhaocai.backend.BackendServer.obj;
import static com.prinenor.zhaocai.backend.BackendServer.page;
import static com.prinenor.zhaocai.backend.BackendServer.pick;

/**
 * The recruiter's interview room and its activity feed, and the
 * platform's special areas and job fairs (from dictionaries.json) that recruiters apply to join.
 * An application stays under review until a test's setAuditResult decides it.
 */
final class RoomRoutes {
    /** Interview states: 0 awaiting the seeker, 1 accepted, 2 cancelled, 3 ended, 4 declined. */
    static final String[] STATES = {"待接受", "待面试", "已取消", "已结束", "已拒绝"};

    private RoomRoutes() {
    }

    static void register(BackendServer b) {
        Store s = b.store;
        // What recruiters admitted to a special area (type 0) or job fair (type 1) show there.
        for (int t = 0; t < 2; t++) {
            int type = t;
            b.on(type == 0 ? "/wechat/faceToFace/areaPosList" : "/wechat/faceToFace/fairPosList", r -> {
                String code = r.s("positionCode");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject p : s.where("position", p -> p.getIntValue("status") == 1
                        && (SeekerRoutes.empty(code) || code.equals(p.getString("jobType"))))) {
                    if (admitted(s, type, r.id("id"), p.getIntValue("orgUserId"))) {
                        out.add(SeekerRoutes.postInfo(s, p, 0, 0));
                    }
                }
                return page(out, r, "pageNum", "pageSize");
            });
            b.on(type == 0 ? "/wechat/faceToFace/areaRoomList" : "/wechat/faceToFace/fairRoomList", r -> {
                List<String> scale = SeekerRoutes.list(r.s("companyScale"));
                List<String> industry = SeekerRoutes.list(r.s("industryType"));
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject room : s.all("room")) {
                    JSONObject org = s.get("org", s.get("user", room.getIntValue("orgUserId")).getIntValue("orgId"));
                    if (admitted(s, type, r.id("id"), room.getIntValue("orgUserId")) && org != null
                            && (scale.isEmpty() || scale.contains(org.getString("companyScale")))
                            && (industry.isEmpty() || industry.contains(org.getString("industryType")))) {
                        out.add(SeekerRoutes.roomRow(s, room, s.where("position", p -> p.getIntValue("orgUserId") == room.getIntValue("orgUserId")
                                && p.getIntValue("status") == 1)));
                    }
                }
                return page(out, r, "pageNum", "pageSize");
            });
        }
        b.on("/app/recruitRoom/create", r -> {
            RecruiterRoutes.recruiter(r);
            if (s.first("room", x -> x.getIntValue("orgUserId") == r.uid()) != null) {
                throw new Fail(BAD, "您已开启面对面招聘");
            }
            JSONObject room = s.add("room", obj("orgUserId", r.uid(), "name", r.need("name", "招聘间介绍"), "voice", r.i("voice", 0)));
            return pick(room, "id", "name");
        });
        b.on("/app/recruitRoom/updateRoomName", r -> {
            own(s, r, r.i("roomId", -1)).put("name", r.need("name", "招聘间介绍"));
            return null;
        });
        b.on("/app/recruitRoom/share", r -> {
            JSONObject d = roomDetail(s, own(s, r, r.i("roomId", -1)));
            return obj("realName", d.get("userName"), "headImg", d.get("orgUserHeadImg"), "companyName", d.get("companyName"),
                    "position", d.get("orgUserPosition"), "roomTitle", d.get("name"), "positionList", d.get("positionList"));
        });
        b.on("/app/recruitRoomDynamic/list", r -> {
            JSONObject room = own(s, r, r.i("roomId", -1));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : s.by("dynamic", "roomId", room.get("id"))) {
                JSONObject author = s.get("user", d.getIntValue("userId"));
                JSONObject p = s.get("position", d.getIntValue("positionId"));
                JSONObject row = pick(d, "type", "createTime", "description", "positionId");
                boolean seeker = d.getIntValue("userId") != room.getIntValue("orgUserId");
                row.put("seekName", seeker ? author.getString("realName") : "");
                row.put("resumeId", seeker ? author.getIntValue("id") : 0);
                row.put("positionName", p == null ? "" : p.getString("positionName"));
                out.add(row);
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/app/recruitRoomDynamic/create", r -> {
            JSONObject room = s.must("room", r.i("roomId", -1), "招聘间");
            return s.add("dynamic", obj("roomId", room.getIntValue("id"), "userId", r.uid(), "type", r.i("type", 0),
                    "description", r.need("description", "动态内容"), "positionId", r.i("positionId", 0))).get("id");
        });
        b.on("/app/speAreaJoin/list", r -> {
            String city = r.s("cityCode");
            List<JSONObject> out = new ArrayList<>();
            for (int type = 0; type < 2; type++) {
                for (Object o : s.dict(type == 0 ? "specialAreas" : "jobFairs")) {
                    JSONObject a = (JSONObject) o;
                    if (SeekerRoutes.inPlace(a, city, null)) {
                        JSONObject join = join(s, r.uid(), type, a.getIntValue("id"));
                        out.add(obj("areaId", a.getIntValue("id"), "showType", type, "areaName", a.getString("areaName"),
                                "fairName", a.getString("fairName"), "organizeCompany", a.getString("organizeCompany"),
                                "coOrganizeCompany", coOrg(a), "startTime", day(a.getIntValue("startInDays")),
                                "endTime", day(a.getIntValue("startInDays") + a.getIntValue("days")),
                                "applyStatus", join == null ? 3 : join.getIntValue("state")));
                    }
                }
            }
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/app/speAreaJoin/create", r -> {
            RecruiterRoutes.recruiter(r);
            String[] ids = String.valueOf(r.tail).split("/");
            int type = ids.length > 1 && "1".equals(ids[1]) ? 1 : 0;
            int id = Integer.parseInt(ids[0]);
            if (area(s, type, id) == null) {
                throw new Fail(BAD, "会场不存在");
            }
            JSONObject join = join(s, r.uid(), type, id);
            if (join != null && join.getIntValue("state") != 2) {
                throw new Fail(BAD, "您已申请过该会场");
            }
            if (join == null) {
                join = s.add("fairJoin", obj("orgUserId", r.uid(), "showType", type, "refId", id));
            }
            join.put("state", 0);
            join.put("approvalTime", Store.now());
            return null;
        });
        b.on("/onlineSpeciArea/joinedList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : s.where("fairJoin", j -> j.getIntValue("orgUserId") == r.uid() && j.getIntValue("state") == 1)) {
                JSONObject a = area(s, j.getIntValue("showType"), j.getIntValue("refId"));
                out.add(obj("id", a.getIntValue("id"), "showType", j.getIntValue("showType"),
                        "title", j.getIntValue("showType") == 0 ? a.getString("areaName") : a.getString("fairName")));
            }
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/onlineSpeciArea/getSpeAreaDetail", r -> {
            JSONObject a = found(area(s, 0, r.id("id")));
            JSONObject join = join(s, r.uid(), 0, a.getIntValue("id"));
            return obj("areaName", a.getString("areaName"), "cityName", s.cityName(a.getString("cityCode")),
                    "districtName", s.districtName(a.getString("districtCode")),
                    "approvalState", join == null ? -1 : join.getIntValue("state"), "approvalTime", join == null ? "" : join.getString("approvalTime"));
        });
        b.on("/onlineSpeciArea/getJobFairDetail", r -> {
            JSONObject f = found(area(s, 1, r.id("id")));
            JSONObject join = join(s, r.uid(), 1, f.getIntValue("id"));
            JSONObject d = pick(f, "id", "fairName", "theme", "organizeCompany");
            d.putAll(obj("coOrgList", f.getJSONArray("coOrganizeCompanyList"), "coOrganizeCompany", coOrg(f),
                    "cityName", s.cityName(f.getString("cityCode")), "districtName", s.districtName(f.getString("districtCode")),
                    "preJoinTime", day(f.getIntValue("startInDays")), "endTime", day(f.getIntValue("startInDays") + f.getIntValue("days")),
                    "fairType", 1, "fairTypeDesc", "线上招聘会",
                    "state", join == null ? -1 : join.getIntValue("state"), "approvalTime", join == null ? "" : join.getString("approvalTime")));
            return d;
        });
    }

    static boolean admitted(Store s, int type, int id, int orgUser) {
        JSONObject join = join(s, orgUser, type, id);
        return join != null && join.getIntValue("state") == 1;
    }

    static JSONObject own(Store s, Req r, int roomId) {
        JSONObject room = s.must("room", roomId, "招聘间");
        if (room.getIntValue("orgUserId") != r.uid()) {
            throw new Fail(BAD, "招聘间不存在");
        }
        return room;
    }

    /** A room as the seeker and its owner's preview see it, with its live jobs. */
    static JSONObject roomDetail(Store s, JSONObject room) {
        JSONObject hr = s.get("user", room.getIntValue("orgUserId"));
        JSONObject org = s.get("org", hr.getIntValue("orgId"));
        JSONArray jobs = new JSONArray();
        for (JSONObject p : s.where("position", p -> p.getIntValue("orgUserId") == hr.getIntValue("id") && p.getIntValue("status") == 1)) {
            jobs.add(SeekerRoutes.postInfo(s, p, 0, 0));
        }
        return obj("id", room.getIntValue("id"), "name", room.getString("name"), "organizaitonId", org == null ? "" : org.getString("id"),
                "companyName", org == null ? "" : org.getString("companyName"), "orgUserId", hr.getString("id"),
                "orgUserImAccount", hr.getString("orgUserImAccount"), "orgUserHeadImg", hr.getString("orgUserHeadImg"),
                "userName", hr.getString("orgUserName"), "orgUserPosition", hr.getString("position"),
                "isOnline", SeekerRoutes.online(hr) ? 1 : 0, "positionList", jobs);
    }

    /** A special area (type 0) or job fair (type 1) of dictionaries.json, or null. */
    static JSONObject area(Store s, int type, int id) {
        return s.item(type == 0 ? "specialAreas" : "jobFairs", "id", id);
    }

    static JSONObject found(JSONObject area) {
        if (area == null) {
            throw new Fail(BAD, "会场不存在");
        }
        return area;
    }

    static JSONObject join(Store s, int orgUser, int type, int id) {
        return s.first("fairJoin", j -> j.getIntValue("orgUserId") == orgUser && j.getIntValue("showType") == type && j.getIntValue("refId") == id);
    }

    static String coOrg(JSONObject area) {
        JSONArray list = area.getJSONArray("coOrganizeCompanyList");
        return list == null ? "" : String.join("、", list.toJavaList(String.class));
    }

    /** The date some days from today. */
    static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd H:mm" : "yyyy-MM-dd").parse(time).getTime();
        } catch (ParseException e) {
            throw new Fail(BAD, "日期格式错误");
        }
    }

    /** Moves an interview to a state, allowed only from the states from..to (as it is now). */
    static void move(JSONObject interview, int state, int from, int to) {
        int now = interviewState(interview);
        if (now < from || now > to) {
            throw new Fail(BAD, "面试当前为" + STATES[now] + "状态");
        }
        interview.put("state", state);
    }

    /** The state of an interview now: an open one whose time has passed has ended. */
    static int interviewState(JSONObject interview) {
        int state = interview.getIntValue("state");
        return state <= 1 && millis(interview.getString("interviewTime")) + 3600000L < System.currentTimeMillis() ? 3 : state;
    }
}
