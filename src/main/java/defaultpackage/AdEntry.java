/*
 * Minimal contract an ad offers its host: its id and a slot for the listener.
 */
package defaultpackage;

/**
 * An ad a host collects and loads. The host hands it the listener that hears its callbacks.
 */
public interface AdEntry {

    String getAdId();

    void setListener(AdListener listener);
}
