package k9;

/**
 * common.ImageLoader under the name the home page uses.
 */
public final class ImageLoader extends common.ImageLoader {
}
