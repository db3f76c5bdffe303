/*
 * Wraps one PostDetail in data on top of BaseBean. PostDetail is a flat record for a single job
 * posting: location, education and experience requirements, salary text, publisher and
 * organisation identities, a chat room id and title, and int fields such as chatted, collected,
 * status and seekerEntry. No method does more than store or return a field, so nothing ties paired
 * fields together and no value is checked. orgUserId, orgUserImAccount, roomId and roomTitle share
 * names with fields of ConversationObj, but no code here copies between them.
 */
package com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class PostDetailBean extends BaseBean {

    private PostDetail data;

    /**
     * Returns the stored PostDetail, or null if setData was never called.
     */
    public PostDetail getData() {
        return data;
    }

    public void setData(PostDetail data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and used without a PostDetailBean instance.
     * Unlike JobIntent, it does not implement Serializable.
     */
    public static class PostDetail {

        private String aliveTime;
        /**
         * chatted and collected are ints, not booleans. They read 0 until set, and nothing here
         * limits them to particular values.
         */
        private int chatted;
        private String cityName;
        private int collected;
        /**
         * As in CompanyInfo, a numeric code sits beside its text form, and setCompanyScale leaves
         * companyScaleDesc as it was.
         */
        private int companyScale;
        private String companyScaleDesc;
        private String districtName;
        /**
         * educationRequire is an int while experienceRequire is a String, so the two requirement
         * codes have different types even though each has a Desc partner.
         */
        private int educationRequire;
        private String educationRequireDesc;
        private String experienceRequire;
        private String experienceRequireDesc;
        private String headImg;
        /**
         * The posting id is a String here, unlike the int ids in JobIntent.
         */
        private String id;
        private int industryType;
        private String industryTypeDesc;
        private String jobDescription;
        /**
         * lat and lng are doubles that read 0.0 until set, so an unset location looks the same as
         * the point at zero latitude and zero longitude.
         */
        private double lat;
        private double lng;
        private String orgHeadImg;
        /**
         * orgId, orgUserId and orgUserImAccount are separate identifiers, and none is derived from
         * another.
         */
        private String orgId;
        private String orgUserId;
        private String orgUserImAccount;
        private String positionName;
        private String provinceName;
        private String publishOrgName;
        private String publishPosition;
        private String publisher;
        /**
         * roomId and roomTitle are stored independently, and roomTitle, though declared apart from
         * the other fields, behaves the same way.
         */
        private String roomId;
        /**
         * Salary is text, so no parsing or range check takes place.
         */
        private String salaryLevel;
        private String workPlace;
        /**
         * status and seekerEntry are plain ints with no range rule here, and both read 0 until
         * set.
         */
        private int status;
        private int seekerEntry;
        private String publishCompanyName;

        private String roomTitle;

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getAliveTime() {
            return aliveTime;
        }

        public void setAliveTime(String aliveTime) {
            this.aliveTime = aliveTime;
        }

        public int getChatted() {
            return chatted;
        }

        public void setChatted(int chatted) {
            this.chatted = chatted;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCollected() {
            return collected;
        }

        public void setCollected(int collected) {
            this.collected = collected;
        }

        public int getCompanyScale() {
            return companyScale;
        }

        public void setCompanyScale(int companyScale) {
            this.companyScale = companyScale;
        }

        public String getCompanyScaleDesc() {
            return companyScaleDesc;
        }

        public void setCompanyScaleDesc(String companyScaleDesc) {
            this.companyScaleDesc = companyScaleDesc;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public int getEducationRequire() {
            return educationRequire;
        }

        public void setEducationRequire(int educationRequire) {
            this.educationRequire = educationRequire;
        }

        public String getEducationRequireDesc() {
            return educationRequireDesc;
        }

        public void setEducationRequireDesc(String educationRequireDesc) {
            this.educationRequireDesc = educationRequireDesc;
        }

        public String getExperienceRequire() {
            return experienceRequire;
        }

        public void setExperienceRequire(String experienceRequire) {
            this.experienceRequire = experienceRequire;
        }

        public String getExperienceRequireDesc() {
            return experienceRequireDesc;
        }

        public void setExperienceRequireDesc(String experienceRequireDesc) {
            this.experienceRequireDesc = experienceRequireDesc;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getId() {
            return id;
        }

        /**
         * Stores any String, including null or empty, without a check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public int getIndustryType() {
            return industryType;
        }

        public void setIndustryType(int industryType) {
            this.industryType = industryType;
        }

        public String getIndustryTypeDesc() {
            return industryTypeDesc;
        }

        public void setIndustryTypeDesc(String industryTypeDesc) {
            this.industryTypeDesc = industryTypeDesc;
        }

        public String getJobDescription() {
            return jobDescription;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }

        /**
         * Returns 0.0 rather than null when never set, since the field is a primitive double.
         */
        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getOrgHeadImg() {
            return orgHeadImg;
        }

        public void setOrgHeadImg(String orgHeadImg) {
            this.orgHeadImg = orgHeadImg;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgUserId() {
            return orgUserId;
        }

        public void setOrgUserId(String orgUserId) {
            this.orgUserId = orgUserId;
        }

        public String getOrgUserImAccount() {
            return orgUserImAccount;
        }

        public void setOrgUserImAccount(String orgUserImAccount) {
            this.orgUserImAccount = orgUserImAccount;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getPublishOrgName() {
            return publishOrgName;
        }

        public void setPublishOrgName(String publishOrgName) {
            this.publishOrgName = publishOrgName;
        }

        public String getPublishPosition() {
            return publishPosition;
        }

        public void setPublishPosition(String publishPosition) {
            this.publishPosition = publishPosition;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSalaryLevel() {
            return salaryLevel;
        }

        public void setSalaryLevel(String salaryLevel) {
            this.salaryLevel = salaryLevel;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        public int getSeekerEntry() {
            return seekerEntry;
        }

        public void setSeekerEntry(int seekerEntry) {
            this.seekerEntry = seekerEntry;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * publishCompanyName sits beside publishOrgName with no link between them, and each has
         * its own setter.
         */
        public String getPublishCompanyName() {
            return publishCompanyName;
        }

        public void setPublishCompanyName(String publishCompanyName) {
            this.publishCompanyName = publishCompanyName;
        }
    }


}
