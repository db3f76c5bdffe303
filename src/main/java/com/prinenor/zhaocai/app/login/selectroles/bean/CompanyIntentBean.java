/*
 * Reply body of the company intent request: BaseBean's code and message, plus the UserDetailBean
 * payload that SelectRolesActivity routes on.
 */
package com.prinenor.zhaocai.app.login.selectroles.bean;

import com.prinenor.zhaocai.app.base.BaseBean;

public class CompanyIntentBean extends BaseBean
{

    private UserDetailBean data;


    public UserDetailBean getData()
    {
        return data;
    }

    public void setData(UserDetailBean data)
    {
        this.data = data;
    }
}
