package banner;

import app.dispatch.CallbackAdapter;

/** CallbackAdapter's banner page binder, under the name the Mine carousel (19) and the star page (20) use. */
public class BannerLoader extends CallbackAdapter {
    public BannerLoader(int kind) {
        super(kind);
    }
}
