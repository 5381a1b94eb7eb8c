package router;

/**
 * Router under the name some pages use.
 */
public final class RouteHelper extends Router {
}
