/*
 * Robolectric tests that drive the chat screens against a local AppServer loaded with the "chat"
 * data set. Each case signs in as user 1, opens screens through Host, and lets queued work run
 * with Host.settle. It then checks the rows through their joined texts and the frames and requests
 * the server recorded. openChatWithBob is the usual entry: signIn drops the IM connection and
 * saves the user before lateInit, so the peer's messages arrive again for each case. Cases that
 * change the server's IM data, the base settings or the stored conversation put them back in
 * finally blocks, because the server and the IM stores are shared by every case of the class.
 */
package com.pelmevex.app247567.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app247567.MyApplication;
import com.pelmevex.app247567.R;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.pelmevex.app247567.activity.MiPushActivity;
import com.pelmevex.app247567.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app247567.activity.Pai.VideoPlayActivity;
import com.pelmevex.app247567.activity.redpacket.RedPacketDetailsActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import account.LoginManager;
import preference.PreferenceHelper;
import testing.AppServer;
import testing.Host;

/**
 * Every case runs on a screen 2000dp high, so the lists lay out more rows at once than a
 * default-height screen would; the lookups by id and by last child below read laid-out rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatJobsTest {

    /**
     * One server for the whole class, so its recorded requests and frames pile up across cases;
     * the assertions search them with contains, or count against a value taken before the action,
     * rather than expecting exact totals.
     */
    @ClassRule
    public static AppServer server = new AppServer("chat");

    /** Signed in (signIn); the chat with Bob (2) opened as his home page opens it. */
    private ChatActivity openChatWithBob() throws InterruptedException {
        // Signing in comes before the activity exists, so the chat finds a current user and a
        // running IM client when it opens.
        signIn();
        // uid selects the conversation with user 2; the nickname is what the chat shows for that
        // peer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "2").putExtra("nickname", "Bob").putExtra("headimagename", "");
        ChatActivity chat = Host.open(ChatActivity.class, intent);
        // A second settle runs what the first one posted, such as list updates queued by the
        // delivered messages.
        Host.settle();
        Host.settle();
        return chat;
    }

    /** Signed in as user 1 (IM name "1") with the privacy policy agreed, the IM started (its server delivers Bob's messages afresh at each sign-in). */
    private static void signIn() {
        // Drops any connection left by an earlier case; lateInit below connects again as user 1.
        com.qianfan.qfim.core.ImClient.INSTANCE.disconnect();
        PreferenceHelper.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        // The user saved here is the current user for every screen opened afterwards, until a
        // later case saves another.
        UserDataEntity me = new UserDataEntity();
        me.setUser_id(1);
        me.setUsername("Me");
        me.setIm_username("1");
        LoginManager.getInstance().saveUser(me);
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
    }

    /**
     * Depth-first walk that joins the text of every TextView under view, each followed by '|', in
     * child order; other leaf views add nothing, so an empty list gives "". For example a row
     * holding a name "A" and a content "Hi" gives "A|Hi|". The assertions compare or search these
     * strings, and the '|' marks where one field ends, so "Hi|" cannot match inside "Hi there|".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The message tab (the first module, "message") lists the conversations as the IM client delivers them (data/message: one
     *  without an id, then Carol's recalled, each counted once); a tap opens one, read then; a text sent there and recalled
     *  leaves the row named by the chat's nickname, saying one recalled it. */
    @Test
    public void theMessageTabListsTheConversationsAndOpensOne() throws Exception {
        // Settings whose layout has a single module of type message, so the main tab activity
        // shows the message tab.
        server.answer("base/setting", "{\"ret\":0,\"text\":\"\",\"data\":{\"config\":{\"layout_setting\":"
                + "{\"modules\":[{\"type\":\"message\",\"tab_name\":\"Messages\"}]}}}}");
        // Keeps the server's chat messages so the finally block can write them back after the
        // message-tab data set replaces them.
        java.nio.file.Path imData = new java.io.File(server.data, "im/messages.json").toPath();
        byte[] chatMessages = java.nio.file.Files.readAllBytes(imData);
        java.nio.file.Files.copy(java.nio.file.Paths.get("src/test/resources/data/message/im/messages.json"), imData,
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        try {
            // reset then requestBaseSetting makes the config fetch the replaced settings now,
            // before the tab activity reads its modules.
            config.AppConfig.getInstance().reset();
            config.AppConfig.getInstance().requestBaseSetting(null);
            Host.settle();
            // Empties the app's message store, so the tab lists only what this sign-in delivers.
            im.ImMessageStore.INSTANCE.clear();
            MyApplication.bus = null; // the chats the tests before left open hear no more (they would read Bob's messages)
            // The tab is opened before signIn, so the rows come from the IM delivery to a tab
            // already on screen.
            com.pelmevex.app247567.MainTabActivity main = Host.open(com.pelmevex.app247567.MainTabActivity.class, new Intent());
            signIn();
            Host.settle();
            ViewGroup list = main.findViewById(R.id.rv_chat_list);
            // Expected times use the app's own formatter, so they match whatever clock and time
            // zone the test runs under.
            java.util.function.LongFunction<String> at = ms -> com.pelmevex.app247567.util.TimeFormatUtil.formatChatTime(new java.util.Date(ms));
            // Each row reads name|time|content|unread count, newest first by send time: ...120000
            // above ...060000 above ...030000. The row whose message was recalled shows the recall
            // notice as its content.
            assertEquals("Bob|" + at.apply(1700000120000L) + "|At the lake at six?|2|Carol|" + at.apply(1700000060000L)
                    + "|Carol撤回了一条消息|1|Dan|" + at.apply(1700000030000L) + "|Sent without an id|1|", texts(list));
            // Tapping the first row only records the started intent; the test opens the chat from
            // it itself.
            list.getChildAt(0).performClick();
            Intent chat = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals("2", chat.getStringExtra("uid"));
            assertEquals("Bob", chat.getStringExtra("nickname"));
            // Hides the tab while the chat is in front, as the activity stack would.
            Host.hide(main);
            ChatActivity opened = Host.open(ChatActivity.class, chat);
            Host.settle();
            // Opening the chat marks it read, so the hidden tab's first row already shows no
            // unread badge.
            assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_unread).getVisibility());
            opened.contentText.setText("See you there");
            opened.findViewById(R.id.btn_chat_send).performClick();
            Host.settle();
            opened.finish();
            Host.showAgain(main); // back on the tab: it reloads the rows as it shows again
            Host.settle();
            // The text just sent becomes the preview of the same first row, so the conversation
            // stays on top.
            assertEquals("See you there", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
            // Reopened with the same intent, the chat shows the sent text as its last row.
            opened = Host.open(ChatActivity.class, chat);
            Host.settle();
            // The long press on the last row, the text just sent, opens the popup menu that holds
            // the recall item.
            opened.recyclerView.getChildAt(opened.recyclerView.getChildCount() - 1).findViewById(R.id.tv_chatcontent).performLongClick();
            java.util.ArrayList<View> recall = new java.util.ArrayList<>();
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewsWithText(recall, "撤回", View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText matches any view whose text contains the label, ignoring case; the
            // first match is tapped.
            recall.get(0).performClick();
            Host.settle();
            // After the recall the row keeps the chat's nickname, with the own-recall notice as
            // its content.
            assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("你撤回了一条消息", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // Writes the chat messages back, deletes the settings file the answer above left in
            // the server's data, and resets the config so later cases fetch the stock settings.
            java.nio.file.Files.write(imData, chatMessages);
            new java.io.File(server.data, "base/setting.json").delete();
            config.AppConfig.getInstance().reset();
        }
    }

    /**
     * A blank input only toasts; a typed text goes out as a frame and shows as a row beside the
     * one received.
     */
    @Test
    public void sendsATextAndShowsTheOneReceived() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        // The peer's message delivered at sign-in is already a row.
        assertTrue(texts(chat.recyclerView).contains("Hello from Bob"));
        // sendText with the input still empty shows the blank-message toast and sends nothing.
        chat.sendText();
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        chat.contentText.setText("Hi Bob");
        chat.findViewById(R.id.btn_chat_send).performClick();
        Host.settle();
        // The frame list is also the failure message, so a failure prints every frame the server
        // received.
        assertTrue(server.frames().toString(), server.frames().toString().contains("Hi Bob"));
        assertTrue(texts(chat.recyclerView).contains("Hi Bob"));
    }

    /** Back in Bob's chat from a second chat opened over it, a text still goes to Bob. */
    @Test
    public void aTextSentAfterComingBackFromAnotherChatGoesToBob() throws InterruptedException {
        ChatActivity bob = openChatWithBob();
        // Hides the first chat as the second opens over it, as the system would.
        Host.hide(bob);
        ChatActivity carol = Host.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("uid", "3").putExtra("nickname", "Carol").putExtra("headimagename", ""));
        Host.settle();
        // Finishing and hiding the second chat, then showing the first again, is the order a back
        // press gives; the send must then use uid 2, not the 3 of the chat opened last.
        carol.finish();
        Host.hide(carol);
        Host.showAgain(bob);
        try {
            bob.contentText.setText("Back to you, Bob");
            bob.findViewById(R.id.btn_chat_send).performClick();
            Host.settle();
            // The first frame holding the text, or "" when none does, so a missing frame fails the
            // assertion instead of throwing.
            String sent = server.frames().stream().filter(f -> f.contains("Back to you, Bob")).findFirst().orElse("");
            assertTrue(server.frames().toString(), sent.contains("\"to\":\"2\""));
        } finally {
            com.qianfan.qfim.core.ConversationManager.INSTANCE.clearMessages(); // later cases see Bob's messages as sign-in delivers them, not this text
        }
    }

    /**
     * Rows of several types are shown, and taps on a picture, on the user's own text and on its
     * resend icon each act.
     */
    @Test
    public void showsEachRowByItsTypeAndActsOnTaps() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        String rows = texts(chat.recyclerView);
        // A red packet row shows its title followed by the view label; a second news item is among
        // the rows too.
        assertTrue(rows, rows.contains("Lucky|查看红包") && rows.contains("Second news"));
        // Tapping a received picture only records the viewer's intent; the test opens the viewer
        // from it.
        chat.recyclerView.findViewById(R.id.iv_receive_Picture).performClick();
        Intent picture = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), picture.getComponent().getClassName());
        PhotoSeeAndSaveChatActivity viewer = Host.open(PhotoSeeAndSaveChatActivity.class, picture);
        Host.settle();
        // the picture loaded, a long press offers its panel, whose 保存 saves it to the album
        assertTrue(viewer.findViewById(R.id.image).performLongClick());
        // The long press shows the share panel dialog holding the save tile.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_platforms) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_save).performClick();
        Host.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The last row is the user's own message that failed to go, so its text is both copied and
        // resent below.
        View mine = chat.recyclerView.getChildAt(chat.recyclerView.getChildCount() - 1).findViewById(R.id.tv_chatcontent);
        mine.performLongClick();
        ViewGroup popup = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String menu = texts(popup);
        assertTrue(menu, menu.contains("复制") && menu.contains("撤回"));
        // The popup's first child is the copy entry, whose tap puts the text on the clipboard.
        popup.getChildAt(0).performClick(); // copy
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) chat.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Did not go", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A failed message shows the resend icon; a tap sends it again, seen as a new frame.
        View resend = chat.recyclerView.findViewById(R.id.imv_send_fail);
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        Host.settle();
        assertTrue(server.frames().toString(), server.frames().toString().contains("Did not go"));
    }

    /**
     * A text the user sent and then recalled is replaced in the list by the own-recall notice.
     */
    @Test
    public void aRecalledMessageBecomesTheRecallNotice() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        chat.contentText.setText("Take it back");
        chat.findViewById(R.id.btn_chat_send).performClick();
        Host.settle();
        // The text just sent is the last row.
        View mine = chat.recyclerView.getChildAt(chat.recyclerView.getChildCount() - 1).findViewById(R.id.tv_chatcontent);
        mine.performLongClick();
        java.util.ArrayList<View> recall = new java.util.ArrayList<>();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(recall, "撤回", View.FIND_VIEWS_WITH_TEXT);
        recall.get(0).performClick();
        Host.settle();
        String rows = texts(chat.recyclerView);
        // The notice is present and the original text is gone from every row.
        assertTrue(rows, rows.contains("你撤回了一条消息") && !rows.contains("Take it back"));
    }

    /**
     * Counts the recorded requests whose request line is a GET of exactly path: the space after
     * path keeps a longer path with the same prefix from counting. Counts cover the whole class
     * run, so callers compare with a count taken before the action.
     */
    private static int fetches(String path) {
        int count = 0;
        for (String request : server.requests()) {
            count += request.startsWith("GET " + path + " ") ? 1 : 0;
        }
        return count;
    }

    /**
     * A voice message is downloaded once, and neither a list refresh nor playing it fetches the
     * file again.
     */
    @Test
    public void aVoiceMessageIsFetchedOnceAndPlaysFromItsFile() throws InterruptedException {
        // Taken first, since earlier cases may already have fetched the same file.
        int before = fetches("/hi.amr");
        ChatActivity chat = openChatWithBob();
        // refreshList rebinds the rows, which must reuse the download instead of fetching again.
        chat.refreshList();
        Host.settle();
        // before + 1: one fetch for the opening and the refresh together.
        assertEquals(before + 1, fetches("/hi.amr"));
        chat.recyclerView.findViewById(R.id.ll_voice).performClick();
        Host.settle();
        // Playing reads the downloaded file, so the count stays at before + 1.
        assertEquals(before + 1, fetches("/hi.amr"));
    }

    /** A tap on a quoted voice whose file can't be played leaves the chat shown, the player made for it released. */
    @Test
    public void aQuotedVoiceThatCannotBePlayedReleasesItsPlayer() throws Exception {
        java.nio.file.Path imData = new java.io.File(server.data, "im/messages.json").toPath();
        byte[] chatMessages = java.nio.file.Files.readAllBytes(imData);
        // Bob's text quoting a voice message (one this chat does not hold itself)
        com.alibaba.fastjson.JSONObject voice = new com.alibaba.fastjson.JSONObject();
        // The quoted voice is a JSON string carried in ext, not a message of this conversation, so
        // its tap must download and play it on its own.
        voice.put("id", "q1");
        voice.put("from", "2");
        voice.put("to", "1");
        voice.put("type", 3);
        voice.put("content", "{\"url\":\"http://127.0.0.1:18247/hi.amr\",\"length\":3}");
        voice.put("ext", "{\"from_nickname\":\"Bob\"}");
        com.alibaba.fastjson.JSONObject text = com.alibaba.fastjson.JSON.parseObject("{\"id\":\"m9\",\"chat_type\":1,\"from\":\"2\",\"to\":\"1\","
                + "\"type\":1,\"status\":2,\"send_time\":1700000178000,\"content\":\"Hear this again\",\"direct\":0}");
        // The quote goes under reference_message as the voice's JSON text.
        text.put("ext", java.util.Collections.singletonMap("reference_message", voice.toJSONString()));
        // Appends the quoting text to the server's stored messages, so sign-in delivers it with
        // the rest.
        com.alibaba.fastjson.JSONArray messages = com.alibaba.fastjson.JSON.parseArray(new String(chatMessages, java.nio.charset.StandardCharsets.UTF_8));
        messages.add(text);
        java.nio.file.Files.write(imData, messages.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Collects the shadow of every media player created from here on.
        java.util.List<ShadowMediaPlayer> players = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        try {
            ChatActivity chat = openChatWithBob();
            java.util.ArrayList<View> quote = new java.util.ArrayList<>();
            // The quote line reads nickname, full-width colon and the voice label; its parent is
            // the view that takes the tap.
            chat.recyclerView.findViewsWithText(quote, "Bob：[语音]", View.FIND_VIEWS_WITH_TEXT);
            // the downloaded voice is no file the player can play
            ShadowMediaPlayer.addException(DataSource.toDataSource(storage.StoragePaths.downloadDir + "q1.amr"), new java.io.IOException("not a voice"));
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
            ((View) quote.get(0).getParent()).performClick();
            Host.settle();
            // Exactly one player is made for the tap, and state END means it was released after
            // the failure.
            assertEquals(1, players.size());
            assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
            assertTrue(!chat.isFinishing() && texts(chat.recyclerView).contains("Hear this again|"));
        } finally {
            // Clears the listener, restores the messages and deletes m9 from the IM database, so
            // later sign-ins do not list it.
            ShadowMediaPlayer.setCreateListener(null);
            java.nio.file.Files.write(imData, chatMessages);
            com.qianfan.qfim.db.QfMessageStore.getInstance(RuntimeEnvironment.getApplication()).delete("m9");
            com.qianfan.qfim.core.ConversationManager.INSTANCE.clearMessages(); // later cases see Bob's messages as sign-in delivers them
        }
    }

    /**
     * Quoting a video shows the quote bar at the input; the next text sends the quote with it and
     * clears the bar.
     */
    @Test
    public void aQuotedMessageShowsAtTheInputAndGoesWithTheNextText() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        // The long press on the video cover opens the popup holding the quote item.
        chat.recyclerView.findViewById(R.id.sdv_cover).performLongClick();
        java.util.ArrayList<View> quote = new java.util.ArrayList<>();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewsWithText(quote, "引用", View.FIND_VIEWS_WITH_TEXT);
        quote.get(0).performClick();
        // The quote bar names the sender and the video label.
        assertEquals("Bob：[视频]", ((TextView) chat.findViewById(R.id.tv_chat_quote)).getText().toString());
        chat.contentText.setText("Lovely clip");
        chat.findViewById(R.id.btn_chat_send).performClick();
        Host.settle();
        // The sent frame carries the quote under reference_message.
        assertTrue(server.frames().toString(), server.frames().toString().contains("reference_message"));
        String rows = texts(chat.recyclerView);
        // The new row shows the text and, as a field of its own, the quote line.
        assertTrue(rows, rows.contains("Lovely clip|") && rows.contains("|Bob：[视频]|"));
        // Sending clears the quote bar.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_chat_quote).getVisibility());
    }

    /**
     * The clear-all-records link, confirmed, asks the server to clear and empties the chat, both
     * open and reopened.
     */
    @Test
    public void clearingAllRecordsEmptiesTheOpenChat() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        // Opens the link as the deep-link activity would receive it from the system.
        Robolectric.buildActivity(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app247567://clearallrecords"))).setup();
        Host.settle();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // shown over the chat, which stays, not over the link's screen, which closes at once
        assertTrue(((android.content.ContextWrapper) dialog.getContext()).getBaseContext() == chat);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Confirming posts the clear request to the server.
        assertTrue(server.requests().toString(), server.requests().toString().contains("POST /chat/clear-records"));
        // The open chat is emptied at once, so texts yields "".
        assertEquals("", texts(chat.recyclerView));
        // A chat reopened with the same intent shows no rows either: the records are gone, not
        // just hidden.
        ChatActivity again = Host.open(ChatActivity.class, chat.getIntent());
        Host.settle();
        assertEquals("", texts(again.recyclerView));
    }

    /**
     * Tapping a video cover opens the player screen, which plays the clip's address at once.
     */
    @Test
    public void aVideoMessageTappedPlaysItsVideo() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        // The tap only records the player's intent; the test opens it.
        chat.recyclerView.findViewById(R.id.sdv_cover).performClick();
        Intent play = Shadows.shadowOf(chat).getNextStartedActivity();
        VideoPlayActivity player = Host.open(VideoPlayActivity.class, play);
        com.pelmevex.app247567.wedgit.video.PaiVideoView video = player.findViewById(R.id.video_view);
        assertEquals("http://127.0.0.1:18247/clip.mp4", video.getMediaPlayer().getDataSource());
        assertTrue(video.isPlaying());
    }

    /**
     * Tapping a location message opens the map screen with its coordinates and place name.
     */
    @Test
    public void aLocationMessageTappedShowsItsPlaceOnTheMap() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        chat.recyclerView.findViewById(R.id.rel_location).performClick();
        // the fast-tap guard keeps this tap, and the next test's clock starts again: it forgets it
        org.robolectric.util.ReflectionHelpers.setStaticField(com.wangjing.utilslibrary.ClickUtil.class, "lastClickTime", 0L);
        // The map is started from the application context, so its intent is read from the
        // application's shadow, not the chat's.
        Intent map = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        // Coordinates and name arrive as string extras and are joined with spaces for one
        // comparison.
        assertEquals("30.55 114.37 East Lake", map.getStringExtra("latitude") + " " + map.getStringExtra("longitude") + " " + map.getStringExtra("name"));
    }

    /**
     * Tapping a red packet opens its details, which load the packet and its receivers from the
     * server.
     */
    @Test
    public void aRedPacketTappedShowsItsDetailAndReceivers() throws InterruptedException {
        ChatActivity chat = openChatWithBob();
        chat.recyclerView.findViewById(R.id.cl_bg_packet).performClick();
        RedPacketDetailsActivity detail = Host.open(RedPacketDetailsActivity.class, Shadows.shadowOf(chat).getNextStartedActivity());
        Host.settle();
        // The packet id 7 goes as the pid query of the detail request.
        assertTrue(server.requests().toString(), server.requests().toString().contains("GET /redpacket/detail query={pid=7}"));
        String shown = texts(detail.findViewById(android.R.id.content));
        // The header (sender's packet, title, amount, received 2 of 5) then a receiver row of
        // name, time and amount.
        assertTrue(shown, shown.contains("Bob的红包|Lucky|10.00元|已领取2/5个") && shown.contains("Ann|12-01 10:05|2.00元"));
    }

    /**
     * The at-messages and likes screens load their first page on opening, and each load-more
     * footer asks for the next one.
     */
    @Test
    public void theAtListAndTheLikesListLoadByPageWithTheirFooters() throws InterruptedException {
        // Neither screen needs an open chat.
        MessageAtActivity at = Host.open(MessageAtActivity.class, new Intent());
        Host.settle();
        String atRows = texts(at.findViewById(R.id.rv_message_list));
        assertTrue(atRows, atRows.contains("Ann") && atRows.contains("@Me look at this"));
        // The at-list footer pages by the last id shown, 31.
        at.findViewById(R.id.tv_footer_loadmore).performClick();
        Host.settle();
        assertTrue(server.requests().toString(), server.requests().toString().contains("last_id=31"));
        MessageLikeActivity likes = Host.open(MessageLikeActivity.class, new Intent());
        Host.settle();
        assertTrue(texts(likes.findViewById(R.id.rv_message_list)).contains("Cid"));
        likes.findViewById(R.id.tv_footer_loadmore).performClick();
        Host.settle();
        // The likes list pages by number instead, so its footer asks for page 2.
        assertTrue(server.requests().toString(), server.requests().toString().contains("page=2"));
    }

    /** The original of a picture that failed to download is offered again (查看原图), and a second tap downloads it again. */
    @Test
    public void anOriginalPictureThatFailedToDownloadCanBeAskedForAgain() throws InterruptedException {
        com.qianfanyun.base.entity.photo.PhotoPreviewEntity photo = new com.qianfanyun.base.entity.photo.PhotoPreviewEntity();
        photo.src = "http://127.0.0.1:18247/a.jpg";
        photo.big_src = "http://127.0.0.1:18248/a-big.jpg"; // the IM stand-in (a WebSocket server) refuses a plain GET: the download fails
        // navToActivity only starts the viewer; the started intent is taken from the application
        // and opened here.
        PhotoSeeAndSaveChatActivity.navToActivity(RuntimeEnvironment.getApplication(), java.util.Collections.singletonList(photo), 0, true);
        PhotoSeeAndSaveChatActivity viewer = Host.open(PhotoSeeAndSaveChatActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Host.settle();
        View bar = viewer.findViewById(R.id.rl_orignal);
        TextView label = viewer.findViewById(R.id.tv_state);
        // The original-picture bar shows because a big_src is given.
        assertEquals(View.VISIBLE, bar.getVisibility());
        // First tap: the download fails and the label returns to its offer.
        bar.performClick();
        Host.settle();
        assertEquals("查看原图", label.getText().toString());
        bar.performClick();
        assertEquals("0%", label.getText().toString()); // a second download started
        Host.settle();
        assertEquals("查看原图", label.getText().toString());
    }

    /**
     * The group QR screen shows the group name from its extras, and a save writes the picture to a
     * file.
     */
    @Test
    public void theGroupQrCodeShowsWithItsNameAndIsSaved() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class)
                .putExtra("group_name", "Hikers").putExtra("group_desc", "Weekend walks")
                .putExtra("qrcode_url", "http://127.0.0.1:18247/qrcode.png");
        GroupQrCodeActivity qr = Host.open(GroupQrCodeActivity.class, intent);
        assertEquals("Hikers", ((TextView) qr.findViewById(R.id.tv_group_name)).getText().toString());
        qr.findViewById(R.id.tv_save).performClick();
        Host.settle();
        Host.settle();
        qr.findViewById(R.id.tv_save).performClick();
        Host.settle();
        // The saved path is also the failure message, and the file must exist on disk.
        assertTrue(qr.savedImagePath, new java.io.File(qr.savedImagePath).isFile());
    }
}
