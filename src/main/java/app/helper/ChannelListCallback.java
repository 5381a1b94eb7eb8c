/*
 * Handles the channel-list HTTP response for a ChannelPresenter. On success it stores the returned
 * list on the presenter and caches a non-empty list as JSON under "channelsKey". If no channel ids
 * are cached yet, it seeds "myChannelIds" from that list, then calls onChannelsReady. On error it
 * hides the loading view and shows the cached list, or an empty one. The presenter's channels
 * field and the two cache keys are the state it shares with other code.
 */
package app.helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.cache.bean.Category;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.utils.CacheUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.HttpSuccessObserver;

import app.common.AppCache;
import app.common.ChannelListToken;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelListCallback extends HttpSuccessObserver {
    public final ChannelPresenter presenter;

    public ChannelListCallback(ChannelPresenter channelPresenter, FragmentActivity fragmentActivity) {
        super(fragmentActivity, false);
        this.presenter = channelPresenter;
    }

    @Override
    public final void onHandleError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.onHandleError(msg);
        ChannelPresenter channelPresenter = presenter;
        channelPresenter.view.hideLoading();
        Gson gson = AppCache.gson;
        // Reads the JSON that onHandleSuccess writes under the same key.
        String s = (String) CacheUtils.Store.get("", "channelsKey");
        List list = new ArrayList<>();
        // Falls back to the cached channel list.
        if (!TextUtils.isEmpty(s)) {
            TypeToken token = new ChannelListToken();
            Gson gson2 = AppCache.gson;
            gson2.getClass();
            // ChannelListToken supplies the generic list type, so Gson builds typed elements from
            // the cached text.
            Object c = gson2.fromJson(s, TypeToken.get(token.getType()));
            Intrinsics.checkNotNullExpressionValue(c, "gson.fromJson(\n         \u2026>() {}.type\n            )");
            list = (List) c;
        }
        // The view always gets a list here, which is empty when nothing is cached and is never
        // null.
        channelPresenter.view.setChannels(list);
    }

    @Override
    public final void onHandleSuccess(Object obj) {
        List list;
        Boolean bool = false;
        ListEntity listEntity = (ListEntity) obj;
        if (listEntity != null) {
            list = listEntity.getList();
        } else {
            list = null;
        }
        ChannelPresenter channelPresenter = presenter;
        // A null list becomes an empty ArrayList, so the id loop below never iterates over null.
        channelPresenter.channels = list != null ? list : new ArrayList();
        if (listEntity != null) {
            List list2 = listEntity.getList();
            if (list2 != null) {
                bool = !list2.isEmpty();
            }
        }
        // A success without a list counts as an empty one.
        Intrinsics.checkNotNull(bool);
        // Only a non-empty list overwrites the cache, so an empty success keeps the last good list
        // for onHandleError to fall back on.
        if (bool.booleanValue()) {
            List list3 = listEntity.getList();
            CacheUtils.Store.put(AppCache.gson.toJson(list3), "channelsKey");
        }
        ArrayList catchChannels = AppCache.getCachedChannelIds();
        // Ids are seeded only when none are cached: channels with ids 3 and 7 give "3,7". A
        // non-empty cached selection is left untouched.
        if (catchChannels.isEmpty()) {
            List list4 = channelPresenter.channels;
            Intrinsics.checkNotNull(list4);
            Iterator it = list4.iterator();
            while (it.hasNext()) {
                Category category = (Category) it.next();
                Intrinsics.checkNotNull(category);
                catchChannels.add(String.valueOf(category.getId()));
            }
            CacheUtils.Store.put(TextUtils.join(",", catchChannels), "myChannelIds");
        }
        channelPresenter.onChannelsReady();
    }
}
