package app.cache.callbacks;

import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.ui.fragment.HomeFragment;

import api.HttpSuccessObserver;

/**
 * The home page's config request: ConfigPresenter keeps the config for the pages that read it.
 */
public final class ConfigCallback extends HttpSuccessObserver<ConfigEntity> {
    public ConfigCallback(HomeFragment fragment) {
        super(fragment.getActivity(), false);
    }

    @Override
    public final void onHandleSuccess(ConfigEntity config) {
    }
}
