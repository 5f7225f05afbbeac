package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its method signatures, and
 * android-all 15 lacks it, so WallpaperManager could not load under Robolectric at sdk 35. Nothing uses it.
 */
public final class WallpaperDescription {
}
