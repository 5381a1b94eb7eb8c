/*
 * Static helpers over the inherited config holder and two key-value stores. Channel ids come back
 * as a fresh list, the upload limit is written through SpUtils, and the corner marker is read
 * through getConfig().
 */
package app.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.dc.UpLoadLimit;
import com.ralrenia.cache.utils.CacheUtils;
import com.ralrenia.cache.utils.GsonUtils;
import com.ralrenia.cache.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;

import common.ConfigHolder;

/**
 * What the app keeps between screens: the server config, the chosen channel ids ("myChannelIds",
 * comma-separated) and the upload limit.
 */
public class AppCache extends ConfigHolder {
    public static final Gson gson = GsonUtils.getGson();

    public static ArrayList<String> getCachedChannelIds() {
        String ids = (String) CacheUtils.Store.get("", "myChannelIds");
        // A missing or empty value gives an empty list. Otherwise "3,7" gives ["3","7"], and the
        // copy out of Arrays.asList lets callers add and remove entries.
        return TextUtils.isEmpty(ids) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ids.split(",")));
    }

    public static void saveUploadLimit(UpLoadLimit limit) {
        SpUtils.put(limit, "upload_limit");
    }

    public static ConfigEntity.VideoCornerMaker getVideoCornerMaker() {
        ConfigEntity config = getConfig();
        // With no config loaded yet this returns null, so callers must check for it.
        return config == null ? null : config.getVideo_corner_maker();
    }
}
