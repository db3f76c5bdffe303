/*
 * Stand-in for the app's backend, which can't be had here: part of a small in-memory server that
 * replaces it for runs and tests (see BackendServer).
 */
package com.prinenor.zhaocai.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static com.prinenor.zhaocai.backend.BackendServer.BAD;
import static com.prinenor.zhaocai.backend.BackendServer.Fail;
import static com.prinenor.zhaocai.backend.BackendServer.Req;
import static com.prinenor.zhaocai.backend.BackendServer.obj;
import static com.prinenor.zhaocai.backend.BackendServer.page;
import static com.prinenor.zhaocai.backend.BackendServer.pick;
import static com.prinenor.zhaocai.backend.SeekerRoutes.empty;
import static com.prinenor.zhaocai.backend.SeekerRoutes.list;
import static com.prinenor.zhaocai.backend.SeekerRoutes.seekerCard;

/**
 * The recruiter's side. Jobs (publish, edit, delete, lists), the
 * resume search and resume detail, collected resumes, chats and views, interview invitations, the
 * organization with its members, certification and remittance check, and the company profile.
 */
final class RecruiterRoutes {
    /** Live jobs a recruiter without Super VIP may have. */
    static final int FREE_LIVE_JOBS = 3;

    private RecruiterRoutes() {
    }

    static void register(BackendServer b) {
        Store s = b.store;
        // Jobs.
        b.on("/commonInfo/getRecruitmentPosition", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject p : s.where("position", p -> p.getIntValue("orgUserId") == r.uid() && p.getIntValue("status") == 1)) {
                list.add(pick(p, "id", "positionName", "salaryLevel", "educationRequireDesc", "experienceRequireDesc",
                        "cityName", "districtName", "jobType", "cityCode", "isHot"));
            }
            return list;
        });
        b.on("/wechat/sysPosition/create", r -> {
            JSONObject hr = recruiter(r);
            JSONObject p = position(s, r, obj("orgUserId", r.uid(), "orgId", hr.getIntValue("orgId"), "isHot", 0));
            boolean live = liveJobs(s, r.uid()) < PayRoutes.maxLiveJobs(s, hr);
            p.put("status", live ? 1 : 0);
            s.add("position", p);
            return obj("positionId", p.getIntValue("id"), "isHot", live ? 0 : 1);
        });
        b.on("/wechat/sysPosition/update", r -> {
            position(s, r, ownJob(s, r, r.i("id", -1)));
            return null;
        });
        b.on("/wechat/sysPosition/delete", r -> {
            JSONObject p = ownJob(s, r, r.id("id"));
            p.put("status", 0);
            p.put("deleted", true);
            return null;
        });
        b.on("/wechat/sysPosition/getDetail", r -> {
            JSONObject p = ownJob(s, r, r.id("id"));
            JSONObject d = pick(p, "id", "positionName", "jobType", "jobTypeDesc", "cityCode", "cityName", "districtCode", "districtName",
                    "experienceRequire", "experienceRequireDesc", "educationRequire", "educationRequireDesc", "salaryLevel",
                    "jobDescription", "workPlace", "lat", "lng", "status", "isHot");
            d.put("statusDesc", statusDesc(p));
            return d;
        });
        b.on("/wechat/sysPosition/closeOrOpenPosition", r -> {
            JSONObject p = ownJob(s, r, r.id("id"));
            if (p.getIntValue("status") == 2) {
                throw new Fail(BAD, "该职位因违规已下架");
            }
            if (p.getIntValue("status") == 0 && liveJobs(s, r.uid()) >= PayRoutes.maxLiveJobs(s, recruiter(r))) {
                throw new Fail(BAD, "在招职位已达上限");
            }
            p.put("status", 1 - p.getIntValue("status"));
            return null;
        });
        b.on("/wechat/sysPosition/list", r -> {
            List<JSONObject> rows = s.where("position", p -> p.getIntValue("orgUserId") == r.uid() && !p.getBooleanValue("deleted"));
            rows.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("status")).reversed());
            return page(jobRows(rows), r, "pageNum", "pageSize");
        });
        b.on("/wechat/sysPosition/getPosList", r -> page(jobRows(s.where("position",
                p -> p.getIntValue("orgUserId") == r.uid() && p.getIntValue("status") == 1)), r, "pageNum", "pageSize"));

        // Resumes.
        b.on("/resumeSearch/list", r -> {
            String city = r.s("cityCode");
            String type = r.s("jobType");
            List<String> ed = list(r.s("education"));
            List<String> ex = list(r.s("experience"));
            JSONObject salary = s.item("salaryLevelDropData", "index", r.i("salary", 0));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : s.where("user", u -> u.getBooleanValue("complete") && u.getIntValue("id") != r.uid())) {
                JSONObject wish = s.first("intention", i -> i.getIntValue("userId") == u.getIntValue("id")
                        && (empty(city) || city.equals(i.getString("intentionCityId")))
                        && (empty(type) || type.equals(i.getString("positionCode"))));
                int level = SeekerRoutes.educationLevel(s, u);
                int years = SeekerRoutes.years(u.getString("startWorkDate"));
                if (wish != null && (ed.isEmpty() || ed.contains("0") || ed.contains(String.valueOf(level)))
                        && (ex.isEmpty() || ex.contains("0") || inYears(s, ex, years))
                        && (salary == null || salary.getIntValue("index") == 0 || SeekerRoutes.overlaps(wish.getString("expectedSalary"), salary))) {
                    JSONObject card = seekerCard(s, u, null);
                    card.put("expectedSalary", salaryText(wish.getString("expectedSalary")));
                    out.add(card);
                }
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/resumeSearch/getResumeDetail", r -> {
            JSONObject u = seeker(s, r.id("id"));
            boolean svip = PayRoutes.isSvip(r.user);
            JSONObject d = SeekerRoutes.resume(s, u);
            d.put("phoneNo", svip ? u.getString("phoneNo") : "");
            d.put("isSvip", svip ? 1 : 0);
            d.put("seekerImAccount", u.getString("imAccount"));
            JSONArray wishes = new JSONArray();
            for (JSONObject wish : s.by("intention", "userId", u.get("id"))) {
                JSONObject w = (JSONObject) wish.clone();
                w.put("expectedSalary", salaryText(wish.getString("expectedSalary")));
                wishes.add(w);
            }
            d.put("jobIntentionList", wishes);
            d.put("collected", resumeCollect(s, r.uid(), u.getIntValue("id")) == null ? 0 : 1);
            d.put("orgUserEntry", SeekerRoutes.chat(s, u.getIntValue("id"), r.uid()) == null ? 0 : 1);
            SeekerRoutes.view(s, "resume", u.getIntValue("id"), r.uid(), 0);
            return d;
        });
        b.on("/resumeCollect/create", r -> {
            JSONObject u = seeker(s, r.i("resumeId", -1));
            if (resumeCollect(s, r.uid(), u.getIntValue("id")) == null) {
                s.add("resumeCollect", obj("orgUserId", r.uid(), "seekerId", u.getIntValue("id"), "positionId", r.i("positionId", 0)));
            }
            return null;
        });
        b.on("/resumeCollect/cancel", r -> {
            JSONObject c = resumeCollect(s, r.uid(), r.id("resumeId"));
            if (c == null) {
                throw new Fail(BAD, "未收藏该简历");
            }
            s.remove("resumeCollect", c.getIntValue("id"));
            return null;
        });
        b.on("/app/resumeInfo/list", r -> {
            boolean chats = r.i("type", 0) == 0;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : s.by(chats ? "chat" : "resumeCollect", "orgUserId", r.uid())) {
                out.add(seekerRow(s, row, chats ? row.getString("chatTime") : row.getString("createTime")));
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/app/seekerInfo/list", r -> {
            String kind = r.i("type", 1) == 1 ? "position" : "resume";
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject v : s.where("view", v -> v.getIntValue("orgUserId") == r.uid() && kind.equals(v.getString("kind")))) {
                out.add(seekerRow(s, v, v.getString("createTime")));
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });

        // Chats and interview invitations.
        b.on("/imConnect/addImSeekerInfo", r -> {
            JSONObject u;
            JSONObject chat;
            if (r.s("seekerImAccount") != null) {
                u = s.first("user", x -> r.s("seekerImAccount").equals(x.getString("imAccount")));
                chat = u == null ? null : SeekerRoutes.chat(s, u.getIntValue("id"), r.uid());
                if (chat == null) {
                    throw new Fail(BAD, "会话不存在");
                }
            } else {
                u = seeker(s, r.i("resumeId", -1));
                chat = SeekerRoutes.chat(s, u.getIntValue("id"), r.uid());
            }
            if (chat == null) {
                JSONObject p = ownJob(s, r, r.i("positionId", -1));
                chat = s.add("chat", obj("seekerId", u.getIntValue("id"), "orgUserId", r.uid(), "positionId", p.getIntValue("id"),
                        "startPoint", 2, "chatTime", Store.now()));
            }
            boolean first = chat.getIntValue("orgUserEntered") == 0;
            chat.put("orgUserEntered", 1);
            chat.put("orgUserDeleted", 0);
            JSONObject p = s.get("position", chat.getIntValue("positionId"));
            JSONObject d = seekerCard(s, u, p);
            d.putAll(SeekerRoutes.chatState(chat, "seeker"));
            d.put("seekId", u.getIntValue("id"));
            // The interview contact the invitation screen starts from: the recruiter's own phone.
            d.put("phoneNo", r.user.getString("phoneNo"));
            d.put("orgName", p == null ? "" : SeekerRoutes.orgName(s, p));
            d.put("greetSentence", AccountRoutes.greeting(s, r.user, 2));
            d.put("latestStartTime", chat.getString("chatTime"));
            d.put("orgUserEntry", first ? 0 : 1);
            List<JSONObject> wishes = s.by("intention", "userId", u.get("id"));
            d.put("jobIntention", wishes.isEmpty() ? null : wishes.get(0));
            d.put("wxPositionSearch", p == null ? null : SeekerRoutes.postInfo(s, p, 0, 0));
            return d;
        });
        b.on("/imConnect/updateOrgUserChatRecord", r -> {
            JSONObject chat = SeekerRoutes.chat(s, r.i("resumeId", -1), r.uid());
            if (chat == null) {
                throw new Fail(BAD, "会话不存在");
            }
            SeekerRoutes.exchange(chat, r.i("exchangeType", -1), "orgUser");
            return null;
        });
        b.on("/imConnect/getOrgUserChatList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : s.where("chat", c -> c.getIntValue("orgUserId") == r.uid() && c.getIntValue("orgUserDeleted") == 0)) {
                list.add(message(s, c));
            }
            return list;
        });
        b.on("/imConnect/getOrgUserChatDetail", r -> {
            List<JSONObject> chats = s.where("chat", c -> c.getIntValue("orgUserId") == r.uid() && c.getIntValue("orgUserDeleted") == 0);
            if (chats.isEmpty()) {
                throw new Fail(BAD, "会话不存在");
            }
            chats.sort(Comparator.comparing(c -> c.getString("chatTime")));
            return message(s, chats.get(chats.size() - 1));
        });
        b.on("/wechat/jobInterview/create", r -> {
            JSONObject u = seeker(s, r.i("seekId", -1));
            JSONObject p = ownJob(s, r, r.i("positionId", -1));
            String time = r.need("interviewTime", "面试时间").replace("：", ":");
            if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{2}") || RoomRoutes.millis(time) < System.currentTimeMillis()) {
                throw new Fail(BAD, "请选择正确的面试时间");
            }
            JSONObject chat = SeekerRoutes.chat(s, u.getIntValue("id"), r.uid());
            if (chat != null) {
                chat.put("interviewed", 1);
            }
            return obj("jobInterviewId", s.add("interview", obj("orgUserId", r.uid(), "orgId", p.getIntValue("orgId"),
                    "seekerId", u.getIntValue("id"), "positionId", p.getIntValue("id"), "interviewTime", time,
                    "phoneNo", r.need("phoneNo", "联系电话"), "state", 0)).getIntValue("id"));
        });
        b.on("/web/jobInterview/list", r -> {
            boolean pending = r.i("type", 0) == 0;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject i : s.by("interview", "orgUserId", r.uid())) {
                int state = RoomRoutes.interviewState(i);
                if (pending == (state <= 1)) {
                    JSONObject card = seekerCard(s, s.get("user", i.getIntValue("seekerId")), s.get("position", i.getIntValue("positionId")));
                    String[] time = i.getString("interviewTime").split(" ");
                    out.add(obj("id", i.getIntValue("id"), "seekerHeadImg", card.get("headImg"), "seekerName", card.get("realName"),
                            "age", card.get("age"), "workingLife", card.get("workingLife"), "educationDesc", card.get("educationDesc"),
                            "positionName", card.get("position"), "salaryLevel", card.get("salaryLevel"), "interviewDate", time[0],
                            "interviewPointTime", time[1], "state", state, "stateDesc", RoomRoutes.STATES[state]));
                }
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });

        b.on("/web/jobInterview/detail", r -> {
            JSONObject i = interview(s, r.id("id"), "orgUserId", r.uid());
            JSONObject u = s.get("user", i.getIntValue("seekerId"));
            JSONObject p = s.get("position", i.getIntValue("positionId"));
            String[] time = i.getString("interviewTime").split(" ");
            int state = RoomRoutes.interviewState(i);
            return obj("id", i.getIntValue("id"), "seekerName", u.getString("realName"), "seekerHeadImg", u.getString("headImg"),
                    "seekerPhone", u.getString("phoneNo"), "seekerImAccount", u.getString("imAccount"), "resumeId", u.getIntValue("id"),
                    "positionId", p.getIntValue("id"), "positionName", p.getString("positionName"), "salaryLevel", p.getString("salaryLevel"),
                    "interviewDate", time[0], "interviewPointTime", time[1], "address", p.getString("workPlace"),
                    "state", state, "stateDesc", RoomRoutes.STATES[state]);
        });
        b.on("/web/jobInterview/cancelInterview", r -> {
            RoomRoutes.move(interview(s, r.id("id"), "orgUserId", r.uid()), 2, 0, 1);
            return null;
        });

        // The organization.
        b.on("/wechat/orgManage/getMyOrgDetail", r -> {
            JSONObject org = org(s, r);
            boolean admin = org.getIntValue("adminId") == r.uid();
            JSONObject d = pick(org, "companyName", "startDate", "registCapi", "operName", "authStatus");
            d.put("orgName", org.getString("organizationName"));
            d.put("isAdmin", admin ? 1 : 0);
            JSONArray members = new JSONArray();
            for (JSONObject u : AccountRoutes.members(s, org)) {
                if (u.getIntValue("id") != r.uid() && u.getIntValue("orgUserState") == 1) {
                    members.add(obj("id", u.getIntValue("id"), "headImg", u.getString("orgUserHeadImg"), "name", u.getString("orgUserName"),
                            "position", u.getString("position"), "activeTime", SeekerRoutes.alive(u), "status", u.getIntValue("memberStatus")));
                }
            }
            d.put("wxEmployeeList", members);
            return d;
        });
        b.on("/organizationInfo/prohibitOrgUser", r -> {
            JSONObject u = member(s, r, r.i("orgUserId", -1));
            boolean block = r.i("type", -1) == 1;
            u.put("memberStatus", block ? 2 : 1);
            if (block) {
                for (JSONObject p : s.by("position", "orgUserId", u.get("id"))) {
                    p.put("status", 0);
                }
            }
            return null;
        });
        b.on("/wechat/orgManage/setAsManager", r -> {
            JSONObject u = member(s, r, r.id("orgUserId"));
            s.get("org", u.getIntValue("orgId")).put("adminId", u.getIntValue("id"));
            return null;
        });
        b.on("/wechat/orgManage/quitCompany", r -> {
            JSONObject org = org(s, r);
            if (org.getIntValue("adminId") == r.uid() && AccountRoutes.members(s, org).size() > 1) {
                throw new Fail(BAD, "请先将管理员移交给其他成员");
            }
            for (JSONObject p : s.by("position", "orgUserId", r.uid())) {
                p.put("status", 0);
            }
            r.user.remove("orgId");
            r.user.put("orgName", "");
            r.user.put("orgUserState", 0);
            AccountRoutes.node(r.user, 1, 0);
            r.user.remove("token");
            return null;
        });
        b.on("/app/certificateAuth/getCertificateInfo", r -> {
            JSONObject org = org(s, r);
            return obj("busiLicense", org.getString("licenseImg"), "certificateImg", org.getString("certificateImg"),
                    "status", org.getIntValue("certStatus"), "authStatus", org.getIntValue("authStatus"));
        });
        b.on("/app/certificateAuth/create", r -> {
            JSONObject org = org(s, r);
            org.put("certificateImg", r.need("authUrl", "授权书"));
            org.put("licenseImg", r.need("licenseUrl", "营业执照"));
            org.put("authStatus", 1);
            org.put("certStatus", 0);
            return null;
        });
        b.on("/app/manageAuth/manageAuthInfo", r -> {
            JSONObject org = org(s, r);
            if (org.getString("remitCode") == null) {
                org.put("remitCode", "ZC" + (100000 + org.getIntValue("id")));
                org.put("remitAmount", String.format("0.%02d", 1 + (int) (Math.random() * 98)));
                org.put("remitStatus", 0);
            }
            JSONObject d = pick(s.dict.getJSONObject("remitAccount"), "accountName", "accountNo", "depositBank");
            d.put("remittanceAmount", org.getString("remitAmount"));
            d.put("remark", org.getString("remitCode"));
            d.put("authStatus", org.getIntValue("remitStatus"));
            return d;
        });
        b.on("/app/manageAuth/confirmStatus", r -> {
            JSONObject org = org(s, r);
            if (org.getString("remitCode") == null) {
                throw new Fail(BAD, "请先获取对公打款信息");
            }
            org.put("remitStatus", 1);
            return null;
        });
        b.on("/organization/getDetail", r -> {
            JSONObject c = SeekerRoutes.company(s, org(s, r));
            c.put("environment", org(s, r).getString("environment"));
            return c;
        });
        b.on("/organization/update", r -> {
            JSONObject org = org(s, r);
            if (r.s("industryType") != null && !AccountRoutes.industryName(s, r.i("industryType", 0)).isEmpty()) {
                org.put("industryType", r.i("industryType", 0));
            }
            if (r.s("companyScale") != null && !s.label("companyScaleDropData", r.i("companyScale", 0)).isEmpty()) {
                org.put("companyScale", r.i("companyScale", 0));
            }
            for (String k : new String[]{"introduction", "environment", "headImg", "address"}) {
                if (r.s(k) != null) {
                    org.put(k, r.s(k));
                }
            }
            return null;
        });
    }

    /** The user as an active recruiter, or a refusal. */
    static JSONObject recruiter(Req r) {
        if (r.user.getIntValue("orgUserState") != 1 || r.user.getIntValue("memberStatus") == 2) {
            throw new Fail(BAD, r.user.getIntValue("memberStatus") == 2 ? "您已被管理员封禁" : "请先完成企业认证");
        }
        return r.user;
    }

    static JSONObject org(Store s, Req r) {
        JSONObject org = s.get("org", r.user.getIntValue("orgId"));
        if (org == null) {
            throw new Fail(BAD, "您还没有加入组织");
        }
        return org;
    }

    static JSONObject admin(Store s, Req r) {
        JSONObject org = org(s, r);
        if (org.getIntValue("adminId") != r.uid()) {
            throw new Fail(BAD, "只有管理员可以操作");
        }
        return org;
    }

    /** Another member of the admin's organization. */
    static JSONObject member(Store s, Req r, int id) {
        JSONObject org = admin(s, r);
        JSONObject u = s.get("user", id);
        if (u == null || u.getIntValue("orgId") != org.getIntValue("id") || id == r.uid()) {
            throw new Fail(BAD, "成员不存在");
        }
        return u;
    }

    static JSONObject seeker(Store s, int id) {
        JSONObject u = s.get("user", id);
        if (u == null || !u.getBooleanValue("complete")) {
            throw new Fail(BAD, "简历不存在");
        }
        return u;
    }

    static JSONObject ownJob(Store s, Req r, int id) {
        JSONObject p = s.must("position", id, "职位");
        if (p.getIntValue("orgUserId") != r.uid() || p.getBooleanValue("deleted")) {
            throw new Fail(BAD, "职位不存在");
        }
        return p;
    }

    static int liveJobs(Store s, int orgUser) {
        return s.where("position", p -> p.getIntValue("orgUserId") == orgUser && p.getIntValue("status") == 1).size();
    }

    static JSONObject resumeCollect(Store s, int orgUser, int seeker) {
        return s.first("resumeCollect", c -> c.getIntValue("orgUserId") == orgUser && c.getIntValue("seekerId") == seeker);
    }

    /** Fills a job from the request (publish and edit). */
    static JSONObject position(Store s, Req r, JSONObject p) {
        String city = r.need("cityCode", "城市");
        String district = r.s("districtCode");
        String type = r.need("jobType", "职位类型");
        int edu = r.i("educationRequire", -1);
        int exp = r.i("experienceRequire", -1);
        if (s.city(city) == null || s.positionName(type).isEmpty()) {
            throw new Fail(BAD, "城市或职位类型不存在");
        }
        if (s.label("educationLevelDropData", edu).isEmpty() || s.label("experienceLevelDropData", exp).isEmpty()) {
            throw new Fail(BAD, "请选择学历和经验要求");
        }
        String salary = r.need("salaryLevel", "薪资");
        if (!"0-0".equals(salary) && SeekerRoutes.salary(salary) == null) {
            throw new Fail(BAD, "薪资格式错误");
        }
        p.putAll(obj("positionName", r.need("positionName", "职位名称"), "jobType", type, "jobTypeDesc", s.positionName(type),
                "cityCode", s.city(city).getString("id"), "cityName", s.cityName(city),
                "districtCode", empty(district) ? "" : district, "districtName", empty(district) ? "" : s.districtName(district),
                "educationRequire", edu, "educationRequireDesc", s.label("educationLevelDropData", edu),
                "experienceRequire", exp, "experienceRequireDesc", s.label("experienceLevelDropData", exp),
                "salaryLevel", salary, "jobDescription", r.need("jobDescription", "职位描述"), "workPlace", r.need("workPlace", "工作地点"),
                "lat", r.d("lat"),
                "lng", r.d("lng"), "updateTime", Store.now()));
        return p;
    }

    /** A seeker's wished salary as the recruiter's screens show it: a negotiable one ("0-0") reads 面议. */
    static String salaryText(String level) {
        return "0-0".equals(level) ? "面议" : level;
    }

    static List<JSONObject> jobRows(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : rows) {
            JSONObject d = pick(p, "id", "positionName", "salaryLevel", "experienceRequireDesc", "educationRequireDesc",
                    "cityName", "districtName", "status", "isHot");
            d.put("statusDesc", statusDesc(p));
            out.add(d);
        }
        return out;
    }

    static String statusDesc(JSONObject p) {
        return p.getIntValue("status") == 1 ? "招聘中" : p.getIntValue("status") == 2 ? "违规下架" : "已暂停";
    }

    /** An interview of the user in the given role (orgUserId or seekerId). */
    static JSONObject interview(Store s, int id, String role, int user) {
        JSONObject i = s.must("interview", id, "面试");
        if (i.getIntValue(role) != user) {
            throw new Fail(BAD, "面试不存在");
        }
        return i;
    }

    /** Whether some years of work fall into one of the chosen experience ranges. */
    static boolean inYears(Store s, List<String> chosen, int years) {
        for (String index : chosen) {
            JSONObject item = s.item("experienceLevelDropData", "index", index);
            if (item != null && years >= item.getIntValue("min") && years < item.getIntValue("max")) {
                return true;
            }
        }
        return false;
    }

    /** A seeker row of the recruiter's lists (chats, collected, views) with its job and time. */
    static JSONObject seekerRow(Store s, JSONObject row, String time) {
        JSONObject d = seekerCard(s, s.get("user", row.getIntValue("seekerId")), s.get("position", row.getIntValue("positionId")));
        d.put("id", row.getIntValue("seekerId"));
        d.put("positionId", row.getIntValue("positionId"));
        d.put("positionName", d.get("position"));
        d.put("time", time);
        return d;
    }

    static JSONObject message(Store s, JSONObject chat) {
        JSONObject u = s.get("user", chat.getIntValue("seekerId"));
        JSONObject p = s.get("position", chat.getIntValue("positionId"));
        return obj("imAccount", u.getString("imAccount"), "realName", u.getString("realName"), "headImg", u.getString("headImg"),
                "positionName", p == null ? "" : p.getString("positionName"), "chatTime", chat.getString("chatTime"),
                "orgUserEntry", chat.getIntValue("orgUserEntered"));
    }
}
