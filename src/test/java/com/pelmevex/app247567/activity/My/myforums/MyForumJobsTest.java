package com.pelmevex.app247567.activity.My.myforums;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.LoginManager;
import testing.AppServer;
import testing.Host;

@RunWith(RobolectricTestRunner.class)
public class MyForumJobsTest {

    @ClassRule
    public static AppServer server = new AppServer("forum");

    @Test
    public void myForumsAskForTheUsersPostsByPage() throws Exception {
        LoginManager.getInstance().login(3, "Cat", "");
        Host.open(MyForumActivity.class, new Intent());
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /forum/my-publish-list query={type=0, page=1"));
        LoginManager.getInstance().logout();
    }
}
