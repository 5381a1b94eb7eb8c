package functions;

/**
 * A callback with no argument that yields a result (Kotlin's Function0).
 */
public interface Action<R> {
    R invoke();
}
