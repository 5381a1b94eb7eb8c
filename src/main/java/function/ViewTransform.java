package function;

/**
 * A one-argument transform (a future's or a list's mapping step).
 */
public interface ViewTransform {
    Object transform(Object input);
}
