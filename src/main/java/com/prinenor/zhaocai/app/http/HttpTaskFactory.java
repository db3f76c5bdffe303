/*
 * Every builder funnels its arguments through params(), which turns them into ordered Bean pairs,
 * and through task(), which attaches the token header read at that moment. Nothing is sent here;
 * callers hand the returned HttpTask on to be run. Null object arguments vanish from the request,
 * while ints and doubles are always sent as text. Several builders share one endpoint or one flag,
 * FLAG_REQUEST_SUCCESS and FLAG_SUCCESS above all, so a handler cannot always tell replies apart
 * by flag alone.
 */
package com.prinenor.zhaocai.app.http;

import android.os.Handler;

import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.bean.AuditBean;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.hrpart.bean.HomeTitleBean;
import com.prinenor.zhaocai.app.hrpart.bean.ImSignInfoBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryCompanyBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryOrgBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomeContentBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomeListBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishHotBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishSuccessBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ReImInfoBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.AlreadInviteBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.DynamicListBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.InterShareBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.InviteInfoBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.OpenInterBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.PreviewInfoBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpecialInfoBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpecialRoomBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.LookListBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MeInviteBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.ReMessageListBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SingleMessageBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.CommListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.ComputeTdBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InterContentBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerDetailBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.LisenceInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineInterListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineOrgBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgCompanyBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgRemitBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.RecordInfoListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.StartInterBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.SuperVipInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TopRecordInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TopRecordListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.VipTitleBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.WxPayBean;
import com.prinenor.zhaocai.app.image.model.UploadPictureBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.ConversationBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.SingleConvertBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.AreaBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyDetailBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyInfoBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.JobIntentBase;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.KeyWordBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostDetailBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewCompBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ChatOrCollectBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.DetailInterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.GreetWordBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfoBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ResumeBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SettingsBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SunCodeBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.verificationcode.ResultBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the HttpTask of every request the screens send: the HttpConstants URL, the method, the
 * parameters, the login token header, the handler with the flag it switches on (or the callback)
 * and the reply bean class. For the flags listed in HttpEngine.setGetParams the GET values become
 * the path, so those tasks carry only the path values, in order.
 */
public class HttpTaskFactory {
    /**
     * Header that carries the saved login token.
     */
    public static final String TOKEN_HEADER = "token";

    /**
     * Reads the token from ClientApplication each time a task is built, so a task made before
     * login or before a token change keeps the header it got then. A null token gives an empty
     * header list, but an empty string is still sent as the header value.
     */
    private static List<Bean> headers() {
        List<Bean> list = new ArrayList<>();
        String token = ClientApplication.instance().getmToken();
        if (token != null) {
            list.add(new Bean(TOKEN_HEADER, token));
        }
        return list;
    }

    /**
     * Pairs of key and value; a null value leaves its key out.
     */
    private static List<Bean> params(Object... keyValues) {
        // The list keeps the argument order, which the path-style GET tasks rely on, since their
        // values are used in order.
        List<Bean> list = new ArrayList<>();
        // Steps two at a time. A trailing key with no value is ignored because i + 1 must stay in
        // range; for example, three arguments give one pair.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Primitive arguments are boxed and so are never null, which means ints and doubles
            // are always sent. Only object values such as Strings can drop out. A value of -1
            // stays as "-1", which changeState filters out itself.
            if (keyValues[i + 1] != null) {
                // Keys must be Strings or the cast throws ClassCastException. Values go through
                // String.valueOf, so 3 becomes "3" and the double 30.0 becomes "30.0".
                list.add(new Bean((String) keyValues[i], String.valueOf(keyValues[i + 1])));
            }
        }
        return list;
    }

    /**
     * Each task built here gets its own new header list from headers(), so no two tasks share one.
     */
    private static HttpTask task(String url, int method, List<Bean> params, Handler handler, Class clazz, int flag) {
        return new HttpTask(url, method, params, headers(), handler, clazz, flag);
    }

    /* ---------------- 登录与角色 ---------------- */

    /**
     * type 1 is a login code, 3 a code for changing the phone number.
     */
    public static HttpTask buildGetSmsTask(String phone, int type, Handler handler) {
        // phone is left out when null; type is an int and is always sent. The reply is parsed only
        // as the plain BaseBean.
        return task(HttpConstants.LOGIN_GET_SMS_CODE, HttpTask.METHOD_POST, params("phoneNo", phone, "type", type),
                handler, BaseBean.class, HttpConstants.FLAG_GET_SMS_CODE);
    }

    /**
     * Uses the same reply class, ResultBean, as passwordLoginCheck but its own
     * FLAG_Check_SMS_CODE, so one handler can tell the two logins apart by flag.
     */
    public static HttpTask verficationCodeCheck(String phone, String code, Handler handler) {
        return task(HttpConstants.LOGIN_CHECK_SMS_CODE, HttpTask.METHOD_POST, params("phoneNo", phone, "code", code),
                handler, ResultBean.class, HttpConstants.FLAG_Check_SMS_CODE);
    }

    /**
     * Answers under the generic FLAG_REQUEST_SUCCESS, which many other tasks here also use, so a
     * handler shared with them has to check the reply's class.
     */
    public static HttpTask passwordLoginCheck(String phone, String password, Handler handler) {
        return task(HttpConstants.LOGIN_PASSWORD, HttpTask.METHOD_POST, params("phoneNo", phone, "password", password),
                handler, ResultBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * role 1 job seeker, 2 recruiter. CHOOSE_ROLE rather than CHANGE_ROLE: the same path without
     * the trailing "/".
     */
    public static HttpTask chooseRole(int role, Handler handler) {
        // role goes out as the single liveRole parameter with PUT; being an int, it is always
        // present.
        return task(HttpConstants.CHOOSE_ROLE, HttpTask.METHOD_PUT, params("liveRole", role),
                handler, BaseBean.class, HttpConstants.FLAG_CHOOSE_ROLE);
    }

    /**
     * Sends no parameters, so the request is identified only by the token header.
     */
    public static HttpTask companyIntent(Handler handler) {
        return task(HttpConstants.COMPANY_INTENT, HttpTask.METHOD_GET, params(),
                handler, CompanyIntentBean.class, HttpConstants.FLAG_COMPANY_INTENT);
    }

    /**
     * A null imAccount leaves the request with no parameters at all.
     */
    public static HttpTask getImSign(String imAccount, Handler handler) {
        return task(HttpConstants.COMPANY_GET_IM_SIGN, HttpTask.METHOD_GET, params("imAccount", imAccount),
                handler, ImSignInfoBean.class, HttpConstants.FLAG_GET_IM_SIGN);
    }

    /* ---------------- 公共 ---------------- */

    public static HttpTask getDropDownValue(Handler handler) {
        // No parameters; the DropDwonBean reply comes under the shared FLAG_REQUEST_SUCCESS.
        return task(HttpConstants.GET_DROPDOWN_VALUE, HttpTask.METHOD_GET, params(),
                handler, DropDwonBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * Multipart upload of one image (compressed by HttpEngine) under the form key imageKey.
     */
    public static HttpTask buildUploadPictureTask(HttpCallback callback, String imageKey, String path) {
        // Unlike task(), this calls the HttpTask constructor that takes a callback instead of a
        // handler and flag, and passes no parameters; headers() still supplies the token.
        return new HttpTask(HttpConstants.UPLOAD_IMAGE_URL, HttpTask.METHOD_UPLOAD, params(), headers(),
                UploadPictureBean.class, callback, imageKey, path);
    }

    /* ---------------- 求职者：个人信息与简历 ---------------- */

    public static HttpTask getUserDetail(Handler handler) {
        // No parameters; the reply is a MineInfoBean under FLAG_REQUEST_SUCCESS.
        return task(HttpConstants.GET_USER_DETAIL, HttpTask.METHOD_GET, params(),
                handler, MineInfoBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * gender 1 or 2; birthday and startWorkDate are "yyyy-MM". UPLOAD_SAMPLE_INFO is the basic-info
     * save of onboarding and of the resume editor alike.
     */
    public static HttpTask uploadSampleInfoTask(String birthday, int gender, String realName, String startWorkDate, String headImg, Handler handler) {
        // gender is always sent, while each String drops out when null; a null headImg, for
        // example, sends only the other four keys.
        return task(HttpConstants.UPLOAD_SAMPLE_INFO, HttpTask.METHOD_POST,
                params("birthday", birthday, "gender", gender, "realName", realName, "startWorkDate", startWorkDate, "headImg", headImg),
                handler, BaseBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * Answers under FLAG_SUCCESS, the flag most of the resume edits below also use.
     */
    public static HttpTask getResumeDetail(Handler handler) {
        return task(HttpConstants.GET_RESUME_DETAIL, HttpTask.METHOD_GET, params(),
                handler, ResumeBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * industry is an int and is always sent; the five Strings drop out when null.
     */
    public static HttpTask addWorkExperience(String companyName, String departureTime, String description, String entryTime, int industry, String jobType, Handler handler) {
        return task(HttpConstants.ADD_EXPERICNCE, HttpTask.METHOD_POST,
                params("companyName", companyName, "departureTime", departureTime, "description", description,
                        "entryTime", entryTime, "industry", industry, "jobType", jobType),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * Sends the same six keys as addWorkExperience, but with PUT and the id appended straight onto
     * the URL. The id is not sent again as a parameter, and a null id is concatenated as the text
     * "null".
     */
    public static HttpTask updateWorkExperience(String companyName, String departureTime, String description, String entryTime, String id, int industry, String jobType, Handler handler) {
        return task(HttpConstants.GET_UPDATE_WORK_EXPERIENCE + id, HttpTask.METHOD_PUT,
                params("companyName", companyName, "departureTime", departureTime, "description", description,
                        "entryTime", entryTime, "industry", industry, "jobType", jobType),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * Only the id appended to the URL names the entry; the DELETE carries no parameters.
     */
    public static HttpTask deleteWorkExperience(String id, Handler handler) {
        return task(HttpConstants.DELETE_WORK_EXPERICNCE + id, HttpTask.METHOD_DELETE, params(),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * educationLevel is always sent. The flag FLAG_UPLOADINFO_SUCCESS is shared with modify and
     * delete, so that handler gets all three under one flag.
     */
    public static HttpTask addEducationExperience(String admissionTime, int educationLevel, String graduationTime, String professionalName, String schoolName, Handler handler) {
        return task(HttpConstants.ADD_EDUCATION_EXPERICNCE, HttpTask.METHOD_POST,
                params("admissionTime", admissionTime, "educationLevel", educationLevel, "graduationTime", graduationTime,
                        "professionalName", professionalName, "schoolName", schoolName),
                handler, BaseBean.class, HttpConstants.FLAG_UPLOADINFO_SUCCESS);
    }

    /**
     * id is the last argument but goes only into the path, right after the URL constant, not into
     * the parameters.
     */
    public static HttpTask modifyEducationExperience(String admissionTime, int educationLevel, String graduationTime, String professionalName, String schoolName, String id, Handler handler) {
        return task(HttpConstants.MODIFY_EDUCATION_EXPERICNCE + id, HttpTask.METHOD_PUT,
                params("admissionTime", admissionTime, "educationLevel", educationLevel, "graduationTime", graduationTime,
                        "professionalName", professionalName, "schoolName", schoolName),
                handler, BaseBean.class, HttpConstants.FLAG_UPLOADINFO_SUCCESS);
    }

    /**
     * Answers under the same flag as the education saves, the only result that screen handles.
     */
    public static HttpTask deleteEducationExperience(String id, Handler handler) {
        return task(HttpConstants.DELETE_EDUCATION_EXPERIENCE + id, HttpTask.METHOD_DELETE, params(),
                handler, BaseBean.class, HttpConstants.FLAG_UPLOADINFO_SUCCESS);
    }

    /**
     * Answers under FLAG_SUCCESS; all five values are Strings, so any of them can be left out with
     * null.
     */
    public static HttpTask addProjectExperTask(String endTime, String description, String jobRole, String projectName, String startTime, Handler handler) {
        return task(HttpConstants.GET_ADD_PROJECT_EXPERIENCE, HttpTask.METHOD_POST,
                params("endTime", endTime, "description", description, "jobRole", jobRole, "projectName", projectName, "startTime", startTime),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * id comes second in the argument list but is used only in the path, not among the parameters.
     */
    public static HttpTask modifyProjectExperTask(String endTime, String id, String description, String jobRole, String projectName, String startTime, Handler handler) {
        return task(HttpConstants.GET_MODIFY_PROJECT_EXPERIENCE + id, HttpTask.METHOD_PUT,
                params("endTime", endTime, "description", description, "jobRole", jobRole, "projectName", projectName, "startTime", startTime),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * DELETE with the id in the path and no parameters.
     */
    public static HttpTask deleteProjectExperTask(String id, Handler handler) {
        return task(HttpConstants.DELETE_PROJECT_EXPERIENCE + id, HttpTask.METHOD_DELETE, params(),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * Onboarding variant; the resume editor sends the same text through modifyDescribleSelfTask.
     */
    public static HttpTask updateIntrodeceSelf(String selfIntroduction, Handler handler) {
        // Answers under FLAG_REQUEST_SUCCESS, while modifyDescribleSelfTask uses another URL
        // constant and FLAG_MODIFY_SUCCESS.
        return task(HttpConstants.ADD_UPDATESELFINTRODUCE, HttpTask.METHOD_PUT, params("selfIntroduction", selfIntroduction),
                handler, BaseBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * FLAG_MODIFY_SUCCESS is shared with modifyJobIntentTask, so one handler cannot tell these two
     * saves apart by flag.
     */
    public static HttpTask modifyDescribleSelfTask(String selfIntroduction, Handler handler) {
        return task(HttpConstants.GET_MODIFY_DESCRIBLE_SELF, HttpTask.METHOD_PUT, params("selfIntroduction", selfIntroduction),
                handler, BaseBean.class, HttpConstants.FLAG_MODIFY_SUCCESS);
    }

    /**
     * jobHuntStatus is an int here and is always sent.
     */
    public static HttpTask modifyJobIntentTask(int jobHuntStatus, Handler handler) {
        return task(HttpConstants.GET_MODIFY_JOBINTENT, HttpTask.METHOD_PUT, params("jobHuntStatus", jobHuntStatus),
                handler, BaseBean.class, HttpConstants.FLAG_MODIFY_SUCCESS);
    }

    /* ---------------- 求职者：求职意向 ---------------- */

    public static HttpTask getJobIntent(Handler handler) {
        // No parameters; the reply is parsed as JobIntentBase.
        return task(HttpConstants.GET_JOBINTENT, HttpTask.METHOD_GET, params(),
                handler, JobIntentBase.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * expectedSalary is "xK-yK", or "0-0" for negotiable.
     */
    public static HttpTask addJobIntention(String intentionCityId, String expectedSalary, String positionCode, String jobHuntStatus, Handler handler) {
        // jobHuntStatus is a String here, so it can be left out with null, unlike the int in
        // modifyJobIntentTask.
        return task(HttpConstants.ADD_JOB_INTENTION, HttpTask.METHOD_POST,
                params("intentionCityId", intentionCityId, "expectedSalary", expectedSalary, "positionCode", positionCode,
                        "jobHuntStatus", jobHuntStatus),
                handler, BaseBean.class, HttpConstants.FLAG_JOBINTENT_STATUS);
    }

    /**
     * Sends no jobHuntStatus at all, and the id goes only into the path.
     */
    public static HttpTask updateJobIntention(String intentionCityId, String expectedSalary, String id, String positionCode, Handler handler) {
        return task(HttpConstants.GET_UPDATE_JOB_INTENT + id, HttpTask.METHOD_PUT,
                params("intentionCityId", intentionCityId, "expectedSalary", expectedSalary, "positionCode", positionCode),
                handler, BaseBean.class, HttpConstants.FLAG_JOBINTENT_STATUS);
    }

    /**
     * Answers under FLAG_SUCCESS, not the FLAG_JOBINTENT_STATUS that the add and update of an
     * intention use.
     */
    public static HttpTask deleteJobIntenttion(String id, Handler handler) {
        return task(HttpConstants.DELETE_JOB_INTENTION + id, HttpTask.METHOD_DELETE, params(),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /* ---------------- 求职者：岗位、公司、招聘会 ---------------- */

    /**
     * education and experience are comma-separated dropdown indexes; type 0 latest, 1 nearby
     * (around lat/lng), -1 keyword search.
     */
    public static HttpTask getHomePostList(String cityId, String areaCode, String education, String experience, String positionCode, String keyword,
                                           int pageSize, int pageNum, String salary, int type, double lat, double lng, Handler handler) {
        // pageSize, pageNum, type, lat and lng are primitives and always sent; a lat of 0.0, for
        // example, still goes as "0.0". The String filters are left out when null, but an empty
        // string is sent as an empty value.
        return task(HttpConstants.GET_POSTLIST, HttpTask.METHOD_GET,
                params("cityId", cityId, "areaCode", areaCode, "education", education, "experience", experience,
                        "positionCode", positionCode, "keyword", keyword, "pageSize", pageSize, "pageNum", pageNum,
                        "salary", salary, "type", type, "lat", lat, "lng", lng),
                handler, PostBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    public static HttpTask getCityArea(String cityId, Handler handler) {
        // cityId is appended to the URL with no separator added here, and no parameters are sent.
        return task(HttpConstants.GET_CITY_AREA + cityId, HttpTask.METHOD_GET, params(),
                handler, AreaBean.class, HttpConstants.FLAG_SUCCESS);
    }

    public static HttpTask getKeywordstList(Handler handler) {
        // No parameters; the reply is parsed as KeyWordBean under FLAG_SUCCESS.
        return task(HttpConstants.GET_KEYWORDS, HttpTask.METHOD_GET, params(),
                handler, KeyWordBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * industryType is a comma-separated list of industry ids.
     */
    public static HttpTask getCompanytList(String cityId, String companyScale, String industryType, String keyword, int pageSize, int pageNum, Handler handler) {
        // The reply class is CompanyInfoBean, the same class OrgCompanyBean holds as its data. The
        // flag FLAG_SEARCH_SUCCESS is shared with getFairRoomList.
        return task(HttpConstants.GET_KEYWORDS_COMPANY, HttpTask.METHOD_GET,
                params("cityId", cityId, "companyScale", companyScale, "industryType", industryType, "keyword", keyword,
                        "pageSize", pageSize, "pageNum", pageNum),
                handler, CompanyInfoBean.class, HttpConstants.FLAG_SEARCH_SUCCESS);
    }

    public static HttpTask getCompanyDetailList(String companyId, Handler handler) {
        // companyId goes only into the path.
        return task(HttpConstants.GET_COMPANY_DETAIL_POST + companyId, HttpTask.METHOD_GET, params(),
                handler, CompanyDetailBean.class, HttpConstants.FLAG_SUCCESS);
    }

    public static HttpTask getPostDetailList(String id, Handler handler) {
        // id goes only into the path; the reply is a PostDetailBean under FLAG_SUCCESS.
        return task(HttpConstants.GET_POST_DETAIL + id, HttpTask.METHOD_GET, params(),
                handler, PostDetailBean.class, HttpConstants.FLAG_SUCCESS);
    }

    public static HttpTask collectPost(String positionId, Handler handler) {
        // A POST with positionId only in the path and no parameters.
        return task(HttpConstants.GET_COLLECT_POST + positionId, HttpTask.METHOD_POST, params(),
                handler, BaseBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    public static HttpTask uncollectPost(String positionId, Handler handler) {
        // FLAG_CANCLE_SUCCESS is also used by cancelInterview, so a screen that sends both gets
        // the same flag for each.
        return task(HttpConstants.GET_UNCOLLECT_POST + positionId, HttpTask.METHOD_DELETE, params(),
                handler, BaseBean.class, HttpConstants.FLAG_CANCLE_SUCCESS);
    }

    /**
     * Mini-program code image for page, with scene as its parameter.
     */
    public static HttpTask getSunCode(String page, String scene, Handler handler) {
        // Either String may be null and is then left out of the request.
        return task(HttpConstants.GET_SUN_CODE, HttpTask.METHOD_GET, params("page", page, "scene", scene),
                handler, SunCodeBean.class, HttpConstants.FLAG_SUN_CODE);
    }

    /**
     * A seeker's visit (type 5 chat, 6 call, 7 room entry, 8 job viewed) written into the
     * recruiter's room feed. Neither caller handles the reply, so it carries the feed's own flag,
     * which their handlers ignore.
     */
    public static HttpTask updataDynamicStatus(String description, String roomId, int type, String positionId, Handler handler) {
        // roomId and positionId are Strings, so either can be null and omitted. This shares its
        // URL and flag with updataDynamic, which sends roomId as an int and no positionId.
        return task(HttpConstants.COMPANY_UPDATA_DYNAMIC, HttpTask.METHOD_POST,
                params("description", description, "roomId", roomId, "type", type, "positionId", positionId),
                handler, BaseBean.class, HttpConstants.FLAG_UPDATA_DYNAMIC);
    }

    public static HttpTask getInterviewtList(String cityId, String areaCode, int pageSize, int pageNum, Handler handler) {
        // pageSize and pageNum are always sent; cityId and areaCode drop out when null.
        return task(HttpConstants.GET_INTERVIEW_DATA, HttpTask.METHOD_GET,
                params("cityId", cityId, "areaCode", areaCode, "pageSize", pageSize, "pageNum", pageNum),
                handler, InterviewBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    public static HttpTask getInterviewDetail(String roomId, String specialAreaId, Handler handler) {
        // Both ids are Strings, and either is left out when null.
        return task(HttpConstants.GET_INTERVIEW_DETAIL, HttpTask.METHOD_GET, params("roomId", roomId, "specialAreaId", specialAreaId),
                handler, InterviewCompBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * Positions published in one special area (type 1) or job fair (any other type), id on the
     * path; positionCode "" means every category.
     */
    public static HttpTask getFairPostList(int type, String id, String positionCode, int pageSize, int pageNum, Handler handler) {
        // For example, type 1 and id "12" give GET_AREA_post_LIST + "12", while type 0 or 2 gives
        // GET_POST_LIST + "12". positionCode "" is not null, so it is still sent as an empty
        // value.
        return task((type == 1 ? HttpConstants.GET_AREA_post_LIST : HttpConstants.GET_POST_LIST) + id, HttpTask.METHOD_GET,
                params("positionCode", positionCode, "pageSize", pageSize, "pageNum", pageNum),
                handler, PostBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * Recruiters' rooms that joined one special area (type 1) or job fair (any other type), id on
     * the path; industryType is a comma-separated list of industry ids, "" means all.
     */
    public static HttpTask getFairRoomList(int type, String id, String companyScale, String industryType, int pageSize, int pageNum, Handler handler) {
        // Chooses the URL the same way as getFairPostList. The reply is parsed as InterviewBean,
        // the class getInterviewtList uses, under the search flag shared with getCompanytList.
        return task((type == 1 ? HttpConstants.GET_AREA_COMPANY_LIST : HttpConstants.GET_COMPANY_LIST) + id, HttpTask.METHOD_GET,
                params("companyScale", companyScale, "industryType", industryType, "pageSize", pageSize, "pageNum", pageNum),
                handler, InterviewBean.class, HttpConstants.FLAG_SEARCH_SUCCESS);
    }

    /* ---------------- 求职者：消息 ---------------- */

    public static HttpTask initlateChat(String orgUserImAccount, String positionId, Handler handler) {
        // The reply is parsed as ControllerPostBean, a class from the IM package, not as BaseBean.
        return task(HttpConstants.INITLATE_CHAT, HttpTask.METHOD_POST, params("orgUserImAccount", orgUserImAccount, "positionId", positionId),
                handler, ControllerPostBean.class, HttpConstants.FLAG_INITLATE_CHATE);
    }

    public static HttpTask getAllChatList(Handler handler) {
        // No parameters; the conversations of the token's user come back as a ConversationBean.
        return task(HttpConstants.GET_ALL_CHAT_INFO, HttpTask.METHOD_GET, params(),
                handler, ConversationBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * orgUserImAccount is appended to the URL, so a null account becomes the text "null" in the
     * path.
     */
    public static HttpTask getSingleChatInfo(String orgUserImAccount, Handler handler) {
        return task(HttpConstants.GET_SINGLE_INFO + orgUserImAccount, HttpTask.METHOD_GET, params(),
                handler, SingleConvertBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * exchangeType 0 first contact, 1 phone, 2 WeChat, 4 unsuitable; the seeker's side of the chat
     * record (the recruiter's is getImMessage).
     */
    public static HttpTask updateImMessage(int exchangeType, String orgUserId, Handler handler) {
        // FLAG_SEND_IM_MESSAGE is also the flag of getImMessage. orgUserId is a String and drops
        // out when null, while exchangeType is always sent.
        return task(HttpConstants.UPDATE_IM_RECORD_MANAGER, HttpTask.METHOD_PUT, params("exchangeType", exchangeType, "orgUserId", orgUserId),
                handler, BaseBean.class, HttpConstants.FLAG_SEND_IM_MESSAGE);
    }

    /* ---------------- 求职者：我的 ---------------- */

    /**
     * type 1 pending, 0 past interviews.
     */
    public static HttpTask getMineInterviewList(int pageSize, int pageNum, int type, Handler handler) {
        // All three ints are always sent; note that type 1 means pending here, the opposite of the
        // recruiter's getJobInterview.
        return task(HttpConstants.GET_MINE_INTERVIEW, HttpTask.METHOD_GET, params("pageSize", pageSize, "pageNum", pageNum, "type", type),
                handler, MineInterviewBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    public static HttpTask getMineInterviewDetail(int id, Handler handler) {
        // The int id becomes decimal text on the path; 15, for example, gives
        // GET_MINE_INTERVIEW_DETAIL + "15".
        return task(HttpConstants.GET_MINE_INTERVIEW_DETAIL + id, HttpTask.METHOD_GET, params(),
                handler, DetailInterviewBean.class, HttpConstants.FLAG_INTERVIEW_detail_SUCCESS);
    }

    /**
     * state 1 accepts the invitation, 4 refuses it.
     */
    public static HttpTask answerInterview(int id, int state, Handler handler) {
        // state goes as a parameter, while id sits on the path.
        return task(HttpConstants.GET_ANSWER_INTERVIEW + id, HttpTask.METHOD_PUT, params("state", state),
                handler, BaseBean.class, HttpConstants.FLAG_ANSWER_INTERVIEW);
    }

    public static HttpTask cancelInterview(int id, Handler handler) {
        // A PUT with no parameters, the id only on the path. Its flag is shared with
        // uncollectPost.
        return task(HttpConstants.GET_CANCLE_INTERVIEW + id, HttpTask.METHOD_PUT, params(),
                handler, BaseBean.class, HttpConstants.FLAG_CANCLE_SUCCESS);
    }

    /**
     * type 0 chat records, otherwise saved jobs.
     */
    public static HttpTask getChatOrCollectRecord(int type, int pageSize, int pageNum, Handler handler) {
        // type, pageSize and pageNum are ints and always sent.
        return task(HttpConstants.GET_CHATORCOLLECT_RECORD, HttpTask.METHOD_GET, params("type", type, "pageSize", pageSize, "pageNum", pageNum),
                handler, ChatOrCollectBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * GET_INIT_SETTINGS holds the recruiter reminder path; read with GET it answers the reminder
     * settings of the given role, while changeState writes them with PUT.
     */
    public static HttpTask getInitSettings(int liveRole, Handler handler) {
        // liveRole is sent as a parameter, so the same URL answers for either role.
        return task(HttpConstants.GET_INIT_SETTINGS, HttpTask.METHOD_GET, params("liveRole", liveRole),
                handler, SettingsBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * Each switch is 0 or 1; -1 means unchanged and is left out.
     */
    public static HttpTask changeState(int liveRole, int isChatRemind, int isContactRemind, int isInterviewRemind, int isResumeRemind, int openWechatMsg, Handler handler) {
        // For example, isChatRemind 1 with the other four at -1 leaves one pair, isChatRemind=1;
        // all five at -1 send a PUT with no parameters.
        List<Bean> list = new ArrayList<>();
        for (Bean bean : params("isChatRemind", isChatRemind, "isContactRemind", isContactRemind,
                "isInterviewRemind", isInterviewRemind, "isResumeRemind", isResumeRemind, "openWechatMsg", openWechatMsg)) {
            // Compares text, not ints: this works because params has already turned each int into
            // its String form.
            if (!"-1".equals(bean.getValue())) {
                list.add(bean);
            }
        }
        // liveRole 1 picks CHANGE_STATUS; any other value, not only 2, picks CHANGE_HR_STATUS.
        return task(liveRole == 1 ? HttpConstants.CHANGE_STATUS : HttpConstants.CHANGE_HR_STATUS, HttpTask.METHOD_PUT, list,
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    public static HttpTask getSeekerGreetWords(int liveRole, Handler handler) {
        // liveRole is sent as a parameter rather than choosing the URL, unlike
        // changeSeekerGreetWords.
        return task(HttpConstants.GET_GREET_WORDS, HttpTask.METHOD_GET, params("liveRole", liveRole),
                handler, GreetWordBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    public static HttpTask changeSeekerGreetWords(int liveRole, String id, Handler handler) {
        // liveRole 1 picks the seeker URL and any other value the company one; id is a String and
        // drops out when null.
        return task(liveRole == 1 ? HttpConstants.GET_CHANGE_GREET_WORDS : HttpConstants.GET_CHANGE_COMPANY_GREET_WORDS,
                HttpTask.METHOD_PUT, params("id", id),
                handler, BaseBean.class, HttpConstants.FLAG_SUCCESS);
    }

    /**
     * pictures is a comma-separated list of uploaded image URLs (or null); type is the feedback
     * category's dropdown index.
     */
    public static HttpTask uploadExpection(String pictures, String phoneNo, String content, int liveRole, int type, Handler handler) {
        // A null pictures leaves its key out, while liveRole and type are always sent.
        return task(HttpConstants.UPLOAD_FEEDBACK, HttpTask.METHOD_POST,
                params("pictures", pictures, "phoneNo", phoneNo, "content", content, "liveRole", liveRole, "type", type),
                handler, BaseBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /* ---------------- 招聘者：认证与企业组织 ---------------- */

    public static HttpTask checkUserNum(String idCardNo, String realName, Handler handler) {
        // Both values are Strings, and either is left out when null.
        return task(HttpConstants.COMPANY_CHECK_USERNUM, HttpTask.METHOD_POST, params("idCardNo", idCardNo, "realName", realName),
                handler, BaseBean.class, HttpConstants.FLAG_CHECK_USERNUM);
    }

    /**
     * Face step after checkUserNum, for the same name and ID number.
     */
    public static HttpTask faceCheck(String realName, String idCardNo, Handler handler) {
        // Sends the same two keys as checkUserNum in the opposite order; params keeps that order
        // in the list.
        return task(HttpConstants.COMPANY_FACE_USER_INFO, HttpTask.METHOD_POST, params("realName", realName, "idCardNo", idCardNo),
                handler, BaseBean.class, HttpConstants.FLAG_FACE_USER_INFO);
    }

    /**
     * Sends the same companyName key as chooseCompany but to another endpoint, with the reply
     * class CompanyAllBean and its own flag.
     */
    public static HttpTask chooseAllCompany(String companyName, Handler handler) {
        return task(HttpConstants.COMPANY_CHOOSE_ALL_COMPANY, HttpTask.METHOD_GET, params("companyName", companyName),
                handler, CompanyAllBean.class, HttpConstants.FLAG_CHOOSE_ALL_COMPANY);
    }

    /**
     * The reply is parsed as QueryCompanyBean under FLAG_CHOOSE_COMPANY.
     */
    public static HttpTask chooseCompany(String companyName, Handler handler) {
        return task(HttpConstants.COMPANY_CHOOSE_COMPANY, HttpTask.METHOD_GET, params("companyName", companyName),
                handler, QueryCompanyBean.class, HttpConstants.FLAG_CHOOSE_COMPANY);
    }

    /**
     * keyNo is the same key that newCreateOrg sends.
     */
    public static HttpTask chooseOrg(String keyNo, Handler handler) {
        return task(HttpConstants.COMPANY_CHOOSE_ORG, HttpTask.METHOD_GET, params("keyNo", keyNo),
                handler, QueryOrgBean.class, HttpConstants.FLAG_CHOOSE_ORG);
    }

    /**
     * orgId is an int and always sent.
     */
    public static HttpTask applyJoinOrg(int orgId, Handler handler) {
        return task(HttpConstants.COMPANY_APPLY_JOIN_ORG, HttpTask.METHOD_POST, params("orgId", orgId),
                handler, BaseBean.class, HttpConstants.FLAG_APPLY_JOIN_ORG);
    }

    public static HttpTask newCreateOrg(String organizationName, String keyNo, int companyScale, int industryType, Handler handler) {
        // companyScale and industryType are ints and always sent; the two Strings drop out when
        // null.
        return task(HttpConstants.COMPANY_NEW_CREATE_ORG, HttpTask.METHOD_POST,
                params("organizationName", organizationName, "keyNo", keyNo, "companyScale", companyScale, "industryType", industryType),
                handler, BaseBean.class, HttpConstants.FLAG_NEW_CREATE_ORG);
    }

    public static HttpTask createNameCard(String headImg, String userName, String position, String email, Handler handler) {
        // Each of the four Strings drops out when null, so a card without an email sends three
        // keys.
        return task(HttpConstants.COMPANY_CREATE_NAME_CARD, HttpTask.METHOD_POST,
                params("headImg", headImg, "userName", userName, "position", position, "email", email),
                handler, BaseBean.class, HttpConstants.FLAG_CREATE_NAME_CARD);
    }

    public static HttpTask commitAudit(String licenseUrl, Handler handler) {
        // The reply is parsed as AuditBean, not as BaseBean.
        return task(HttpConstants.COMPANY_COMMIT_AUDIT, HttpTask.METHOD_POST, params("licenseUrl", licenseUrl),
                handler, AuditBean.class, HttpConstants.FLAG_COMMIT_AUDIT);
    }

    public static HttpTask getMineOrg(Handler handler) {
        // No parameters; the reply is a MineOrgBean.
        return task(HttpConstants.COMPANY_GET_ORG, HttpTask.METHOD_GET, params(),
                handler, MineOrgBean.class, HttpConstants.FLAG_GET_ORG);
    }

    /**
     * type 1 blocks the member (out of the organization), 0 lets them back.
     */
    public static HttpTask moveOrg(int type, int orgUserId, Handler handler) {
        // Both ints are always sent.
        return task(HttpConstants.COMPANY_MOVE_ORG, HttpTask.METHOD_PUT, params("type", type, "orgUserId", orgUserId),
                handler, BaseBean.class, HttpConstants.FLAG_MOVE_ORG);
    }

    public static HttpTask setManager(int orgUserId, Handler handler) {
        // A GET with orgUserId as a query parameter, not on the path.
        return task(HttpConstants.COMPANY_SET_MANAGER, HttpTask.METHOD_GET, params("orgUserId", orgUserId),
                handler, BaseBean.class, HttpConstants.FLAG_SET_MANAGER);
    }

    public static HttpTask leaveCompany(Handler handler) {
        // A POST with no parameters, so the request carries only the token header.
        return task(HttpConstants.COMPANY_LEAVE_ORG, HttpTask.METHOD_POST, params(),
                handler, BaseBean.class, HttpConstants.FLAG_LEAVE_ORG);
    }

    public static HttpTask getLisenceInfo(Handler handler) {
        // No parameters; the reply is parsed as LisenceInfoBean.
        return task(HttpConstants.COMPANY_GET_ORG_LISENCE_INFO, HttpTask.METHOD_GET, params(),
                handler, LisenceInfoBean.class, HttpConstants.FLAG_COMPANY_GET_ORG_LISENCE_INFO);
    }

    public static HttpTask commitPic(String authUrl, String licenseUrl, Handler handler) {
        // Each URL drops out when null, so a single picture can be sent alone.
        return task(HttpConstants.COMPANY_COMMIT_PIC, HttpTask.METHOD_POST, params("authUrl", authUrl, "licenseUrl", licenseUrl),
                handler, BaseBean.class, HttpConstants.FLAG_COMMIT_PIC);
    }

    public static HttpTask getOrgRemitInfo(Handler handler) {
        // No parameters; the reply is parsed as OrgRemitBean.
        return task(HttpConstants.COMPANY_GET_ORG_REMIT_INFO, HttpTask.METHOD_GET, params(),
                handler, OrgRemitBean.class, HttpConstants.FLAG_GET_ORG_REMIT_INFO);
    }

    public static HttpTask sureOrgRemitMoney(Handler handler) {
        // A PUT with no parameters at all.
        return task(HttpConstants.COMPANY_SURE_ORG_REMIT_MONEY, HttpTask.METHOD_PUT, params(),
                handler, BaseBean.class, HttpConstants.FLAG_SURE_ORG_REMIT_MONEY);
    }

    public static HttpTask getOrgCompanyInfo(Handler handler) {
        // The reply class is OrgCompanyBean, whose data is a CompanyInfoBean.
        return task(HttpConstants.COMPANY_GET_ORG_COMPANY, HttpTask.METHOD_GET, params(),
                handler, OrgCompanyBean.class, HttpConstants.FLAG_GET_ORG_COMPANY);
    }

    /**
     * environment is a comma-separated list of picture URLs.
     */
    public static HttpTask saveCompanyInfo(int industryType, int companyScale, String introduction, String environment, Handler handler) {
        // Both ints are always sent; introduction and environment drop out when null.
        return task(HttpConstants.COMPANY_SAVE_COMPANY_INFO, HttpTask.METHOD_PUT,
                params("industryType", industryType, "companyScale", companyScale, "introduction", introduction, "environment", environment),
                handler, BaseBean.class, HttpConstants.FLAG_SAVE_COMPANY_INFO);
    }

    /**
     * The map's entries (the logo as headImg) go in place of environment.
     */
    public static HttpTask saveCompanyInfo(int industryType, int companyScale, String introduction, Map<String, String> fields, Handler handler) {
        // Starts with the three fixed keys, then appends the map's entries in its iteration order.
        // A HashMap gives no fixed order, while a LinkedHashMap keeps insertion order.
        List<Bean> list = params("industryType", industryType, "companyScale", companyScale, "introduction", introduction);
        // fields must not be null, or entrySet throws a NullPointerException. An empty map sends
        // only the three fixed keys.
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            // Passing each entry through params drops entries whose value is null.
            list.addAll(params(entry.getKey(), entry.getValue()));
        }
        return task(HttpConstants.COMPANY_SAVE_COMPANY_INFO, HttpTask.METHOD_PUT, list,
                handler, BaseBean.class, HttpConstants.FLAG_SAVE_COMPANY_INFO);
    }

    /* ---------------- 招聘者：首页与简历 ---------------- */

    public static HttpTask getJobTitle(Handler handler) {
        // No parameters; the reply is parsed as HomeTitleBean.
        return task(HttpConstants.COMPANY_GET_JOB_TITLE, HttpTask.METHOD_GET, params(),
                handler, HomeTitleBean.class, HttpConstants.FLAG_GET_JOB_TITLE);
    }

    /**
     * Resumes matching one of my jobs; education and experience are comma-separated dropdown
     * indexes, salary a dropdown index.
     */
    public static HttpTask getJobList(String cityCode, String jobType, String education, String experience, int salary, int pageSize, int pageNum, Handler handler) {
        // salary, pageSize and pageNum are ints and always sent; the four Strings drop out when
        // null.
        return task(HttpConstants.COMPANY_JOB_LIST, HttpTask.METHOD_GET,
                params("cityCode", cityCode, "jobType", jobType, "education", education, "experience", experience,
                        "salary", salary, "pageSize", pageSize, "pageNum", pageNum),
                handler, HomeListBean.class, HttpConstants.FLAG_JOB_LIST);
    }

    public static HttpTask getJobListContent(int id, Handler handler) {
        // id is sent as a parameter, not on the path.
        return task(HttpConstants.COMPANY_JOB_LIST_CONTENT, HttpTask.METHOD_GET, params("id", id),
                handler, HomeContentBean.class, HttpConstants.FLAG_JOB_LIST_CONTENT);
    }

    public static HttpTask getColectInvite(int positionId, int resumeId, Handler handler) {
        // A POST with both ints as parameters.
        return task(HttpConstants.COMPANY_GET_COLLECT_INVITE, HttpTask.METHOD_POST, params("positionId", positionId, "resumeId", resumeId),
                handler, BaseBean.class, HttpConstants.FLAG_GET_COLLECT_INVITE);
    }

    public static HttpTask getUnColectInvite(int resumeId, Handler handler) {
        // Takes only resumeId, with no positionId, and is sent with GET.
        return task(HttpConstants.COMPANY_GET_UNCOLLECT_INVITE, HttpTask.METHOD_GET, params("resumeId", resumeId),
                handler, BaseBean.class, HttpConstants.FLAG_GET_UNCOLLECT_INVITE);
    }

    /**
     * Opens (or continues) the chat with the seeker of this resume.
     */
    public static HttpTask getOrgImChatInfo(int positionId, int resumeId, Handler handler) {
        // Both ints are always sent, so the request always names a resume and a position.
        return task(HttpConstants.COMPANY_GET_ORG_CHAT_INFO, HttpTask.METHOD_POST, params("positionId", positionId, "resumeId", resumeId),
                handler, ReImInfoBean.class, HttpConstants.FLAG_GET_ORG_CHAT_INFO);
    }

    /**
     * Same endpoint as getOrgImChatInfo, for a conversation row: the seeker is named by IM account.
     */
    public static HttpTask getImAccountInfo(String seekerImAccount, Handler handler) {
        // Shares its URL and FLAG_GET_ORG_CHAT_INFO with getOrgImChatInfo, so the handler cannot
        // tell by flag which of the two asked.
        return task(HttpConstants.COMPANY_GET_ORG_CHAT_INFO, HttpTask.METHOD_POST, params("seekerImAccount", seekerImAccount),
                handler, ReImInfoBean.class, HttpConstants.FLAG_GET_ORG_CHAT_INFO);
    }

    /* ---------------- 招聘者：职位 ---------------- */

    public static HttpTask issueJob(String cityCode, String districtCode, int educationRequire, int experienceRequire, String jobDescription, String jobType,
                                    double lat, double lng, String positionName, String salaryLevel, String workPlace, Handler handler) {
        // POSTs the eleven keys built by jobParams; the reply is parsed as PublishJobBean.
        return task(HttpConstants.COMPANY_ISSUE_JOB, HttpTask.METHOD_POST,
                jobParams(cityCode, districtCode, educationRequire, experienceRequire, jobDescription, jobType, lat, lng, positionName, salaryLevel, workPlace),
                handler, PublishJobBean.class, HttpConstants.FLAG_ISSUE_JOB);
    }

    public static HttpTask saveJobInfo(String cityCode, String districtCode, int educationRequire, int experienceRequire, String jobDescription, String jobType,
                                       double lat, double lng, String positionName, String salaryLevel, String workPlace, int id, Handler handler) {
        // Builds the same eleven keys as issueJob, then adds id last.
        List<Bean> list = jobParams(cityCode, districtCode, educationRequire, experienceRequire, jobDescription, jobType, lat, lng, positionName, salaryLevel, workPlace);
        // id is added directly rather than through params, which gives the same text; 42, for
        // example, gives "42".
        list.add(new Bean("id", String.valueOf(id)));
        // Sent with PUT and a BaseBean reply, where issueJob uses POST.
        return task(HttpConstants.COMPANY_SAVE_JOB_INFO, HttpTask.METHOD_PUT, list,
                handler, BaseBean.class, HttpConstants.FLAG_SAVE_JOB_INFO);
    }

    /**
     * The four numeric arguments are always present, while the seven Strings drop out when null,
     * so a job saved with a null workPlace sends ten keys.
     */
    private static List<Bean> jobParams(String cityCode, String districtCode, int educationRequire, int experienceRequire, String jobDescription, String jobType,
                                        double lat, double lng, String positionName, String salaryLevel, String workPlace) {
        return params("cityCode", cityCode, "districtCode", districtCode, "educationRequire", educationRequire,
                "experienceRequire", experienceRequire, "jobDescription", jobDescription, "jobType", jobType,
                "lat", lat, "lng", lng, "positionName", positionName, "salaryLevel", salaryLevel, "workPlace", workPlace);
    }

    public static HttpTask deleteJob(int id, Handler handler) {
        // A GET with id as a query parameter, not on the path.
        return task(HttpConstants.COMPANY_DELETE_JOB, HttpTask.METHOD_GET, params("id", id),
                handler, BaseBean.class, HttpConstants.FLAG_DELETE_JOB);
    }

    /**
     * all my jobs, paged
     */
    public static HttpTask getJobManagerList(int pageSize, int pageNum, Handler handler) {
        // Both paging ints are always sent.
        return task(HttpConstants.COMPANY_GET_JOB_MANAGER_LIST, HttpTask.METHOD_GET, params("pageSize", pageSize, "pageNum", pageNum),
                handler, JobManagerListBean.class, HttpConstants.FLAG_GET_JOB_MANAGER_LIST);
    }

    /**
     * my jobs that can be picked (for pinning or an interview invitation)
     */
    public static HttpTask getChooseJobList(Handler handler) {
        // Uses the same reply class as getJobManagerList but its own flag and no paging
        // parameters.
        return task(HttpConstants.COMPANY_GET_CHOOSE_JOB_LIST, HttpTask.METHOD_GET, params(),
                handler, JobManagerListBean.class, HttpConstants.FLAG_GET_CHOOSE_JOB_LIST);
    }

    public static HttpTask getJobManagerDetail(int id, Handler handler) {
        // id is sent as a parameter; the reply is parsed as JobManagerDetailBean.
        return task(HttpConstants.COMPANY_GET_JOB_MANAGER_DETAIL, HttpTask.METHOD_GET, params("id", id),
                handler, JobManagerDetailBean.class, HttpConstants.FLAG_GET_JOB_MANAGER_DETAIL);
    }

    /**
     * Pauses a recruiting job or opens it again.
     */
    public static HttpTask stopOrOpenInvite(int id, Handler handler) {
        // id is the only parameter and is sent with GET; the reply is parsed as StartInterBean.
        return task(HttpConstants.COMPANY_STOP_OR_OPEN_INVITE, HttpTask.METHOD_GET, params("id", id),
                handler, StartInterBean.class, HttpConstants.FLAG_STOP_OR_OPEN_INVITE);
    }

    /**
     * The hot-job screen waits for its prices under FLAG_GET_PAY_INFO, so that flag is used here.
     */
    public static HttpTask getHotJobInfo(Handler handler) {
        // getPayInfo answers under the same flag with a WxPayBean, so a handler that gets both has
        // to check the reply's class.
        return task(HttpConstants.COMPANY_GET_HOT_JOB_INFO, HttpTask.METHOD_GET, params(),
                handler, PublishHotBean.class, HttpConstants.FLAG_GET_PAY_INFO);
    }

    /**
     * powerType 1 or 2 (benefit plan), monthType 1, 2 or 3 (one, three or six months).
     */
    public static HttpTask buildHotJob(int positionId, int powerType, int monthType, Handler handler) {
        // All three ints are always sent; the reply is parsed as PublishSuccessBean.
        return task(HttpConstants.COMPANY_BUILD_HOT_JOB, HttpTask.METHOD_POST,
                params("positionId", positionId, "powerType", powerType, "monthType", monthType),
                handler, PublishSuccessBean.class, HttpConstants.FLAG_BUILD_HOT_JOB);
    }

    public static HttpTask tdPayInfo(String orderNo, Handler handler) {
        // Sends the same orderNo key as wechatPayInfo, but with GET and a plain BaseBean reply.
        return task(HttpConstants.COMPANY_TD_PAY_INFO, HttpTask.METHOD_GET, params("orderNo", orderNo),
                handler, BaseBean.class, HttpConstants.FLAG_TD_PAY_INFO);
    }

    public static HttpTask wechatPayInfo(String orderNo, Handler handler) {
        // A POST whose reply is a WxPayBean, the same class used by getPayInfo and
        // getOpenVipPayInfo, each under its own flag.
        return task(HttpConstants.COMPANY_WECHAT_PAY_INFO, HttpTask.METHOD_POST, params("orderNo", orderNo),
                handler, WxPayBean.class, HttpConstants.FLAG_WECHAT_PAY_INFO);
    }

    /**
     * Dates are "yyyy-MM-dd": the pin runs from refreshDate to expirationDate.
     */
    public static HttpTask computeTd(String expirationDate, int positionId, String refreshDate, Handler handler) {
        // positionId is always sent; either date drops out when null.
        return task(HttpConstants.COMPANY_COMPUTE_TD, HttpTask.METHOD_GET,
                params("expirationDate", expirationDate, "positionId", positionId, "refreshDate", refreshDate),
                handler, ComputeTdBean.class, HttpConstants.FLAG_COMPUTE_TD);
    }

    /**
     * Sends the same three keys as computeTd, but with POST and a BaseBean reply.
     */
    public static HttpTask buildTopJob(String expirationDate, int positionId, String refreshDate, Handler handler) {
        return task(HttpConstants.COMPANY_BUILD_TOP_JOB, HttpTask.METHOD_POST,
                params("expirationDate", expirationDate, "positionId", positionId, "refreshDate", refreshDate),
                handler, BaseBean.class, HttpConstants.FLAG_BUILD_TOP_JOB);
    }

    public static HttpTask getRecordList(int pageSize, int pageNum, Handler handler) {
        // Both paging ints are always sent; the reply is a TopRecordListBean.
        return task(HttpConstants.COMPANY_GET_RECORD_LIST, HttpTask.METHOD_GET, params("pageSize", pageSize, "pageNum", pageNum),
                handler, TopRecordListBean.class, HttpConstants.FLAG_BGET_RECORD_LIST);
    }

    public static HttpTask getRecordBaseInfo(int id, Handler handler) {
        // id is sent as a parameter; the reply is parsed as TopRecordInfoBean.
        return task(HttpConstants.COMPANY_GET_RECORD_BASE_INFO, HttpTask.METHOD_GET, params("id", id),
                handler, TopRecordInfoBean.class, HttpConstants.FLAG_GET_RECORD_BASE_INFO);
    }

    /**
     * type 0 resumes received, 1 chats, 2 views during the pin.
     */
    public static HttpTask getRecordInfoList(int id, int type, int pageSize, int pageNum, Handler handler) {
        // All four ints are always sent; the reply is a RecordInfoListBean.
        return task(HttpConstants.COMPANY_GET_RECORD_INFO_LIST, HttpTask.METHOD_GET,
                params("id", id, "type", type, "pageSize", pageSize, "pageNum", pageNum),
                handler, RecordInfoListBean.class, HttpConstants.FLAG_GET_RECORD_INFO_LIST);
    }

    /* ---------------- 招聘者：面对面与招聘会 ---------------- */

    public static HttpTask openInter(String name, int voice, Handler handler) {
        // voice is an int and always sent; name drops out when null.
        return task(HttpConstants.COMPANY_OPEN_INTER, HttpTask.METHOD_POST, params("name", name, "voice", voice),
                handler, OpenInterBean.class, HttpConstants.FLAG_OPEN_INTER);
    }

    public static HttpTask commitIntroContent(String name, int roomId, Handler handler) {
        // A PUT carrying roomId as a parameter, not on the path.
        return task(HttpConstants.COMPANY_COMMIT_INTRO_CONTENT, HttpTask.METHOD_PUT, params("name", name, "roomId", roomId),
                handler, BaseBean.class, HttpConstants.FLAG_COMMIT_INTRO_CONTENT);
    }

    public static HttpTask getDynamicList(int roomId, int pageSize, int pageNum, Handler handler) {
        // All three ints are always sent.
        return task(HttpConstants.COMPANY_DYNAMIC_LIST, HttpTask.METHOD_GET, params("roomId", roomId, "pageSize", pageSize, "pageNum", pageNum),
                handler, DynamicListBean.class, HttpConstants.FLAG_DYNAMIC_LIST);
    }

    /**
     * A recruiter's own entry in the room feed (type 4: applied to join an area).
     */
    public static HttpTask updataDynamic(String description, int roomId, int type, Handler handler) {
        // Shares its URL and flag with updataDynamicStatus, but roomId is an int here and so
        // always sent.
        return task(HttpConstants.COMPANY_UPDATA_DYNAMIC, HttpTask.METHOD_POST, params("description", description, "roomId", roomId, "type", type),
                handler, BaseBean.class, HttpConstants.FLAG_UPDATA_DYNAMIC);
    }

    public static HttpTask getPreviewData(int roomId, Handler handler) {
        // roomId is sent as a parameter; the reply is parsed as PreviewInfoBean.
        return task(HttpConstants.COMPANY_GET_PRIVIEW, HttpTask.METHOD_GET, params("roomId", roomId),
                handler, PreviewInfoBean.class, HttpConstants.FLAG_GET_PRIVIEW);
    }

    public static HttpTask getSpecialRoom(String cityCode, int pageSize, int pageNum, Handler handler) {
        // cityCode drops out when null, while the paging ints are always sent.
        return task(HttpConstants.COMPANY_GET_SPECIAL_ROOM, HttpTask.METHOD_GET, params("cityCode", cityCode, "pageSize", pageSize, "pageNum", pageNum),
                handler, SpecialRoomBean.class, HttpConstants.FLAG_GET_SPECIAL_ROOM);
    }

    /**
     * Path /{areaId}/{showType}: HttpEngine joins path values without a separator, so the second
     * value brings its own "/".
     */
    public static HttpTask applySpecialRoom(int areaId, int showType, Handler handler) {
        // For example, areaId 12 and showType 1 give the two values "12" and "/1".
        return task(HttpConstants.COMPANY_APPLY_SPECIAL_ROOM, HttpTask.METHOD_GET, params("areaId", areaId, "showType", "/" + showType),
                handler, BaseBean.class, HttpConstants.FLAG_APPLY_SPECIAL_ROOM);
    }

    public static HttpTask getAlreadyInvite(int pageSize, int pageNum, Handler handler) {
        // Both paging ints are always sent; the reply is parsed as AlreadInviteBean.
        return task(HttpConstants.COMPANY_GET_ALREADY_INVITE, HttpTask.METHOD_GET, params("pageSize", pageSize, "pageNum", pageNum),
                handler, AlreadInviteBean.class, HttpConstants.FLAG_GET_GET_ALREADY_INVITE);
    }

    public static HttpTask getSpecialInviteInfo(int specialAreaId, Handler handler) {
        // specialAreaId is sent as a parameter; the reply is parsed as SpecialInfoBean.
        return task(HttpConstants.COMPANY_GET_SPECIAL_INVITE_INFO, HttpTask.METHOD_GET, params("specialAreaId", specialAreaId),
                handler, SpecialInfoBean.class, HttpConstants.FLAG_GET_SPECIAL_INVITE_INFO);
    }

    public static HttpTask getInviteInfo(int jobFairId, Handler handler) {
        // jobFairId is sent as a parameter; the reply is parsed as InviteInfoBean.
        return task(HttpConstants.COMPANY_GET_INVITE_INFO, HttpTask.METHOD_GET, params("jobFairId", jobFairId),
                handler, InviteInfoBean.class, HttpConstants.FLAG_GET_INVITE_INFO);
    }

    /**
     * What the share card of my room shows (ShareMySelfCompanyDialog).
     */
    public static HttpTask getShareInfo(int roomId, Handler handler) {
        // roomId is sent as a parameter; the reply is parsed as InterShareBean.
        return task(HttpConstants.COMPANY_GET_SHARE_INFO, HttpTask.METHOD_GET, params("roomId", roomId),
                handler, InterShareBean.class, HttpConstants.FLAG_GET_SHARE_INFO);
    }

    /* ---------------- 招聘者：消息 ---------------- */

    public static HttpTask getReAllChatList(Handler handler) {
        // No parameters; the reply is parsed as ReMessageListBean.
        return task(HttpConstants.COMPANY_GET_ORG_CHAT_LIST, HttpTask.METHOD_GET, params(),
                handler, ReMessageListBean.class, HttpConstants.FLAG_GET_ORG_CHAT_LIST);
    }

    public static HttpTask getReSingleChat(Handler handler) {
        // No parameters at all, so nothing but the token header names whose chat is asked for.
        return task(HttpConstants.COMPANY_GET_ORG_SINGLE_CHAT, HttpTask.METHOD_GET, params(),
                handler, SingleMessageBean.class, HttpConstants.FLAG_GET_ORG_SINGLE_CHAT);
    }

    /**
     * type 1 seekers who viewed me, 0 seekers I viewed.
     */
    public static HttpTask getLookInfo(int type, int pageSize, int pageNum, Handler handler) {
        // All three ints are always sent.
        return task(HttpConstants.COMPANY_GET_LOOK_INFO, HttpTask.METHOD_GET, params("type", type, "pageSize", pageSize, "pageNum", pageNum),
                handler, LookListBean.class, HttpConstants.FLAG_GET_LOOK_INFO);
    }

    /**
     * exchangeType 0 first contact, 1 phone, 2 WeChat, 3 interview invitation, 4 unsuitable; the
     * recruiter's side of the chat record with this resume.
     */
    public static HttpTask getImMessage(int exchangeType, int resumeId, Handler handler) {
        // FLAG_SEND_IM_MESSAGE is also the flag of updateImMessage, so a screen sending both gets
        // one flag for the two.
        return task(HttpConstants.COMPANY_SEND_IM_MESSAGE, HttpTask.METHOD_PUT, params("exchangeType", exchangeType, "resumeId", resumeId),
                handler, BaseBean.class, HttpConstants.FLAG_SEND_IM_MESSAGE);
    }

    /**
     * interviewTime is "yyyy-MM-dd H:00".
     */
    public static HttpTask sendInvite(String interviewTime, String phoneNo, int positionId, int seekId, Handler handler) {
        // positionId and seekId are always sent; interviewTime and phoneNo drop out when null.
        return task(HttpConstants.COMPANY_SEND_IM_INVITE, HttpTask.METHOD_POST,
                params("interviewTime", interviewTime, "phoneNo", phoneNo, "positionId", positionId, "seekId", seekId),
                handler, MeInviteBean.class, HttpConstants.FLAG_SEND_IM_INVITE);
    }

    /* ---------------- 招聘者：我的 ---------------- */

    /**
     * Avatar and job title share this endpoint; callers pass "" for the one they keep, which is
     * left out.
     */
    public static HttpTask updataPhoto(String headImg, String position, Handler handler) {
        // For example, headImg "" and position "Manager" send only position, while both "" send a
        // PUT with no parameters.
        return task(HttpConstants.COMPANY_UPDATA_PHOTO, HttpTask.METHOD_PUT,
                params("headImg", emptyToNull(headImg), "position", emptyToNull(position)),
                handler, BaseBean.class, HttpConstants.FLAG_UPDATA_PHOTO);
    }

    /**
     * Turns both null and "" into null so that params drops the pair; whitespace such as " " is
     * not empty and is still sent.
     */
    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * Checks the code sent to the current phone (buildGetSmsTask type 3).
     */
    public static HttpTask verifyCodeRight(String code, Handler handler) {
        // Sends only the code; the phone is not part of this request.
        return task(HttpConstants.COMPANY_VERIFY_CODE_RIGHT, HttpTask.METHOD_POST, params("code", code),
                handler, BaseBean.class, HttpConstants.FLAG_VERIFY_CODE_RIGHT);
    }

    public static HttpTask updataphone(String phoneNo, String code, Handler handler) {
        // Both Strings drop out when null.
        return task(HttpConstants.COMPANY_UPDATA_PHONE, HttpTask.METHOD_PUT, params("phoneNo", phoneNo, "code", code),
                handler, BaseBean.class, HttpConstants.FLAG_UPDATA_PHONE);
    }

    public static HttpTask changeWx(int type, String wechatNo, Handler handler) {
        // type is always sent; wechatNo drops out when null.
        return task(HttpConstants.COMPANY_CHANGE_WX, HttpTask.METHOD_PUT, params("type", type, "wechatNo", wechatNo),
                handler, BaseBean.class, HttpConstants.FLAG_CHANGE_WX);
    }

    /**
     * oldPassword is null when no password is set yet.
     */
    public static HttpTask updatePassword(String oldPassword, String password, Handler handler) {
        // A null oldPassword leaves its key out, so only password is sent.
        return task(HttpConstants.UPDATE_PASSWORD, HttpTask.METHOD_PUT, params("oldPassword", oldPassword, "password", password),
                handler, BaseBean.class, HttpConstants.FLAG_REQUEST_SUCCESS);
    }

    /**
     * type 0 candidates I talked with, 1 resumes I collected.
     */
    public static HttpTask getCommData(int type, int pageSize, int pageNum, Handler handler) {
        // All three ints are always sent; the reply is a CommListBean.
        return task(HttpConstants.COMPANY_GET_COMM_DATA, HttpTask.METHOD_GET, params("type", type, "pageSize", pageSize, "pageNum", pageNum),
                handler, CommListBean.class, HttpConstants.FLAG_GET_COMM_DATA);
    }

    /**
     * type 0 pending, 1 past interviews.
     */
    public static HttpTask getJobInterview(int type, int pageSize, int pageNum, Handler handler) {
        // type 0 means pending here, the opposite of the seeker's getMineInterviewList, where 1
        // means pending.
        return task(HttpConstants.COMPANY_GET_INTERVIEW_LIST, HttpTask.METHOD_GET, params("type", type, "pageSize", pageSize, "pageNum", pageNum),
                handler, MineInterListBean.class, HttpConstants.FLAG_GET_INTERVIEW_LIST);
    }

    public static HttpTask getInterInfo(int id, Handler handler) {
        // id is sent as a parameter with GET; the reply is parsed as InterContentBean.
        return task(HttpConstants.COMPANY_INTER_INFO, HttpTask.METHOD_GET, params("id", id),
                handler, InterContentBean.class, HttpConstants.FLAG_INTER_INFO);
    }

    public static HttpTask cancelInter(int id, Handler handler) {
        // A GET with id as a query parameter.
        return task(HttpConstants.COMPANY_CANCEL_INTER, HttpTask.METHOD_GET, params("id", id),
                handler, BaseBean.class, HttpConstants.FLAG_CANCEL_INTER);
    }

    /**
     * Balance top-up order for amount (yuan), paid with WeChat.
     */
    public static HttpTask getPayInfo(double amount, Handler handler) {
        // amount is a double, so 50 is sent as "50.0" and 0.1 as "0.1".
        return task(HttpConstants.COMPANY_GET_PAY_INFO, HttpTask.METHOD_POST, params("amount", amount),
                handler, WxPayBean.class, HttpConstants.FLAG_GET_PAY_INFO);
    }

    public static HttpTask getVipInfo(String cityCode, Handler handler) {
        // A null cityCode leaves the request with no parameters.
        return task(HttpConstants.COMPANY_GET_VIP_INFO, HttpTask.METHOD_GET, params("cityCode", cityCode),
                handler, SuperVipInfoBean.class, HttpConstants.FLAG_GET_VIP_INFO);
    }

    public static HttpTask getVipTitleList(String cityCode, Handler handler) {
        // Sends the same cityCode key as getVipInfo but parses the reply as VipTitleBean.
        return task(HttpConstants.COMPANY_GET_VIP_TITLE_LIST, HttpTask.METHOD_GET, params("cityCode", cityCode),
                handler, VipTitleBean.class, HttpConstants.FLAG_GET_VIP_TITLE_LIST);
    }

    public static HttpTask getOpenVipPayInfo(int svipId, String cityCode, Handler handler) {
        // svipId is always sent, while cityCode drops out when null; the reply is a WxPayBean
        // under its own flag.
        return task(HttpConstants.COMPANY_GET_OPEN_VIP_PAY_INFO, HttpTask.METHOD_POST, params("svipId", svipId, "cityCode", cityCode),
                handler, WxPayBean.class, HttpConstants.FLAG_GET_OPEN_VIP_PAY_INFO);
    }
}
