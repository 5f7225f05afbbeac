/*
 * Immutable event carrying one text-size level; the final field is set only in the constructor.
 */
package defaultpackage;

/**
 * Posted on EventBus when the tab text size changes. textSizeLevel is 0 small, 1 normal, 2 big.
 */
public class TabConfig {

    public final int textSizeLevel;

    public TabConfig(int textSizeLevel) {
        this.textSizeLevel = textSizeLevel;
    }
}
