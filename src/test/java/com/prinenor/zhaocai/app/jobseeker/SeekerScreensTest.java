package com.prinenor.zhaocai.app.jobseeker;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MeInviteBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfoBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * What the seeker's chat and account tests and the recruiter's message tests share: a seeker
 * named 张三 and a recruiter with jobs, made through the app's factory calls; the rows of a screen
 * found by the text they show, and the chats' input and messages.
 */
public abstract class SeekerScreensTest extends AppTest {
    protected String seekerPhone;
    protected PersonInfo seeker;
    protected PersonInfo hr;

    /** A seeker named 张三 with a complete profile and a WeChat id, logged in. */
    protected void seeker(String phone) {
        seekerPhone = phone;
        login(phone, 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-05", 1, "张三", "2018-07", "head.png", replies)));
        ok(call(HttpTaskFactory.changeWx(1, "zhangsan_wx", replies)));
        seeker = login(phone, 1);
    }

    /** A new recruiter publishes a job in Xi'an, then the seeker logs in again; the job's id. */
    protected int job(String recruiterPhone, String name) {
        hr = recruiter(recruiterPhone);
        int id = publish(name);
        seeker = login(seekerPhone, 1);
        return id;
    }

    /** The recruiter of job(..) publishes another job; the seeker stays logged in. */
    protected int publish(String name) {
        ClientApplication.instance().setmToken(hr.getToken());
        int id = ((PublishJobBean) call(HttpTaskFactory.issueJob("610100", "610113", 4, 2, name + "，负责移动端研发", "10201",
                34.2, 108.9, name, "10K-15K", "西安市雁塔区科技路1号", replies))).getData().getPositionId();
        ClientApplication.instance().setmToken(seeker.getToken());
        return id;
    }

    /** The recruiter invites the seeker to an interview for the job tomorrow at 10:00; the invitation's id. */
    protected int invite(int job) {
        String seekerId = ((MineInfoBean) call(HttpTaskFactory.getUserDetail(replies))).getData().getId();
        ClientApplication.instance().setmToken(hr.getToken());
        MeInviteBean invite = (MeInviteBean) call(HttpTaskFactory.sendInvite(day(1) + " 10:00", hr.getPhoneNo(), job, Integer.parseInt(seekerId), replies));
        ClientApplication.instance().setmToken(seeker.getToken());
        return invite.getData().getJobInterviewId();
    }

    /** The row (the nearest view with a click listener) that shows the text. */
    protected static View row(View root, String text) {
        View row = find(root, text);
        assertNotNull("no view shows " + text, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    protected static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /** Types into the chat's input and presses its send button. */
    protected static void sendText(Activity chat, String message) {
        View layout = chat.findViewById(R.id.chat_layout);
        first(layout, EditText.class).setText(message);
        click(find(layout, "发送"));
    }

    protected static TIMMessage last(List<TIMMessage> messages) {
        return messages.get(messages.size() - 1);
    }

    /** The JSON a custom message carries, read as the type. */
    protected static <T> T payload(TIMMessage message, Class<T> type) {
        return new Gson().fromJson(new String(((TIMCustomElem) message.getElement(0)).getData(), StandardCharsets.UTF_8), type);
    }
}
