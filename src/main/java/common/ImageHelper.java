package common;

/**
 * Holds ImageLoader under the name the mine page uses.
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    public static final class ImageLoader extends common.ImageLoader {
    }
}
