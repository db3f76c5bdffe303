/*
 * Stand-in for the app's backend, which can't be had here: part of a small in-memory server that
 * replaces it for runs and tests (see BackendServer).
 */
package com.prinenor.zhaocai.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.prinenor.zhaocai.backend.BackendServer.BAD;
import static com.prinenor.zhaocai.backend.BackendServer.Fail;
import static com.prinenor.zhaocai.backend.BackendServer.Req;
import static com.prinenor.zhaocai.backend.BackendServer.obj;
import static com.prinenor.zhaocai.backend.BackendServer.page;
import static com.prinenor.zhaocai.backend.BackendServer.pick;

/**
 * The job seeker's side. The drop-down dictionaries, the profile
 * and resume parts, job intentions and job-hunt status, the job list with its filters, job and
 * company details, collected jobs, the interview tab (rooms, fairs, special areas), chats with
 * recruiters, the seeker's interviews and the share code image.
 */
final class SeekerRoutes {
    private SeekerRoutes() {
    }

    static void register(BackendServer b) {
        Store s = b.store;
        b.on("/dropdown/wechat", r -> {
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"educationTypeDropData", "educationLevelDropData", "experienceLevelDropData",
                    "salaryLevelDropData", "companyScaleDropData", "jobWantedDropData", "feedbackInfoList",
                    "industryTypeDropData", "positionCategories"}) {
                d.put(k, s.dict(k));
            }
            JSONArray hot = new JSONArray();
            JSONArray album = new JSONArray();
            for (Object o : s.dict("cities")) {
                JSONObject c = (JSONObject) o;
                JSONObject info = cityInfo(c.getString("id"), c.getString("name"), c, true);
                if (c.getBooleanValue("hot")) {
                    hot.add(info);
                }
                JSONObject group = album.isEmpty() ? null : album.getJSONObject(album.size() - 1);
                if (group == null || !group.getString("firstAlbum").equals(c.getString("letter"))) {
                    album.add(group = obj("firstAlbum", c.getString("letter"), "cityviewList", new JSONArray()));
                }
                group.getJSONArray("cityviewList").add(info);
            }
            d.put("citys", obj("hotCitylist", hot, "albumcityListList", album));
            return d;
        });
        b.on("/dropdown/districts", r -> {
            JSONObject c = s.city(r.tail);
            if (c == null) {
                throw new Fail(BAD, "城市不存在");
            }
            // The districts only: AreaActivity puts the whole city in front of them itself.
            JSONArray list = new JSONArray();
            for (Object d : c.getJSONArray("districts")) {
                list.add(cityInfo(((JSONObject) d).getString("id"), ((JSONObject) d).getString("name"), c, false));
            }
            return list;
        });

        // The profile and the resume.
        b.on("/wechat/userBasic/detail", r -> {
            JSONObject u = r.user;
            int id = r.uid();
            JSONObject d = resume(s, u);
            d.putAll(pick(u, "id", "realName", "headImg", "gender", "birthday", "startWorkDate", "complete", "imAccount", "jobHuntStatus"));
            d.put("userName", u.getString("realName"));
            d.put("resumeId", id);
            d.put("hasPwd", u.getString("password") == null ? 0 : 1);
            d.put("imUserSign", AccountRoutes.sign(u.getString("imAccount")));
            d.put("imSdkAppId", AccountRoutes.IM_APP_ID);
            d.put("genderDesc", u.getIntValue("gender") == 2 ? "女" : u.getIntValue("gender") == 1 ? "男" : "");
            d.put("chatCount", s.where("chat", c -> c.getIntValue("seekerId") == id && c.getIntValue("seekerChatted") == 1).size());
            d.put("interviewCount", s.by("interview", "seekerId", id).size());
            d.put("posCollectCount", s.by("posCollect", "seekerId", id).size());
            d.put("resumeCompleteRate", completeRate(s, u) + "%");
            d.put("state", 1);
            return d;
        });
        b.on("/wechat/user/saveBasicInfo", r -> {
            int gender = r.i("gender", 0);
            if (gender != 1 && gender != 2) {
                throw new Fail(BAD, "请选择性别");
            }
            r.user.put("realName", r.need("realName", "姓名"));
            r.user.put("gender", gender);
            r.user.put("birthday", month(r.need("birthday", "出生年月")));
            r.user.put("startWorkDate", month(r.need("startWorkDate", "参加工作时间")));
            r.user.put("headImg", r.need("headImg", "头像"));
            r.user.put("complete", true);
            touch(r.user);
            return null;
        });
        b.on("/wechat/resume/detail", r -> resume(s, r.user));
        b.on("/wechat/resume/updateSelfIntroduce", r -> {
            r.user.put("selfIntroduction", r.need("selfIntroduction", "自我介绍"));
            touch(r.user);
            return null;
        });
        b.on("/wechat/resume/updateJobHuntingStatus", r -> {
            status(s, r.user, r.i("jobHuntStatus", -1));
            return null;
        });
        b.on("/wechat/resume/addWorkExperience", r -> s.add("work", work(s, r, obj("userId", r.uid()))).get("id"));
        b.on("/wechat/resume/updateWorkExperience", r -> {
            work(s, r, own(s, r, "work", "工作经历"));
            return null;
        });
        b.on("/wechat/resume/delWork", r -> remove(s, r, "work", "工作经历"));
        b.on("/wechat/resume/addEducationExperience", r -> s.add("education", education(s, r, obj("userId", r.uid()))).get("id"));
        b.on("/wechat/resume/updateEducationExperience", r -> {
            education(s, r, own(s, r, "education", "教育经历"));
            return null;
        });
        b.on("/wechat/resume/delEducation", r -> remove(s, r, "education", "教育经历"));
        b.on("/wechat/resume/addProjectExperience", r -> s.add("project", project(r, obj("userId", r.uid()))).get("id"));
        b.on("/wechat/resume/updateProjectExperience", r -> {
            project(r, own(s, r, "project", "项目经历"));
            return null;
        });
        b.on("/wechat/resume/delProject", r -> remove(s, r, "project", "项目经历"));

        // Job intentions: at most three.
        b.on("/wechat/jobIntention/info", r -> {
            JSONObject d = pick(r.user, "jobHuntStatus");
            d.put("id", r.uid());
            d.put("jobHuntStatusDesc", s.label("jobWantedDropData", r.user.get("jobHuntStatus")));
            d.put("tbJobIntentionList", s.by("intention", "userId", r.uid()));
            return d;
        });
        b.on("/wechat/jobIntention/addJobIntention", r -> {
            if (s.by("intention", "userId", r.uid()).size() >= 3) {
                throw new Fail(BAD, "最多添加3个求职意向");
            }
            // The add screens outside onboarding send status 0: no status chosen, the old one stays.
            if (r.i("jobHuntStatus", 0) != 0) {
                status(s, r.user, r.i("jobHuntStatus", -1));
            }
            return s.add("intention", intention(s, r, obj("userId", r.uid(), "resumeId", r.uid()))).get("id");
        });
        b.on("/wechat/jobIntention/updateJobIntention", r -> {
            intention(s, r, own(s, r, "intention", "求职意向"));
            return null;
        });
        b.on("/wechat/jobIntention/delete", r -> remove(s, r, "intention", "求职意向"));

        // Jobs and companies.
        b.on("/wechat/posSeek/list", r -> {
            double lat = r.d("lat");
            double lng = r.d("lng");
            String city = r.s("cityId");
            String area = r.s("areaCode");
            String code = r.s("positionCode");
            String kw = r.s("keyword");
            List<String> ed = list(r.s("education"));
            List<String> ex = list(r.s("experience"));
            JSONObject salary = s.item("salaryLevelDropData", "index", r.i("salary", 0));
            List<JSONObject> rows = s.where("position", p -> p.getIntValue("status") == 1
                    && (empty(city) || city.equals(p.getString("cityCode")))
                    && (empty(area) || area.equals(city) || area.equals(p.getString("districtCode")))
                    && (empty(code) || "0".equals(code) || code.equals(p.getString("jobType")))
                    && (empty(kw) || (p.getString("positionName") + orgName(s, p)).contains(kw))
                    && (ed.isEmpty() || ed.contains("0") || ed.contains(p.getString("educationRequire")))
                    && (ex.isEmpty() || ex.contains("0") || ex.contains(p.getString("experienceRequire")))
                    && (salary == null || salary.getIntValue("index") == 0 || overlaps(p.getString("salaryLevel"), salary)));
            if (r.i("type", 0) == 1 && (lat != 0 || lng != 0)) {
                rows.sort(Comparator.comparingDouble(p -> km(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng"))));
            } else {
                rows.sort(Comparator.comparing((JSONObject p) -> PayRoutes.pinned(s, p))
                        .thenComparing(p -> p.getLongValue("hotUntil") > System.currentTimeMillis())
                        .thenComparingInt(p -> p.getIntValue("id")).reversed());
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : rows) {
                out.add(postInfo(s, p, lat, lng));
            }
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/wechat/posSeek/detail", r -> {
            JSONObject p = s.must("position", r.id("id"), "职位");
            JSONObject hr = s.get("user", p.getIntValue("orgUserId"));
            JSONObject org = s.get("org", p.getIntValue("orgId"));
            JSONObject room = s.first("room", x -> x.getIntValue("orgUserId") == p.getIntValue("orgUserId"));
            JSONObject d = postInfo(s, p, 0, 0);
            d.putAll(pick(p, "educationRequire", "experienceRequire", "status"));
            d.putAll(pick(org, "companyScale", "industryType"));
            d.put("publisher", hr.getString("orgUserName"));
            d.put("publishPosition", hr.getString("position"));
            d.put("headImg", hr.getString("orgUserHeadImg"));
            d.put("aliveTime", alive(hr));
            d.put("publishOrgName", org.getString("organizationName"));
            d.put("publishCompanyName", org.getString("companyName"));
            d.put("orgHeadImg", org.getString("headImg"));
            d.put("orgId", org.getIntValue("id"));
            d.put("orgUserId", hr.getIntValue("id"));
            d.put("orgUserImAccount", hr.getString("orgUserImAccount"));
            d.put("roomId", room == null ? "" : room.getString("id"));
            d.put("roomTitle", room == null ? "" : room.getString("name"));
            d.put("collected", s.first("posCollect", c -> c.getIntValue("seekerId") == r.uid() && c.getIntValue("positionId") == p.getIntValue("id")) == null ? 0 : 1);
            JSONObject chat = chat(s, r.uid(), hr.getIntValue("id"));
            d.put("chatted", chat == null ? 0 : 1);
            d.put("seekerEntry", chat == null ? 0 : chat.getIntValue("seekerEntered"));
            if (r.uid() != hr.getIntValue("id")) {
                view(s, "position", r.uid(), hr.getIntValue("id"), p.getIntValue("id"));
            }
            return d;
        });
        b.on("/wechat/positionCollect/collect", r -> {
            JSONObject p = s.must("position", r.id("positionId"), "职位");
            if (collect(s, r.uid(), p.getIntValue("id")) == null) {
                s.add("posCollect", obj("seekerId", r.uid(), "positionId", p.getIntValue("id")));
            }
            return null;
        });
        b.on("/wechat/positionCollect/cancelCollect", r -> {
            JSONObject c = collect(s, r.uid(), r.id("positionId"));
            if (c == null) {
                throw new Fail(BAD, "未收藏该职位");
            }
            s.remove("posCollect", c.getIntValue("id"));
            return null;
        });
        b.on("/app/positionRecord/list", r -> {
            List<JSONObject> out = new ArrayList<>();
            boolean chats = r.i("type", 0) == 0;
            for (JSONObject row : s.by(chats ? "chat" : "posCollect", "seekerId", r.uid())) {
                JSONObject p = s.get("position", row.getIntValue("positionId"));
                if (p != null && (!chats || row.getIntValue("seekerChatted") == 1)) {
                    out.add(postInfo(s, p, 0, 0));
                }
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/keywordInfo/getKeywords", r -> {
            Map<String, Integer> counts = new HashMap<>();
            for (JSONObject p : s.by("position", "status", 1)) {
                counts.merge(p.getString("positionName"), 1, Integer::sum);
            }
            List<Map.Entry<String, Integer>> top = new ArrayList<>(counts.entrySet());
            top.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            JSONArray list = new JSONArray();
            for (int i = 0; i < top.size() && i < 10; i++) {
                list.add(obj("keyword", top.get(i).getKey()));
            }
            return list;
        });
        b.on("/wechat/hotCompany/list", r -> {
            String city = r.s("cityId");
            String kw = r.s("keyword");
            List<String> scale = list(r.s("companyScale"));
            List<String> industry = list(r.s("industryType"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject org : s.all("org")) {
                List<JSONObject> live = s.where("position", p -> p.getIntValue("orgId") == org.getIntValue("id")
                        && p.getIntValue("status") == 1 && (empty(city) || city.equals(p.getString("cityCode"))));
                if (!live.isEmpty() && (scale.isEmpty() || scale.contains(org.getString("companyScale")))
                        && (industry.isEmpty() || industry.contains(org.getString("industryType")))
                        && (empty(kw) || (org.getString("companyName") + org.getString("organizationName")).contains(kw))) {
                    JSONObject c = company(s, org);
                    JSONObject hot = live.get(live.size() - 1);
                    c.put("hotPositionName", hot.getString("positionName"));
                    c.put("hotSalaryLevel", hot.getString("salaryLevel"));
                    c.put("livePosNum", live.size());
                    out.add(c);
                }
            }
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/wechat/hotCompany/detail", r -> {
            JSONObject org = s.must("org", r.id("companyId"), "公司");
            JSONObject c = company(s, org);
            JSONArray hot = new JSONArray();
            for (JSONObject p : s.where("position", p -> p.getIntValue("orgId") == org.getIntValue("id") && p.getIntValue("status") == 1)) {
                hot.add(postInfo(s, p, 0, 0));
            }
            c.put("hotPositionList", hot);
            return c;
        });
        b.on("/qrCode/getQRCode", r -> {
            String name = "code-" + Math.abs((r.s("page") + "?" + r.s("scene")).hashCode()) + ".png";
            if (!s.files.containsKey(name)) {
                s.files.put(name, codeImage(r.s("page") + "?" + r.s("scene")));
            }
            return obj("url", r.fileUrl(name));
        });

        // The interview tab: special areas and fairs of the city, then the recruiters' rooms.
        b.on("/wechat/faceToFace/list", r -> {
            String city = r.s("cityId");
            String area = r.s("areaCode");
            List<JSONObject> out = new ArrayList<>();
            for (Object o : s.dict("specialAreas")) {
                JSONObject a = (JSONObject) o;
                if (inPlace(a, city, area)) {
                    out.add(obj("type", 1, "specialAreaId", a.getString("id"), "title", a.getString("areaName"),
                            "startTime", RoomRoutes.day(a.getIntValue("startInDays"))));
                }
            }
            for (Object o : s.dict("jobFairs")) {
                JSONObject f = (JSONObject) o;
                if (inPlace(f, city, area)) {
                    JSONObject row = pick(f, "theme", "organizeCompany", "coOrganizeCompanyList");
                    row.putAll(obj("type", 2, "jobFairId", f.getString("id"), "title", f.getString("fairName"),
                            "startTime", RoomRoutes.day(f.getIntValue("startInDays"))));
                    out.add(row);
                }
            }
            for (JSONObject room : s.all("room")) {
                List<JSONObject> pos = s.where("position", p -> p.getIntValue("orgUserId") == room.getIntValue("orgUserId")
                        && p.getIntValue("status") == 1 && (empty(city) || city.equals(p.getString("cityCode")))
                        && (empty(area) || area.equals(city) || area.equals(p.getString("districtCode"))));
                if (!pos.isEmpty()) {
                    out.add(roomRow(s, room, pos));
                }
            }
            return page(out, r, "pageNum", "pageSize");
        });
        b.on("/wechat/faceToFace/getRecruitRoomDetail", r -> RoomRoutes.roomDetail(s, s.must("room", r.id("roomId"), "招聘间")));

        // Chats with recruiters.
        b.on("/imConnect/addImEnterpriserInfo", r -> {
            JSONObject hr = s.first("user", u -> r.need("orgUserImAccount", "招聘者").equals(u.getString("orgUserImAccount")));
            JSONObject p = s.must("position", r.i("positionId", -1), "职位");
            if (hr == null || p.getIntValue("orgUserId") != hr.getIntValue("id")) {
                throw new Fail(BAD, "招聘者不存在");
            }
            JSONObject chat = chat(s, r.uid(), hr.getIntValue("id"));
            if (chat == null) {
                chat = s.add("chat", obj("seekerId", r.uid(), "orgUserId", hr.getIntValue("id"), "positionId", p.getIntValue("id"),
                        "startPoint", 1, "chatTime", Store.now()));
            }
            chat.put("positionId", p.getIntValue("id"));
            boolean first = chat.getIntValue("seekerEntered") == 0;
            chat.put("seekerEntered", 1);
            chat.put("seekerDeleted", 0);
            JSONObject room = s.first("room", x -> x.getIntValue("orgUserId") == hr.getIntValue("id"));
            JSONObject d = chatState(chat, "orgUser");
            d.putAll(obj("id", chat.getIntValue("id"), "isFirst", first ? 1 : 0, "type", 1,
                    "greetSentence", AccountRoutes.greeting(s, r.user, 1), "latestStartTime", chat.getString("chatTime"),
                    "minePhoneNo", r.user.getString("phoneNo"), "mineWechatNo", r.user.getString("wechatNo"),
                    "orgName", orgName(s, p), "seekerEntry", 1, "orgUserId", hr.getIntValue("id"),
                    "orgUserImAccount", hr.getString("orgUserImAccount"), "orgUserName", hr.getString("orgUserName"),
                    "roomId", room == null ? "" : room.getString("id"), "roomTitle", room == null ? "" : room.getString("name"),
                    "startPointDesc", "职位详情", "wxPositionSearch", postInfo(s, p, 0, 0), "wxImSeekBasicInfo", seekerCard(s, r.user, p)));
            return d;
        });
        b.on("/imConnect/getSeekerChatList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : s.where("chat", c -> c.getIntValue("seekerId") == r.uid() && c.getIntValue("seekerDeleted") == 0)) {
                list.add(conversation(s, c));
            }
            return list;
        });
        b.on("/imConnect/getSeekerChatDetail", r -> {
            JSONObject hr = s.first("user", u -> r.tail != null && r.tail.equals(u.getString("orgUserImAccount")));
            JSONObject c = hr == null ? null : chat(s, r.uid(), hr.getIntValue("id"));
            if (c == null) {
                throw new Fail(BAD, "会话不存在");
            }
            return conversation(s, c);
        });
        b.on("/imConnect/updateSeekerChatRecord", r -> {
            JSONObject c = chat(s, r.uid(), r.i("orgUserId", -1));
            if (c == null) {
                throw new Fail(BAD, "会话不存在");
            }
            exchange(c, r.i("exchangeType", -1), "seeker");
            return null;
        });
        b.on("/wechat/mineInterview/detail", r -> {
            JSONObject i = RecruiterRoutes.interview(s, r.id("id"), "seekerId", r.uid());
            JSONObject p = s.get("position", i.getIntValue("positionId"));
            JSONObject org = s.get("org", i.getIntValue("orgId"));
            JSONObject hr = s.get("user", i.getIntValue("orgUserId"));
            return obj("id", i.getIntValue("id"), "companyName", org.getString("companyName"), "orgLogo", org.getString("headImg"),
                    "orgUserName", hr.getString("orgUserName"), "orgUserHeadImg", hr.getString("orgUserHeadImg"),
                    "positionName", p.getString("positionName"), "salaryLevel", p.getString("salaryLevel"),
                    "startDate", i.getString("interviewTime"), "address", p.getString("workPlace"), "phone", i.getString("phoneNo"),
                    "state", RoomRoutes.interviewState(i));
        });
        b.on("/wechat/mineInterview/answerInterview", r -> {
            int state = r.i("state", -1);
            if (state != 1 && state != 4) {
                throw new Fail(BAD, "请选择接受或拒绝");
            }
            RoomRoutes.move(RecruiterRoutes.interview(s, r.id("id"), "seekerId", r.uid()), state, 0, 0);
            return null;
        });
        b.on("/wechat/mineInterview/cancelInterviewInfo", r -> {
            RoomRoutes.move(RecruiterRoutes.interview(s, r.id("id"), "seekerId", r.uid()), 2, 1, 1);
            return null;
        });
        b.on("/wechat/mineInterview/list", r -> {
            boolean pending = r.i("type", 1) == 1;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject i : s.by("interview", "seekerId", r.uid())) {
                int state = RoomRoutes.interviewState(i);
                if (pending == (state <= 1)) {
                    JSONObject p = s.get("position", i.getIntValue("positionId"));
                    JSONObject org = s.get("org", i.getIntValue("orgId"));
                    out.add(obj("id", i.getIntValue("id"), "orgLogo", org.getString("headImg"), "companyName", org.getString("companyName"),
                            "positionName", p == null ? "" : p.getString("positionName"), "salaryLevel", p == null ? "" : p.getString("salaryLevel"),
                            "startDate", i.getString("interviewTime"), "state", state));
                }
            }
            Collections.reverse(out);
            return page(out, r, "pageNum", "pageSize");
        });
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v) || "-1".equals(v);
    }

    /** The values of a comma-separated parameter. */
    static List<String> list(String v) {
        List<String> out = new ArrayList<>();
        if (!empty(v)) {
            for (String x : v.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    static JSONObject cityInfo(String id, String name, JSONObject city, boolean isCity) {
        return obj("id", id, "name", name, "areaCode", isCity ? "" : id, "areaName", isCity ? "" : name,
                "lat", city.getDoubleValue("lat"), "lng", city.getDoubleValue("lng"), "city", isCity, "types", 0, "checked", false);
    }

    /** A "yyyy-MM" month; other text is refused. */
    static String month(String v) {
        if (!v.matches("\\d{4}-\\d{2}.*")) {
            throw new Fail(BAD, "日期格式错误");
        }
        return v.substring(0, 7);
    }

    /** Whole years from a "yyyy-MM" month to now. */
    static int years(String month) {
        if (month == null || month.length() < 7) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR) - Integer.parseInt(month.substring(0, 4));
        return Math.max(0, now.get(Calendar.MONTH) + 1 < Integer.parseInt(month.substring(5, 7)) ? y - 1 : y);
    }

    static String workingLife(JSONObject u) {
        if (u.getString("startWorkDate") == null) {
            return "";
        }
        int y = years(u.getString("startWorkDate"));
        return y == 0 ? "1年以内" : y + "年";
    }

    /** The seeker's highest education level (0 with none). */
    static int educationLevel(Store s, JSONObject u) {
        int best = 0;
        for (JSONObject e : s.by("education", "userId", u.get("id"))) {
            best = Math.max(best, e.getIntValue("educationLevel"));
        }
        return best;
    }

    static String educationDesc(Store s, JSONObject u) {
        return s.label("educationTypeDropData", educationLevel(s, u));
    }

    static void touch(JSONObject u) {
        u.put("resumeUpdateTime", Store.now());
    }

    static void status(Store s, JSONObject u, int status) {
        if (s.item("jobWantedDropData", "index", status) == null) {
            throw new Fail(BAD, "请选择求职状态");
        }
        u.put("jobHuntStatus", status);
    }

    /** The whole resume of a seeker (ResumeData, and the recruiter's ContentBean). */
    static JSONObject resume(Store s, JSONObject u) {
        JSONObject d = pick(u, "realName", "headImg", "gender", "birthday", "startWorkDate", "selfIntroduction", "jobHuntStatus");
        d.put("age", years(u.getString("birthday")));
        d.put("workingLife", workingLife(u));
        d.put("educationDesc", educationDesc(s, u));
        d.put("jobHuntStatusDesc", s.label("jobWantedDropData", u.get("jobHuntStatus")));
        d.put("updateTime", u.getString("resumeUpdateTime"));
        d.put("jobIntentionList", s.by("intention", "userId", u.get("id")));
        d.put("workExperienceList", s.by("work", "userId", u.get("id")));
        d.put("projectExperienceList", s.by("project", "userId", u.get("id")));
        d.put("educationExperienceList", s.by("education", "userId", u.get("id")));
        return d;
    }

    /** Share of the resume parts that are filled in, in percent. */
    static int completeRate(Store s, JSONObject u) {
        int parts = u.getBooleanValue("complete") ? 1 : 0;
        parts += empty(u.getString("selfIntroduction")) ? 0 : 1;
        for (String t : new String[]{"intention", "work", "education", "project"}) {
            parts += s.by(t, "userId", u.get("id")).isEmpty() ? 0 : 1;
        }
        return parts * 100 / 6;
    }

    /** A seeker as the recruiter's lists show one (resume id = the seeker's user id). */
    static JSONObject seekerCard(Store s, JSONObject u, JSONObject position) {
        JSONObject d = pick(u, "id", "realName", "headImg", "gender", "selfIntroduction");
        d.put("resumeId", u.getIntValue("id"));
        d.put("age", years(u.getString("birthday")));
        d.put("workingLife", workingLife(u));
        d.put("educationDesc", educationDesc(s, u));
        List<JSONObject> intentions = s.by("intention", "userId", u.get("id"));
        d.put("expectedSalary", intentions.isEmpty() ? "" : intentions.get(0).getString("expectedSalary"));
        d.put("position", position == null ? "" : position.getString("positionName"));
        d.put("salaryLevel", position == null ? "" : position.getString("salaryLevel"));
        return d;
    }

    /** The row of the table with the id of the request, if it is the user's own. */
    static JSONObject own(Store s, Req r, String table, String what) {
        JSONObject row = s.must(table, r.id("id"), what);
        if (row.getIntValue("userId") != r.uid()) {
            throw new Fail(BAD, what + "不存在");
        }
        touch(r.user);
        return row;
    }

    static Object remove(Store s, Req r, String table, String what) {
        s.remove(table, own(s, r, table, what).getIntValue("id"));
        return null;
    }

    static JSONObject work(Store s, Req r, JSONObject w) {
        String entry = month(r.need("entryTime", "入职时间"));
        String leave = month(r.need("departureTime", "离职时间"));
        if (leave.compareTo(entry) < 0) {
            throw new Fail(BAD, "离职时间不能早于入职时间");
        }
        w.put("companyName", r.need("companyName", "公司名称"));
        w.put("entryTime", entry);
        w.put("departureTime", leave);
        w.put("description", r.s("description"));
        w.put("industry", r.i("industry", 0));
        w.put("industryDesc", AccountRoutes.industryName(s, r.i("industry", 0)));
        w.put("jobType", r.s("jobType"));
        w.put("jobTypeDesc", s.positionName(String.valueOf(r.s("jobType"))));
        touch(r.user);
        return w;
    }

    static JSONObject education(Store s, Req r, JSONObject e) {
        String from = month(r.need("admissionTime", "入学时间"));
        String to = month(r.need("graduationTime", "毕业时间"));
        if (to.compareTo(from) < 0) {
            throw new Fail(BAD, "毕业时间不能早于入学时间");
        }
        int level = r.i("educationLevel", 0);
        if (s.label("educationTypeDropData", level).isEmpty()) {
            throw new Fail(BAD, "请选择学历");
        }
        e.put("schoolName", r.need("schoolName", "学校名称"));
        e.put("professionalName", r.need("professionalName", "专业名称"));
        e.put("educationLevel", level);
        e.put("educationLevelDesc", s.label("educationTypeDropData", level));
        e.put("admissionTime", from);
        e.put("graduationTime", to);
        touch(r.user);
        return e;
    }

    static JSONObject project(Req r, JSONObject p) {
        p.put("projectName", r.need("projectName", "项目名称"));
        p.put("jobRole", r.need("jobRole", "担任角色"));
        p.put("startTime", month(r.need("startTime", "开始时间")));
        p.put("endTime", month(r.need("endTime", "结束时间")));
        p.put("description", r.s("description"));
        p.put("introduction", r.s("description"));
        touch(r.user);
        return p;
    }

    static JSONObject intention(Store s, Req r, JSONObject i) {
        String city = r.need("intentionCityId", "期望城市");
        String code = r.need("positionCode", "期望职位");
        if (s.city(city) == null || s.positionName(code).isEmpty()) {
            throw new Fail(BAD, "期望城市或职位不存在");
        }
        i.put("intentionCityId", city);
        i.put("intentionCityName", s.cityName(city));
        i.put("positionCode", code);
        i.put("positionDesc", s.positionName(code));
        i.put("expectedSalary", r.need("expectedSalary", "期望薪资"));
        touch(r.user);
        return i;
    }

    /** The lowest and highest K of a salary like "5K-8K" ("0-0" is negotiable), or null. */
    static int[] salary(String level) {
        if (level == null || !level.matches("\\d+K?-\\d+K?")) {
            return null;
        }
        String[] parts = level.replace("K", "").split("-");
        int[] range = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        return range[1] == 0 ? null : range;
    }

    static boolean overlaps(String level, JSONObject item) {
        int[] range = salary(level);
        return range != null && range[0] < item.getIntValue("max") && range[1] > item.getIntValue("min");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String orgName(Store s, JSONObject position) {
        JSONObject org = s.get("org", position.getIntValue("orgId"));
        return org == null ? "" : org.getString("companyName");
    }

    /** A job as the lists show it (PostInfo and its kin). */
    static JSONObject postInfo(Store s, JSONObject p, double lat, double lng) {
        JSONObject d = pick(p, "id", "positionName", "salaryLevel", "experienceRequireDesc", "educationRequireDesc",
                "cityName", "districtName", "workPlace", "lat", "lng", "jobDescription", "jobType", "jobTypeDesc", "isHot", "status");
        JSONObject hr = s.get("user", p.getIntValue("orgUserId"));
        JSONObject org = s.get("org", p.getIntValue("orgId"));
        d.put("positionId", p.getIntValue("id"));
        d.put("orgName", org.getString("companyName"));
        d.put("industryTypeDesc", AccountRoutes.industryName(s, org.getIntValue("industryType")));
        d.put("companyScaleDesc", s.label("companyScaleDropData", org.get("companyScale")));
        d.put("recruiter", hr.getString("orgUserName"));
        d.put("recruiterName", hr.getString("orgUserName"));
        d.put("recruiterPosition", hr.getString("position"));
        d.put("recruiterHeadImg", hr.getString("orgUserHeadImg"));
        d.put("provinceName", "");
        d.put("distance", lat == 0 && lng == 0 ? "" : String.valueOf(Math.round(km(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng")) * 10) / 10.0));
        return d;
    }

    /** A company as the seeker sees it (its organization). */
    static JSONObject company(Store s, JSONObject org) {
        JSONObject c = pick(org, "id", "companyName", "abbreviation", "companyScale", "industryType", "introduction",
                "startDate", "registCapi", "operName", "address", "headImg");
        c.put("companyScaleDesc", s.label("companyScaleDropData", org.get("companyScale")));
        c.put("industryTypeDesc", AccountRoutes.industryName(s, org.getIntValue("industryType")));
        c.put("environmentList", list(org.getString("environment")));
        return c;
    }

    static JSONObject collect(Store s, int seeker, int position) {
        return s.first("posCollect", c -> c.getIntValue("seekerId") == seeker && c.getIntValue("positionId") == position);
    }

    /** The chat between a seeker and a recruiter, or null. */
    static JSONObject chat(Store s, int seeker, int orgUser) {
        return s.first("chat", c -> c.getIntValue("seekerId") == seeker && c.getIntValue("orgUserId") == orgUser);
    }

    /** The exchange state of a chat as one party sees it: chatted = the peer has sent a message. */
    static JSONObject chatState(JSONObject chat, String peer) {
        JSONObject d = new JSONObject(true);
        d.put("chatted", chat.getIntValue(peer + "Chatted"));
        d.put("exangePhoneStatus", chat.getIntValue("exangePhoneStatus"));
        d.put("exangeWechatStatus", chat.getIntValue("exangeWechatStatus"));
        d.put("interviewed", chat.getIntValue("interviewed"));
        d.put("startPoint", chat.getIntValue("startPoint"));
        return d;
    }

    /**
     * What a chat party reported: 0 a message sent, 1 phone numbers and 2 WeChat ids exchanged,
     * 3 an interview invitation, 4 marked unsuitable (the chat leaves that party's list).
     */
    static void exchange(JSONObject chat, int type, String party) {
        switch (type) {
            case 0:
                chat.put(party + "Chatted", 1);
                break;
            case 1:
                chat.put("exangePhoneStatus", 1);
                break;
            case 2:
                chat.put("exangeWechatStatus", 1);
                break;
            case 3:
                chat.put("interviewed", 1);
                break;
            case 4:
                chat.put(party + "Deleted", 1);
                break;
            default:
                throw new Fail(BAD, "未知的消息类型");
        }
        chat.put("chatTime", Store.now());
    }

    /** A chat as the seeker's list shows it; position is the job's id (the app starts the chat again with it). */
    static JSONObject conversation(Store s, JSONObject c) {
        JSONObject hr = s.get("user", c.getIntValue("orgUserId"));
        JSONObject p = s.get("position", c.getIntValue("positionId"));
        JSONObject room = s.first("room", x -> x.getIntValue("orgUserId") == hr.getIntValue("id"));
        return obj("orgUserImAccount", hr.getString("orgUserImAccount"), "orgUserName", hr.getString("orgUserName"),
                "orgUserHeadImg", hr.getString("orgUserHeadImg"), "orgUserId", hr.getString("id"),
                "orgName", p == null ? "" : orgName(s, p), "position", p == null ? "" : p.getString("id"),
                "chatTime", c.getString("chatTime"), "roomId", room == null ? "" : room.getString("id"),
                "roomTitle", room == null ? "" : room.getString("name"), "desc", "");
    }

    /** Records that a seeker looked at a recruiter's job, or a recruiter at a resume. */
    static void view(Store s, String kind, int seeker, int orgUser, int position) {
        JSONObject v = s.first("view", x -> kind.equals(x.getString("kind")) && x.getIntValue("seekerId") == seeker
                && x.getIntValue("orgUserId") == orgUser && x.getIntValue("positionId") == position);
        if (v == null) {
            s.add("view", obj("kind", kind, "seekerId", seeker, "orgUserId", orgUser, "positionId", position));
        } else {
            s.all("view").remove(v);
            s.all("view").add(v);
            v.put("createTime", Store.now());
        }
    }

    static boolean online(JSONObject u) {
        return System.currentTimeMillis() - u.getLongValue("lastActive") < 10 * 60000L;
    }

    static String alive(JSONObject u) {
        long days = (System.currentTimeMillis() - u.getLongValue("lastActive")) / 86400000L;
        return online(u) ? "刚刚活跃" : days == 0 ? "今日活跃" : days + "天前活跃";
    }

    /** A recruiter's room as the interview lists show it, with its live jobs. */
    static JSONObject roomRow(Store s, JSONObject room, List<JSONObject> jobs) {
        JSONObject hr = s.get("user", room.getIntValue("orgUserId"));
        JSONObject org = s.get("org", hr.getIntValue("orgId"));
        JSONArray infos = new JSONArray();
        for (JSONObject p : jobs) {
            infos.add(postInfo(s, p, 0, 0));
        }
        return obj("type", 3, "roomId", room.getString("id"), "roomTitle", room.getString("name"),
                "headImg", hr.getString("orgUserHeadImg"), "userName", hr.getString("orgUserName"),
                "position", hr.getString("position"), "companyName", org == null ? "" : org.getString("companyName"),
                "isOnline", online(hr) ? 1 : 0, "orgUserPosInfos", infos);
    }

    static boolean inPlace(JSONObject row, String city, String area) {
        return (empty(city) || city.equals(row.getString("cityCode")))
                && (empty(area) || area.equals(city) || area.equals(row.getString("districtCode")));
    }

    /** A placeholder share code: a 21x21 pattern drawn from the page and scene. */
    static byte[] codeImage(String text) throws Exception {
        BufferedImage img = new BufferedImage(210, 210, BufferedImage.TYPE_INT_RGB);
        int h = text.hashCode();
        for (int y = 0; y < 210; y++) {
            for (int x = 0; x < 210; x++) {
                int cell = (y / 10) * 21 + x / 10;
                boolean dark = Integer.bitCount((h ^ cell * 0x9E3779B9) & 0xFF) % 2 == 0;
                img.setRGB(x, y, dark ? 0x202020 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
