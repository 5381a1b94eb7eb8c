package helper;

/**
 * Holds common.ImageLoader under the name the movie cells use.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static final class ImageLoader extends common.ImageLoader {
    }
}
