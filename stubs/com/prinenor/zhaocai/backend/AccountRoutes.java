/*
 * Stand-in for the app's backend, which can't be had here: part of a small in-memory server that
 * replaces it for runs and tests (see BackendServer).
 */
package com.prinenor.zhaocai.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static com.prinenor.zhaocai.backend.BackendServer.BAD;
import static com.prinenor.zhaocai.backend.BackendServer.Fail;
import static com.prinenor.zhaocai.backend.BackendServer.obj;
import static com.prinenor.zhaocai.backend.BackendServer.pick;

/**
 * Accounts. SMS codes, login by code or password, tokens, the role,
 * the recruiter's onboarding steps (identity, face check, company, organization, name card,
 * licence, audit), account settings, greetings, feedback and uploads.
 */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Digits of an SMS code: VerifyEditText completes at 6. */
    static final int CODE_DIGITS = 6;
    static final String IM_APP_ID = "1400361514";

    private AccountRoutes() {
    }

    static void register(BackendServer b) {
        Store s = b.store;
        b.open("/wechat/user/sendSmsCheckCode", r -> {
            String phone = phone(r.need("phoneNo", "手机号"));
            StringBuilder code = new StringBuilder();
            while (code.length() < CODE_DIGITS) {
                code.append(RANDOM.nextInt(10));
            }
            s.smsCodes.put(phone, code.toString());
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return null;
        });
        b.open("/wechat/user/loginBySms", r -> {
            String phone = phone(r.need("phoneNo", "手机号"));
            checkCode(s, phone, r.need("code", "验证码"));
            JSONObject u = s.first("user", row -> phone.equals(row.getString("phoneNo")));
            return login(s, u == null ? newUser(s, phone) : u);
        });
        b.open("/wechat/user/loginByPwd", r -> {
            String phone = phone(r.need("phoneNo", "手机号"));
            String pwd = r.need("password", "密码");
            JSONObject u = s.first("user", row -> phone.equals(row.getString("phoneNo")));
            if (u == null || !pwd.equals(u.getString("password"))) {
                throw new Fail(BAD, u == null || u.getString("password") == null ? "该账号未设置密码，请用验证码登录" : "手机号或密码错误");
            }
            return login(s, u);
        });
        b.on("/wechat/updateInfo/changeRolePage", r -> {
            int role = r.i("liveRole", 0);
            if (role != 1 && role != 2) {
                throw new Fail(BAD, "角色不存在");
            }
            r.user.put("liveRole", role);
            return null;
        });
        b.on("/app/user/getOrgUserDetail", r -> orgUserDetail(s, r.user));
        b.on("/imAccount/getImSignInfo", r -> obj("imUserSign", sign(r.s("imAccount") == null ? r.tail : r.s("imAccount"))));
        b.on("/file/uploadByteFile", r -> {
            if (r.file == null) {
                throw new Fail(BAD, "没有上传文件");
            }
            String name = s.files.size() + 1 + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "");
            s.files.put(name, r.file);
            return obj("url", r.fileUrl(name), "fileName", r.fileName);
        });

        // The recruiter's onboarding: node 0 identity, 1 company, 2/3 name card, 4 licence, 5 audit.
        b.on("/app/user/identifyCheck", r -> {
            String name = r.need("realName", "姓名");
            String number = r.need("idCardNo", "身份证号").toUpperCase();
            if (!idNumberValid(number)) {
                throw new Fail(BAD, "身份证号与姓名不匹配");
            }
            r.user.put("idName", name);
            r.user.put("idNumber", number);
            return null;
        });
        b.on("/app/user/faceCheck", r -> {
            if (r.user.getString("idNumber") == null || !r.user.getString("idNumber").equalsIgnoreCase(r.s("idCardNo"))
                    || !r.user.getString("idName").equals(r.s("realName"))) {
                throw new Fail(BAD, "请先完成实名认证");
            }
            r.user.put("orgUserName", r.user.getString("idName"));
            node(r.user, 1, 0);
            return null;
        });
        b.on("/app/user/getCompanyInfo", r -> {
            List<JSONObject> found = companies(s, r.need("companyName", "公司名称"));
            return found.isEmpty() ? null : obj("companyName", found.get(0).getString("name"), "keyNo", found.get(0).getString("keyNo"));
        });
        b.on("/wechat/auth/queryCompany", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : companies(s, r.need("companyName", "公司名称"))) {
                list.add(pick(c, "name", "keyNo"));
            }
            return list;
        });
        b.on("/organization/getByCompany", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject o : s.by("org", "companyKeyNo", r.tail)) {
                list.add(orgRow(s, o));
            }
            return list;
        });
        b.on("/app/user/joinOrganizaiton", r -> {
            onboarding(r.user);
            JSONObject org = s.must("org", r.id("orgId"), "组织");
            joinOrg(r.user, org, false);
            node(r.user, 3, 0);
            return null;
        });
        b.on("/app/user/createOrganization", r -> {
            onboarding(r.user);
            JSONObject c = s.first("company", row -> row.getString("keyNo").equals(r.s("keyNo")));
            int industry = r.i("industryType", 0);
            if (c == null || industryName(s, industry).isEmpty() || s.label("companyScaleDropData", r.i("companyScale", 0)).isEmpty()) {
                throw new Fail(BAD, "请选择公司、规模和行业");
            }
            JSONObject org = s.add("org", obj("organizationName", r.need("organizationName", "组织简称"),
                    "abbreviation", r.s("organizationName"), "companyName", c.getString("name"),
                    "companyKeyNo", c.getString("keyNo"), "companyScale", r.i("companyScale", 0),
                    "industryType", industry, "headImg", "", "introduction", "", "environment", "",
                    "authStatus", 0, "startDate", c.getString("startDate"), "registCapi", c.getString("registCapi"),
                    "operName", c.getString("operName"), "address", c.getString("address")));
            joinOrg(r.user, org, true);
            node(r.user, 2, 0);
            return null;
        });
        b.on("/app/user/saveBusinessCard", r -> {
            if (r.user.getIntValue("orgId") == 0) {
                throw new Fail(BAD, "请先选择公司");
            }
            r.user.put("orgUserHeadImg", r.s("headImg"));
            r.user.put("orgUserName", r.need("userName", "姓名"));
            r.user.put("position", r.need("position", "职务"));
            r.user.put("email", r.s("email"));
            node(r.user, 4, 0);
            return null;
        });
        b.on("/app/user/approvalLicense", r -> {
            if (r.user.getIntValue("orgUserNodeId") < 4) {
                throw new Fail(BAD, "请先完成名片");
            }
            r.user.put("licenseImg", r.need("licenseUrl", "营业执照"));
            r.user.put("approvalState", 1);
            r.user.put("currentNodeCause", "");
            node(r.user, 5, 1);
            return obj("result", 1);
        });

        // Account settings.
        b.on("/wechat/updateInfo/changeOrgUserMsgRemind", r -> settings(r, r.i("liveRole", 2)));
        b.on("/wechat/updateInfo/changeSeekerMsgRemind", r -> settings(r, 1));
        b.on("/wechat/updateInfo/getGreetList", r -> {
            int role = r.i("liveRole", r.user.getIntValue("liveRole"));
            int chosen = r.user.getIntValue("greet" + role);
            JSONArray list = new JSONArray();
            for (Object o : s.dict(role == 2 ? "orgUserGreetWords" : "seekerGreetWords")) {
                JSONObject g = (JSONObject) ((JSONObject) o).clone();
                g.put("selected", g.getIntValue("id") == chosen);
                list.add(g);
            }
            return list;
        });
        b.on("/wechat/updateInfo/changeSeekerGreet", r -> greet(s, r, 1));
        b.on("/wechat/updateInfo/changeOrgUserGreet", r -> greet(s, r, 2));
        b.on("/wechat/updateInfo/updatePwd", r -> {
            String old = r.s("oldPassword");
            if (r.user.getString("password") != null && !r.user.getString("password").equals(old)) {
                throw new Fail(BAD, "原密码错误");
            }
            String pwd = r.need("password", "新密码");
            if (pwd.length() < 6) {
                throw new Fail(BAD, "密码至少6位");
            }
            r.user.put("password", pwd);
            return null;
        });
        b.on("/wechat/updateInfo/checkOldPhoneNo", r -> {
            checkCode(s, r.user.getString("phoneNo"), r.need("code", "验证码"));
            r.user.put("phoneChecked", true);
            return null;
        });
        b.on("/wechat/updateInfo/updatePhoneNo", r -> {
            String phone = phone(r.need("phoneNo", "手机号"));
            if (!r.user.getBooleanValue("phoneChecked")) {
                throw new Fail(BAD, "请先验证原手机号");
            }
            if (!s.by("user", "phoneNo", phone).isEmpty()) {
                throw new Fail(BAD, "该手机号已注册");
            }
            checkCode(s, phone, r.need("code", "验证码"));
            r.user.put("phoneNo", phone);
            r.user.remove("phoneChecked");
            return null;
        });
        b.on("/wechat/updateInfo/bindWechatNo", r -> {
            r.user.put("wechatNo", r.need("wechatNo", "微信号"));
            return null;
        });
        b.on("/wechat/updateInfo/updateOrgUserInfo", r -> {
            String head = r.s("headImg");
            String position = r.s("position");
            if (head != null && !head.isEmpty()) {
                r.user.put("orgUserHeadImg", head);
            }
            if (position != null && !position.isEmpty()) {
                r.user.put("position", position);
            }
            return null;
        });
        b.on("/wechat/feedback/create", r -> {
            int type = r.i("type", -1);
            if (s.label("feedbackInfoList", type).isEmpty()) {
                throw new Fail(BAD, "请选择反馈类型");
            }
            return s.add("feedback", obj("userId", r.uid(), "type", type, "content", r.need("content", "反馈内容"),
                    "phoneNo", r.s("phoneNo"), "pictures", r.s("pictures"), "liveRole", r.i("liveRole", 1))).get("id");
        });
    }

    static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(BAD, "请输入正确的手机号");
        }
        return phone;
    }

    /** A code is good once: it must be the last one sent to this phone. */
    static void checkCode(Store s, String phone, String code) {
        if (!code.equals(s.smsCodes.get(phone))) {
            throw new Fail(BAD, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    static JSONObject newUser(Store s, String phone) {
        JSONObject u = s.add("user", obj("phoneNo", phone, "liveRole", 0, "complete", false, "realName", "",
                "headImg", "", "wechatNo", "", "orgUserState", 0, "orgUserNodeId", 0, "orgUserNodeState", 0,
                "approvalState", -1, "balance", 0.0, "jobHuntStatus", 0, "selfIntroduction", ""));
        u.put("imAccount", "seeker" + u.getIntValue("id"));
        u.put("orgUserImAccount", "hr" + u.getIntValue("id"));
        return u;
    }

    /** Hands out a new token and answers with the PersonInfo of the user. */
    static JSONObject login(Store s, JSONObject u) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject p = pick(u, "token", "liveRole", "complete", "headImg", "realName", "phoneNo", "wechatNo",
                "imAccount", "orgUserImAccount", "orgUserName", "orgName", "orgUserState", "orgUserNodeId", "orgUserNodeState");
        p.put("tokenType", "token");
        p.put("hasPwd", u.getString("password") == null ? 0 : 1);
        p.put("hasIntention", s.by("intention", "userId", u.get("id")).isEmpty() ? 0 : 1);
        p.put("imSdkAppId", IM_APP_ID);
        p.put("imUserSign", sign(u.getString("imAccount")));
        p.put("orgUserImUserSign", sign(u.getString("orgUserImAccount")));
        p.put("state", 1);
        return p;
    }

    static String sign(String imAccount) {
        return "sig-" + imAccount;
    }

    /** A recruiter may pick an organization once identified and while not yet active. */
    static void onboarding(JSONObject u) {
        if (u.getIntValue("orgUserNodeId") < 1 || u.getIntValue("orgUserState") != 0) {
            throw new Fail(BAD, u.getIntValue("orgUserState") != 0 ? "您已加入组织" : "请先完成实名认证");
        }
    }

    static void node(JSONObject u, int node, int state) {
        u.put("orgUserNodeId", node);
        u.put("orgUserNodeState", state);
    }

    /**
     * The platform's reviewers decide every review pending for this account: its recruiter audit
     * (approval makes it an active recruiter), its organization's certification or remittance
     * (refusal leaves it uncertified, certStatus 2), and its applications to special areas and job fairs.
     */
    static void audit(Store s, JSONObject u, boolean approved, String cause) {
        if (u.getIntValue("orgUserNodeId") == 5 && u.getIntValue("orgUserNodeState") == 1) {
            node(u, 5, approved ? 2 : 0);
            u.put("approvalState", approved ? 2 : 0);
            u.put("currentNodeCause", approved ? "" : cause);
            u.put("orgUserState", approved ? 1 : 0);
            u.put("memberStatus", approved ? 1 : 0);
        }
        JSONObject org = s.get("org", u.getIntValue("orgId"));
        if (org != null && (org.getIntValue("authStatus") == 1 && org.getIntValue("certStatus") == 0 || org.getIntValue("remitStatus") == 1)) {
            org.put("authStatus", approved ? 1 : 0);
            org.put("certStatus", approved ? 1 : 2);
            org.put("remitStatus", approved ? 1 : 0);
        }
        for (JSONObject j : s.where("fairJoin", j -> j.getIntValue("orgUserId") == u.getIntValue("id") && j.getIntValue("state") == 0)) {
            j.put("state", approved ? 1 : 2);
            j.put("approvalTime", Store.now());
        }
    }

    static void joinOrg(JSONObject u, JSONObject org, boolean admin) {
        u.put("orgId", org.getIntValue("id"));
        u.put("orgName", org.getString("companyName"));
        u.put("memberStatus", 0);
        if (admin) {
            org.put("adminId", u.getIntValue("id"));
        }
    }

    /** The business registry's companies whose name contains the typed text, one of that very name first. */
    static List<JSONObject> companies(Store s, String name) {
        List<JSONObject> found = s.where("company", row -> row.getString("name").contains(name));
        found.sort(Comparator.comparing(row -> !row.getString("name").equals(name)));
        return found;
    }

    static JSONObject orgRow(Store s, JSONObject o) {
        JSONObject row = pick(o, "id", "organizationName", "companyName");
        row.put("organizaitonHeadImg", o.getString("headImg"));
        row.put("industryName", industryName(s, o.getIntValue("industryType")));
        row.put("memberNum", members(s, o).size());
        return row;
    }

    static List<JSONObject> members(Store s, JSONObject org) {
        return s.where("user", u -> u.getIntValue("orgId") == org.getIntValue("id"));
    }

    /** The name of an industry (a child of an industryTypeDropData group) by its id. */
    static String industryName(Store s, int id) {
        for (Object g : s.dict("industryTypeDropData")) {
            for (Object c : ((JSONObject) g).getJSONArray("children")) {
                if (((JSONObject) c).getIntValue("id") == id) {
                    return ((JSONObject) c).getString("name");
                }
            }
        }
        return "";
    }

    /** The recruiter detail (UserDetailBean). */
    static JSONObject orgUserDetail(Store s, JSONObject u) {
        int id = u.getIntValue("id");
        JSONObject org = s.get("org", u.getIntValue("orgId"));
        JSONObject room = s.first("room", row -> row.getIntValue("orgUserId") == id);
        JSONObject d = pick(u, "phoneNo", "wechatNo", "orgUserHeadImg", "approvalState", "currentNodeCause", "balance", "position");
        d.put("imAccount", u.getString("orgUserImAccount"));
        d.put("imUserSign", sign(u.getString("orgUserImAccount")));
        d.put("userName", u.getString("orgUserName"));
        d.put("companyName", org == null ? "" : org.getString("companyName"));
        d.put("status", u.getIntValue("orgUserState"));
        d.put("currentNodeId", u.getIntValue("orgUserNodeId"));
        d.put("currentNodeState", u.getIntValue("orgUserNodeState"));
        d.put("isSvip", PayRoutes.isSvip(u) ? 1 : 0);
        d.put("roomId", room == null ? 0 : room.getIntValue("id"));
        d.put("roomName", room == null ? "" : room.getString("name"));
        d.put("roomVoice", room == null ? 0 : room.getIntValue("voice"));
        d.put("activePosCount", s.where("position", p -> p.getIntValue("orgUserId") == id && p.getIntValue("status") == 1).size());
        d.put("chatCount", s.by("chat", "orgUserId", id).size());
        d.put("collectCount", s.by("resumeCollect", "orgUserId", id).size());
        d.put("pendingInterviewCount", s.where("interview", i -> i.getIntValue("orgUserId") == id && RoomRoutes.interviewState(i) <= 1).size());
        return d;
    }

    /** Reads the reminder settings of a role and changes those sent with a value other than -1. */
    static JSONObject settings(BackendServer.Req r, int role) {
        JSONObject set = r.user.getJSONObject("settings" + role);
        if (set == null) {
            set = obj("isChatRemind", 1, "isContactRemind", 1, "isInterviewRemind", 1, "isResumeRemind", 1, "openWechatMsg", 0);
            r.user.put("settings" + role, set);
        }
        for (String k : set.keySet()) {
            int v = r.i(k, -1);
            if (v == 0 || v == 1) {
                set.put(k, v);
            }
        }
        return set;
    }

    static Object greet(Store s, BackendServer.Req r, int role) {
        int id = r.id("id");
        for (Object o : s.dict(role == 2 ? "orgUserGreetWords" : "seekerGreetWords")) {
            if (((JSONObject) o).getIntValue("id") == id) {
                r.user.put("greet" + role, id);
                return null;
            }
        }
        throw new Fail(BAD, "请选择招呼语");
    }

    /** The greeting the user chose for a role, or the first one. */
    static String greeting(Store s, JSONObject u, int role) {
        JSONArray words = s.dict(role == 2 ? "orgUserGreetWords" : "seekerGreetWords");
        for (Object o : words) {
            if (((JSONObject) o).getIntValue("id") == u.getIntValue("greet" + role)) {
                return ((JSONObject) o).getString("sentence");
            }
        }
        return words.getJSONObject(0).getString("sentence");
    }

    /** Checks the format and the check digit of an 18-digit resident ID number. */
    static boolean idNumberValid(String n) {
        if (!n.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (n.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == n.charAt(17);
    }
}
