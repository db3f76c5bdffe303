package com.prinenor.zhaocai.app.main;

import android.app.Activity;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The program's start (the README's start command runs this): the backend stand-in on loopback,
 * ClientApplication, then the launcher MainActivity with the permissions granted; prints the
 * screen that the app routes to and the text it shows.
 */
public class StartTest extends AppTest {
    @Test
    public void freshInstallStartsAtMainActivityAndOpensLogin() {
        grantPermissions();
        Activity reached = startAt(LoginActivity.class);
        String text = text(reached);
        System.out.println("Screen reached: " + reached.getClass().getName() + "\n" + text);
        assertTrue(text, text.length() > 0);
    }
}
