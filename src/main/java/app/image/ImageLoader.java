package app.image;

/**
 * common.ImageLoader under the name the banner adapter uses.
 */
public final class ImageLoader extends common.ImageLoader {
}
