package router;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Opens the app's pages through ARouter. Extras are given as key, value pairs.
 */
public class Router {
    /** arouter-api's own route classes (its autowired and interceptor services). */
    private static final String[] AROUTER_API_ROUTES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    /**
     * Starts ARouter with its own services and the app's route groups. ARouter finds route classes
     * by scanning the dex files once per app version and keeps the list in its cache; where no dex
     * can be scanned (a JVM host) that cached list is written here first, naming arouter-api's
     * classes, and the app's groups are added one per path group.
     */
    public static void init(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            SharedPreferences cache = app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, 0);
            if (info.versionName != null && !info.versionName.equals(cache.getString(Consts.LAST_VERSION_NAME, null))) {
                cache.edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(AROUTER_API_ROUTES)))
                        .putString(Consts.LAST_VERSION_NAME, info.versionName)
                        .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                        .apply();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ARouter.init(app);
        for (IRouteGroup group : RouteGroups.ALL) {
            ARouter.getInstance().addRouteGroup(group);
        }
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public static Object navigate(String path, Object... extras) {
        Postcard postcard = build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            put(postcard, String.valueOf(extras[i]), extras[i + 1]);
        }
        return postcard.navigation();
    }

    public static Object navigateWithParam(String path, String key, Object value) {
        return navigate(path, key, value);
    }

    private static void put(Postcard postcard, String key, Object value) {
        if (value instanceof Integer) {
            postcard.withInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            postcard.withBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            postcard.withLong(key, (Long) value);
        } else if (value instanceof Parcelable) {
            postcard.withParcelable(key, (Parcelable) value);
        } else if (value instanceof String || value == null) {
            postcard.withString(key, (String) value);
        } else if (value instanceof Serializable) {
            postcard.withSerializable(key, (Serializable) value);
        } else {
            postcard.withString(key, String.valueOf(value));
        }
    }
}
