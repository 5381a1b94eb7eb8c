package listener;

import app.ui.dialog.ActionHandler;

/**
 * ActionHandler under the name StarDetailActivity registers its ad banner's item clicks with.
 */
public final class BannerItemClickListener extends ActionHandler {
    public BannerItemClickListener(int kind, Object target) {
        super(kind, target);
    }
}
