/*
 * ConfigCenter provider that maps the splash config JSON onto SplashConfig with Gson. ConfigCenter
 * creates it through newInstance, so it needs its public no-argument constructor.
 */
package defaultpackage;

import com.google.gson.Gson;

/**
 * Parses config 139, the splash config.
 */
public class SplashConfigProvider implements ConfigCenter.Provider {

    @Override
    public Object parse(String json) {
        // Gson fills fields by name, so the JSON keys must match the field names exactly. An empty
        // asset parses to null, which ConfigCenter does not cache.
        return new Gson().fromJson(json, SplashConfig.class);
    }

    /**
     * Switches of the splash. A field missing from the JSON reads as false.
     */
    public static class SplashConfig {
        /**
         * Gson assigns these fields by reflection without using the getters. Renaming a field
         * breaks its match with the JSON key unless a serialized name is given.
         */
        public boolean privacyRequired;
        public boolean strictMode;
        public boolean sdkInitEnabled;
        public boolean protectEnabled;
        public boolean phoneStateEnabled;
        public boolean splashMain;
        public boolean splashBack;
        public boolean splashKeypad;
        public boolean splashFinalClose;
        public boolean splashFinalBack;

        public boolean isPrivacyRequired() {
            return privacyRequired;
        }

        public boolean isStrictMode() {
            return strictMode;
        }

        public boolean isSdkInitEnabled() {
            return sdkInitEnabled;
        }

        public boolean isProtectEnabled() {
            return protectEnabled;
        }

        public boolean isPhoneStateEnabled() {
            return phoneStateEnabled;
        }

        public boolean isSplashMain() {
            return splashMain;
        }

        public boolean isSplashBack() {
            return splashBack;
        }

        public boolean isSplashKeypad() {
            return splashKeypad;
        }

        public boolean isSplashFinalClose() {
            return splashFinalClose;
        }

        public boolean isSplashFinalBack() {
            return splashFinalBack;
        }
    }
}
