/*
 * Checks the launcher's routing table. Each saved login's role, profile-complete flag,
 * organisation user state, node id and node state must lead to one screen. Role 1 goes to
 * SeekerMainActivity when the profile is complete and to PersionInfoActivity when it is not. Role
 * 2 goes by node id: 0 to UserAuthenticationActivity, 1 to ChooseCompanyActivity, 2 to
 * CreateNameCardActivity, 4 to UpdataCompanyAuthActivity. Node id 5 goes by node state: 1 to
 * AuditActivity, 2 to RecruitmentMainActivity, with either organisation user state 0 or 1. Role 0
 * goes to SelectRolesActivity.
 */
package com.prinenor.zhaocai.app.main;

import android.content.Intent;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.AuditActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseCompanyActivity;
import com.prinenor.zhaocai.app.hrpart.CreateNameCardActivity;
import com.prinenor.zhaocai.app.hrpart.UpdataCompanyAuthActivity;
import com.prinenor.zhaocai.app.hrpart.UserAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.selectroles.SelectRolesActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, launch: the launcher MainActivity routes by the login that the app saved (a fresh
 * install, with none, is StartTest's).
 */
public class LaunchRoutingTest extends AppTest {

    @Test
    public void routesEachSavedLoginToItsScreen() {
        grantPermissions();
        assertEquals(SeekerMainActivity.class.getName(), routeOf(saved(1, true, 0, 0, 0)));
        assertEquals(PersionInfoActivity.class.getName(), routeOf(saved(1, false, 0, 0, 0)));
        assertEquals(UserAuthenticationActivity.class.getName(), routeOf(saved(2, false, 0, 0, 0)));
        assertEquals(ChooseCompanyActivity.class.getName(), routeOf(saved(2, false, 0, 1, 0)));
        assertEquals(CreateNameCardActivity.class.getName(), routeOf(saved(2, false, 0, 2, 0)));
        assertEquals(UpdataCompanyAuthActivity.class.getName(), routeOf(saved(2, false, 0, 4, 0)));
        assertEquals(AuditActivity.class.getName(), routeOf(saved(2, false, 0, 5, 1)));
        assertEquals(RecruitmentMainActivity.class.getName(), routeOf(saved(2, false, 0, 5, 2)));
        assertEquals(RecruitmentMainActivity.class.getName(), routeOf(saved(2, false, 1, 5, 2)));
        assertEquals(SelectRolesActivity.class.getName(), routeOf(saved(0, false, 0, 0, 0)));
    }

    /**
     * Fills only the phone and the fields the routing reads; everything else keeps PersonInfo's
     * defaults.
     */
    private static PersonInfo saved(int role, boolean complete, int orgUserState, int nodeId, int nodeState) {
        PersonInfo info = new PersonInfo();
        info.setPhoneNo("13100000001");
        info.setLiveRole(role);
        info.setComplete(complete);
        info.setOrgUserState(orgUserState);
        info.setOrgUserNodeId(nodeId);
        info.setOrgUserNodeState(nodeState);
        return info;
    }

    /** Saves the login, starts the launcher and names the screen it opens after its splash. */
    private static String routeOf(PersonInfo login) {
        // Replaces the saved login before each launch, so the cases do not affect each other.
        ClientApplication.instance().setLoginInfo(login);
        launch();
        Intent started = shadowOf(app()).getNextStartedActivity();
        // Returns null when nothing was started, which fails against any expected class name.
        return started == null ? null : started.getComponent().getClassName();
    }
}
