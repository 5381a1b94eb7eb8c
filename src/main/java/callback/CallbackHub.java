package callback;

/**
 * Holder of the shared callbacks' marker type.
 */
public final class CallbackHub {
    private CallbackHub() {
    }

    /** Marks a stateless shared callback object. */
    public interface Listener {
    }
}
