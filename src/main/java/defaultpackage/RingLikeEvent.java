package defaultpackage;

/**
 * Posted on EventBus when the like state of a ring changes; the search list then redraws.
 */
public class RingLikeEvent {
}
