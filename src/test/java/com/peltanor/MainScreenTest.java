/*
 * Checks MainActivity's tab bar, the lists each tab's fragment loads, the banner pager, back
 * navigation and the navigation drawer against the stub backend. start builds and resumes the
 * activity into the shared controller and main fields, and stopMain takes it down after each test.
 * The click and back helpers idle the main looper and then wait for network work, so each
 * assertion sees the backend's answer. tab checks a tab's heading, that only its icon is selected
 * and its row count, then lays out its list so rows can be fetched; assertBookTabBar checks which
 * of the two tab-bar layouts is showing.
 */
package com.peltanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanor.activity.AboutUsActivity;
import com.peltanor.activity.BookPointsActivity;
import com.peltanor.activity.ContactUsActivity;
import com.peltanor.activity.MainActivity;
import com.peltanor.activity.PlayVideoActivity;
import com.peltanor.activity.PremiumBookDownloadActivity;
import com.peltanor.activity.PrizeDetalActivity;
import com.peltanor.activity.ProfileActivity;
import com.peltanor.activity.RefrelPointsActivity;
import com.peltanor.activity.SignInActivity;
import com.peltanor.activity.StoryDetailActivity;
import com.peltanor.activity.TermsConditionActiivty;
import com.peltanor.activity.TokenNumberActivity;
import com.peltanor.apimodel.BuyNowModal;
import com.peltanor.serviceApi.APICommon;
import com.peltanor.serviceApi.APIInterface;
import com.peltanor.utils.Common;
import com.peltanor.utils.customdialogview.NiftyDialogBuilder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

public class MainScreenTest extends AppTest {

    /**
     * Base URL of the stub server's files; video and profile-picture URLs in the tests are built
     * from it.
     */
    private static final String FILES = "http://localhost:18080/files/";
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        awaitNetwork();
    }

    @After
    public void stopMain() {
        // stops HomeFragment's banner timer
        if (controller != null) {
            // Null when a test never called start; the lifecycle is walked in order through pause,
            // stop and destroy.
            controller.pause().stop().destroy();
        }
    }

    private static void idle(long ms) {
        // idleFor moves the looper's clock forward and runs tasks that fall due, so delayed posts
        // such as the banner timer can fire; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle(0);
        awaitNetwork();
    }

    private void back() {
        main.onBackPressed();
        idle(0);
        awaitNetwork();
    }

    /** Taps the toolbar's menu icon and lets the drawer's slide end; tells whether the drawer is open. */
    private boolean tapMenuIcon() {
        click(R.id.iv_menu);
        // The 1000 ms of looper time covers the drawer's slide, and computeScroll then settles it
        // so isDrawerOpen shows the final state.
        idle(1000);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.computeScroll(); // what the next frame's draw does
        idle(0);
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 8000;
        // Each pass sleeps 50 ms of real time for background loads and moves the looper 50 ms,
        // until the condition holds or 8 s have passed.
        while (!done.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle(50);
        }
        // Checked once more after the loop so that a timeout fails instead of returning quietly.
        assertTrue(done.call());
    }

    /** Checks the tab title, the selected icon (only that one) and the number of rows. */
    private RecyclerView tab(String title, int selectedTab, int listId, int rows) {
        // The heading is read from the view with id iv_logo, which is a TextView.
        assertEquals(title, text(main, R.id.iv_logo));
        for (int t : new int[]{R.id.tab_home, R.id.tab_books, R.id.tab_freebooks, R.id.tab_mybooks, R.id.tab_story,
                R.id.tab_videos, R.id.tab_gallery, R.id.tab_prizescheme, R.id.tab_exclusive}) {
            // All nine tab icons are checked, so a second selected icon fails as well as a missing
            // one.
            assertEquals(t == selectedTab, main.findViewById(t).isSelected());
        }
        RecyclerView list = main.findViewById(listId);
        assertEquals(rows, list.getAdapter().getItemCount());
        layOut(list);
        return list;
    }

    /** Lays the list out on a 1080x1920 area, so that its rows have holders. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Whether the tab bar shows the book tabs (true) or the general tabs (false), as the handler's table says. */
    private void assertBookTabBar(boolean books) {
        // Home and books show in both layouts; my books and free books only in the book layout;
        // the other five only in the general one.
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_books).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_home).getVisibility());
        for (int id : new int[]{R.id.menu_mybooks, R.id.menu_freebooks}) {
            assertEquals(books ? View.VISIBLE : View.GONE, main.findViewById(id).getVisibility());
        }
        for (int id : new int[]{R.id.menu_story, R.id.menu_video, R.id.menu_gallery, R.id.menu_prizescreen, R.id.menu_exclusive}) {
            assertEquals(books ? View.GONE : View.VISIBLE, main.findViewById(id).getVisibility());
        }
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Unlike the helper in BooksTest, this does not wait for network, so callers that need the
        // answer call awaitNetwork themselves.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static View withText(View v, String text) {
        // A depth-first search that returns the first TextView whose text matches exactly, or
        // null; the logout dialog's views are found this way instead of by id.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void startShowsTheBannersAndTheHomeEntriesAndAnEntryOpensItsDetail() throws Exception {
        start();
        ViewPager pager = main.findViewById(R.id.mPager);
        assertEquals(3, pager.getAdapter().getCount());
        // One indicator dot for each of the three banners.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.welcome_indicator)).getChildCount());
        click(R.id.iv_next);
        assertEquals(1, pager.getCurrentItem());
        click(R.id.iv_pre);
        assertEquals(0, pager.getCurrentItem());
        // Starting from page 0, the 5 s timer needs about 100 passes of waitFor's 50 ms looper
        // steps, roughly 5 s of real time, which is inside its 8 s limit.
        waitFor(() -> pager.getCurrentItem() == 1); // the banner advances by itself after 5 s

        RecyclerView grid = tab("My Dream", R.id.tab_home, R.id.rv_home, 4);
        // The home list is a grid of two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Reading Club", text(row(grid, 1), R.id.tv_title));
        row(grid, 1).findViewById(R.id.ll_top).performClick();
        PrizeDetalActivity detail = follow(main, PrizeDetalActivity.class);
        assertEquals("Reading Club", text(detail, R.id.tv_title));
        assertEquals("Meet other readers online every Sunday evening.", text(detail, R.id.tv_titleDescription));
    }

    /**
     * An overload for a row's view; the Activity version above is chosen when an activity is
     * passed.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void bookTabsShowTheBooksTheFreeBooksAndTheSavedBooks() throws Exception {
        // getExternalFilesDir creates the folders; empty files are enough because only the row's
        // title is checked.
        new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("books/pdffiles/"), "The Quiet River.pdf")).close();
        new FileOutputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("books/images/"), "The Quiet River.png")).close();
        start();
        assertBookTabBar(false); // the home tab's bar
        click(R.id.menu_books);
        tab("Books", R.id.tab_books, R.id.rv_book, 2);
        assertBookTabBar(true);
        click(R.id.menu_freebooks);
        tab("Free Books", R.id.tab_freebooks, R.id.rv_freebook, 2);
        assertBookTabBar(true);
        click(R.id.menu_mybooks);
        RecyclerView mine = tab("Library", R.id.tab_mybooks, R.id.rv_mybook, 1);
        assertEquals("The Quiet River", text(row(mine, 0), R.id.tv_bookname));
        assertBookTabBar(true);
    }

    @Test
    public void storiesGalleryExclusiveAndPrizeTabsShowTheirItemsAndOpenTheirDetails() throws Exception {
        start();
        click(R.id.menu_story);
        RecyclerView stories = tab("Stories", R.id.tab_story, R.id.rv_story, 3);
        assertBookTabBar(false);
        row(stories, 1).findViewById(R.id.ll_top).performClick();
        StoryDetailActivity story = follow(main, StoryDetailActivity.class);
        assertEquals("The Lion and the Mouse", text(story, R.id.tv_title));
        assertEquals("A small mouse frees a great lion from a hunter's net, repaying his kindness.", text(story, R.id.tv_desc));
        ImageView picture = story.findViewById(R.id.iv_story);
        // The picture loads in the background, so the test polls instead of asserting once.
        waitFor(() -> ((BitmapDrawable) picture.getDrawable()).getBitmap().getHeight() == 160); // story2.png, not gal
        // Row 2 is opened right after row 1, so any description or picture still held from row 1
        // would show up there.
        assertOpensWithoutTextOrPicture(stories, 2);

        click(R.id.menu_gallery);
        RecyclerView gallery = tab("Gallery", R.id.tab_gallery, R.id.rv_gallery, 3);
        assertEquals("Prize Day", text(row(gallery, 1), R.id.tv_galtitle));
        assertBookTabBar(false);

        click(R.id.menu_exclusive);
        RecyclerView special = tab("Special", R.id.tab_exclusive, R.id.rv_exclusive, 3);
        row(special, 0).findViewById(R.id.ll_top).performClick();
        StoryDetailActivity item = follow(main, StoryDetailActivity.class);
        assertEquals("Author Talk", text(item, R.id.tv_title));
        assertEquals("An evening with Meera Nair on writing for children.", text(item, R.id.tv_desc));
        assertOpensWithoutTextOrPicture(special, 2);

        click(R.id.menu_prizescreen);
        RecyclerView prizes = tab("Prize Schemes", R.id.tab_prizescheme, R.id.rv_prizescheme, 3);
        assertEquals("Win Big with Reading", text(main, R.id.tv_maintitle));
        click(R.id.iv_info);
        // The info dialog's text comes from the prize heading loaded with the tab.
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) info.findViewById(R.id.tv_desc)).getText().toString().startsWith("Collect book points"));
        info.findViewById(R.id.iv_close).performClick();
        assertFalse(info.isShowing());
        row(prizes, 0).findViewById(R.id.ll_top).performClick();
        assertEquals("A tablet and ten paid books of your choice.",
                text(follow(main, PrizeDetalActivity.class), R.id.tv_titleDescription));
    }

    /** Taps an item that has neither description nor picture: its detail gets neither, not the last tapped item's. */
    private void assertOpensWithoutTextOrPicture(RecyclerView list, int position) {
        // Scrolling and laying out again give the row a holder even if it started off screen.
        list.scrollToPosition(position);
        layOut(list);
        row(list, position).findViewById(R.id.ll_top).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Empty strings, not null and not the values of the item tapped before.
        assertEquals("", next.getStringExtra("desc"));
        assertEquals("", next.getStringExtra("image"));
    }

    @Test
    public void serverErrorsOnTheTabsShowAMessageInsteadOfAList() {
        // Every list endpoint fails, so start already shows the error for the home tab.
        backend.fail("home_slider", "home_list", "cost_books", "free_books", "exclusive", "gallery", "prize_schemes", "stories", "videos");
        start();
        assertEquals(main.getString(R.string.somethingwrong), latestToast());
        for (int tab : new int[]{R.id.menu_books, R.id.menu_freebooks, R.id.menu_home, R.id.menu_exclusive, R.id.menu_gallery,
                R.id.menu_prizescreen, R.id.menu_story, R.id.menu_video}) {
            // Cleared before each tab so the toast checked comes from that tab and not the one
            // before.
            ShadowToast.reset();
            click(tab);
            assertEquals(main.getString(R.string.somethingwrong), latestToast());
        }
    }

    @Test
    public void leavingThePrizeTabBeforeItsAnswerCameKeepsTheNextTab() {
        start();
        // Both taps are made inside the block, so the prize tab's answer can only arrive after
        // home is showing; the home heading and its four rows must still be there once it has
        // arrived.
        synchronized (backend) { // holds the backend's answers until the next tab is open
            main.findViewById(R.id.menu_prizescreen).performClick();
            idle(0);
            main.findViewById(R.id.menu_home).performClick();
            idle(0);
        }
        awaitNetwork();
        tab("My Dream", R.id.tab_home, R.id.rv_home, 4);
    }

    @Test
    public void videosTabStaysReachableAndPlaysTheTappedVideo() throws Exception {
        start();
        // Going through books and back to home switches to the general tab bar, which is the one
        // that has the videos tab.
        click(R.id.menu_books);
        click(R.id.menu_home);
        assertBookTabBar(false);
        click(R.id.menu_video);
        RecyclerView videos = tab("Videos", R.id.tab_videos, R.id.rv_videos, 2);
        assertBookTabBar(false);
        assertEquals("Science at Home", text(row(videos, 1), R.id.tv_tiltename));
        // Here the row itself takes the tap, not an inner ll_top.
        row(videos, 1).performClick();
        PlayVideoActivity play = follow(main, PlayVideoActivity.class);
        // The player receives the full URL built from the files base.
        assertEquals(FILES + "videos/video2.mp4", play.getIntent().getStringExtra("passurl"));
        assertFalse(play.isFinishing());
    }

    @Test
    public void withoutANetworkATabShowsTheNetworkdownMessage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app reports networkdown instead of making requests.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertEquals(main.getString(R.string.networkdown), latestToast());
        ShadowToast.reset();
        click(R.id.menu_story);
        assertEquals("Stories", text(main, R.id.iv_logo));
        assertEquals(main.getString(R.string.networkdown), latestToast());
        // The story tab switches its heading but never gets an adapter.
        assertNull(((RecyclerView) main.findViewById(R.id.rv_story)).getAdapter());
        click(R.id.menu_prizescreen);
        // The dialog still opens, with an empty description, before any heading has loaded.
        click(R.id.iv_info); // before any heading came
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("", ((TextView) info.findViewById(R.id.tv_desc)).getText().toString());
    }

    @Test
    public void backReturnsToThePreviousTabAndAsksBeforeLeaving() {
        start();
        click(R.id.menu_books);
        click(R.id.menu_freebooks);
        // Free books goes back to books, books to home, and a third back asks before leaving.
        back();
        tab("Books", R.id.tab_books, R.id.rv_book, 2);
        back();
        tab("My Dream", R.id.tab_home, R.id.rv_home, 4);
        assertBookTabBar(false);
        back();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.you_want_exit), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        // Cancelling keeps the activity, and confirming the second prompt finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(main.isFinishing());
        back();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theStoryTabClearsTheHistorySoBackGoesHome() {
        start();
        click(R.id.menu_books);
        click(R.id.menu_home);
        click(R.id.menu_exclusive);
        click(R.id.menu_story);
        // After four tab changes the back stack holds only one entry, so one back reaches home and
        // leaves the stack empty.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        back();
        tab("My Dream", R.id.tab_home, R.id.rv_home, 4);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerOpensFromTheMenuIconAndShowsTheUserSharesAndLinks() throws Exception {
        signIn("Ravi Kumar", "9876543210", "secret1");
        String code = Common.getPreferences(RuntimeEnvironment.getApplication(), "refercode");
        // Set before start so the drawer loads this picture as the user's photo.
        Common.setPreferences(RuntimeEnvironment.getApplication(), "image", FILES + "covers/book1.png");
        start();
        assertTrue(tapMenuIcon());
        assertEquals("Ravi Kumar", text(main, R.id.tv_username));
        assertEquals("Refer Code is: " + code, text(main, R.id.tv_refrelcode));
        ImageView photo = main.findViewById(R.id.iv_userprofile);
        waitFor(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 120);
        Bitmap picture = ((BitmapDrawable) photo.getDrawable()).getBitmap(); // the 120x160 picture cropped to a circle
        assertEquals(120, picture.getHeight());
        // The 120x160 cover is cropped to a 120x120 circle: the corner pixel is fully transparent
        // (0) and the centre is not, which needs NATIVE graphics mode to read real pixels.
        assertTrue(picture.getPixel(0, 0) == 0 && picture.getPixel(60, 60) != 0);

        // Both share entries must start a chooser whose text has the app's store link and the
        // referral code in angle brackets.
        for (int share : new int[]{R.id.ll_share, R.id.iv_shareapp}) {
            click(share);
            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text.startsWith("https://play.google.com/store/apps/details?id=com.peltanor"));
            assertTrue(text.contains("<" + code + ">"));
        }
        String[] hosts = {"www.youtube.com", "play.google.com"};
        int[] links = {R.id.iv_youtube, R.id.ll_feedback};
        // hosts and links pair up by index; each link opens an ACTION_VIEW on its host.
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(hosts[i], view.getData().getHost());
        }

        click(R.id.ll_applanguage);
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language.isShowing());
        // Choosing a language closes the dialog; the final tap of the menu icon must then leave
        // the drawer closed.
        language.findViewById(R.id.rb_hindi).performClick();
        assertFalse(language.isShowing());
        assertFalse(tapMenuIcon());
    }

    @Test
    public void drawerEntriesOpenTheirScreensWithTheirContent() throws Exception {
        String userid = signIn("Ravi Kumar", "9876543210", "secret1");
        String code = Common.getPreferences(RuntimeEnvironment.getApplication(), "refercode");
        // The backend state is built through the app's own API before start; execute() runs each
        // call on the test thread, so all of it is in place when the screens load.
        APIInterface api = APICommon.getInstance();
        // a friend signs up with the user's code; the user buys and pays for book 3 (sale price 150)
        api.signupRequest(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", "Friend")
                .addFormDataPart("mobile", "9876500000").addFormDataPart("password", "pw1234").addFormDataPart("dob", "1-1-2000")
                .addFormDataPart("gender", "Male").addFormDataPart("signup_refer_code", code).build()).execute();
        Map<String, String> p = new HashMap<>();
        p.put("userid", userid);
        p.put("bookid", "3");
        BuyNowModal order = api.requestBuyNowOrder(p).execute().body();
        p.clear();
        p.put("orderid", order.getOrderid());
        p.put("custid", userid);
        p.put("amount", order.getAmount());
        // The checksum is requested while the map holds only orderid, custid and amount; STATUS
        // and TXNID are added afterwards for the verification call.
        p.put("CHECKSUMHASH", api.generateChecksum(p).execute().body().getCHECKSUMHASH());
        p.put("STATUS", "TXN_SUCCESS");
        p.put("TXNID", "T1");
        assertEquals(200, api.verifyPayment(p).execute().body().getStatus());
        start();

        // Each pair is a drawer entry and the text resource its screen must show; screens lines up
        // with it by index.
        int[][] pages = {{R.id.ll_contactus, R.string.main_contactus_text}, {R.id.ll_aboutus, R.string.main_aboutus_text},
                {R.id.ll_termsconditon, R.string.main_terms_text}};
        Class<?>[] screens = {ContactUsActivity.class, AboutUsActivity.class, TermsConditionActiivty.class};
        for (int i = 0; i < pages.length; i++) {
            click(pages[i][0]);
            Activity page = follow(main, screens[i].asSubclass(Activity.class));
            assertEquals(main.getString(pages[i][1]), text(page, R.id.tv_text));
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
            // Runs the finish that the back tap posted before the next entry is opened.
            idle(0);
        }
        click(R.id.ll_tokennum);
        assertEquals(10, ((RecyclerView) follow(main, TokenNumberActivity.class).findViewById(R.id.rv_token)).getAdapter().getItemCount());
        click(R.id.ll_refpoint);
        RefrelPointsActivity refer = follow(main, RefrelPointsActivity.class);
        awaitNetwork();
        // The point values are read only after awaitNetwork, since this follow does not wait for
        // the screen's requests.
        assertEquals("10", text(refer, R.id.tv_points));
        click(R.id.ll_bookpoint);
        BookPointsActivity points = follow(main, BookPointsActivity.class);
        awaitNetwork();
        assertEquals("155", text(points, R.id.tv_points));
        click(R.id.ll_editprofile);
        // These two entries are checked only by the class of the started intent; their screens are
        // not opened.
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(R.id.ll_paidbook);
        assertEquals(PremiumBookDownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksThenClearsTheUserAndOpensSignIn() {
        signIn("Ravi Kumar", "9876543210", "secret1");
        start();
        click(R.id.iv_menu);
        click(R.id.ll_logout);
        NiftyDialogBuilder dialog = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        View box = (View) withText(root, "Are you sure you want to logout?").getParent();
        // An alpha of 1 means the dialog's fade-in has finished.
        assertEquals(1f, box.getAlpha(), 0); // faded in
        withText(root, "Cancel").performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        // Cancelling keeps the signed-in user's id.
        assertFalse(Common.getPreferences(main, "userid").isEmpty());

        click(R.id.ll_logout);
        dialog = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "Ok").performClick();
        idle(0);
        // Confirming clears the stored id and name to empty strings, starts sign-in and finishes
        // the main screen.
        assertEquals("", Common.getPreferences(main, "userid"));
        assertEquals("", Common.getPreferences(main, "username"));
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
