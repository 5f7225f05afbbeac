/*
 * Event holding one boolean answer, readable through isAgreed or the public field.
 */
package defaultpackage;

/**
 * Posted on EventBus with the user's answer to the privacy dialog.
 */
public class UserAgreeEvent {

    public boolean agreed;

    public UserAgreeEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
