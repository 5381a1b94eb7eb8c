package mapping;

/**
 * The same one-argument transform as function.ViewTransform.
 */
public interface ViewTransform extends function.ViewTransform {
}
