/*
 * Lazy singleton that answers whether the app is active and broadcasts that answer: isActive
 * checks that the stored agreement value is non-empty, and refresh posts it as a StrategyEvent.
 */
package defaultpackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's active state: active once the privacy agreement is stored. The state is read from
 * AppPreferences each time, so the context given to getInstance is not kept.
 */
public class ActiveStateHelper {

    public static ActiveStateHelper instance;

    /**
     * Bound to the main looper, so events are posted on the main thread whatever thread calls
     * refresh.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so concurrent first calls create only one instance; the context argument is
     * ignored.
     */
    public static synchronized ActiveStateHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ActiveStateHelper();
        }
        return instance;
    }

    public boolean isActive() {
        // Null or empty counts as inactive, for example after a refusal that stored nothing.
        return !TextUtils.isEmpty(AppPreferences.getAgreePrivacyAndAgreement());
    }

    /**
     * With notify, a StrategyEvent with the state at that time is posted on EventBus from the main
     * looper, never inside this call. force changes nothing, since the state is read fresh anyway.
     */
    public void refresh(boolean force, boolean notify) {
        if (notify) {
            handler.post(() -> EventBus.getDefault().post(new StrategyEvent(isActive())));
        }
    }
}
