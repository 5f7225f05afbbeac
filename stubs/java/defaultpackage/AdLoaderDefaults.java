package defaultpackage;

/**
 * Stand-in for the ad SDK's loader settings; only the default is used.
 */
public enum AdLoaderDefaults {
    DEFAULT
}
