/*
 * Value holder for an optional colour and a height. The colour is an Integer so that null can mean
 * no colour.
 */
package defaultpackage;

/**
 * The status bar's colour (null for none) and height in pixels.
 */
public class StatusBarInfo {

    public Integer color;
    public int height;

    public StatusBarInfo(Integer color, int height) {
        this.color = color;
        this.height = height;
    }
}
