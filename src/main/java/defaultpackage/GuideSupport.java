/*
 * Sends the privacy-agreement analytics event and tags it by whether this is the user's first
 * agreement.
 */
package defaultpackage;

import android.text.TextUtils;

/**
 * Hooks of the first-run guide.
 */
public class GuideSupport {

    /**
     * Reports the privacy agreement. AppPreferences calls this before it stores the new value, so
     * the stored value read here is still the previous one: empty means the first agreement.
     */
    public static void onPrivacyAgreed() {
        boolean firstIn = TextUtils.isEmpty(AppPreferences.getAgreePrivacyAndAgreement());
        // The pairs come out as ifFirst=firstin on the first agreement and ifFirst=UnFirstin on
        // any later one.
        StatsReporter.onEvent("PrivacyAgree", new String[]{"ifFirst", firstIn ? "firstin" : "UnFirstin"});
    }
}
