package router;

/**
 * Router under the name some pages use.
 */
public final class RouterHelper extends Router {
}
