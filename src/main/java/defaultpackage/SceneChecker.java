/*
 * Static record of the scene that opened the splash, with one equality check for each known scene.
 */
package defaultpackage;

/**
 * The scene that opened the splash. Whoever opens the splash sets scene to one of the constants;
 * the launcher start sets none, so every check is false then.
 */
public class SceneChecker {

    public static final String SCENE_BACK = "back";
    public static final String SCENE_BACK_ALT = "backAlt";
    public static final String SCENE_KEYPAD = "keypad";
    public static final String SCENE_FINAL_CLOSE = "finalClose";
    public static final String SCENE_FINAL_BACK = "finalBack";

    /**
     * Nothing in this class resets it, so it keeps the last value for the whole process until
     * someone assigns it again. Each check calls equals on the constant, so a null scene just
     * reads as no scene.
     */
    public static String scene;

    public static boolean isBackScene() {
        return SCENE_BACK.equals(scene);
    }

    public static boolean isBackSceneAlt() {
        return SCENE_BACK_ALT.equals(scene);
    }

    public static boolean isKeypadScene() {
        return SCENE_KEYPAD.equals(scene);
    }

    public static boolean isFinalCloseScene() {
        return SCENE_FINAL_CLOSE.equals(scene);
    }

    public static boolean isFinalBackScene() {
        return SCENE_FINAL_BACK.equals(scene);
    }
}
