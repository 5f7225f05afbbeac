/*
 * Event carrying whether the app is activated, plus three optional tags that the constructor
 * leaves null for the poster to fill.
 */
package defaultpackage;

/**
 * Posted on EventBus when the active state is known. The tags stay null when the strategy gives
 * none.
 */
public class StrategyEvent {

    public boolean activated;
    public String primaryTag;
    public String secondaryTag;
    public String extraTag;

    public StrategyEvent(boolean activated) {
        this.activated = activated;
    }
}
