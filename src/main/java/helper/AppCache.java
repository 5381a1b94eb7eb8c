package helper;

/**
 * app.common.AppCache under the name the movie cells use.
 */
public final class AppCache extends app.common.AppCache {
}
