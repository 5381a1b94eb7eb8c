package navigation;

import android.content.Context;
import android.content.Intent;

import com.ralrenia.cache.ui.page.main.MainActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;

/**
 * Router with the app's fixed screens: home, and the search for a keyword or tag.
 */
public final class Navigator extends router.Router {

    public static void openHome(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void openTagSearch(Context context, String keyword, Object type, Object source) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra("keyword", keyword)
                .putExtra("type", String.valueOf(type))
                .putExtra("source", String.valueOf(source)));
    }
}
