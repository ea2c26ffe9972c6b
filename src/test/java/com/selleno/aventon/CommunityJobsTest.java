/*
 * Robolectric tests that drive the community screens against the test server held by the base
 * class. Each test first seeds accounts, posts, likes or comments through `server.call`. It then
 * logs in, builds the splash and main screens, clicks real views, and checks both the adapters on
 * screen and what the server now stores. Every activity controller built through `startMain` or
 * `open` goes into `opened`, which `closeScreens` destroys after each test. The list helpers
 * measure and lay out a RecyclerView at 1080×1920 before reading it, because unlaid rows have no
 * view holder. The feed adapter puts a header row at position 0, so row 1 shows data item 0.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.dialog.OptionDialog;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.found.FoundFragment;
import com.selleno.aventon.modules.found.details.FoundDetailsActivity;
import com.selleno.aventon.modules.found.more.MoreReplyActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.my.info.MyInfoActivity;
import com.selleno.aventon.modules.my.msg.MessageActivity;
import com.selleno.aventon.modules.record.share.RecordShareActivity;
import com.selleno.aventon.modules.record.share.RecordShareAdapter;
import com.selleno.aventon.network.parameter.bean.PostedListBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Jobs J34–J40: the community feed, posts, comments, publishing, profiles and notices. */
public class CommunityJobsTest extends AppTestBase {

    /**
     * The one password that `account` registers with and that every `logIn` call uses.
     */
    private static final String PWD = "secret1";
    /**
     * Kept so that a test can pause and resume MainActivity by hand, which makes the feed fetch a
     * post's read count again on return.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Every controller built in this test, in build order, so that `closeScreens` can tear the
     * screens down afterwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens of a test end with it, so none of them still listens on RxBus in the next. */
    @After
    public void closeScreens() throws InterruptedException {
        // Fifteen rounds of idling with a 20 ms sleep give about 300 ms of real time, so that
        // server answers still arriving on other threads can reach their screens while those
        // screens are alive.
        for (int i = 0; i < 15; i++) { // answers still on their way land before the screens go
            idle();
            Thread.sleep(20);
        }
        // Walks backwards so that a screen goes before the one that opened it, and skips a screen
        // that is already destroyed so that no controller destroys twice.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) opened.get(i).pause().stop().destroy();
        }
        idle();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void feedPagesShowsImagesLikesRefreshesReadCountAndNoticeHeader() {
        // Eleven plain posts, then the picture post last, which makes it the newest. B's like
        // leaves it at likeNum 1 and gives A one notice, which the header text formatted with 1
        // must match.
        String a = "feed-a@example.com", b = "feed-b@example.com";
        String tokenA = account(a), tokenB = account(b);
        for (int i = 0; i < 11; i++) post(tokenA, "feed post " + i, "");
        String id = post(tokenA, "feed with pictures", server.baseUrl() + "files/x1.png," + server.baseUrl() + "files/x2.png");
        server.call(tokenB, "GET", "/posted/like/" + id, null);
        logIn(a, PWD);
        FoundFragment feed = feed(startMain());
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        String header = RuntimeEnvironment.getApplication().getString(R.string.new_msg, 1);
        waitFor(() -> text(list).contains(header));

        // the newest post heads the feed with its two images
        waitFor(() -> adapterOf(list).getItemCount() > 10);
        // Data index 0 is the newest post, and its view is adapter row 1 because position 0 holds
        // the header.
        PostedListBean.PostedList top = feedItem(list, 0);
        assertEquals("feed with pictures", top.content);
        View row = row(list, 1);
        assertEquals(2, ((GridView) row.findViewById(R.id.grid_view)).getAdapter().getCount());

        // my like: 1 → 2 on the stand-in and on the row
        CheckBox like = row.findViewById(R.id.likeNum);
        // The click is made with the box pressed, as a finger would leave it, before
        // `performClick` toggles it.
        like.setPressed(true);
        like.performClick();
        waitFor(() -> "2".equals(like.getText().toString()));
        // B's earlier like plus A's makes 2, both on the row and on the server.
        assertEquals("2", postOf(tokenA, id).get("likeNum").getAsString());

        // open the post and come back: its read count is fetched again; scrolling down loads page 2
        row.performClick();
        // Opening the details is what the server counts as a read, so readNum goes from 0 to 1
        // there first.
        FoundDetailsActivity details = (FoundDetailsActivity) open(feed.getActivity());
        waitFor(() -> "1".equals(postOf(tokenA, id).get("readNum").getAsString()));
        // MainActivity is paused before the details finish and then resumed, so the feed's resume
        // path runs and fetches the read count again. Item 0 must then show "1".
        mainController.pause();
        details.finish();
        mainController.resume();
        waitFor(() -> "1".equals(feedItem(list, 0).readNum));
        // A scroll far past the end reaches the last row. The count growing past 11 shows that the
        // next page was appended.
        list.scrollBy(0, 100000);
        waitFor(() -> adapterOf(list).getItemCount() > 11);
    }

    @Test
    public void postDetailsCommentReplyAndCommentLike() throws Exception {
        String tokenA = account("details-a@example.com");
        String id = post(tokenA, "details post", "");
        logIn("details-b@example.com", PWD);
        FoundDetailsActivity details = openFirstPost();

        send(details, "first comment");
        RecyclerView comments = details.findViewById(R.id.recycler_view);
        // The first comment must land both in the adapter and in the laid-out text before the
        // server check.
        waitFor(() -> adapterOf(comments).getItemCount() == 1 && text(comments).contains("first comment"));
        JsonObject top = comments(tokenA, id).get(0).getAsJsonObject();
        assertEquals("first comment", top.get("content").getAsString());

        // Tapping reply on the comment makes the next send a reply to it instead of a new comment.
        row(comments, 0).findViewById(R.id.reply).performClick();
        idle();
        // The 600 ms of real time lets the reply mode settle before the next send.
        Thread.sleep(600);
        send(details, "a reply");
        waitFor(() -> text(comments).contains("a reply"));
        // One reply on the first comment puts its remarkRefNum at "1".
        assertEquals("1", comments(tokenA, id).get(0).getAsJsonObject().get("remarkRefNum").getAsString());

        CheckBox like = row(comments, 0).findViewById(R.id.likeNum);
        like.setPressed(true);
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals("1", comments(tokenA, id).get(0).getAsJsonObject().get("likeNum").getAsString());
    }

    @Test
    public void commentThreadReplyLikeAndDeleteUpdateThePost() throws InterruptedException {
        String tokenA = account("thread-a@example.com"), tokenB = account("thread-b@example.com");
        String id = post(tokenA, "thread post", "");
        // A comments first and B second. The comment list returns the newest first, so index 0 is
        // B's "my comment", and A's reply hangs under it.
        server.call(tokenA, "POST", "/posted/comment", "{\"postedId\":\"" + id + "\",\"content\":\"other comment\"}");
        JsonObject c = server.call(tokenB, "POST", "/posted/comment", "{\"postedId\":\"" + id + "\",\"content\":\"my comment\"}");
        assertEquals(200, c.get("code").getAsInt());
        String commentId = comments(tokenA, id).get(0).getAsJsonObject().get("id").getAsString();
        // A reply carries both `remarkId` and `toRemarkId` set to the comment it answers.
        server.call(tokenA, "POST", "/posted/comment", "{\"postedId\":\"" + id + "\",\"content\":\"their reply\",\"remarkId\":\""
                + commentId + "\",\"toRemarkId\":\"" + commentId + "\"}");
        logIn("thread-b@example.com", PWD);
        FoundDetailsActivity details = openFirstPost();
        RecyclerView comments = details.findViewById(R.id.recycler_view);
        // The post shows two top-level comments; the reply sits in the thread, not in this list.
        waitFor(() -> adapterOf(comments).getItemCount() == 2);
        // Tapping row 0, which is B's comment, opens its thread.
        row(comments, 0).performClick();
        MoreReplyActivity thread = (MoreReplyActivity) open(details);
        RecyclerView replies = thread.findViewById(R.id.recycler_view);
        waitFor(() -> text(replies).contains("their reply"));

        send(thread, "my answer");
        waitFor(() -> text(replies).contains("my answer"));
        // A's reply plus B's answer bring the comment's remarkRefNum to "2".
        assertEquals("2", comments(tokenA, id).get(0).getAsJsonObject().get("remarkRefNum").getAsString());

        CheckBox like = thread.findViewById(R.id.likeNum);
        like.setPressed(true);
        like.performClick();
        waitFor(() -> "1".equals(like.getText().toString()));
        assertEquals("1", comments(tokenA, id).get(0).getAsJsonObject().get("likeNum").getAsString());
        // The like made in the thread also shows on the same comment's row in the post screen
        // behind it.
        assertEquals("1", ((CheckBox) row(comments, 0).findViewById(R.id.likeNum)).getText().toString());

        // Deleting the comment, once confirmed, closes the thread. The server then keeps only A's
        // "other comment".
        thread.findViewById(R.id.delete).performClick();
        idle();
        dialog(thread, PromptDialog.class).getView().findViewById(R.id.confirm).performClick();
        waitFor(thread::isFinishing);
        assertEquals(1, comments(tokenA, id).size());
        waitFor(() -> adapterOf(comments).getItemCount() == 1);
        // About 300 ms of idling lets a late second reload arrive, and the count must still be 1
        // afterwards.
        for (int i = 0; i < 15; i++) { // a second reload would land meanwhile
            idle();
            Thread.sleep(20);
        }
        assertEquals(1, adapterOf(comments).getItemCount());
        assertTrue(text(comments).contains("other comment"));
    }

    @Test
    public void publishWithPhotosDraftAndPreview() throws Exception {
        logIn("publish@example.com", PWD);
        FoundFragment feed = feed(startMain());
        RecordShareActivity share = openShare(feed);
        pickPhotos(share, png("one.png"), png("two.png"));
        RecyclerView photos = share.findViewById(R.id.photo_recycler_view);
        // Two picked photos plus the trailing "+" cell make 3 entries.
        assertEquals(3, adapterOf(photos).getItemCount());

        // the preview of a picked photo opens in an image viewer
        ComponentName viewer = new ComponentName("org.example.gallery", "org.example.gallery.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(share.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(share.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        row(photos, 0).findViewById(R.id.img).performClick();
        Intent preview = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        // The preview hands the viewer a content URI under the app's provider authority, not the
        // file path.
        assertTrue(preview.getData().toString().startsWith("content://com.selleno.aventon.provider/"));

        // publish: compressed, uploaded, posted, and the feed shows it first
        ((EditText) share.findViewById(R.id.desc)).setText("a ride by the sea");
        // The right title-bar button publishes the post, and the screen finishes once the post is
        // made.
        share.findViewById(R.id.ctv_title_bar_right).performClick();
        waitFor(share::isFinishing);
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(list).getItemCount() > 1 && "a ride by the sea".equals(feedItem(list, 0).content));
        // Page 1 with limit 1, fetched without a token, returns the single newest post, which must
        // be the one just published.
        JsonObject mine = server.call(null, "GET", "/posted/list?p=1&l=1", null).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("a ride by the sea", mine.get("content").getAsString());
        // Two uploaded image URLs joined by commas split into 2.
        assertEquals(2, mine.get("imgs").getAsString().split(",").length);
        assertTrue(server.requests().contains("POST /oss/batch-upload"));

        // back → save a draft; reopening restores text and photos
        Thread.sleep(600);
        share = openShare(feed);
        File three = png("three.png");
        pickPhotos(share, three);
        ((EditText) share.findViewById(R.id.desc)).setText("half written");
        share = saveDraftAndReopen(share, feed);
        assertEquals("half written", ((EditText) share.findViewById(R.id.desc)).getText().toString());
        RecordShareAdapter restored = (RecordShareAdapter) share.<RecyclerView>findViewById(R.id.photo_recycler_view).getAdapter();
        // The restored draft holds the one photo plus the "+" cell, 2 entries, with the photo
        // first.
        assertEquals(2, restored.getData().size());
        assertEquals(three.getPath(), restored.getData().get(0).file.getPath());

        // the draft saved again without its photo reopens without it
        row(share.findViewById(R.id.photo_recycler_view), 0).findViewById(R.id.del).performClick();
        share = saveDraftAndReopen(share, feed);
        restored = (RecordShareAdapter) share.<RecyclerView>findViewById(R.id.photo_recycler_view).getAdapter();
        assertEquals(1, restored.getData().size());
        assertEquals(0, restored.getData().get(0).id);
    }

    @Test
    public void deleteMyPostWithALongPress() {
        String token = account("delete@example.com");
        String id = post(token, "to be deleted", "");
        logIn("delete@example.com", PWD);
        FoundFragment feed = feed(startMain());
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(list).getItemCount() > 1 && id.equals(feedItem(list, 0).id));
        // A long press on one's own post, at adapter row 1, offers the delete dialog.
        row(list, 1).performLongClick();
        idle();
        dialog(feed.getActivity(), DelShareDialog.class).getView().findViewById(R.id.del).performClick();
        // The post counts as gone once the server answers 404 for it.
        waitFor(() -> server.call(token, "GET", "/posted/" + id, null).get("code").getAsInt() == 404);
        // Afterwards either only the header is left or the top item is a different post.
        waitFor(() -> adapterOf(list).getItemCount() <= 1 || !id.equals(feedItem(list, 0).id));
    }

    @Test
    public void profileListsTheRidersPostsAndChangesMyBackground() throws Exception {
        String tokenA = account("profile-a@example.com");
        post(tokenA, "profile post", "");
        logIn("profile-b@example.com", PWD);
        MainActivity main = startMain();
        FoundFragment feed = feed(main);
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(list).getItemCount() > 1);
        // Tapping the author area of a row opens that rider's profile, which lists their one post.
        row(list, 1).findViewById(R.id.info_layout).performClick();
        MyInfoActivity info = (MyInfoActivity) open(main);
        RecyclerView posts = info.findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(posts).getItemCount() == 1 && text(posts).contains("profile post"));

        // my own profile: the header → change background → album → upload → PUT user
        main.findViewById(R.id.fragment_my).performClick();
        idle();
        main.findViewById(R.id.my_info).performClick();
        MyInfoActivity mine = (MyInfoActivity) open(main);
        mine.findViewById(R.id.view).performClick();
        idle();
        dialog(mine, OptionDialog.class).getView().findViewById(R.id.camera).performClick();
        idle();
        dialog(mine, PhotoDialog.class).getView().findViewById(R.id.album).performClick();
        idle();
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picker answers with a file URI of a generated PNG. That image is uploaded, and the
        // user record is updated.
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png("back.png"))));
        waitFor(() -> !android.text.TextUtils.isEmpty(Global.getUserData().backImg));
        // A fresh token reads the user back from the server, and its backImg must equal the one
        // the app now holds in `Global`.
        JsonObject me = server.call(server.login("profile-b@example.com", PWD), "GET", "/user", null).getAsJsonObject("data");
        assertEquals(me.get("backImg").getAsString(), Global.getUserData().backImg);
        assertTrue(server.requests().contains("POST /oss/upload"));
    }

    @Test
    public void noticesListOpenThePostAndClear() {
        String tokenA = account("notice-a@example.com"), tokenB = account("notice-b@example.com");
        String id = post(tokenA, "noticed post", "");
        // B's like and comment make two notices for A. B's newer post pushes A's post to data
        // index 1 in the feed.
        server.call(tokenB, "GET", "/posted/like/" + id, null);
        server.call(tokenB, "POST", "/posted/comment", "{\"postedId\":\"" + id + "\",\"content\":\"nice\"}");
        String newer = post(tokenB, "newer post", "");
        logIn("notice-a@example.com", PWD);
        FoundFragment feed = feed(startMain());
        RecyclerView posts = feed.getView().findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(posts).getItemCount() > 2 && newer.equals(feedItem(posts, 0).id));
        feed.getView().findViewById(R.id.ctv_title_bar_left).performClick();
        MessageActivity messages = (MessageActivity) open(feed.getActivity());
        RecyclerView list = messages.findViewById(R.id.msg_recycler_view);
        // The notice screen lists both notices, and the comment's text appears among them.
        waitFor(() -> adapterOf(list).getItemCount() == 2 && text(list).contains("nice"));

        row(list, 0).performClick();
        // Opening the notice's post starts an activity asynchronously, so the test waits until one
        // is queued.
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        FoundDetailsActivity details = (FoundDetailsActivity) open(messages);
        assertEquals("noticed post", ((TextView) details.findViewById(R.id.content)).getText().toString());
        // a like there changes that post's row in the feed, and no other
        CheckBox like = details.findViewById(R.id.likeNum);
        like.setPressed(true);
        like.performClick();
        // A's like in the details screen raises only A's post in the feed, from 1 to 2, while B's
        // newer post stays at "0".
        waitFor(() -> "2".equals(feedItem(posts, 1).likeNum));
        assertEquals("0", feedItem(posts, 0).likeNum);

        // Clearing all notices goes through a confirm prompt, and afterwards both the list and the
        // server's notice list are empty.
        messages.findViewById(R.id.ctv_title_bar_right).performClick();
        idle();
        dialog(messages, PromptDialog.class).getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> adapterOf(list).getItemCount() == 0);
        assertEquals(0, server.call(tokenA, "GET", "/posted/notice/list?p=1&l=10", null).getAsJsonObject("data")
                .getAsJsonArray("list").size());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void secondLikeTakesItBackOnlyMyPostsOfferDeleteAndEmptyPostsAreRefused() {
        String tokenA = account("rules-a@example.com");
        String id = post(tokenA, "someone else's post", "");
        logIn("rules-b@example.com", PWD);
        FoundFragment feed = feed(startMain());
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(list).getItemCount() > 1 && id.equals(feedItem(list, 0).id));
        CheckBox like = row(list, 1).findViewById(R.id.likeNum);
        like.setPressed(true);
        like.performClick();
        // The first click likes the post, showing 1. The second takes the like back, leaving the
        // box unchecked and its text empty at zero.
        waitFor(() -> "1".equals(like.getText().toString()));
        like.performClick();
        waitFor(() -> !like.isChecked() && like.getText().length() == 0);
        // The server agrees that the like was withdrawn.
        assertEquals("0", postOf(tokenA, id).get("likeNum").getAsString());

        row(list, 1).performLongClick();
        idle();
        // A long press on another rider's post shows no delete dialog.
        assertTrue(feed.getActivity().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DelShareDialog));

        RecordShareActivity share = openShare(feed);
        // The count of "POST /posted" requests is taken before the publish attempt, so any extra
        // request would show.
        long posts = server.requests().stream().filter("POST /posted"::equals).count();
        share.findViewById(R.id.ctv_title_bar_right).performClick();
        idle();
        // Publishing with no text and no photos is refused with error_50029 and sends nothing.
        assertEquals(share.getString(R.string.error_50029), ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server.requests().stream().filter("POST /posted"::equals).count());
    }

    // ------------------------------------------------------------------ helpers

    private String account(String email) {
        // `server.login` gives null for an unknown email, so the account is registered first; the
        // second login then returns the token.
        if (server.login(email, PWD) == null) server.register(email, PWD);
        return server.login(email, PWD);
    }

    private String post(String token, String content, String imgs) {
        // The JSON is built by concatenation with no escaping, so callers pass content and image
        // lists free of quotes and backslashes. The server's data field is the new post's id.
        JsonObject env = server.call(token, "POST", "/posted", "{\"content\":\"" + content + "\",\"imgs\":\"" + imgs + "\"}");
        return env.get("data").getAsString();
    }

    private JsonObject postOf(String token, String id) {
        return server.call(token, "GET", "/posted/" + id, null).getAsJsonObject("data");
    }

    private JsonArray comments(String token, String id) {
        // Reads up to 100 comments from page 1, enough for every test here.
        return server.call(token, "GET", "/posted/comment/list?id=" + id + "&p=1&l=100", null).getAsJsonObject("data").getAsJsonArray("list");
    }

    /** Splash → MainActivity, keeping MainActivity's controller to pause and resume it. */
    private MainActivity startMain() {
        // The splash screen is run first, and the intent it started is used to build MainActivity,
        // keeping the extras the splash put in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(mainController);
        idle();
        return mainController.get();
    }

    /** As follow(), keeping the controller so that the screen is closed after the test. */
    private Activity open(Activity from) {
        idle();
        // Fails with the source activity named if nothing was started. Otherwise the started
        // intent's component class is loaded and built with that intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, next);
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            opened.add(c);
            idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            // An unknown class name means the intent named no activity of this app, which fails
            // the test.
            throw new AssertionError(e);
        }
    }

    private FoundFragment feed(MainActivity main) {
        // Clicking the found tab makes MainActivity add or show the feed fragment, which is then
        // looked up among the added fragments.
        main.findViewById(R.id.fragment_found).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoundFragment) return (FoundFragment) f;
        }
        throw new AssertionError("no FoundFragment");
    }

    private FoundDetailsActivity openFirstPost() {
        FoundFragment feed = feed(startMain());
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        waitFor(() -> adapterOf(list).getItemCount() > 1);
        // Row 1 is the newest post, because row 0 is the header.
        row(list, 1).performClick();
        return (FoundDetailsActivity) open(feed.getActivity());
    }

    private RecordShareActivity openShare(FoundFragment feed) {
        // a device signs every app; RecordShareActivity logs the signature's hash
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.selleno.aventon")
                .signatures = new Signature[]{new Signature("0102")};
        feed.getView().findViewById(R.id.ctv_title_bar_right).performClick();
        return (RecordShareActivity) open(feed.getActivity());
    }

    /** Back → save the draft, then the post screen opened again from the feed. */
    private RecordShareActivity saveDraftAndReopen(RecordShareActivity share, FoundFragment feed) throws InterruptedException {
        // Back on the post screen asks whether to keep a draft. The option dialog's camera button
        // saves it and closes the screen, and the 600 ms pause comes before the next open.
        share.findViewById(R.id.ctv_title_bar_left).performClick();
        idle();
        dialog(share, OptionDialog.class).getView().findViewById(R.id.camera).performClick();
        waitFor(share::isFinishing);
        Thread.sleep(600);
        return openShare(feed);
    }

    /** The "+" cell → PhotoDialog → album → the system picker answers with these files. */
    private void pickPhotos(RecordShareActivity share, File... files) {
        RecyclerView photos = share.findViewById(R.id.photo_recycler_view);
        // The "+" cell is always the last entry, so the click targets position count − 1.
        row(photos, adapterOf(photos).getItemCount() - 1).findViewById(R.id.img).performClick();
        idle();
        dialog(share, PhotoDialog.class).getView().findViewById(R.id.album).performClick();
        idle();
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        // A multi-pick result: the first file makes the ClipData and the rest are added as items.
        // So `files` must hold at least one file.
        ClipData clip = ClipData.newRawUri("photos", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, result);
        idle();
    }

    private void send(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.word)).setText(text);
        screen.findViewById(R.id.send).performClick();
    }

    private File png(String name) throws Exception {
        // A 40×30 RGB image with one red pixel, written as PNG into the app's cache directory.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xff0000);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first added fragment of the type, or fails naming the missing type.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView.Adapter<?> adapterOf(RecyclerView list) {
        // The layout pass comes first, so the adapter's pending updates reach the list before the
        // count is read.
        layout(list);
        return list.getAdapter();
    }

    private static PostedListBean.PostedList feedItem(RecyclerView list, int index) {
        // Reads the feed adapter's data list directly. Index 0 is the newest post, which the
        // header shifts to row 1.
        return ((com.selleno.aventon.modules.found.FoundAdapter) list.getAdapter()).getData().get(index);
    }

    private static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position isn't laid out in the 1080×1920 pass, which fails with
        // its position.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(RecyclerView list) {
        layout(list);
        return screenText(list);
    }

    private static void layout(RecyclerView list) {
        // An exact 1080×1920 measure and layout binds every row that fits this size, so
        // `findViewHolderForAdapterPosition` and `screenText` see them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
