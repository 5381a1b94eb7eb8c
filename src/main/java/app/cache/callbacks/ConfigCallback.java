package app.cache.callbacks;

import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.ui.fragment.HomeFragment;

import api.HttpSuccessObserver;

/**
 * Hands the app's config to the home page, whose category tabs it holds.
 */
public final class ConfigCallback extends HttpSuccessObserver<ConfigEntity> {
    public final HomeFragment fragment;

    public ConfigCallback(HomeFragment fragment) {
        super(fragment.getActivity(), false);
        this.fragment = fragment;
    }

    @Override
    public final void onHandleSuccess(ConfigEntity config) {
        if (config != null && config.getCategories() != null) {
            fragment.updateCategories(config.getCategories());
        }
    }
}
