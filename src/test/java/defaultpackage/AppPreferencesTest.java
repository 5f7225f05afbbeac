/*
 * Checks AppPreferences' static accessors under Robolectric. Written values survive a simulated
 * process restart, each consume flag gives its first value only once, and the fun-usage count
 * resets on a new day while a negative camera count stays put. The city id ignores empty input,
 * and some keys are not read from the default MMKV. restartProcess must clear every in-memory
 * holder before app.onCreate sets them up again from the same files.
 */
package defaultpackage;

import android.app.Application;
import android.os.SystemClock;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContextImpl;

import java.lang.reflect.Method;

import static defaultpackage.AppPreferences.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    /** Drops what the process holds in memory and starts the app again on the same files. */
    private static void restartProcess() {
        // Nulling these statics and replacing the SharedPrefs instance make later reads start from
        // the stored files instead of objects cached in memory.
        MMKV.context = null;
        PackageUtil.context = null;
        SharedPrefs.instance = new SharedPrefs();
        ShadowContextImpl.reset(); // forgets the SharedPreferences read so far
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
    }

    @Test
    public void valuesReadBackAfterRestart() {
        setAppRetainInfo("retain");
        setWallpaperTimes(3);
        setRingApiTime(42L);
        setFontSize(2);
        setCityId("101010100");
        setCreateWeatherProvider(true);
        setKepAe();
        // Consumed before the restart, so the false results after it prove that the consumed state
        // itself is stored.
        assertTrue(consumeNewsTabClick());
        assertTrue(consumeSplashAdShowFirst());
        restartProcess();
        assertEquals("retain", getAppRetainInfo());
        assertEquals(3, getWallpaperTimes());
        assertEquals(42L, getRingApiTime());
        assertEquals(2, getFontSize());
        assertEquals("101010100", getCityId());
        assertTrue(isCreateWeatherProvider());
        assertTrue(isKepAe());
        assertFalse(consumeNewsTabClick());
        assertFalse(consumeSplashAdShowFirst());
    }

    @Test
    public void consumeFlagsReportFirstValueOnce() throws Exception {
        int n = 0;
        // Reflection finds every public no-argument consume method. Each must return its first
        // value once and the opposite on every later call; only consumeFirstMainPageSwitch starts
        // out false.
        for (Method m : AppPreferences.class.getMethods()) {
            if (!m.getName().startsWith("consume") || m.getParameterCount() != 0) continue;
            boolean first = !m.getName().equals("consumeFirstMainPageSwitch");
            assertEquals(m.getName(), first, m.invoke(null));
            assertEquals(m.getName(), !first, m.invoke(null));
            assertEquals(m.getName(), !first, m.invoke(null));
            n++;
        }
        // A lower bound that fails if reflection stops finding the consume methods.
        assertTrue(n >= 31);
        // The keyed variant tracks each key on its own.
        assertTrue(consumeSpFirstKey("a"));
        assertFalse(consumeSpFirstKey("a"));
        assertTrue(consumeSpFirstKey("b"));
    }

    @Test
    public void dailyCountResetsOnNewDayAndCameraCountStopsWhenNegative() {
        // Robolectric's framework clock (DateUtils.isToday) starts at 1970; the app reads the real one.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        recordFunUsageToday(3);
        assertEquals(3, getFunUsageToday());
        // Moves the last use back 86400000 ms, one day, so the stored count belongs to a past day
        // and reads as 0.
        SharedPrefs.getInstance().putLong("last_fun_usage_time", System.currentTimeMillis() - 86400000L);
        assertEquals(0, getFunUsageToday());
        recordFunUsageToday(getFunUsageToday() + 1);
        assertEquals(1, getFunUsageToday());

        assertEquals(1, incrementCameraUseCount());
        assertEquals(2, incrementCameraUseCount());
        assertEquals(2, getCameraUseCount());
        assertEquals(0, getFunUsage());
        // Once the count is -1, incrementing returns -1 and leaves it unchanged.
        setCameraUseCount(-1);
        assertEquals(-1, incrementCameraUseCount());
        assertEquals(-1, getCameraUseCount());
    }

    @Test
    public void cityIdIgnoresEmptyAndStoresStayApart() {
        setCityId("101010100");
        setCityId("");
        setCityId(null);
        assertEquals("101010100", getCityId());

        // False is written to the default MMKV under this key, yet consume still returns true, so
        // the flag is not read from there.
        MMKV.defaultMMKV().encode("save_click_news_tab", false);
        assertTrue(consumeNewsTabClick());
        setCreateWeatherProvider(true);
        setKepAe();
        // setKepAe does not set the init flag.
        assertFalse(isKepAeInit());
        assertFalse(MMKV.defaultMMKV().decodeBool("create_weather_provider", false));
        assertFalse(MMKV.defaultMMKV().decodeBool("kep_ae", false));
        assertFalse(MMKV.mmkvWithID("widget", 2).decodeBool("kep_ae", false));
    }
}
