package mapping;

/**
 * A one-argument mapping function (androidx.arch.core's Function).
 */
public interface Mapper extends androidx.arch.core.util.Function<Object, Object> {
}
