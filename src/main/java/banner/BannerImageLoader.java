package banner;

/** The same page loader as {@link BannerLoader}, under the name StarDetailActivity uses. */
public class BannerImageLoader extends BannerLoader {
    public BannerImageLoader(int kind) {
        super(kind);
    }
}
