package event;

/**
 * Posted on the event bus when a list has finished loading, so that the page stops refreshing.
 */
public class RefreshEvent {
}
