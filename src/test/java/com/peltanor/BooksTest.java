/*
 * Drives the app's book screens under Robolectric against the stub backend: the book lists and
 * details, rating, adding to and removing from the cart, the buy-now payment, free and paid
 * downloads, the saved-books list and the PDF reader. Each screen is opened from the intent the
 * previous one started, and awaitNetwork is called after each step, so views are read only after
 * the backend has answered. Payment tests replace the static PaymentGateway.processor with a
 * lambda that gives a chosen status and checksum. Downloads are checked byte for byte against the
 * files the stub server serves.
 */
package com.peltanor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanor.activity.AddtoCartActivity;
import com.peltanor.activity.BookDetailActivity;
import com.peltanor.activity.BookViewActivity;
import com.peltanor.activity.MainActivity;
import com.peltanor.activity.PremiumBookDownloadActivity;
import com.peltanor.activity.RefrelPointsActivity;
import com.peltanor.activity.RemoveCartActivity;
import com.peltanor.utils.Common;
import com.peltanor.utils.paytm.Checksum;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import gateway.PaymentGateway;

public class BooksTest extends AppTest {

    /**
     * JUnit 4 builds a new instance for every test method, so this field holds the processor that
     * was in place before that test changed anything.
     */
    private final PaymentGateway.Processor shipped = PaymentGateway.processor;

    @After
    public void shipGateway() {
        // Runs after every test, whether it passed or failed, so a lambda assigned in one payment
        // test cannot reach the next one.
        PaymentGateway.processor = shipped;
    }

    private static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; idling the main looper then runs whatever the
        // listener posted, such as a toast or a started activity, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so
        // this throws for rows off screen; the deletion test scrolls first for that reason.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, resume and makes the window visible; the requests those
        // callbacks start are then awaited so the returned screen already shows its data.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        awaitNetwork();
        return activity;
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so a second call on the same
        // activity returns the next intent that was started, not the same one again.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building the activity from the started intent passes its extras along as the app would.
        return open(type, next);
    }

    private BookDetailActivity detail(String type, String bookid) {
        // The tests show that "cost" gives the priced layout (ll_buueroption shown, ll_download
        // gone) and "free" gives the reverse.
        return open(BookDetailActivity.class, new Intent().putExtra("booktype", type).putExtra("bookid", bookid));
    }

    private static File saved(String folder, String name) {
        // PDFs go in the pdffiles subfolder and covers in images; an empty name gives the folder
        // itself, which the paid-books test deletes and myBooksWithSavedBooks creates.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir("books"), folder + "/" + name);
    }

    private static File served(String path) {
        // A path relative to the working directory of the test run, holding the files the stub
        // backend serves under files/.
        return new File("stubs/backend/files/" + path);
    }

    /** Lets the download tasks run until the toast says the text. */
    private void awaitToast(String text) throws Exception {
        // The 10 s limit is wall-clock time because downloads run on worker threads; each pass
        // lets their results posted to the main looper run, then sleeps 10 ms to give the threads
        // time.
        long deadline = System.currentTimeMillis() + 10000;
        // Only the latest toast is compared, so a matching toast shown earlier and already
        // replaced does not count.
        while (!text.equals(latestToast())) {
            assertTrue("downloads still running after 10 s", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the download tasks run until the cover's toast names the book, then compares both saved files. */
    private void assertDownloaded(String title, String pdf, String cover) throws Exception {
        awaitToast(title + " downloaded.");
        // The saved cover keeps the served bytes but is named .jpeg even though the server sends
        // .png, so both sides are read as raw bytes and not decoded.
        assertArrayEquals(Files.readAllBytes(served(pdf).toPath()), Files.readAllBytes(saved("pdffiles", title + ".pdf").toPath()));
        assertArrayEquals(Files.readAllBytes(served(cover).toPath()), Files.readAllBytes(saved("images", title + ".jpeg").toPath()));
    }

    /** Taps "buy now" on the book and runs the payment screen it opens until it is done. */
    private Checksum buy(String bookid) {
        BookDetailActivity book = detail("cost", bookid);
        click(book.findViewById(R.id.ll_buynow));
        // This waits for the order request started by the tap; the payment screen is followed only
        // after that, and follow then waits for that screen's own calls, so its answer has been
        // handled when buy returns.
        awaitNetwork();
        return follow(book, Checksum.class);
    }

    private static PaymentGateway.Processor gatewayAnswering(final String status, final String checksum) {
        // Answers every order without contacting a gateway; a null checksum echoes the order's own
        // CHECKSUMHASH and any other value replaces it, so a test can pick between a matching
        // checksum and a forged one.
        return order -> {
            Bundle answer = new Bundle();
            answer.putString("STATUS", status);
            answer.putString("CHECKSUMHASH", checksum != null ? checksum : order.get("CHECKSUMHASH"));
            return answer;
        };
    }

    @Test
    public void booksTabsOpenDetailsOfCostAndFreeBooks() {
        signIn("Asha", "9111111111", "secret1");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.findViewById(R.id.menu_books));
        awaitNetwork();
        // Row 0 of the cost list is book 3.
        click(row(main, R.id.rv_book, 0).findViewById(R.id.lltop));
        BookDetailActivity cost = follow(main, BookDetailActivity.class);
        assertEquals("Mastering Memory", text(cost.getWindow().getDecorView(), R.id.tv_bookname));
        TextView oldPrice = cost.findViewById(R.id.tv_oldprice);
        assertEquals("200 Rs", oldPrice.getText().toString());
        // The strike-through is checked by masking the paint flags, not by reading the text.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("150 Rs", ((TextView) cost.findViewById(R.id.tv_price)).getText().toString());
        // The discount is derived from the two prices: (200 - 150) / 200 = 25%.
        assertEquals("25% off", ((TextView) cost.findViewById(R.id.tv_off)).getText().toString());
        assertEquals(View.VISIBLE, cost.findViewById(R.id.ll_buueroption).getVisibility());
        assertEquals(View.GONE, cost.findViewById(R.id.ll_download).getVisibility());

        click(main.findViewById(R.id.menu_freebooks));
        awaitNetwork();
        click(row(main, R.id.rv_freebook, 0).findViewById(R.id.lltop));
        BookDetailActivity free = follow(main, BookDetailActivity.class);
        View screen = free.getWindow().getDecorView();
        assertEquals("The Quiet River", text(screen, R.id.tv_bookname));
        assertEquals("Meera Nair", text(screen, R.id.tv_authorname));
        assertEquals("A short tale of a village by a quiet river and the people who live from it.", text(screen, R.id.tv_bookdesc));
        assertEquals("1.2 MB", text(screen, R.id.tv_size));
        assertEquals("English", text(screen, R.id.tv_lang));
        assertEquals(View.VISIBLE, free.findViewById(R.id.ll_download).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.ll_buueroption).getVisibility());

        click(free.findViewById(R.id.iv_share));
        // Sharing starts a chooser; the shared text is inside its EXTRA_INTENT and carries the
        // user's referral code in angle brackets.
        Intent share = shadowOf(free).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("<" + Common.getPreferences(free, "refercode") + ">"));
        click(free.findViewById(R.id.iv_back));
        assertTrue(free.isFinishing());
    }

    @Test
    public void pickedRatingIsKeptByTheBackend() {
        String userid = signIn("Asha", "9111111111", "secret1");
        BookDetailActivity book = detail("cost", "3");
        // The rating bar's children are its stars; child index 3 is the fourth star, which is why
        // the backend should store 4.
        click(((ViewGroup) book.findViewById(R.id.custom_ratingbar)).getChildAt(3));
        awaitNetwork();
        assertEquals("Rating done.", latestToast());
        assertEquals(Integer.valueOf(4), backend.rating(userid, "3"));
    }

    @Test
    public void cartShowsAddedBooksAndTheRestAfterARemoval() {
        String userid = signIn("Asha", "9111111111", "secret1");
        // Book 4 goes into the cart first and book 3 second; the cart lists "The Young Scientist"
        // (book 4) in row 0.
        click(detail("cost", "4").findViewById(R.id.ll_addtocart));
        awaitNetwork();
        BookDetailActivity book = detail("cost", "3");
        click(book.findViewById(R.id.ll_addtocart));
        awaitNetwork();
        // The cart is kept as a controller so it can be paused while the removal screen is in
        // front and resumed afterwards, as when returning from that screen.
        ActivityController<AddtoCartActivity> controller =
                Robolectric.buildActivity(AddtoCartActivity.class, shadowOf(book).getNextStartedActivity()).setup();
        awaitNetwork();
        AddtoCartActivity cart = controller.get();
        assertEquals(2, rows(cart, R.id.rv_cart));
        assertEquals("The Young Scientist", text(row(cart, R.id.rv_cart, 0), R.id.tv_bookname));

        click(cart.findViewById(R.id.tv_remove));
        controller.pause();
        RemoveCartActivity remove = follow(cart, RemoveCartActivity.class);
        // Tapping ll_top marks the row, and tv_submit then sends the removal; a screen that
        // finishes means the backend accepted it.
        click(row(remove, R.id.rv_cart, 0).findViewById(R.id.ll_top));
        click(remove.findViewById(R.id.tv_submit));
        awaitNetwork();
        assertTrue(remove.isFinishing());

        // The assertions expect the cart to fetch its list again on resume, so only book 3
        // remains.
        controller.resume();
        awaitNetwork();
        assertEquals(1, rows(cart, R.id.rv_cart));
        assertEquals("Mastering Memory", text(row(cart, R.id.rv_cart, 0), R.id.tv_bookname));
    }

    @Test
    public void shippedGatewayLeavesTheOrderUnpaid() {
        String userid = signIn("Asha", "9111111111", "secret1");
        Checksum payment = buy("3");
        // The amount passed on is the sale price 150, not the list price 200.
        assertEquals("150", payment.getIntent().getStringExtra("amount"));
        assertEquals(payment.getString(R.string.books_payment_failed), latestToast());
        assertTrue(payment.isFinishing());
        // A failed payment must neither start the download screen nor record a paid book.
        assertNull(shadowOf(payment).getNextStartedActivity());
        assertTrue(backend.paidBooks(userid).isEmpty());
    }

    @Test
    public void gatewayAnsweringPaidWithTheOrdersChecksumPaysTheBook() {
        String userid = signIn("Asha", "9111111111", "secret1");
        PaymentGateway.processor = gatewayAnswering("TXN_SUCCESS", null);
        Checksum payment = buy("3");
        Intent next = shadowOf(payment).getNextStartedActivity();
        assertEquals(PremiumBookDownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mastering Memory", next.getStringExtra("book_name"));
        assertTrue(next.getStringExtra("book_image").endsWith("/files/covers/book3.png"));
        assertTrue(payment.isFinishing());
        // Only the book bought with a success status and the order's own checksum is recorded as
        // paid.
        assertEquals(Collections.singletonList("3"), backend.paidBooks(userid));
    }

    @Test
    public void paymentNeedsBothSuccessAndTheOrdersChecksum() {
        String userid = signIn("Asha", "9111111111", "secret1");
        // A success status with a forged checksum, then a failure status with the right checksum;
        // neither may mark book 3 as paid.
        PaymentGateway.processor = gatewayAnswering("TXN_SUCCESS", "forged");
        buy("3");
        PaymentGateway.processor = gatewayAnswering("TXN_FAILURE", null);
        buy("3");
        assertTrue(backend.paidBooks(userid).isEmpty());
    }

    @Test
    public void freeBookDownloadSavesThePdfAndTheCover() throws Exception {
        signIn("Asha", "9111111111", "secret1");
        click(detail("free", "1").findViewById(R.id.ll_download));
        awaitNetwork();
        assertDownloaded("The Quiet River", "books/book1.pdf", "covers/book1.png");
    }

    @Test
    public void aFailedBookDownloadSaysSoAndFetchesNoCover() throws Exception {
        signIn("Asha", "9111111111", "secret1");
        // Only the PDF request fails, so a missing cover file shows that the cover is fetched only
        // after the PDF succeeds.
        backend.fail("files/books/book1.pdf");
        BookDetailActivity book = detail("free", "1");
        click(book.findViewById(R.id.ll_download));
        awaitNetwork();
        awaitToast(book.getString(R.string.somethingwrong));
        assertFalse(saved("images", "The Quiet River.jpeg").exists());
    }

    @Test
    public void serverErrorsOnBookCartPaidBooksAndPointsScreensShowAMessage() {
        signIn("Asha", "9111111111", "secret1");
        click(detail("cost", "4").findViewById(R.id.ll_addtocart));
        awaitNetwork();
        RemoveCartActivity remove = open(RemoveCartActivity.class, new Intent());
        String wrong = remove.getString(R.string.somethingwrong);
        // The failures start only after the remove screen has loaded book 4, so its list has a row
        // to select and only the submission meets the error.
        backend.fail("remove_cart", "cart", "paid_books", "refer_points", "book_detail");
        click(row(remove, R.id.rv_cart, 0).findViewById(R.id.ll_top));
        click(remove.findViewById(R.id.tv_submit));
        awaitNetwork();
        assertEquals(wrong, latestToast());
        // On error the remove screen stays open instead of closing as it does on success.
        assertFalse(remove.isFinishing());
        for (Class<? extends Activity> screen : Arrays.asList(RemoveCartActivity.class, PremiumBookDownloadActivity.class, RefrelPointsActivity.class)) {
            // Earlier toasts are cleared so that latestToast can only come from the screen opened
            // in this pass; the screen's simple name labels any failure.
            ShadowToast.reset();
            open(screen, new Intent());
            assertEquals(screen.getSimpleName(), wrong, latestToast());
        }
        ShadowToast.reset();
        detail("free", "1");
        assertEquals(wrong, latestToast());
    }

    @Test
    public void paidBooksAreListedAndDownload() throws Exception {
        signIn("Asha", "9111111111", "secret1");
        // Book 3 is ordered but not paid and book 4 is paid, so the paid list must have exactly
        // one row.
        buy("3"); // an unpaid order
        PaymentGateway.processor = gatewayAnswering("TXN_SUCCESS", null);
        buy("4");
        saved("pdffiles", "").delete(); // as on a new install, where no book screen made the folders yet
        saved("images", "").delete();
        PremiumBookDownloadActivity paid = open(PremiumBookDownloadActivity.class, new Intent()); // as the drawer opens it
        // The list comes from the backend's paid books, not from the saved files.
        assertEquals(1, rows(paid, R.id.rv_book));
        assertEquals("The Young Scientist", text(row(paid, R.id.rv_book, 0), R.id.tv_bookname));
        click(row(paid, R.id.rv_book, 0).findViewById(R.id.downloadBtn));
        assertDownloaded("The Young Scientist", "books/book4.pdf", "covers/book4.png");
    }

    /** Saves book i+1 with cover i+1 under each title (the covers in the other order) and opens My Books from the drawer. */
    private MainActivity myBooksWithSavedBooks(String... titles) throws Exception {
        signIn("Asha", "9111111111", "secret1");
        // getExternalFilesDir("books") exists, but the subfolders may not, so they are created
        // before copying.
        saved("pdffiles", "").mkdirs();
        saved("images", "").mkdirs();
        for (int i = 0; i < titles.length; i++) {
            // Covers are written in reverse order, but each title still gets matching files: with
            // four titles, pass i=0 writes book1.pdf as titles[0] and book4.png as titles[3]'s
            // cover. The % 4 reuses the four served files, so with twelve titles "Book 05" gets
            // book1.
            int j = titles.length - 1 - i;
            Files.copy(served("books/book" + (i % 4 + 1) + ".pdf").toPath(), saved("pdffiles", titles[i] + ".pdf").toPath());
            Files.copy(served("covers/book" + (j % 4 + 1) + ".png").toPath(), saved("images", titles[j] + ".jpeg").toPath());
        }
        MainActivity main = open(MainActivity.class, new Intent());
        // This is the static click with no network wait; the saved-books list is read from local
        // files.
        click(main.findViewById(R.id.ll_mybooks));
        return main;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myBooksShowEachBookWithItsCoverAndDeleteAsksThenRemovesItsTwoFiles() throws Exception {
        List<String> titles = Arrays.asList("The Quiet River", "Atlas of Stars", "Moon Garden", "Bright Paths");
        MainActivity main = myBooksWithSavedBooks(titles.toArray(new String[0]));
        assertEquals(4, rows(main, R.id.rv_mybook));
        View moon = null;
        for (int r = 0; r < 4; r++) {
            View book = row(main, R.id.rv_mybook, r);
            // Rows may come in any order, so each row's title gives the index of the cover it
            // should show.
            int i = titles.indexOf(text(book, R.id.tv_bookname));
            Bitmap shown = ((BitmapDrawable) ((ImageView) book.findViewById(R.id.iv_book)).getDrawable()).getBitmap();
            Bitmap own = BitmapFactory.decodeFile(served("covers/book" + (i + 1) + ".png").getPath());
            // NATIVE graphics mode gives decoded bitmaps real pixels; pixel (60, 80) of the shown
            // cover must match the same pixel of that title's own cover, so covers follow titles
            // and not the order the files were written in.
            assertEquals(titles.get(i), own.getPixel(60, 80), shown.getPixel(60, 80));
            // Keeps the row for "Moon Garden", index 2.
            moon = i == 2 ? book : moon;
        }

        click(moon.findViewById(R.id.iv_del));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.you_want_del), text(ask.getWindow().getDecorView(), android.R.id.message));
        // Nothing is deleted while the confirmation is still open.
        assertTrue(saved("pdffiles", "Moon Garden.pdf").exists());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        for (String title : titles) {
            // After confirming, only Moon Garden's PDF and cover are gone; the other three books
            // keep both files.
            assertEquals(!title.equals("Moon Garden"), saved("pdffiles", title + ".pdf").exists());
            assertEquals(!title.equals("Moon Garden"), saved("images", title + ".jpeg").exists());
        }
        assertEquals(3, rows(main, R.id.rv_mybook));
    }

    @Test
    public void aBookSavedWithoutItsCoverOffersNoOtherBookForDeletion() throws Exception {
        String[] titles = new String[12];
        for (int i = 0; i < titles.length; i++) {
            // Two-digit numbers give "Book 01" to "Book 12".
            titles[i] = String.format("Book %02d", i + 1);
        }
        MainActivity main = myBooksWithSavedBooks(titles);
        // The cover is removed after the list was first shown, and tapping ll_mybooks again
        // rebuilds the list from the folders.
        assertTrue(saved("images", "Book 12.jpeg").delete()); // as when its cover download failed
        click(main.findViewById(R.id.ll_mybooks));
        RecyclerView list = main.findViewById(R.id.rv_mybook);
        // Up to 40 steps of 100 px; the loop stops as soon as row 11 has a holder, which by then
        // has been reused from rows that scrolled away.
        for (int i = 0; i < 40 && list.findViewHolderForAdapterPosition(11) == null; i++) {
            list.scrollBy(0, 100); // rows that leave the screen are reused for the next ones
        }
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(main, R.id.rv_mybook, 11).findViewById(R.id.iv_del));
        // The same dialog object as before the tap means no confirmation opened, and Book 01's PDF
        // shows that no earlier book was deleted in its place.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(saved("pdffiles", "Book 01.pdf").exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readerRendersThePagesOfTheTappedBook() throws Exception {
        MainActivity main = myBooksWithSavedBooks("The Quiet River");
        click(row(main, R.id.rv_mybook, 0).findViewById(R.id.lltop));
        BookViewActivity reader = follow(main, BookViewActivity.class);
        assertEquals("The Quiet River", text(reader.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView pages = reader.findViewById(R.id.rv_pages);
        // The served book1.pdf gives two pages to the adapter.
        assertEquals(2, pages.getAdapter().getItemCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // Each page is rendered at the screen's full pixel width.
        assertEquals(reader.getResources().getDisplayMetrics().widthPixels, page.getWidth());
        boolean ink = false;
        for (int x = 0; x < page.getWidth() && !ink; x++) {
            for (int y = 0; y < page.getHeight() && !ink; y++) {
                // The scan stops at the first pixel that is not white, so it fails only on an
                // all-white page.
                ink = page.getPixel(x, y) != Color.WHITE;
            }
        }
        assertTrue("page 1 is blank", ink);
    }

    @Test
    public void readerClosesWhenTheBookFileIsMissing() {
        BookViewActivity reader = open(BookViewActivity.class, new Intent()
                .putExtra("URINAME", saved("pdffiles", "Gone").getPath()).putExtra("titleName", "Gone"));
        assertEquals(reader.getString(R.string.books_open_failed), latestToast());
        assertTrue(reader.isFinishing());
    }
}
