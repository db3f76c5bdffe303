/*
 * Holds the addresses of the recruitment backend's HTTP endpoints and the integer codes the app
 * compares against. Each address is BASE_URL followed by a path that begins with "/", so every
 * endpoint moves together when the base setting changes. The int values form two groups: result
 * codes 0, 16 and 17, and flag values from 11003 upward. No flag equals a result code. The class
 * has only static fields and no methods, and Java runs static initializers in textual order, so
 * BASE_URL is set before any address that concatenates it.
 */
package com.prinenor.zhaocai.app.http;

/**
 * The flags, codes and SERVICE_TYPE are compile-time constants, so Java copies their values into
 * every class that reads them; after changing one, recompile the callers too. BASE_URL, and every
 * URL built on it, is read once at class load from the zhaocai.base_url setting.
 */
public class HttpConstants {
    /**
     * 基本连接
     */
    public static final String BASE_URL = System.getProperty("zhaocai.base_url", "https://recruit-api.example/api");
    /**
     * Because this is a constant true, a caller may write if (SERVICE_TYPE) ... else ... and the
     * compiler accepts the else branch even though it can never run; Java also lets that branch be
     * left out of the caller's compiled code.
     */
    public static final boolean SERVICE_TYPE = true;

    /**
     * 上传信息
     */
    public static final String UPLOAD_SAMPLE_INFO = BASE_URL + "/wechat/user/saveBasicInfo";
    /**
     * Because every path starts with "/", the base setting must not end with a slash: a base
     * ending in "/api/" yields ".../api//file/uploadByteFile".
     */
    public static final String UPLOAD_IMAGE_URL = BASE_URL + "/file/uploadByteFile";
    /**
     * Builds the same text as UPLOAD_IMAGE_URL in a separate runtime concatenation, so both names
     * reach one endpoint. Compare the two with equals, because == between them is not guaranteed
     * to be true.
     */
    public static final String UPLOAD_IMG = BASE_URL + "/file/uploadByteFile";

    /**
     * 角色接口
     */
    public static final String CHANGE_ROLE = BASE_URL + "/wechat/updateInfo/changeRolePage/";


    /**
     * 登陆接口
     */
    public static final String LOGIN_PASSWORD = BASE_URL + "/wechat/user/loginByPwd"; //密码登录
    /**
     * Together with LOGIN_CHECK_SMS_CODE below, this forms the two SMS steps, sendSmsCheckCode and
     * then loginBySms. The flag constants with matching names are FLAG_GET_SMS_CODE (11003) and
     * FLAG_Check_SMS_CODE (11004).
     */
    public static final String LOGIN_GET_SMS_CODE = BASE_URL + "/wechat/user/sendSmsCheckCode";// 短信验证码
    public static final String LOGIN_CHECK_SMS_CODE = BASE_URL + "/wechat/user/loginBySms";

    /**
     * 企业
     */
    public static final String CHOOSE_ROLE = BASE_URL + "/wechat/updateInfo/changeRolePage"; //选择角色
    /**
     * CHOOSE_ROLE, just above, differs from CHANGE_ROLE only in lacking the trailing slash. A
     * segment appended to CHOOSE_ROLE therefore needs its own leading "/", or it runs straight
     * into "changeRolePage".
     */
    public static final String COMPANY_INTENT = BASE_URL + "/app/user/getOrgUserDetail"; //获取企业用户详情
    public static final String COMPANY_GET_JOB_TITLE = BASE_URL + "/commonInfo/getRecruitmentPosition"; //所有工单名称
    /**
     * Strip the COMPANY_ prefix from most names in this class and you get the name of a FLAG_
     * constant below; here FLAG_JOB_LIST_CONTENT is 100012. Nothing in the class enforces that
     * pairing, so a renamed or added endpoint needs its flag checked by hand.
     */
    public static final String COMPANY_JOB_LIST_CONTENT = BASE_URL + "/resumeSearch/getResumeDetail"; //收到简历投递的简历详情
    public static final String COMPANY_GET_LOOK_INFO = BASE_URL + "/app/seekerInfo/list"; //获取最近的求职者
    public static final String COMPANY_GET_JOB_MANAGER_LIST = BASE_URL + "/wechat/sysPosition/list"; //获取招聘管理列表
    public static final String COMPANY_GET_CHOOSE_JOB_LIST = BASE_URL + "/wechat/sysPosition/getPosList"; //获取能够上架的招聘岗位
    public static final String COMPANY_GET_JOB_MANAGER_DETAIL = BASE_URL + "/wechat/sysPosition/getDetail"; //获取当前岗位信息
    /**
     * The interview list and detail live under /web/jobInterview, as does COMPANY_CANCEL_INTER,
     * while COMPANY_SEND_IM_INVITE creates interviews under /wechat/jobInterview. A change to
     * either prefix must keep these apart.
     */
    public static final String COMPANY_GET_INTERVIEW_LIST = BASE_URL + "/web/jobInterview/list"; //获取面试列表
    public static final String COMPANY_INTER_INFO = BASE_URL + "/web/jobInterview/detail"; //获取面试详情
    public static final String COMPANY_GET_ORG = BASE_URL + "/wechat/orgManage/getMyOrgDetail"; //获取当前企业用户的权限
    public static final String COMPANY_GET_ORG_COMPANY = BASE_URL + "/organization/getDetail"; //获取当前企业信息
    /**
     * Paired by name with FLAG_GET_COMM_DATA (100025). The neighbouring FLAG_GET_COLLECT_DATA
     * (100026) has no same-named URL in this class.
     */
    public static final String COMPANY_GET_COMM_DATA = BASE_URL + "/app/resumeInfo/list"; //收到或发出的简历列表

    /**
     * 企业基本功能
     */
    public static final String COMPANY_GET_HOT_JOB_INFO = BASE_URL + "/app/hotPosition/getHotPosInfo"; //热门岗位信息
    /**
     * The order endpoint here and the payment endpoints below all share /app/hotPosition. That
     * includes COMPANY_TD_PAY_INFO, which stays under /app/hotPosition even though the top-job
     * order comes from /app/positionTop.
     */
    public static final String COMPANY_BUILD_HOT_JOB = BASE_URL + "/app/hotPosition/addHotPosOrder"; //生成热门订单
    public static final String COMPANY_WECHAT_PAY_INFO = BASE_URL + "/app/hotPosition/payByWechat"; //微信支付
    /**
     * Paired with COMPANY_BUILD_TOP_JOB on the next line. Both sit under /app/positionTop, and
     * their flags are FLAG_COMPUTE_TD (100051) and FLAG_BUILD_TOP_JOB (100052).
     */
    public static final String COMPANY_COMPUTE_TD = BASE_URL + "/app/positionTop/computePosTopInfo"; //计算需要付的td币数和获得的本地币
    public static final String COMPANY_BUILD_TOP_JOB = BASE_URL + "/app/positionTop/addOrder"; //生成置顶岗位订单
    public static final String COMPANY_TD_PAY_INFO = BASE_URL + "/app/hotPosition/payByPoint"; //商圈币支付

    /**
     * 企业基本功能 - 申请流程
     */
    public static final String COMPANY_APPLY_JOIN_ORG = BASE_URL + "/app/user/joinOrganizaiton"; //申请加入企业组织
    /**
     * The create path for venue applications and the list path on the next line share
     * /app/speAreaJoin. Their flags are FLAG_APPLY_SPECIAL_ROOM (100017) and FLAG_GET_SPECIAL_ROOM
     * (100016).
     */
    public static final String COMPANY_APPLY_SPECIAL_ROOM = BASE_URL + "/app/speAreaJoin/create"; //申请加入专场会场
    public static final String COMPANY_GET_SPECIAL_ROOM = BASE_URL + "/app/speAreaJoin/list"; //获取会场申请列表
    /**
     * Both fair-detail endpoints sit under /onlineSpeciArea: getJobFairDetail here, and
     * getSpeAreaDetail in COMPANY_GET_SPECIAL_INVITE_INFO further down. Their flags are 100019 and
     * 100020.
     */
    public static final String COMPANY_GET_INVITE_INFO = BASE_URL + "/onlineSpeciArea/getJobFairDetail"; //获取预招聘会明细
    public static final String COMPANY_NEW_CREATE_ORG = BASE_URL + "/app/user/createOrganization"; //新建一个企业组织
    public static final String COMPANY_CHECK_USERNUM = BASE_URL + "/app/user/identifyCheck"; //验证管理人员是否存在
    public static final String COMPANY_COMMIT_AUDIT = BASE_URL + "/app/user/approvalLicense"; //提交审核
    public static final String COMPANY_COMMIT_PIC = BASE_URL + "/app/certificateAuth/create"; //提交认证信息
    /**
     * The three company and organization lookups use three different prefixes: /wechat/auth,
     * /app/user and /organization. The shared "COMPANY_CHOOSE_" name says nothing about the path.
     */
    public static final String COMPANY_CHOOSE_COMPANY = BASE_URL + "/wechat/auth/queryCompany"; //查询公司信息
    public static final String COMPANY_CHOOSE_ALL_COMPANY = BASE_URL + "/app/user/getCompanyInfo"; //获取所有公司信息
    public static final String COMPANY_CHOOSE_ORG = BASE_URL + "/organization/getByCompany"; //获取所有企业组织信息
    public static final String COMPANY_FACE_USER_INFO = BASE_URL + "/app/user/faceCheck"; //获取面对面认证的信息

    /**
     * 逻辑模块补充
     */
    public static final String COMPANY_CREATE_NAME_CARD = BASE_URL + "/app/user/saveBusinessCard"; //上传名片
    public static final String COMPANY_COMMIT_INTRO_CONTENT = BASE_URL + "/app/recruitRoom/updateRoomName"; //发送一句话
    /**
     * Holds the same path as GET_INTERVIEW_DETAIL in the job-seeker block, but without that
     * constant's trailing slash. The two strings are not equal, even though they name one route.
     */
    public static final String COMPANY_GET_PRIVIEW = BASE_URL + "/wechat/faceToFace/getRecruitRoomDetail"; //能获取到的招聘会的简述介绍
    /**
     * Collecting and uncollecting a resume share /resumeCollect, differing only in create and
     * cancel. Their flags are 100023 and 100024.
     */
    public static final String COMPANY_GET_COLLECT_INVITE = BASE_URL + "/resumeCollect/create";//收藏简历
    public static final String COMPANY_GET_UNCOLLECT_INVITE = BASE_URL + "/resumeCollect/cancel"; //取消收藏简历
    public static final String COMPANY_GET_ALREADY_INVITE = BASE_URL + "/onlineSpeciArea/joinedList"; //获取已参加的招聘会
    public static final String COMPANY_GET_SHARE_INFO = BASE_URL + "/app/recruitRoom/share"; //获取分享信息
    public static final String COMPANY_OPEN_INTER = BASE_URL + "/app/recruitRoom/create"; //开启面对面招聘
    public static final String COMPANY_SETTING_CHECK = BASE_URL + "/app/recruitRoom/updateVoice"; //设置面对面语音
    /**
     * The list on this line and the create on the next both sit under /app/recruitRoomDynamic.
     * Their flags are FLAG_DYNAMIC_LIST (100072) and FLAG_UPDATA_DYNAMIC (100073).
     */
    public static final String COMPANY_DYNAMIC_LIST = BASE_URL + "/app/recruitRoomDynamic/list"; //获取动态回忆列表
    public static final String COMPANY_UPDATA_DYNAMIC = BASE_URL + "/app/recruitRoomDynamic/create"; //创建招聘会动态
    public static final String COMPANY_SEND_IM_INVITE = BASE_URL + "/wechat/jobInterview/create"; //创建面试邀约
    public static final String COMPANY_CANCEL_INTER = BASE_URL + "/web/jobInterview/cancelInterview"; //取消面试
    /**
     * Create here and update on the next line both sit under /wechat/sysPosition, as do list,
     * getPosList, getDetail, closeOrOpenPosition and delete. Those seven paths belong to one
     * resource and share one prefix.
     */
    public static final String COMPANY_ISSUE_JOB = BASE_URL + "/wechat/sysPosition/create";//新建一份工单
    public static final String COMPANY_SAVE_JOB_INFO = BASE_URL + "/wechat/sysPosition/update";//更新工单
    /**
     * Shares /resumeSearch with COMPANY_JOB_LIST_CONTENT above. Its flag is FLAG_JOB_LIST
     * (100011).
     */
    public static final String COMPANY_JOB_LIST = BASE_URL + "/resumeSearch/list";

    /**
     * 企业管理模块
     */
    public static final String COMPANY_LEAVE_ORG = BASE_URL + "/wechat/orgManage/quitCompany"; //主动离开组织
    /**
     * Uses the /organizationInfo prefix, while the leave and set-manager paths beside it use
     * /wechat/orgManage.
     */
    public static final String COMPANY_MOVE_ORG = BASE_URL + "/organizationInfo/prohibitOrgUser"; //移入黑名单，离开组织
    public static final String COMPANY_SET_MANAGER = BASE_URL + "/wechat/orgManage/setAsManager"; //设置为管理员
    public static final String COMPANY_SAVE_COMPANY_INFO = BASE_URL + "/organization/update"; //保存当前企业信息
    public static final String COMPANY_STOP_OR_OPEN_INVITE = BASE_URL + "/wechat/sysPosition/closeOrOpenPosition"; //开启暂停招聘
    public static final String COMPANY_DELETE_JOB = BASE_URL + "/wechat/sysPosition/delete"; //删除招聘岗位
    public static final String COMPANY_GET_PAY_INFO = BASE_URL + "/app/recharge/generatePayInfo"; //生成充值订单
    public static final String COMPANY_VERIFY_CODE_RIGHT = BASE_URL + "/wechat/updateInfo/checkOldPhoneNo"; //校验短信验证码是否正确
    /**
     * One of several /imConnect and /imAccount paths. The sign endpoint alone lives under
     * /imAccount.
     */
    public static final String COMPANY_GET_IM_SIGN = BASE_URL + "/imAccount/getImSignInfo"; //获取im的sign
    public static final String COMPANY_UPDATA_PHONE = BASE_URL + "/wechat/updateInfo/updatePhoneNo"; //更新手机号
    public static final String COMPANY_UPDATA_PHOTO = BASE_URL + "/wechat/updateInfo/updateOrgUserInfo"; //更新头像及昵称
    public static final String COMPANY_GET_ORG_REMIT_INFO = BASE_URL + "/app/manageAuth/manageAuthInfo"; //获取管理权限信息
    public static final String COMPANY_SURE_ORG_REMIT_MONEY = BASE_URL + "/app/manageAuth/confirmStatus"; //确认管理权限账单
    /**
     * The organization-user chat paths mirror the job-seeker paths further down.
     * getOrgUserChatList pairs with getSeekerChatList, getOrgUserChatDetail with
     * getSeekerChatDetail, updateOrgUserChatRecord with updateSeekerChatRecord, and
     * addImSeekerInfo with addImEnterpriserInfo. A change to one side's route usually needs the
     * other side checked too.
     */
    public static final String COMPANY_GET_ORG_CHAT_LIST = BASE_URL + "/imConnect/getOrgUserChatList"; //获取与我沟通的列表 - top
    public static final String COMPANY_GET_ORG_SINGLE_CHAT = BASE_URL + "/imConnect/getOrgUserChatDetail"; //获取与我沟通的单人消息
    public static final String COMPANY_GET_ORG_CHAT_INFO = BASE_URL + "/imConnect/addImSeekerInfo"; //获取与求职者单独沟通的信息
    public static final String COMPANY_CHANGE_WX = BASE_URL + "/wechat/updateInfo/bindWechatNo"; //修改绑定的微信号
    public static final String COMPANY_SEND_IM_MESSAGE = BASE_URL + "/imConnect/updateOrgUserChatRecord"; //发送面对面消息
    public static final String COMPANY_GET_ORG_LISENCE_INFO = BASE_URL + "/app/certificateAuth/getCertificateInfo"; //获取认证信息
    /**
     * The three VIP paths share /app/vipInfo. Their flags run 100056, 100058 and 100057, in a
     * different order from these lines.
     */
    public static final String COMPANY_GET_VIP_TITLE_LIST = BASE_URL + "/app/vipInfo/getAllSvip"; //获取vip的标题信息
    public static final String COMPANY_GET_VIP_INFO = BASE_URL + "/app/vipInfo/getSvipDetail"; //获取当前公司vip信息
    public static final String COMPANY_GET_OPEN_VIP_PAY_INFO = BASE_URL + "/app/vipInfo/addOrder"; //开通企业vip
    public static final String COMPANY_GET_SPECIAL_INVITE_INFO = BASE_URL + "/onlineSpeciArea/getSpeAreaDetail"; //获取专场招聘会明细
    /**
     * Sits in the company group but lacks the COMPANY_ prefix, so a search by prefix will miss it.
     */
    public static final String GET_CHATORCOLLECT_RECORD = BASE_URL + "/app/positionRecord/list"; //获取沟通或收藏记录列表

    /**
     * 流量记录
     */
    public static final String COMPANY_GET_RECORD_LIST = BASE_URL + "/posTopInfo/list"; //获取流量记录列表
    /**
     * The list, detail and resume-list paths all sit under /posTopInfo. Their flags are
     * FLAG_BGET_RECORD_LIST (100053), FLAG_GET_RECORD_BASE_INFO (100054) and
     * FLAG_GET_RECORD_INFO_LIST (100055).
     */
    public static final String COMPANY_GET_RECORD_BASE_INFO = BASE_URL + "/posTopInfo/getDetail"; //获取流量记录基本信息
    public static final String COMPANY_GET_RECORD_INFO_LIST = BASE_URL + "/posTopInfo/resumeList"; //获取流量记录详细信息


    /**
     * 设置接口
     */
    public static final String CHANGE_HR_STATUS = BASE_URL + "/wechat/updateInfo/changeOrgUserMsgRemind/";
    /**
     * Ends in a slash like the rest of this block, so a segment appended to it becomes
     * ".../changeSeekerMsgRemind/segment". A query string appended instead leaves the slash before
     * "?".
     */
    public static final String CHANGE_STATUS = BASE_URL + "/wechat/updateInfo/changeSeekerMsgRemind/";
    /**
     * Holds exactly the same path as CHANGE_HR_STATUS two lines up, so both names reach the same
     * endpoint.
     */
    public static final String GET_INIT_SETTINGS = BASE_URL + "/wechat/updateInfo/changeOrgUserMsgRemind/";
    public static final String GET_CHANGE_GREET_WORDS = BASE_URL + "/wechat/updateInfo/changeSeekerGreet/"; //设置求职者招呼语
    /**
     * The organization-user and job-seeker greetings use sibling paths, changeOrgUserGreet and
     * changeSeekerGreet. The list of greetings comes from one shared getGreetList path.
     */
    public static final String GET_CHANGE_COMPANY_GREET_WORDS = BASE_URL + "/wechat/updateInfo/changeOrgUserGreet/"; //设置企业招呼语
    public static final String GET_GREET_WORDS = BASE_URL + "/wechat/updateInfo/getGreetList/";//招呼语列表

    /**
     * 求职者
     */
    //个人信息
    public static final String GET_USER_DETAIL = BASE_URL + "/wechat/userBasic/detail/";
    //意向岗位
    public static final String GET_JOBINTENT = BASE_URL + "/wechat/jobIntention/info";
    //岗位状态
    public static final String GET_MODIFY_JOBINTENT = BASE_URL + "/wechat/resume/updateJobHuntingStatus/";
    //基本信息
    public static final String GET_MODIFY_BASEINFO = BASE_URL + "/wechat/resume/saveUserBasicInfo/";
    //描述自己
    public static final String GET_MODIFY_DESCRIBLE_SELF = BASE_URL + "/wechat/resume/updateSelfIntroduce/";
    //添加项目经历
    public static final String GET_ADD_PROJECT_EXPERIENCE = BASE_URL + "/wechat/resume/addProjectExperience/";
    //修改项目经历
    public static final String GET_MODIFY_PROJECT_EXPERIENCE = BASE_URL + "/wechat/resume/updateProjectExperience/";
    //收藏
    public static final String GET_COLLECT_POST = BASE_URL + "/wechat/positionCollect/collect/";
    //取消收藏
    public static final String GET_UNCOLLECT_POST = BASE_URL + "/wechat/positionCollect/cancelCollect/";
    //岗位列表
    public static final String GET_POSTLIST = BASE_URL + "/wechat/posSeek/list";
    //岗位详情
    public static final String GET_POST_DETAIL = BASE_URL + "/wechat/posSeek/detail/";
    //简历详情
    public static final String GET_RESUME_DETAIL = BASE_URL + "/wechat/resume/detail/";
    //添加求职意向
    public static final String ADD_JOB_INTENTION = BASE_URL + "/wechat/jobIntention/addJobIntention";
    //删除求职意向
    public static final String DELETE_JOB_INTENTION = BASE_URL + "/wechat/jobIntention/delete/";
    //更新求职意向
    public static final String GET_UPDATE_JOB_INTENT = BASE_URL + "/wechat/jobIntention/updateJobIntention/";
    //招聘会详情
    public static final String GET_INTERVIEW_DETAIL = BASE_URL + "/wechat/faceToFace/getRecruitRoomDetail/";
    //招聘会岗位
    public static final String GET_POST_LIST = BASE_URL + "/wechat/faceToFace/fairPosList/";
    //招聘会企业
    public static final String GET_COMPANY_LIST = BASE_URL + "/wechat/faceToFace/fairRoomList/";
    // 获取招聘会数据列表
    public static final String GET_INTERVIEW_DATA = BASE_URL + "/wechat/faceToFace/list/";
    //下拉框
    public static final String GET_DROPDOWN_VALUE = BASE_URL + "/dropdown/wechat";
    //招聘会热门岗位
    public static final String GET_AREA_post_LIST = BASE_URL + "/wechat/faceToFace/areaPosList/";
    //招聘会热门公司
    public static final String GET_AREA_COMPANY_LIST = BASE_URL + "/wechat/faceToFace/areaRoomList/";
    //城市区域
    public static final String GET_CITY_AREA = BASE_URL + "/dropdown/districts/";
    //我的面试
    public static final String GET_MINE_INTERVIEW = BASE_URL + "/wechat/mineInterview/list/";
    //我的面试详情
    public static final String GET_MINE_INTERVIEW_DETAIL = BASE_URL + "/wechat/mineInterview/detail/";
    //初始化我的邀约会话
    public static final String INITLATE_CHAT = BASE_URL + "/imConnect/addImEnterpriserInfo/";
    //获取所有私信消息列表
    public static final String GET_ALL_CHAT_INFO = BASE_URL + "/imConnect/getSeekerChatList/";
    //获取对应单条会话消息
    public static final String GET_SINGLE_INFO = BASE_URL + "/imConnect/getSeekerChatDetail/";
    //更新已看状态，改为0表示已经查看
    public static final String UPDATE_IM_RECORD_MANAGER = BASE_URL + "/imConnect/updateSeekerChatRecord/";
    //更新面试状态,包括改变已看状态，状态为2，1
    public static final String UPDATE_INTERVIEW_STATUS = BASE_URL + "/wechat/mineInterview/answerInterview/";
    //取消面试
    public static final String GET_CANCLE_INTERVIEW = BASE_URL + "/wechat/mineInterview/cancelInterviewInfo/";
    //确认面试
    public static final String GET_ANSWER_INTERVIEW = BASE_URL + "/wechat/mineInterview/answerInterview/";
    //修改教育经历
    public static final String MODIFY_EDUCATION_EXPERICNCE = BASE_URL + "/wechat/resume/updateEducationExperience/";
    //添加教育经历
    public static final String ADD_EDUCATION_EXPERICNCE = BASE_URL + "/wechat/resume/addEducationExperience";
    //添加工作经历
    public static final String ADD_EXPERICNCE = BASE_URL + "/wechat/resume/addWorkExperience";
    //修改工作经历
    public static final String GET_UPDATE_WORK_EXPERIENCE = BASE_URL + "/wechat/resume/updateWorkExperience/";
    //描述自己
    public static final String ADD_UPDATESELFINTRODUCE = BASE_URL + "/wechat/resume/updateSelfIntroduce";
    //删除教育经历
    public static final String DELETE_EDUCATION_EXPERIENCE = BASE_URL + "/wechat/resume/delEducation/";
    //删除项目经历
    public static final String DELETE_PROJECT_EXPERIENCE = BASE_URL + "/wechat/resume/delProject/";
    //删除工作经历
    public static final String DELETE_WORK_EXPERICNCE = BASE_URL + "/wechat/resume/delWork/";
    //意见反馈
    public static final String UPLOAD_FEEDBACK = BASE_URL + "/wechat/feedback/create/";
    //修改密码
    public static final String UPDATE_PASSWORD = BASE_URL + "/wechat/updateInfo/updatePwd/";
    //关键词获取
    public static final String GET_KEYWORDS = BASE_URL + "/keywordInfo/getKeywords";
    //关键词公司
    public static final String GET_KEYWORDS_COMPANY= BASE_URL + "/wechat/hotCompany/list";
    //关键词公司信息
    public static final String GET_COMPANY_DETAIL_POST = BASE_URL + "/wechat/hotCompany/detail/";
    //获取二维码
    public static final String GET_SUN_CODE = BASE_URL + "/qrCode/getQRCode/";


    /**
     * 返回码
     */
    public static final int SUCCESS = 0;
    /**
     * None of the result codes 0, 16 and 17 matches a flag value below, so result codes and flags
     * can sit in one switch without duplicate case labels.
     */
    public static final int UPLOAD_SUCCESS = 16;
    public static final int UPLOAD_FAIL = 17;

    /**
     * 用于EventBus的id
     */
    public static final int FLAG_GET_SMS_CODE = 11003; //获取短信验证码
    /**
     * Flag values are compile-time int constants, so they can serve directly as switch case
     * labels. Two flags with the same value in one switch would stop that switch from compiling.
     */
    public static final int FLAG_Check_SMS_CODE = 11004; //验证手机号
    public static final int FLAG_REQUEST_SUCCESS = 11005; //数据请求成功
    public static final int FLAG_UPLOADINFO_SUCCESS = 11006; //基本信息上传成功
    public static final int FLAG_SUCCESS = 11007; //成功
    public static final int FLAG_SEARCH_SUCCESS = 11008; //搜索成功
    public static final int FLAG_CANCLE_SUCCESS = 11009; //取消面试成功
    public static final int FLAG_MODIFY_SUCCESS = 11010; //修改成功
    public static final int FLAG_INTERVIEW_detail_SUCCESS = 11011; //面试详情请求成功
    public static final int FLAG_ANSWER_INTERVIEW = 11012; //修改招聘会面试进程
    /**
     * Paired by name with GET_SUN_CODE, the /qrCode/getQRCode/ path.
     */
    public static final int FLAG_SUN_CODE= 11013; //成功获得二维码

    /**
     * The short series jumps from 11013 to 11015, so 11014 is not assigned in this class.
     */
    public static final int FLAG_INITLATE_CHATE = 11015; //首次建立聊天列表
    public static final int FLAG_JOBINTENT_STATUS = 11016; //求职状态


    /**
     * This value, 99999, lies between the 11003–11016 series and the 100001 series, and 100000
     * itself is unused.
     */
    public static final int FLAG_CHOOSE_ROLE = 99999; //切换角色
    /**
     * Company flags rise by one from 100001 to 100076. The only step skipped is 100018, between
     * 100017 and 100019.
     */
    public static final int FLAG_COMPANY_INTENT = 100001; //企业用户详情
    public static final int FLAG_FACE_USER_INFO = 100002; //面对面认证信息
    public static final int FLAG_CHOOSE_COMPANY = 100003; //选择下属公司
    public static final int FLAG_CHOOSE_ORG = 100004; //选择下属企业组织
    public static final int FLAG_APPLY_JOIN_ORG = 100005; //申请加入企业组织的组委体
    public static final int FLAG_NEW_CREATE_ORG = 100006; //新建一个企业组织的组委体
    public static final int FLAG_CREATE_NAME_CARD = 100007; //上传名片
    public static final int FLAG_COMMIT_AUDIT = 100008; //发送数据给后台
    public static final int FLAG_GET_JOB_TITLE = 100009; //获取招聘工单名称
    public static final int FLAG_ISSUE_JOB = 100010; //发布工单
    public static final int FLAG_JOB_LIST = 100011; //收取简历列表
    public static final int FLAG_JOB_LIST_CONTENT = 100012; //简历详情
    public static final int FLAG_OPEN_INTER = 100013; //开启面对面招聘
    public static final int FLAG_COMMIT_INTRO_CONTENT = 100014; //发送一句话
    public static final int FLAG_SETTING_CHECK = 100015; //设置面对面
    public static final int FLAG_GET_SPECIAL_ROOM = 100016; //获取会场申请列表
    public static final int FLAG_APPLY_SPECIAL_ROOM = 100017; //设置面对面 - 发起申请
    public static final int FLAG_GET_INVITE_INFO = 100019; //设置面对面 - 获取技能邀请招聘会信息
    public static final int FLAG_GET_SPECIAL_INVITE_INFO = 100020; //设置面对面 - 获取专场邀请招聘会信息
    /**
     * Paired by name with COMPANY_GET_ALREADY_INVITE. The doubled "GET_GET" is part of the name
     * and must be written as is.
     */
    public static final int FLAG_GET_GET_ALREADY_INVITE = 100021; //设置面对面 - 获取已参加的招聘会
    public static final int FLAG_GET_PRIVIEW = 100022; //设置面对面 - 获取预览信息
    public static final int FLAG_GET_COLLECT_INVITE = 100023; //收藏
    public static final int FLAG_GET_UNCOLLECT_INVITE = 100024; //取消收藏
    public static final int FLAG_GET_COMM_DATA = 100025; //获取收到和投递的简历
    public static final int FLAG_GET_COLLECT_DATA = 100026; //获取简历收藏
    public static final int FLAG_CHANGE_WX = 100027; //修改微信号
    public static final int FLAG_GET_JOB_MANAGER_LIST = 100028; //获取招聘管理列表
    public static final int FLAG_GET_JOB_MANAGER_DETAIL = 100029; //获取管理详细列表
    public static final int FLAG_STOP_OR_OPEN_INVITE = 100030; //暂停发布或者启用
    public static final int FLAG_SAVE_JOB_INFO = 100031; //保存工单信息
    public static final int FLAG_UPDATA_PHOTO = 100032; //保存公司头像及昵称
    public static final int FLAG_UPDATA_PHONE = 100033; //保存手机号
    public static final int FLAG_GET_INTERVIEW_LIST = 100034; //获取面试列表
    public static final int FLAG_DELETE_JOB = 100035; //删除招聘的岗位
    public static final int FLAG_VERIFY_CODE_RIGHT = 100036; //验证短信验证码是否正确
    public static final int FLAG_INTER_INFO = 100037; //获取面试详情
    public static final int FLAG_CANCEL_INTER = 100038; //取消面试邀约
    public static final int FLAG_GET_ORG = 100039; //获取该公司下的企业组织
    public static final int FLAG_MOVE_ORG = 100040; //将该用户移出企业组织
    public static final int FLAG_SET_MANAGER = 100041; //将改为升级成企业管理员
    public static final int FLAG_LEAVE_ORG = 100042; //主动退出企业组织
    public static final int FLAG_GET_ORG_COMPANY = 100043; //获取当前企业信息
    public static final int FLAG_SAVE_COMPANY_INFO = 100044; //保存企业信息
    public static final int FLAG_GET_LOOK_INFO = 100045; //查看最近浏览的信息
    public static final int FLAG_GET_PAY_INFO = 100046; //充值价格
    public static final int FLAG_GET_HOT_JOB_INFO = 100047; //热门岗位信息
    public static final int FLAG_BUILD_HOT_JOB = 100048; //生成热门岗位订单
    public static final int FLAG_TD_PAY_INFO = 100049; //商圈币支付
    public static final int FLAG_WECHAT_PAY_INFO = 100050; //微信支付
    public static final int FLAG_COMPUTE_TD = 100051; //计算需要花费多少钱以及返回多少TD币
    public static final int FLAG_BUILD_TOP_JOB = 100052; //生成置顶岗位订单
    /**
     * The extra "B" in BGET is part of the name. Its URL counterpart is COMPANY_GET_RECORD_LIST.
     */
    public static final int FLAG_BGET_RECORD_LIST = 100053; //获取流量记录列表
    public static final int FLAG_GET_RECORD_BASE_INFO = 100054; //获取流量记录基本信息
    public static final int FLAG_GET_RECORD_INFO_LIST = 100055; //获取流量记录详情
    public static final int FLAG_GET_VIP_TITLE_LIST = 100056; //获取vip信息
    public static final int FLAG_GET_OPEN_VIP_PAY_INFO = 100057; //开通企业vip
    public static final int FLAG_GET_VIP_INFO = 100058; //获取当前公司vip信息
    public static final int FLAG_CHOOSE_ALL_COMPANY = 100059; //选择到各个公司
    public static final int FLAG_GET_ORG_REMIT_INFO = 100060; //获取管理权限信息
    public static final int FLAG_SURE_ORG_REMIT_MONEY = 100061; //确认管理权限账单
    public static final int FLAG_GET_ORG_CHAT_LIST = 100062; //获取IM列表
    public static final int FLAG_GET_ORG_SINGLE_CHAT = 100063; //获取IM列表内容
    /**
     * Unlike the other flags, this name keeps the COMPANY_ part of its URL counterpart,
     * COMPANY_GET_ORG_LISENCE_INFO.
     */
    public static final int FLAG_COMPANY_GET_ORG_LISENCE_INFO = 100064; //企业营业执照信息
    public static final int FLAG_COMMIT_PIC = 100065; //企业营业执照信息提交
    public static final int FLAG_GET_ORG_CHAT_INFO = 100066; //获取好友聊天信息
    public static final int FLAG_GET_CHOOSE_JOB_LIST = 100067; //获取招聘列表
    public static final int FLAG_GET_IM_SIGN = 100068; //获取的sign信息
    public static final int FLAG_SEND_IM_MESSAGE = 100069; //面对面聊天信息
    public static final int FLAG_SEND_IM_INVITE = 100070; //面对面聊天信息 - 主动邀约
    public static final int FLAG_CHECK_USERNUM = 100071; //验证管理人员是否存在
    public static final int FLAG_DYNAMIC_LIST = 100072; //获取动态
    public static final int FLAG_UPDATA_DYNAMIC = 100073; //创建动态
    public static final int FLAG_GET_SHARE_INFO = 100074; //获取分享的信息
    /**
     * The logo upload flags (100075 and 100076) are separate from the generic UPLOAD_SUCCESS and
     * UPLOAD_FAIL codes (16 and 17). Code that checks one pair does not match the other.
     */
    public static final int FLAG_UPLOAD_COMPANY_LOGO_SUCCESS = 100075; //upload公司头像成功
    public static final int FLAG_UPLOAD_COMPANY_LOGO_FAIL = 100076; //upload公司头像失败
}
