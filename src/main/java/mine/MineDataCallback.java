package mine;

import android.content.Context;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.UserInfo;

import api.HttpSuccessObserver;

/**
 * The mine page's refresh: the fetched user becomes the app's current user, which the page
 * observes.
 */
public final class MineDataCallback extends HttpSuccessObserver<UserInfo> {
    public final Object presenter;

    public MineDataCallback(Object presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void onHandleSuccess(UserInfo userInfo) {
        PlayerApplication.instance.update(userInfo);
    }
}
