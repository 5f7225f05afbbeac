/*
 * Smoke-tests a cold start. The app's launch intent must point at SplashActivity, the privacy
 * dialog must be attached once the main looper runs, and tapping agree must lead to MainActivity
 * within three seconds of looper time.
 */
package com.galrafen.bigprint;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.components.MainActivity;
import com.components.SplashActivity;
import com.galrafen.bigprint.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshStartShowsPrivacyAndAgreeingOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checks the launcher entry in the app's manifest, not only the activity's behavior.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs posted main-looper work, so the privacy dialog is attached before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();

        UserAgreementPrivacyFragment privacy = (UserAgreementPrivacyFragment)
                splash.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment");
        assertNotNull(privacy);
        privacy.getView().findViewById(R.id.tv_privacy_agree).performClick();
        // Moves the looper clock three seconds ahead, running every delayed post due in that span,
        // including the start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
