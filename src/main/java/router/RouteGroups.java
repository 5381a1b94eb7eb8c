/*
 * Holds the app's ARouter route table as an array of IRouteGroup lambdas, each filling the map
 * ARouter passes (atlas) with the routes of one path group when that group is loaded; Router.init
 * hands every element to ARouter.addRouteGroup. Every route goes through activity, which registers
 * the path as an ACTIVITY route to the given class under the given group. In each entry the group
 * argument equals the path's first segment, which is how ARouter finds the group for a path.
 */
package router;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralrenia.cache.ui.fragment.ClassifyFragment;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.login.LoginKmActivity;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.main.ProductDetailActivity;
import com.ralrenia.cache.ui.page.main.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.StarMoviesActivity;
import com.ralrenia.cache.ui.page.main.StarsActivity;
import com.ralrenia.cache.ui.page.main.UserMangerActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.user.AddBankCardActivity;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.ui.page.mine.user.UpdatePasswordActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;
import com.ralrenia.cache.ui.page.short_.HotShortVideoFragment;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;

import java.util.Map;

/**
 * The app's routes, one group per first path segment, as ARouter's route processor lays them out.
 */
final class RouteGroups {
    static final IRouteGroup[] ALL = {
            atlas -> {
                activity(atlas, "/star/starList", "star", StarsActivity.class);
                activity(atlas, "/star/starDetail", "star", StarDetailActivity.class);
                activity(atlas, "/star/starMovieList", "star", StarMoviesActivity.class);
            },
            atlas -> {
                activity(atlas, "/app/login", "app", LoginKmActivity.class);
                activity(atlas, "/app/register", "app", RegisterBYActivity.class);
            },
            atlas -> {
                activity(atlas, "/user/userinfo", "user", UserMangerActivity.class);
                activity(atlas, "/user/bindPhone", "user", BindPhoneActivity.class);
                // ForgetPassword is a nested class of BindPhoneActivity, so this route opens a
                // page class of its own.
                activity(atlas, "/user/forgetPassword", "user", BindPhoneActivity.ForgetPassword.class);
                activity(atlas, "/user/updatePassword", "user", UpdatePasswordActivity.class);
                activity(atlas, "/user/addBankCard", "user", AddBankCardActivity.class);
            },
            atlas -> {
                activity(atlas, "/movie/player", "movie", MoviesDetailActivity.class);
                // ClassifyFragment.Page and HotShortVideoFragment.Page are nested classes
                // registered as activity routes, so these paths open a page class rather than a
                // fragment.
                activity(atlas, "/movie/classify", "movie", ClassifyFragment.Page.class);
            },
            atlas -> activity(atlas, "/producer/producerDetail", "producer", ProductDetailActivity.class),
            atlas -> activity(atlas, "/game/purse", "game", GamePurseActivity.class),
            atlas -> activity(atlas, "/my/myWatchMovieHistory", "my", BrowseHistoryActivity.class),
            atlas -> activity(atlas, "/pay/rechargeGold", "pay", RechargeActivity.class),
            atlas -> {
                activity(atlas, "/short/shortHot", "short", HotShortVideoFragment.Page.class);
                activity(atlas, "/short/shortBloggerHome", "short", ShortVideoHomeActivity.class);
            },
    };

    private RouteGroups() {
    }

    /**
     * atlas is the map of the group being loaded; put replaces an entry with the same path, so a
     * repeated path keeps the last class.
     */
    private static void activity(Map<String, RouteMeta> atlas, String path, String group, Class<?> page) {
        // Arguments are the route type, destination class, path, group, no parameter-type map,
        // priority -1 and extra Integer.MIN_VALUE.
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, page, path, group, null, -1, Integer.MIN_VALUE));
    }
}
