package com.peltanor;

import android.os.Looper;

import com.peltanor.serviceApi.RequestClient;
import com.peltanor.utils.Common;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend replacement on the app's base URL, fresh state and helpers to wait for calls. */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

    /** Loads the backend outside Robolectric's sandboxes, so that every sandbox shares the one server on its port. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.").build();
        }
    }

    protected static Backend backend;

    @Before
    public void resetBackend() {
        backend = Backend.start(18080);
        backend.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("mydream", 0).edit().clear().commit();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Waits until no call of the app is in flight and the main looper has run what they posted. */
    protected void awaitNetwork() {
        Dispatcher dispatcher = RequestClient.httpClient.dispatcher();
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("calls still running after 10 s");
    }

    /** A verified user on the backend, stored in the preferences as SignInActivity stores it. */
    protected String signIn(String name, String mobile, String password) {
        String userid = backend.addUser(name, mobile, password);
        Map<String, String> user = backend.user(userid);
        android.content.Context context = RuntimeEnvironment.getApplication();
        Common.setPreferences(context, "userid", userid);
        Common.setPreferences(context, "image", user.get("image"));
        Common.setPreferences(context, "email", user.get("email"));
        Common.setPreferences(context, "username", user.get("name"));
        Common.setPreferences(context, "dob", user.get("dob"));
        Common.setPreferences(context, "gender", user.get("gender"));
        Common.setPreferences(context, "mobile", user.get("mobile"));
        Common.setPreferences(context, "pincode", user.get("pincode"));
        Common.setPreferences(context, "refercode", user.get("refer_code"));
        return userid;
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
