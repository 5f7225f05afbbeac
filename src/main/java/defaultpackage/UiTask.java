/*
 * Runnable carrying an immutable int type set at construction; subclasses supply run.
 */
package defaultpackage;

/**
 * A task meant for the UI thread. execute() runs it at once on the calling thread.
 */
public abstract class UiTask implements Runnable {

    public final int type;

    public UiTask(int type) {
        this.type = type;
    }

    public void execute() {
        run();
    }
}
