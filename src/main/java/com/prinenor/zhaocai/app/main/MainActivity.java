/*
 * Launch screen that shows a full-screen image, asks for storage, camera, location and audio
 * permissions, and then routes to the next screen. On Android 6.0 and later the permission result
 * decides the path: granting runs startIntentActivity, while denying finishes the activity. Older
 * versions go straight to routing. startIntentActivity waits one second, then reads the login info
 * held by ClientApplication and picks a screen by role, profile completeness and organisation
 * node. Each branch that starts a screen also finishes this one, so the launch screen does not
 * stay on the back stack.
 */
package com.prinenor.zhaocai.app.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.AuditActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseCompanyActivity;
import com.prinenor.zhaocai.app.hrpart.CreateNameCardActivity;
import com.prinenor.zhaocai.app.hrpart.UpdataCompanyAuthActivity;
import com.prinenor.zhaocai.app.hrpart.UserAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.selectroles.SelectRolesActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class MainActivity extends BaseActivity
{
    /**
     * Filled in by ButterKnife.bind in initView and null before that call, so initData would throw
     * if it ran before the bind.
     */
    @BindView(R.id.launch_iv)
    ImageView mLaunchIv;

    @Override
    public void initView()
    {
        // Hides the status bar so the launch image fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        setDefaultTransition(false);

        // Routing is reached only through the permission flow that starts here.
        getPermission();
    }

    @Override
    public void initData()
    {
        // Sets the launch image on the view bound in initView.
        mLaunchIv.setImageResource(R.drawable.launch_img);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Request code checked in onActivityResult; a RESULT_OK result carrying it re-runs the
     * permission request.
     */
    public static final int INSTALL_PERMISS_CODE = 10999;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and any other request code, are ignored.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == INSTALL_PERMISS_CODE)
            {
                getPermission();
            }
        }
    }

    private void getPermission()
    {
        // Runtime permissions exist from API 23 (M); below that they are granted at install time,
        // so routing starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // All six permissions are asked for in one request; AndPermission calls onGranted when
            // all are granted and onDenied otherwise.
            AndPermission.with(this)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,  Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            //权限授予后，回调这个方法。
                            startIntentActivity();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        // Denying a permission closes the launch screen without opening any other
                        // screen.
                        @Override
                        public void onAction(List<String> data) {
                            //权限被拒绝时,回调这个方法。
                            finish();
                        }
                    })
                    .start();
        }
        else
        {
            startIntentActivity();
        }
    }

    private void startIntentActivity()
    {
        // The Handler is created on the main thread, so the routing runs there after 1000 ms,
        // keeping the launch image visible for about a second.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // No stored login info sends the user to LoginActivity.
                if(ClientApplication.instance().getLoginInfo() != null)
                {
                    // Role 1 goes to the seeker screens and role 2 to the recruiter screens; any
                    // other value, for example 0, opens SelectRolesActivity.
                    if(ClientApplication.instance().getLoginInfo().getLiveRole() == 1) //求职者
                    {
                        // A complete profile opens SeekerMainActivity; otherwise
                        // PersionInfoActivity is opened first.
                        if(ClientApplication.instance().getLoginInfo().isComplete())
                        {
                            Intent mainIntent = new Intent(MainActivity.this, SeekerMainActivity.class);
                            MainActivity.this.startActivity(mainIntent);
                            finish();
                        }
                        else
                        {
                            Intent mainIntent = new Intent(MainActivity.this, PersionInfoActivity.class);
                            MainActivity.this.startActivity(mainIntent);
                            finish();
                        }

                    }
                    else if(ClientApplication.instance().getLoginInfo().getLiveRole() == 2)   //招聘者
                    {
                        // Org user state 0 routes by node id below; any other state opens
                        // RecruitmentMainActivity directly.
                        if(ClientApplication.instance().getLoginInfo().getOrgUserState() == 0)
                        {
                            // Node ids 0 to 5 each map to one screen, with 2 and 3 sharing
                            // CreateNameCardActivity; each screen helper gets 1 as its first int
                            // argument.
                            switch (ClientApplication.instance().getLoginInfo().getOrgUserNodeId())
                            {
                                case 0:
                                    UserAuthenticationActivity.startActivity(MainActivity.this, 1);
                                    finish();
                                    break;
                                case 1:
                                    ChooseCompanyActivity.startActivity(MainActivity.this, 1);
                                    finish();
                                    break;
                                case 2:
                                case 3:
                                    CreateNameCardActivity.startActivity(MainActivity.this, 1, "");
                                    finish();
                                    break;
                                case 4:
                                    UpdataCompanyAuthActivity.startActivity(MainActivity.this, 1); //更新企业认证
                                    finish();
                                    break;
                                case 5:
                                    // At node 5, node state 2 opens RecruitmentMainActivity; any
                                    // other node state opens AuditActivity and passes that state
                                    // along.
                                    if(ClientApplication.instance().getLoginInfo().getOrgUserNodeState() == 2)
                                    {
                                        RecruitmentMainActivity.startActivity(MainActivity.this);
                                        finish();
                                    }
                                    else
                                    {
                                        //等待认证
                                        AuditActivity.startActivity(MainActivity.this, 1, ClientApplication.instance().getLoginInfo().getOrgUserNodeState());
                                        finish();
                                    }
                                    break;
                                // An unknown node id starts nothing and does not finish, so the
                                // launch screen stays showing.
                                default:
                                    break;
                            }
                        }
                        else
                        {
                            RecruitmentMainActivity.startActivity(MainActivity.this);
                            finish();
                        }
                    }
                    else
                    {
                        Intent mainIntent = new Intent(MainActivity.this, SelectRolesActivity.class);
                        MainActivity.this.startActivity(mainIntent);
                        finish();
                    }
                }
                else
                {
                    Intent mainIntent = new Intent(MainActivity.this, LoginActivity.class);
                    MainActivity.this.startActivity(mainIntent);
                    finish();
                }
            }
        }, 1000);
    }
}
