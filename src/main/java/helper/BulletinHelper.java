/*
 * Shows or hides a bulletin card from a winners list cached as JSON, and fills a BulletinView with
 * one text line per winner. The same parsed list backs both the adapter's lines and the click
 * handler, so a clicked position maps to the winner shown at it.
 */
package helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralrenia.cache.bean.config.WinNewEntity;
import com.ralrenia.cache.utils.CacheUtils;
import com.ralrenia.cache.utils.GsonUtils;

import java.util.List;

import app.common.AppNavigator;
import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

/**
 * Fills the winners' bulletin from the kept "winData" list; the card hides when there is none.
 * A tapped line opens its game.
 */
public final class BulletinHelper {
    private BulletinHelper() {
    }

    public static void bind(View card, BulletinView bulletinView, String type) {
        String json = (String) CacheUtils.Store.get("", "winData");
        // An empty cached string skips parsing and counts as no winners, just like a parsed empty
        // list.
        List<WinNewEntity> wins = TextUtils.isEmpty(json) ? null
                : GsonUtils.getGson().fromJson(json, new TypeToken<List<WinNewEntity>>() {
                }.getType());
        if (wins == null || wins.isEmpty()) {
            card.setVisibility(View.GONE);
            return;
        }
        card.setVisibility(View.VISIBLE);
        bulletinView.setAdapter(new BulletinAdapter<WinNewEntity>(bulletinView.getContext(), wins) {
            @Override
            public View getView(int position) {
                WinNewEntity win = getItem(position);
                // Each line is a new single-line TextView built from the winner's phone, game and
                // amount; no view is reused.
                TextView line = new TextView(mContext);
                line.setSingleLine(true);
                line.setText("恭喜 " + win.getPhone() + " 在" + win.getGame() + "赢得 " + win.getMoney() + " 元");
                return line;
            }
        });
        bulletinView.setOnBulletinItemClickListener(position -> {
            WinNewEntity win = wins.get(position);
            // Passes the clicked winner's url, game name and url type to AppNavigator.openUrl.
            AppNavigator.openUrl(win.getUrl(), win.getGame(), win.getUrl_type());
        });
    }
}
