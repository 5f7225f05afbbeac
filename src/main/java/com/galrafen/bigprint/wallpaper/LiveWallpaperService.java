/*
 * Wallpaper service whose engines paint the surface black whenever it changes size or becomes
 * visible, and add themselves to WallpaperHelper.activeCount as they are created. Static flags
 * record the splash's progress: prepare and notifyChooserShown each raise one flag.
 */
package com.galrafen.bigprint.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import defaultpackage.WallpaperHelper;

/**
 * Live wallpaper offered by the splash. It draws a blank frame.
 */
public class LiveWallpaperService extends WallpaperService {

    /**
     * Set when the splash opens the wallpaper chooser, cleared when the app is reopened with
     * source style 8.
     */
    public static boolean launchRequested;
    /**
     * Set by prepare; nothing in this class clears it.
     */
    public static boolean prepared;
    /**
     * Set by notifyChooserShown; nothing in this class clears it.
     */
    public static boolean chooserShown;

    public static void prepare() {
        prepared = true;
    }

    public static void notifyChooserShown() {
        chooserShown = true;
    }

    @Override
    public Engine onCreateEngine() {
        return new BlankEngine();
    }

    public class BlankEngine extends Engine {

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // One increment for every engine this service creates.
            WallpaperHelper.getInstance().activeCount++;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Redrawn on every size change, since the surface's content is not kept across the
            // change.
            drawFrame(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Hidden engines draw nothing; the frame is painted again when the wallpaper comes
            // back into view.
            if (visible) {
                drawFrame(getSurfaceHolder());
            }
        }

        private void drawFrame(SurfaceHolder holder) {
            // lockCanvas gives null while the surface is not ready
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                // Every successful lockCanvas must be followed by this call, which shows the frame
                // and releases the surface.
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
