/*
 * Draws a job-post card into a Tencent IM chat message. onDraw inflates a layout, attaches it to
 * the message view group and fills in a title, salary, company line, requirement line and
 * start-time caption. Type 1 with non-null PostData reads the nested PostInfo; any other call
 * falls back to an ImInfoBean, and each path has its own fixed caption phrase. Company and
 * requirement lines are built in StringBuffers by joining non-empty parts with '|'. Tapping the
 * card opens PostDetailActivity with the position id, and only the type 1 path adds the
 * CONMINUTE_IS_FINISH extra.
 */
package com.prinenor.zhaocai.app.tencentIM.bean.post;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.tencentIM.helper.CustomHelloTIMUIController;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class TIMPostController {

    private static final String TAG = CustomHelloTIMUIController.class.getSimpleName();
    /**
     * Intent extra key; the type 1 click handler sets it to true and the other path leaves it out.
     */
    public static final String CONMINUTE_IS_FINISH = "conminute_is_finish";

    /**
     * The click handlers keep references to context, data and receiveData and use them later, when
     * the card is tapped. The method returns nothing and writes only to the freshly inflated view.
     */
    public static void onDraw(ICustomMessageViewGroup parent, PostData data, int type, ImInfoBean receiveData, Context context){
        // Inflated with the application context and no parent, so the inflater generates no layout
        // params from the XML root; the view is attached to the message group before any field is
        // filled.
        View rootView = LayoutInflater.from(ClientApplication.instance()).inflate(R.layout.controller_post,null,false);
        parent.addMessageContentView(rootView);

        TextView postName = (TextView) rootView.findViewById(R.id.post_name);//职位名称
        TextView postMoney = (TextView) rootView.findViewById(R.id.post_money);// 薪资
        TextView companyInfo = (TextView) rootView.findViewById(R.id.company_info);
        TextView postRequirement = (TextView) rootView.findViewById(R.id.post_requirement);
        TextView seekerCommTimeTv = (TextView) rootView.findViewById(R.id.seeker_comm_time_tv);
        LinearLayout postLayout = (LinearLayout) rootView.findViewById(R.id.post_layout);

        // Both buffers are used by whichever branch runs below, and each branch starts with them
        // empty.
        StringBuffer companyInfoSb = new StringBuffer("");
        StringBuffer postRequirementSb = new StringBuffer("");
        // When type is 1 but data is null, control goes to the else path and the card is drawn
        // from receiveData instead.
        if (type == 1 && data != null) {
            if (data.getWxPositionSearch() != null) {
                postName.setText(data.getWxPositionSearch().getJobTypeDesc());

                // Only a salary level of exactly "0-0" shows 面议; any other value is passed to
                // setText as is.
                if("0-0".equals(data.getWxPositionSearch().getSalaryLevel())){
                    postMoney.setText("面议");
                }else{
                    postMoney.setText(data.getWxPositionSearch().getSalaryLevel());
                }


                //companyInfo
                if (data.getWxPositionSearch().getOrgName() != null && !data.getWxPositionSearch().getOrgName().equals("")) {
                    companyInfoSb.append(data.getWxPositionSearch().getOrgName());
                }
                if (data.getWxPositionSearch().getIndustryTypeDesc() != null && !data.getWxPositionSearch().getIndustryTypeDesc().equals("")) {
                    // A separator goes in only when the buffer already holds more than one
                    // character; e.g. orgName "ABC" then industry "IT" gives "ABC|IT", and with no
                    // orgName the industry text starts the line.
                    if (companyInfoSb.length() > 1) {
                        companyInfoSb.append("|");
                    }
                    companyInfoSb.append(data.getWxPositionSearch().getIndustryTypeDesc());
                }
                if (data.getWxPositionSearch().getCompanyScaleDesc() != null && !data.getWxPositionSearch().getCompanyScaleDesc().equals("")) {
                    if (companyInfoSb.length() > 1) {
                        companyInfoSb.append("|");
                    }
                    companyInfoSb.append(data.getWxPositionSearch().getCompanyScaleDesc());
                }
                // On this path the company line is set only when the position exists; otherwise
                // the view keeps its layout text.
                companyInfo.setText(companyInfoSb.toString());

                //Requirement
                if (data.getWxPositionSearch().getExperienceRequireDesc() != null && !data.getWxPositionSearch().getExperienceRequireDesc().equals("")) {
                    postRequirementSb.append(data.getWxPositionSearch().getExperienceRequireDesc());
                }
                if (data.getWxPositionSearch().getEducationRequireDesc() != null && !data.getWxPositionSearch().getEducationRequireDesc().equals("")) {
                    if (postRequirementSb.length() > 1) {
                        postRequirementSb.append("|");
                    }
                    postRequirementSb.append(data.getWxPositionSearch().getEducationRequireDesc());
                }
                if (data.getWxPositionSearch().getCityName() != null && !data.getWxPositionSearch().getCityName().equals("")) {
                    if (postRequirementSb.length() > 1) {
                        postRequirementSb.append("|");
                    }
                    postRequirementSb.append(data.getWxPositionSearch().getCityName());
                }
                // District joins the city with a middle dot, not '|'. For example, experience
                // "3-5y", city "Shenzhen" and district "Nanshan" give "3-5y|Shenzhen·Nanshan".
                // With no city, the district is appended with no separator.
                if (data.getWxPositionSearch().getDistrictName() != null && !data.getWxPositionSearch().getDistrictName().equals("")) {
                    if (!TextUtils.isEmpty(data.getWxPositionSearch().getCityName())) {
                        postRequirementSb.append("·");
                    }
                    postRequirementSb.append(data.getWxPositionSearch().getDistrictName());
                }
                postRequirement.setText(postRequirementSb.toString());

                // The listener is installed only when the position is non-null at draw time, and
                // it reads the position again on click, so it depends on data still holding one
                // then.
                postLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PostDetailActivity.class);
                        intent.putExtra("id", data.getWxPositionSearch().getId());
                        intent.putExtra(CONMINUTE_IS_FINISH, true);
                        context.startActivity(intent);
                    }
                });


            }
            // Set outside the position check, so on this path the caption appears even when the
            // position is null.
            seekerCommTimeTv.setText(data.getLatestStartTime() + "由你发起的沟通");
        } else {

            // With receiveData null, nothing is filled in and no click handler is set, so the card
            // shows only the inflated layout's own text.
            if (receiveData != null) {
                if (receiveData.getPosition() != null) {
                    // Name and salary are set only when present, and otherwise keep the layout's
                    // own text. "0-0" is shown as 面议, as on the type 1 path.
                    postName.setText(receiveData.getPosition());
                }
                if (receiveData.getSalaryLevel() != null) {
                    postMoney.setText(receiveData.getSalaryLevel().equals("0-0") ? "面议" : receiveData.getSalaryLevel());
                }


                //companyInfo
                if (receiveData.getOrgName() != null && !receiveData.getOrgName().equals("")) {
                    // Here the organisation name comes from receiveData itself, while industry and
                    // scale come from its nested position.
                    companyInfoSb.append(receiveData.getOrgName());
                }
                if (receiveData.getWxPositionSearch() != null) {
                    if (receiveData.getWxPositionSearch().getIndustryTypeDesc() != null && !receiveData.getWxPositionSearch().getIndustryTypeDesc().equals("")) {
                        if (companyInfoSb.length() > 1) {
                            companyInfoSb.append("|");
                        }
                        companyInfoSb.append(receiveData.getWxPositionSearch().getIndustryTypeDesc());
                    }
                    if (receiveData.getWxPositionSearch().getCompanyScaleDesc() != null && !receiveData.getWxPositionSearch().getCompanyScaleDesc().equals("")) {
                        if (companyInfoSb.length() > 1) {
                            companyInfoSb.append("|");
                        }
                        companyInfoSb.append(receiveData.getWxPositionSearch().getCompanyScaleDesc());
                    }
                }
                // Set whenever receiveData exists, so an empty buffer replaces the layout's text
                // with nothing.
                companyInfo.setText(companyInfoSb.toString());

                //Requirement
                if (receiveData.getWxPositionSearch() != null) {
                    // TextUtils.isEmpty performs the same null-or-empty test that the other parts
                    // spell out by hand.
                    if (!TextUtils.isEmpty(receiveData.getWxPositionSearch().getExperienceRequireDesc()) ) {
                        postRequirementSb.append(receiveData.getWxPositionSearch().getExperienceRequireDesc());
                    }
                    if (receiveData.getWxPositionSearch().getEducationRequireDesc() != null && !receiveData.getWxPositionSearch().getEducationRequireDesc().equals("")) {
                        if (postRequirementSb.length() > 1) {
                            postRequirementSb.append("|");
                        }
                        postRequirementSb.append(receiveData.getWxPositionSearch().getEducationRequireDesc());
                    }
                    if (receiveData.getWxPositionSearch().getCityName() != null && !receiveData.getWxPositionSearch().getCityName().equals("")) {
                        if (postRequirementSb.length() > 1) {
                            postRequirementSb.append("|");
                        }
                        postRequirementSb.append(receiveData.getWxPositionSearch().getCityName());
                    }
                    if (receiveData.getWxPositionSearch().getDistrictName() != null && !receiveData.getWxPositionSearch().getDistrictName().equals("")) {
                        if (!TextUtils.isEmpty(receiveData.getWxPositionSearch().getCityName())) {
                            postRequirementSb.append("·");
                        }
                        postRequirementSb.append(receiveData.getWxPositionSearch().getDistrictName());
                    }
                }
                postRequirement.setText(postRequirementSb.toString());

                seekerCommTimeTv.setText(receiveData.getLatestStartTime() + "由对方发起的沟通");

                postLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the type 1 handler, this one checks the position at click time,
                        // so a tap does nothing when it is null; no CONMINUTE_IS_FINISH extra is
                        // added.
                        if (receiveData.getWxPositionSearch() == null) {
                            return;
                        }
                        Intent intent = new Intent(context, PostDetailActivity.class);
                        intent.putExtra("id", receiveData.getWxPositionSearch().getId());
                        context.startActivity(intent);
                    }
                });
            }


        }

    }
}
