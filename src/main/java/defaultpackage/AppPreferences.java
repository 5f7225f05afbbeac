/*
 * Static accessors that persist app flags, counters, timestamps and cached strings across several
 * stores: the SharedPrefs singleton, the default MMKV instance, and MMKV instances opened by the
 * IDs "widget" and "kep_ae". Most members are a getter and setter over one key, and the getter's
 * default sets what an unwritten key means. The consume methods read a flag that defaults to true
 * and write false on the first true read, so a caller sees true once unless something rewrites the
 * key; consumeFirstMainPageSwitch runs that pattern with the defaults inverted. A few methods tie
 * keys together: the daily fun-usage pair shares one timestamp, isFirstIn depends on
 * recordInstallTime having run, and getLiveAndForecast joins two cached strings.
 */
package defaultpackage;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;
import com.ui.overlay.SAC;

import java.io.File;

/**
 * Flags and values kept in MMKV. The "consume" methods return the stored flag
 * and flip it afterwards, so they report true (or false) only once.
 */
public class AppPreferences {

    /**
     * Defaults to true, so it reads true until clearSpShowPsrd writes false. No method in this
     * class writes true back, so it is a one-way switch.
     */
    public static boolean isShowPsrd() {
        return SharedPrefs.getInstance().getBoolean("sp_show_p_s_r_d", true);
    }

    public static void clearSpShowPsrd() {
        SharedPrefs.getInstance().putBoolean("sp_show_p_s_r_d", false);
    }

    public static void setAppRetainInfo(String value) {
        SharedPrefs.getInstance().putString("app_retain_info", value);
    }

    /**
     * Returns an empty string when setAppRetainInfo has never run.
     */
    public static String getAppRetainInfo() {
        return SharedPrefs.getInstance().getString("app_retain_info", "");
    }

    public static String getAgreePrivacyAndAgreement() {
        // Passes no default, unlike most string getters here, so a missing key yields whatever
        // SharedPrefs' single-argument getString returns. Reads the key that
        // setAgreePrivacyAndAgreement writes.
        return SharedPrefs.getInstance().getString("AGREEPRIVACYANDAGREEMENT");
    }

    public static void markWeatherWidget() {
        // Writes to the "widget" MMKV instance, not the default one. This is the store that also
        // holds create_weather_provider and the save_* consume flags. No method in this class
        // reads Weather_Widget back.
        MMKV.mmkvWithID("widget", 2).encode("Weather_Widget", true);
    }

    public static void markFontSizeGuide() {
        // Pairs with isFontSizeGuide. Once this sets the flag, no method here resets it to false.
        MMKV.defaultMMKV().encode("Font_Size_Guide", true);
    }

    public static boolean isFontSizeGuide() {
        return MMKV.defaultMMKV().decodeBool("Font_Size_Guide", false);
    }

    public static void markPrivacyAndShowResult() {
        // SAC.sFPB(false) runs before the result-page flag is written. Code reached from that call
        // still sees isHasShowResultPage return the previous value.
        SAC.sFPB(false);
        MMKV.defaultMMKV().encode("setHasShowResultPage", true);
    }

    public static boolean isHasShowResultPage() {
        // Reads the key written by markPrivacyAndShowResult, so it stays false until that method
        // has run.
        return MMKV.defaultMMKV().decodeBool("setHasShowResultPage", false);
    }

    public static void setAgreePrivacyAndAgreement(String value) {
        // A null or empty value skips the GuideSupport callback but is still stored, so it
        // replaces any earlier value with the empty one.
        if (!TextUtils.isEmpty(value)) {
            // The callback runs before the put below. If getAgreePrivacyAndAgreement is called
            // during the callback, it still returns the previous value.
            GuideSupport.onPrivacyAgreed();
        }
        SharedPrefs.getInstance().putString("AGREEPRIVACYANDAGREEMENT", value);
    }

    public static boolean isNewFlash() {
        // Defaults to true, and clearNewFlash is its only writer here. isNewOpen and clearNewOpen
        // follow the same one-way pattern with NEWOPEN.
        return SharedPrefs.getInstance().getBoolean("NEWFLASH", true);
    }

    public static void clearNewFlash() {
        SharedPrefs.getInstance().putBoolean("NEWFLASH", false);
    }

    public static boolean isNewOpen() {
        return SharedPrefs.getInstance().getBoolean("NEWOPEN", true);
    }

    public static void clearNewOpen() {
        SharedPrefs.getInstance().putBoolean("NEWOPEN", false);
    }

    public static boolean isSdkInitialized() {
        // False until setSdkInitialized runs. No method here writes false back.
        return SharedPrefs.getInstance().getBoolean("S_D_ST_SS", false);
    }

    public static void setSdkInitialized() {
        SharedPrefs.getInstance().putBoolean("S_D_ST_SS", true);
    }

    public static boolean isAussSet() {
        // isAussSet and isAussSetCheck read the same key A_U_S_S_S with the same default.
        // setAussFlag and markAussSetTrue both write true to it, so each getter sees a write from
        // either setter.
        return SharedPrefs.getInstance().getBoolean("A_U_S_S_S", false);
    }

    public static void setAussFlag() {
        SharedPrefs.getInstance().putBoolean("A_U_S_S_S", true);
    }

    public static boolean isAussSetCheck() {
        return SharedPrefs.getInstance().getBoolean("A_U_S_S_S", false);
    }

    public static void markAussSetTrue() {
        SharedPrefs.getInstance().putBoolean("A_U_S_S_S", true);
    }

    public static boolean isFirstToResult() {
        // Defaults to true until clearFirstToResult writes false.
        return SharedPrefs.getInstance().getBoolean("IS_FRIST_TO_RESULT", true);
    }

    public static void clearFirstToResult() {
        SharedPrefs.getInstance().putBoolean("IS_FRIST_TO_RESULT", false);
    }

    public static String getIsHomePage() {
        // Returns "none" when nothing is stored, which a caller can tell apart from an empty
        // string it stored itself.
        return SharedPrefs.getInstance().getString("IsHomePage", "none");
    }

    public static void setIsHomePage(String value) {
        SharedPrefs.getInstance().putString("IsHomePage", value);
    }

    public static int getPlayMode() {
        // play_mode and play_position both default to 0, so a fresh store reads mode 0 at position
        // 0.
        return MMKV.defaultMMKV().decodeInt("play_mode", 0);
    }

    public static void setPlayMode(int value) {
        MMKV.defaultMMKV().encode("play_mode", value);
    }

    public static int getPlayPosition() {
        return MMKV.defaultMMKV().decodeInt("play_position", 0);
    }

    public static void setPlayPosition(int value) {
        MMKV.defaultMMKV().encode("play_position", value);
    }

    public static String getTtsConfig() {
        // Returns an empty string when unset, while the city, news and ring getters below pass no
        // default.
        return MMKV.defaultMMKV().decodeString("tts_config", "");
    }

    public static void setTtsConfig(String value) {
        MMKV.defaultMMKV().encode("tts_config", value);
    }

    public static String getCityId() {
        // A missing city_id yields whatever MMKV's single-argument decodeString returns, not an
        // empty string.
        return MMKV.defaultMMKV().decodeString("city_id");
    }

    public static void setCityId(String value) {
        // Null or empty ids are dropped, so this setter cannot clear the stored city; the last
        // non-empty id stays.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        MMKV.defaultMMKV().encode("city_id", value);
    }

    public static void setNewsChannelHistory(String value) {
        MMKV.defaultMMKV().encode("news_channel_history", value);
    }

    public static String getNewsChannelHistory() {
        // Like the ring getters below, this uses the single-argument decodeString, so an unset key
        // does not fall back to an empty string.
        return MMKV.defaultMMKV().decodeString("news_channel_history");
    }

    public static void setRingSubData(String value) {
        MMKV.defaultMMKV().encode("ring_sub_data", value);
    }

    public static String getRingSubData() {
        return MMKV.defaultMMKV().decodeString("ring_sub_data");
    }

    public static void setRingRecommendData(String value) {
        MMKV.defaultMMKV().encode("ring_recommend_data", value);
    }

    public static String getRingRecommendData() {
        return MMKV.defaultMMKV().decodeString("ring_recommend_data");
    }

    public static void setRingRecommendId(String value) {
        MMKV.defaultMMKV().encode("ring_recommend_id", value);
    }

    public static String getRingRecommendId() {
        return MMKV.defaultMMKV().decodeString("ring_recommend_id");
    }

    public static void setRingSubHistory(String value) {
        MMKV.defaultMMKV().encode("ring_sub_history", value);
    }

    public static String getRingSubHistory() {
        return MMKV.defaultMMKV().decodeString("ring_sub_history");
    }

    public static void setRingApiTime(long value) {
        // Stored as a long. getRingApiTime returns 0 until this has been called once.
        MMKV.defaultMMKV().encode("ring_api_time", value);
    }

    public static long getRingApiTime() {
        return MMKV.defaultMMKV().decodeLong("ring_api_time", 0);
    }

    public static String getLiveTt() {
        return MMKV.defaultMMKV().decodeString("live_tt", "");
    }

    public static void setLiveTt(String value) {
        MMKV.defaultMMKV().encode("live_tt", value);
    }

    public static String getForecastTt() {
        return MMKV.defaultMMKV().decodeString("forecast_tt", "");
    }

    public static void setForecastTt(String value) {
        MMKV.defaultMMKV().encode("forecast_tt", value);
    }

    public static String getLiveAndForecast() {
        // Joins the two strings with no separator: live "A" and forecast "B" give "AB". The result
        // is empty only when both parts are unset or empty.
        return getLiveTt() + getForecastTt();
    }

    public static int getFontSize() {
        // Defaults to 1, not 0, so an unset font size reads as 1.
        return MMKV.defaultMMKV().decodeInt("ft_sze", 1);
    }

    public static void setFontSize(int value) {
        MMKV.defaultMMKV().encode("ft_sze", value);
    }

    /** Returns today's usage count, resetting it when the last usage was not today. */
    public static int getFunUsageToday() {
        // The default 0L is the epoch, which is never today, so a fresh store takes the reset
        // branch.
        if (DateUtils.isToday(SharedPrefs.getInstance().getLong("last_fun_usage_time", 0L))) {
            return SharedPrefs.getInstance().getInt("fun_usage_today", 0);
        } else {
            // Writes 0 but leaves last_fun_usage_time unchanged. Every call on a new day keeps
            // taking this branch until recordFunUsageToday stamps today.
            SharedPrefs.getInstance().putInt("fun_usage_today", 0);
            return 0;
        }
    }

    public static void recordFunUsageToday(int value) {
        // Stamps the time only on the first record of a day. Trace: yesterday's count is 3.
        // getFunUsageToday returns 0 and stores 0. recordFunUsageToday(1) stamps now and stores 1.
        // A later getFunUsageToday returns 1.
        if (!DateUtils.isToday(SharedPrefs.getInstance().getLong("last_fun_usage_time", 0L))) {
            SharedPrefs.getInstance().putLong("last_fun_usage_time", System.currentTimeMillis());
        }
        // The value replaces the count rather than adding to it. The caller passes the new total,
        // for example getFunUsageToday() + 1.
        SharedPrefs.getInstance().putInt("fun_usage_today", value);
    }

    public static String getPhotoSaveLocationPath() {
        // The default is rebuilt on each call from AppPaths.baseDir plus File.separator plus
        // "Camera", so it tracks baseDir until setPhotoSaveLocation stores a path. After that, the
        // stored string wins.
        return SharedPrefs.getInstance().getString("PHOTO_SAVE_LOCATION", AppPaths.baseDir + File.separator + "Camera");
    }

    public static void setPhotoSaveLocation(String path) {
        SharedPrefs.getInstance().putString("PHOTO_SAVE_LOCATION", path);
    }

    public static int getAdjustRetainTimes() {
        // The adjust, common-result, take-photo and filter-result retain counters each default to
        // 0. Their setters overwrite; nothing here increments them.
        return SharedPrefs.getInstance().getInt("adjust_retain_times", 0);
    }

    public static void setAdjustRetainTimes(int times) {
        SharedPrefs.getInstance().putInt("adjust_retain_times", times);
    }

    public static int getCommonResultRetainTimes() {
        return SharedPrefs.getInstance().getInt("common_result_retain_times", 0);
    }

    public static void setCommonResultRetainTimes(int times) {
        SharedPrefs.getInstance().putInt("common_result_retain_times", times);
    }

    public static int getTakePhotoRetainTimes() {
        return SharedPrefs.getInstance().getInt("takephoto_retain_times", 0);
    }

    public static void setTakePhotoRetainTimes(int times) {
        SharedPrefs.getInstance().putInt("takephoto_retain_times", times);
    }

    public static int getFilterResultRetainTimes() {
        return SharedPrefs.getInstance().getInt("filter_result_retain_times", 0);
    }

    public static void setFilterResultRetainTimes(int times) {
        SharedPrefs.getInstance().putInt("filter_result_retain_times", times);
    }

    public static boolean isFirstShowTakePhotoGuide() {
        // Defaults to true until clearFirstTakePhotoGuide writes false.
        return SharedPrefs.getInstance().getBoolean("is_first_show_take_photo_guide", true);
    }

    public static void clearFirstTakePhotoGuide() {
        SharedPrefs.getInstance().putBoolean("is_first_show_take_photo_guide", false);
    }

    public static boolean isCreateWeatherProvider() {
        // Reads from the "widget" instance, the same store markWeatherWidget and the save_*
        // consume flags use.
        return MMKV.mmkvWithID("widget", 2).decodeBool("create_weather_provider", false);
    }

    public static void setCreateWeatherProvider(boolean value) {
        MMKV.mmkvWithID("widget", 2).encode("create_weather_provider", value);
    }

    public static void setFunUsage(int value) {
        // fun_usage is a different key from fun_usage_today and has no daily reset.
        SharedPrefs.getInstance().putInt("fun_usage", value);
    }

    public static int getFunUsage() {
        return SharedPrefs.getInstance().getInt("fun_usage", 0);
    }

    /**
     * Reads and increments camera_use_count, not fun_usage, and returns the value after the
     * increment. A stored 4 becomes 5 and 5 is returned. A negative stored count
     * is returned unchanged and nothing is written, so a negative value stops counting for good.
     */
    public static int incrementCameraUseCount() {
        int use_count = getCameraUseCount();
        if (use_count >= 0) {
            setCameraUseCount(++use_count);
        }
        return use_count;
    }

    public static void setCameraUseCount(int use_count) {
        SharedPrefs.getInstance().putInt("camera_use_count", use_count);
    }

    public static int getCameraUseCount() {
        return SharedPrefs.getInstance().getInt("camera_use_count", 0);
    }

    public static void setInstallDate(String date) {
        SharedPrefs.getInstance().putString("INSTALL_DATE", date);
    }

    public static String getInstallDate() {
        return SharedPrefs.getInstance().getString("INSTALL_DATE", "");
    }

    public static void setShouldRequestActive(int type) {
        SharedPrefs.getInstance().putInt("SHOULD_REQUEST_ACTIVE", type);
    }

    public static int getShouldRequestActive() {
        // Returns 0 when setShouldRequestActive has never run.
        return SharedPrefs.getInstance().getInt("SHOULD_REQUEST_ACTIVE", 0);
    }

    public static void setOpenDate(String value) {
        SharedPrefs.getInstance().putString("open_date", value);
    }

    public static String getOpenDate() {
        return SharedPrefs.getInstance().getString("open_date", "");
    }

    public static boolean consumeRetryActive() {
        boolean result = SharedPrefs.getInstance().getBoolean("retry_active", true);
        // Writes only while the flag is still true. After the first call returns true, later calls
        // read false and write nothing.
        if (result) {
            SharedPrefs.getInstance().putBoolean("retry_active", false);
        }
        return result;
    }

    public static String getOuterId() {
        return SharedPrefs.getInstance().getString("outer_id", "");
    }

    public static void setOuterId(String id) {
        SharedPrefs.getInstance().putString("outer_id", id);
    }

    public static int getMaxTextureSize() {
        // No setter in this class writes MAX_TEXTURE_SIZE; this returns 0 until something else
        // stores it.
        return SharedPrefs.getInstance().getInt("MAX_TEXTURE_SIZE", 0);
    }

    public static void recordInstallTime() {
        // Zero and negative values count as unset. The first call records the current time, and
        // later calls keep that first time.
        if (getInstallTime() <= 0) {
            SharedPrefs.getInstance().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    public static long getInstallTime() {
        return SharedPrefs.getInstance().getLong("sp_install_time_a", 0L);
    }

    public static void setWtUeTime(String path) {
        // Empty or null paths are ignored. Each path gets its own key, so "a" and "b" store under
        // wt_ue_a and wt_ue_b. The stored value is always the current time, not a value passed in.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MMKV.defaultMMKV().encode("wt_ue_" + path, System.currentTimeMillis());
    }

    public static long getWtUeTime(String path) {
        // An empty path returns 0, the same as a path that was never recorded.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return MMKV.defaultMMKV().decodeLong("wt_ue_" + path, 0);
    }

    public static void setWallpaperTimes(int times) {
        SharedPrefs.getInstance().putInt("WALLPAPER_TIMES", times);
    }

    public static int getWallpaperTimes() {
        return SharedPrefs.getInstance().getInt("WALLPAPER_TIMES", 0);
    }

    public static void setHomeEyeCount(int count) {
        // home_eye_count and home_eye_l_time are plain overwrites on the default MMKV instance,
        // with 0 as each getter's default.
        MMKV.defaultMMKV().encode("home_eye_count", count);
    }

    public static int getHomeEyeCount() {
        return MMKV.defaultMMKV().decodeInt("home_eye_count", 0);
    }

    public static void setHomeEyeLTime(long value) {
        MMKV.defaultMMKV().encode("home_eye_l_time", value);
    }

    public static long getHomeEyeLTime() {
        return MMKV.defaultMMKV().decodeLong("home_eye_l_time", 0);
    }

    public static void setUnlockDialectTime(long time) {
        MMKV.defaultMMKV().encode("UnlockDialectTime", time);
    }

    public static long getUnlockDialectTime() {
        return MMKV.defaultMMKV().decodeLong("UnlockDialectTime", 0);
    }

    public static String getSelectedWallpaperVideoPath() {
        // Passes no default, and no method in this class writes wallpaper_video_path.
        return SharedPrefs.getInstance().getString("wallpaper_video_path");
    }

    public static void setSelectedWallpaperResId(int resId) {
        SharedPrefs.getInstance().putInt("SELECTED_WALLPAPER_RES_ID", resId);
    }

    public static int getSelectedWallpaperResId() {
        // Returns -1 when setSelectedWallpaperResId has never run.
        return SharedPrefs.getInstance().getInt("SELECTED_WALLPAPER_RES_ID", -1);
    }

    public static int getWallpaperGuideShowTimes() {
        // No setter in this class writes this count; it reads 0 when unset.
        return SharedPrefs.getInstance().getInt("WALLPAPER_GUIDE_SHOW_TIMES", 0);
    }

    public static boolean isShowRejuvenationGuide() {
        // Defaults to false, unlike most guide flags here, so it stays off until
        // setShowRejuvenationGuide(true).
        return SharedPrefs.getInstance().getBoolean("SHOW_REJUVENATION_GUIDE", false);
    }

    public static void setShowRejuvenationGuide(boolean value) {
        SharedPrefs.getInstance().putBoolean("SHOW_REJUVENATION_GUIDE", value);
    }

    public static boolean isMainPageFirstOpen() {
        // Defaults to true until clearMainPageFirstOpen writes false.
        return SharedPrefs.getInstance().getBoolean("main_page_first_open", true);
    }

    public static void clearMainPageFirstOpen() {
        SharedPrefs.getInstance().putBoolean("main_page_first_open", false);
    }

    public static boolean consumePermissionShowFirst() {
        // Same read-then-clear pattern as consumeRetryActive, on its own key.
        boolean isPermissionShowFirst = SharedPrefs.getInstance().getBoolean("isPermissionShowFirst", true);
        if (isPermissionShowFirst) {
            SharedPrefs.getInstance().putBoolean("isPermissionShowFirst", false);
        }
        return isPermissionShowFirst;
    }

    public static boolean consumePermissionResultFirst() {
        // Uses the key isPermissionResultFirst, separate from isPermissionShowFirst, so each of
        // the two consume methods returns true once on its own.
        boolean isPermissionShowFirst = SharedPrefs.getInstance().getBoolean("isPermissionResultFirst", true);
        if (isPermissionShowFirst) {
            SharedPrefs.getInstance().putBoolean("isPermissionResultFirst", false);
        }
        return isPermissionShowFirst;
    }

    public static boolean consumeSplashAdShowFirst() {
        // The splash show and splash click flags use separate keys, so consuming one leaves the
        // other true.
        boolean isSplashAdShowFirst = SharedPrefs.getInstance().getBoolean("isSplashAdShowFirst", true);
        if (isSplashAdShowFirst) {
            SharedPrefs.getInstance().putBoolean("isSplashAdShowFirst", false);
        }
        return isSplashAdShowFirst;
    }

    public static boolean consumeSplashAdClickFirst() {
        boolean isSplashAdClickFirst = SharedPrefs.getInstance().getBoolean("isSplashAdClickFirst", true);
        if (isSplashAdClickFirst) {
            SharedPrefs.getInstance().putBoolean("isSplashAdClickFirst", false);
        }
        return isSplashAdClickFirst;
    }

    public static boolean isShowAgeGuide() {
        // Defaults to true until clearShowAgeGuide writes false.
        return SharedPrefs.getInstance().getBoolean("SHOW_AGE_GUIDE", true);
    }

    public static void clearShowAgeGuide() {
        SharedPrefs.getInstance().putBoolean("SHOW_AGE_GUIDE", false);
    }

    public static boolean isRequestEventUpload() {
        // No method in this class writes RequestEventUpload; it reads false until something else
        // sets it.
        return MMKV.defaultMMKV().decodeBool("RequestEventUpload", false);
    }

    public static void setGuideSex(String value) {
        SharedPrefs.getInstance().putString("guide_sex", value);
    }

    public static String getGuideSex() {
        return SharedPrefs.getInstance().getString("guide_sex", "");
    }

    public static boolean consumeSpFirstKey(String key) {
        // The key is built from the caller's string: consumeSpFirstKey("home") uses
        // sp_first_key_home. Each distinct key returns true once. A null key concatenates to
        // sp_first_key_null.
        boolean isSpFirstKey = SharedPrefs.getInstance().getBoolean("sp_first_key_" + key, true);
        if (isSpFirstKey) {
            SharedPrefs.getInstance().putBoolean("sp_first_key_" + key, false);
        }
        return isSpFirstKey;
    }

    public static boolean consumeKidGuideFirstShow() {
        // Clears through clearKidGuideFirstShow. Calling that method directly beforehand also
        // makes this return false on its first call.
        boolean isFirstKidGuideShow = SharedPrefs.getInstance().getBoolean("kid_guide_first_show", true);
        if (isFirstKidGuideShow) {
            clearKidGuideFirstShow();
        }
        return isFirstKidGuideShow;
    }

    public static void clearKidGuideFirstShow() {
        SharedPrefs.getInstance().putBoolean("kid_guide_first_show", false);
    }

    public static int getSpFirstShowGuideItemId() {
        // Returns 0 when unset; no setter here writes it.
        return SharedPrefs.getInstance().getInt("SpFirstShowGuideItemId", 0);
    }

    public static boolean consumeNewsTabClick() {
        // Each save_* flag in the "widget" instance defaults to true and is set false on its first
        // true read. The keys are separate, so consuming one flag leaves every other still true.
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_news_tab", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_news_tab", false);
        }
        return consume;
    }

    public static boolean consumeNewsShow() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_news_show", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_news_show", false);
        }
        return consume;
    }

    public static boolean consumeWeatherClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_weather", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_weather", false);
        }
        return consume;
    }

    public static boolean consumePositionClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_position", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_position", false);
        }
        return consume;
    }

    public static boolean consumeAmplifierTabClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_amplifier_tab", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_amplifier_tab", false);
        }
        return consume;
    }

    public static boolean consumeAmplifierShow() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_amplifier_show", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_amplifier_show", false);
        }
        return consume;
    }

    public static boolean consumePrintSizeClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_printsize", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_printsize", false);
        }
        return consume;
    }

    public static boolean consumeAmplifierClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_amplifier", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_amplifier", false);
        }
        return consume;
    }

    public static boolean consumeBaiduTabClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_baidutab", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_baidutab", false);
        }
        return consume;
    }

    public static boolean consumeBaiduNewsClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_baidunews", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_baidunews", false);
        }
        return consume;
    }

    public static boolean consumeRingTabClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_ring_tab", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_ring_tab", false);
        }
        return consume;
    }

    public static boolean consumeRingShow() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_ring_show", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_ring_show", false);
        }
        return consume;
    }

    public static boolean consumeRingClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_ring", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_ring", false);
        }
        return consume;
    }

    public static boolean consumeDanceTabClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_dance_tab", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_dance_tab", false);
        }
        return consume;
    }

    public static boolean consumeDanceShow() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_dance_show", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_dance_show", false);
        }
        return consume;
    }

    public static boolean consumeDanceClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_dance", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_dance", false);
        }
        return consume;
    }

    public static boolean consumeRingClassifyClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_ringclassify", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_ringclassify", false);
        }
        return consume;
    }

    public static boolean consumeRingSearchClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_ringsearch", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_ringsearch", false);
        }
        return consume;
    }

    public static boolean consumeRingHotwordClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_ringhotword", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_ringhotword", false);
        }
        return consume;
    }

    public static boolean consumeRingPrintSizeClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_ringprintsize", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_ringprintsize", false);
        }
        return consume;
    }

    public static boolean consumeClickEmoji() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_emoji", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_emoji", false);
        }
        return consume;
    }

    public static void initKepAe() {
        // The "kep_ae" instance keeps two independent booleans. initKepAe sets only "init", and
        // setKepAe sets only "kep_ae"; each getter defaults to false.
        MMKV.mmkvWithID("kep_ae", 2).encode("init", true);
    }

    public static void setKepAe() {
        MMKV.mmkvWithID("kep_ae", 2).encode("kep_ae", true);
    }

    public static boolean isKepAeInit() {
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("init", false);
    }

    public static boolean isKepAe() {
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("kep_ae", false);
    }

    public static boolean consumeSearchClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_search", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_search", false);
        }
        return consume;
    }

    public static boolean consumeVoiceClick() {
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_click_voice", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_click_voice", false);
        }
        return consume;
    }

    public static boolean consumeShowWeatherProviderSum() {
        // Same one-shot pattern, on the save_show_weather_provider_sum key in the "widget"
        // instance.
        boolean consume = MMKV.mmkvWithID("widget", 2).decodeBool("save_show_weather_provider_sum", true);
        if (consume) {
            MMKV.mmkvWithID("widget", 2).encode("save_show_weather_provider_sum", false);
        }
        return consume;
    }

    /** Returns false only on the first call, then stores true. */
    public static boolean consumeFirstMainPageSwitch() {
        // Unlike the save_* flags, this key lives in the default MMKV instance and defaults to
        // false.
        boolean consume = MMKV.defaultMMKV().decodeBool("f_m_p_sw_st", false);
        if (!consume) {
            MMKV.defaultMMKV().encode("f_m_p_sw_st", true);
        }
        return consume;
    }

    public static void setInitDbDataSuccess(boolean isSuccess) {
        // No getter in this class reads INIT_DB_DATA_SUCCESS.
        SharedPrefs.getInstance().putBoolean("INIT_DB_DATA_SUCCESS", isSuccess);
    }

    public static void setShowCallshowGuide(boolean value) {
        SharedPrefs.getInstance().putBoolean("SHOW_CALLSHOW_GUIDE", value);
    }

    public static int getSplashCount() {
        // Returns 0 when unset; no method here writes splash_count.
        return SharedPrefs.getInstance().getInt("splash_count", 0);
    }

    public static boolean isKidPopupTry() {
        // kid_popup_try and old_popup_try both default to false, and no method in this class sets
        // them.
        return SharedPrefs.getInstance().getBoolean("kid_popup_try", false);
    }

    public static boolean isOldPopupTry() {
        return SharedPrefs.getInstance().getBoolean("old_popup_try", false);
    }

    public static void setDailyShowCount(int count) {
        // The four daily counters are only written here and are never reset by date, unlike
        // fun_usage_today.
        SharedPrefs.getInstance().putInt("daily_show_count", count);
    }

    public static void setDailyClickCount(int count) {
        SharedPrefs.getInstance().putInt("daily_click_count", count);
    }

    public static void setDailyOpenCount(int count) {
        SharedPrefs.getInstance().putInt("daily_open_count", count);
    }

    public static void setDailyWallpaperCount(int count) {
        SharedPrefs.getInstance().putInt("daily_wallpaper_count", count);
    }

    /** True while the recorded install time is today. */
    public static boolean isFirstIn() {
        // Before recordInstallTime runs, getInstallTime returns 0, the epoch, so this returns
        // false.
        return DateUtils.isToday(getInstallTime());
    }

}
