/*
 * Loads JSON configs from the app's assets on first request, turns each into an object through a
 * Provider class the caller names, and caches the result per id in one process-wide instance.
 * getConfig is synchronized on that instance, so two threads asking for the same id at once parse
 * it only once. PackageUtil must already hold a context.
 */
package defaultpackage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Configs shipped as assets, "config/" + id + ".json". Each is parsed by the provider class the
 * caller names and kept once parsed.
 */
public class ConfigCenter {

    public static ConfigCenter instance = new ConfigCenter();

    /**
     * Keyed by config id; getConfig stores only non-null parse results here.
     */
    public Map<Integer, Object> configs = new HashMap<>();

    public static ConfigCenter getInstance() {
        return instance;
    }

    /**
     * Returns the parsed config, or null when the asset is missing or cannot be read or parsed.
     * A null result is not kept, so a later call tries again.
     */
    public synchronized Object getConfig(int id, Class<?> providerClass) {
        Object config = configs.get(id);
        if (config != null) {
            return config;
        }
        // The try-with-resources closes the asset stream on success and on any exception,
        // including one thrown by a failing parse.
        try (InputStream in = PackageUtil.getContext().getAssets().open("config/" + id + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            Provider provider = (Provider) providerClass.newInstance();
            config = provider.parse(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
        if (config != null) {
            configs.put(id, config);
        }
        return config;
    }

    /**
     * Turns the JSON text of a config into its object.
     */
    public interface Provider {
        Object parse(String json);
    }
}
