/*
 * Carries the search history as serialized JSON text, not as a parsed list.
 */
package defaultpackage;

/**
 * Posted on EventBus when the search history changes; json is the whole list as stored under
 * "HISTORYWORD".
 */
public class HistoryChangedEvent {
    public String json;

    public HistoryChangedEvent(String json) {
        this.json = json;
    }
}
