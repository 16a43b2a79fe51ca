/*
 * Checks, under Robolectric against an AppServer seeded with forum data, that opening the forum
 * list for signed-in user 3 asks the server for the first page of type 0 posts and shows a post
 * from that answer.
 */
package com.pelmevex.app247567.activity.My.myforums;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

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
        // Signing in before the screen opens makes the list load the user's posts; the logout at
        // the end returns later tests to a signed-out start.
        LoginManager.getInstance().login(3, "Cat", "");
        MyForumActivity forums = Host.open(MyForumActivity.class, new Intent());
        Host.settle();
        // The request log is also the failure message, so a miss prints every recorded request.
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /forum/my-publish-list query={type=0, page=1"));
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText searches the whole window tree, so the post title may sit in any row.
        forums.getWindow().getDecorView().findViewsWithText(shown, "My first route", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
        LoginManager.getInstance().logout();
    }
}
