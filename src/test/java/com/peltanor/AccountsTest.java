/*
 * Robolectric tests that drive the sign-in, sign-up, OTP, forgotten-password, change-password and
 * profile screens through their views, against the backend replacement. The helpers tap a view and
 * then run the main looper, type into fields, open an activity from an intent, and follow the next
 * activity a screen started; awaitNetwork from AppTest waits for the HTTP calls to finish. Each
 * test checks the validation toasts in the order the screen checks its fields, then the state left
 * on the backend and in the preferences. The order in which a screen checks its fields is
 * therefore part of what these tests hold fixed.
 */
package com.peltanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.peltanor.activity.ChangePasswordActivity;
import com.peltanor.activity.EditProfileActivity;
import com.peltanor.activity.ForgotPasswordActivity;
import com.peltanor.activity.MainActivity;
import com.peltanor.activity.OTPActivity;
import com.peltanor.activity.ProfileActivity;
import com.peltanor.activity.SignInActivity;
import com.peltanor.activity.SignUpActivity;
import com.peltanor.utils.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

public class AccountsTest extends AppTest {

    /** A 1x1 PNG, the picture a user picks. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", 0);

    /**
     * Runs every task queued on the main looper, so anything a click posted has already happened
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each click is followed by idle, so any dialog or toast the click produced exists when the
     * test reads it.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible before
     * returning it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next started intent off the shadow's queue. If the screen started nothing,
        // this returns null and the test fails on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Checks only the target class, without opening the activity.
     */
    private static void assertStarted(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    /** Taps the plus icon, picks the first picture in the picker and hands its answer back. */
    private static void pickPicture(Activity a) throws Exception {
        // Writes the picture into the app's pictures folder first, so the picker has a file to
        // list; the test then taps item 0.
        File dir = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            out.write(PNG);
        }
        click(a, R.id.iv_plus);
        // The picker is opened from the very intent the screen sent. Its result is then fed back
        // with that same intent, so the screen can match the result to its request.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = open(ImagePickerActivity.class, request);
        // Takes the first child of the picker's content view to be its list.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // performItemClick needs a row view, so one is built from the adapter; position and id are
        // both 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(a).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Month is zero-based as in DatePicker. For example, pickDate(2000, 0, 5) is 5 January 2000,
     * which the screens show as 5-1-2000.
     */
    private static void pickDate(int year, int month, int day) {
        // Acts on the most recent dialog, so the date field must have been clicked just before
        // this call.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // The positive button fires the date listener, which fills in the field.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Fills sign-up's text fields with a matching password and confirmation. */
    private static void fillSignUp(SignUpActivity a) {
        // Leaves date of birth, gender, referral code and picture unset, so each test adds only
        // the ones it needs.
        type(a, R.id.et_fname, "Ravi");
        type(a, R.id.et_email, "ravi@mail.test");
        type(a, R.id.et_mobilenumber, "9123456780");
        type(a, R.id.et_password, "pass12");
        type(a, R.id.et_cpass, "pass12");
        type(a, R.id.et_pincode, "400001");
    }

    @Test
    public void signInChecksFieldsMasksPasswordAndOpensMain() {
        // The user exists only on the backend. AppTest clears the preferences before each test, so
        // the failed login below must leave userid empty.
        String userid = backend.addUser("Asha", "9876543210", "secret1");
        SignInActivity a = open(SignInActivity.class, null);

        // Each tap gets past one more check: empty mobile, then short mobile, then empty password,
        // in that order.
        click(a, R.id.tc_login);
        assertEquals(a.getString(R.string.entermobile), latestToast());
        type(a, R.id.et_mobilenumber, "98765");
        click(a, R.id.tc_login);
        assertEquals(a.getString(R.string.validmobile), latestToast());
        type(a, R.id.et_mobilenumber, "9876543210");
        click(a, R.id.tc_login);
        assertEquals(a.getString(R.string.enterpass), latestToast());

        type(a, R.id.et_password, "wrong");
        click(a, R.id.tc_login);
        awaitNetwork();
        // This text comes from the backend's answer, not from a string resource.
        assertEquals("Invalid credentials.", latestToast());
        assertEquals("", Common.getPreferences(a, "userid"));

        EditText pass = a.findViewById(R.id.et_password);
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod); // so the first tap masks it
        click(a, R.id.iv_eye);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye toggles the transformation, so the second tap brings the field back
        // to unmasked.
        click(a, R.id.iv_eye);
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(a, R.id.et_password, "secret1");
        click(a, R.id.tc_login);
        awaitNetwork();
        // A correct login stores the backend's user id and name, then starts the main screen.
        assertEquals(userid, Common.getPreferences(a, "userid"));
        assertEquals("Asha", Common.getPreferences(a, "username"));
        assertStarted(a, MainActivity.class);
    }

    @Test
    public void signUpUploadsPictureAndOpensOtp() throws Exception {
        SignUpActivity a = open(SignUpActivity.class, null);
        fillSignUp(a);
        // The confirmation differs by one character, so the mismatch check fires before the
        // date-of-birth check is reached.
        type(a, R.id.et_cpass, "pass13");
        click(a, R.id.tv_signup);
        assertEquals(a.getString(R.string.passmismatch), latestToast());
        type(a, R.id.et_cpass, "pass12");
        click(a, R.id.tv_signup);
        assertEquals(a.getString(R.string.enterdob), latestToast());

        click(a, R.id.et_dob);
        pickDate(2000, 0, 5);
        assertEquals("5-1-2000", text(a, R.id.et_dob));
        click(a, R.id.tv_signup);
        assertEquals(a.getString(R.string.entergender), latestToast());
        click(a, R.id.iv_female);
        // An unknown referral code passes every local check and is rejected only by the backend.
        type(a, R.id.et_refrelcode, "NOSUCH");
        click(a, R.id.tv_signup);
        awaitNetwork();
        assertEquals("Invalid referral code", latestToast());
        // Clearing the code lets the next sign-up go through without a referral.
        type(a, R.id.et_refrelcode, "");
        pickPicture(a);

        click(a, R.id.tv_signup);
        awaitNetwork();
        Intent otp = shadowOf(a).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("signup", otp.getStringExtra("type"));
        assertEquals("9123456780", otp.getStringExtra("mobile"));
        // The intent carries the backend's latest code for this number.
        assertEquals(backend.lastOtp("9123456780"), otp.getStringExtra("otp"));
        Map<String, String> user = backend.user(Common.getPreferences(a, "userid"));
        assertEquals("Female", user.get("gender"));
        assertEquals("5-1-2000", user.get("dob"));
        // The first argument is the failure message, so a failure prints the stored path. The path
        // has to point into the backend's uploads, which shows the picture was uploaded.
        assertTrue(user.get("image"), user.get("image").contains("/files/uploads/"));

        // Signing up again with the same mobile number runs into the backend's duplicate check.
        click(a, R.id.tv_signup);
        awaitNetwork();
        assertEquals("This mobile number already registerd with us.", latestToast());
    }

    @Test
    public void otpResendsFillsCodeAndVerifies() {
        String userid = backend.addUser("Meera", "9000000011", "pw1234");
        OTPActivity a = open(OTPActivity.class, new Intent().putExtra("type", "signup")
                .putExtra("otp", "123456").putExtra("mobile", "9000000011"));

        // Resend replaces the 123456 from the intent, and the screen fills the six boxes with the
        // new code.
        click(a, R.id.tv_resendotp);
        awaitNetwork();
        String code = backend.lastOtp("9000000011");
        int[] ids = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(text(a, id));
        assertEquals(code, shown.toString());

        // Changes only the last digit, always to a different one: 9 becomes 0, and any other digit
        // becomes 9.
        type(a, R.id.et_otp6, code.charAt(5) == '9' ? "0" : "9");
        click(a, R.id.ll_verify);
        // No awaitNetwork is needed here, because the mismatch is reported straight from the
        // click.
        assertEquals("Otp is not valid, Please check your otp.", latestToast());
        type(a, R.id.et_otp6, code.substring(5));
        click(a, R.id.ll_verify);
        awaitNetwork();
        assertEquals(userid, Common.getPreferences(a, "userid"));
        assertStarted(a, MainActivity.class);
    }

    @Test
    public void serverErrorsOnSignInSignUpAndOtpShowAMessage() {
        // The backend fails these four calls, so each screen has to show the generic
        // somethingwrong text.
        backend.fail("login", "signup", "resend_otp", "verify_otp");
        SignInActivity in = open(SignInActivity.class, null);
        String wrong = in.getString(R.string.somethingwrong);
        type(in, R.id.et_mobilenumber, "9876543210");
        type(in, R.id.et_password, "secret1");
        click(in, R.id.tc_login);
        awaitNetwork();
        assertEquals(wrong, latestToast());

        SignUpActivity up = open(SignUpActivity.class, null);
        fillSignUp(up);
        click(up, R.id.et_dob);
        pickDate(2000, 0, 5);
        click(up, R.id.iv_female);
        // Clears toasts from earlier steps, so latestToast can only come from the call that
        // follows.
        ShadowToast.reset();
        click(up, R.id.tv_signup);
        awaitNetwork();
        assertEquals(wrong, latestToast());

        OTPActivity otp = open(OTPActivity.class, new Intent().putExtra("type", "signup")
                .putExtra("otp", "123456").putExtra("mobile", "9123456780"));
        ShadowToast.reset();
        click(otp, R.id.tv_resendotp);
        awaitNetwork();
        assertEquals(wrong, latestToast());
        int[] ids = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        // Box i gets digit i + 1, giving 123456, which is the code in the intent. Verification
        // therefore gets as far as the failing backend.
        for (int i = 0; i < 6; i++) type(otp, ids[i], String.valueOf(i + 1));
        ShadowToast.reset();
        click(otp, R.id.ll_verify);
        awaitNetwork();
        assertEquals(wrong, latestToast());
    }

    @Test
    public void forgottenPasswordLeadsToNewPassword() {
        String userid = backend.addUser("Kiran", "9000000002", "oldpass");
        SignInActivity signIn = open(SignInActivity.class, null);
        click(signIn, R.id.tv_forgetpassword);
        // The forgot-password link starts ForgotPasswordActivity, and follow opens it from that
        // intent.
        ForgotPasswordActivity f = follow(signIn, ForgotPasswordActivity.class);

        // An unregistered number gets the backend's message; the registered number below gets an
        // OTP.
        type(f, R.id.et_mobilenumber, "9000000099");
        click(f, R.id.tv_submit);
        awaitNetwork();
        assertEquals("Mobile number not registered", latestToast());
        type(f, R.id.et_mobilenumber, "9000000002");
        click(f, R.id.tv_submit);
        awaitNetwork();
        Intent next = shadowOf(f).getNextStartedActivity();
        // With type forgot, a verified code leads to ChangePasswordActivity with user_id set, not
        // to the main screen as with signup.
        assertEquals("forgot", next.getStringExtra("type"));
        String code = backend.lastOtp("9000000002");
        assertEquals(code, next.getStringExtra("otp"));
        OTPActivity otp = open(OTPActivity.class, next);

        int[] ids = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4, R.id.et_otp5, R.id.et_otp6};
        // substring(i, i + 1) puts the code's i-th digit into the i-th box.
        for (int i = 0; i < 6; i++) type(otp, ids[i], code.substring(i, i + 1));
        click(otp, R.id.ll_verify);
        awaitNetwork();
        Intent change = shadowOf(otp).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(userid, change.getStringExtra("user_id"));
        ChangePasswordActivity c = open(ChangePasswordActivity.class, change);
        type(c, R.id.et_password, "newpass");
        type(c, R.id.et_cpass, "newpass");
        click(c, R.id.tv_submit);
        awaitNetwork();
        assertEquals("Password changed", latestToast());
        // A successful change finishes the screen, and the backend then holds the new password.
        assertTrue(c.isFinishing());
        assertEquals("newpass", backend.user(userid).get("password"));
    }

    @Test
    public void changePasswordFromProfileChecksConfirmation() {
        // signIn stores the user in the preferences the way a real sign-in does, so the profile
        // screen opens signed in.
        String userid = signIn("Nila", "9000000003", "first1");
        ProfileActivity p = open(ProfileActivity.class, null);
        click(p, R.id.tv_changepass);
        ChangePasswordActivity c = follow(p, ChangePasswordActivity.class);

        // An empty password is caught before the confirmation is compared.
        click(c, R.id.tv_submit);
        assertEquals(c.getString(R.string.enterpass), latestToast());
        type(c, R.id.et_password, "second2");
        type(c, R.id.et_cpass, "second3");
        click(c, R.id.tv_submit);
        assertEquals(c.getString(R.string.passmismatch), latestToast());
        type(c, R.id.et_cpass, "second2");
        click(c, R.id.tv_submit);
        awaitNetwork();
        assertEquals("Password changed", latestToast());
        assertTrue(c.isFinishing());
        assertEquals("second2", backend.user(userid).get("password"));
    }

    @Test
    public void editProfileSavesAndProfileShowsNewValues() throws Exception {
        String userid = signIn("Omar", "9000000004", "pw4444");
        // The controller is kept so the profile screen can be paused and resumed later.
        ActivityController<ProfileActivity> pc = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity p = pc.get();
        assertEquals("Omar", text(p, R.id.et_fname));
        click(p, R.id.tv_editprofile);
        EditProfileActivity e = follow(p, EditProfileActivity.class);
        assertEquals("Omar", text(e, R.id.et_fname));

        // A single space is rejected as an empty first name, so the screen has to trim the field
        // before checking it.
        type(e, R.id.et_fname, " ");
        click(e, R.id.tv_submit);
        assertEquals(e.getString(R.string.enterfname), latestToast());
        type(e, R.id.et_fname, "Omar Khan");
        type(e, R.id.et_email, "omar@mail.test");
        type(e, R.id.et_pincode, "560001");
        click(e, R.id.et_dob);
        // Month 11 is December, so this date is stored as 24-12-1990.
        pickDate(1990, 11, 24);
        click(e, R.id.iv_male);
        pickPicture(e);
        click(e, R.id.tv_submit);
        awaitNetwork();
        assertTrue(e.isFinishing());

        Map<String, String> user = backend.user(userid);
        assertEquals("Omar Khan", user.get("name"));
        assertEquals("24-12-1990", user.get("dob"));
        assertEquals("Male", user.get("gender"));
        assertTrue(user.get("image").contains("/files/uploads/"));
        // The new image path is saved in the preferences as well as on the backend.
        assertEquals(user.get("image"), Common.getPreferences(e, "image"));

        // Resuming the profile screen makes it show the saved values again, and the assertions
        // below check each of them.
        pc.pause().resume();
        assertEquals("Omar Khan", text(p, R.id.et_fname));
        assertEquals("omar@mail.test", text(p, R.id.et_email));
        assertEquals("560001", text(p, R.id.et_pincode));
        assertEquals("24-12-1990", text(p, R.id.et_dob));
        assertTrue(((CheckBox) p.findViewById(R.id.iv_male)).isChecked());
    }
}
