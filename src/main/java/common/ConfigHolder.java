package common;

import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.presenter.ConfigPresenter;

/**
 * The server config the app holds (ConfigPresenter.cachedConfig), null before it arrives.
 */
public class ConfigHolder {

    public static ConfigEntity getConfig() {
        return ConfigPresenter.cachedConfig;
    }
}
