/*
 * Opens the detail screen of the tapped movie in a list, by the movie's id.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;

/**
 * Movie list tap (kind 5, StarDetailActivity's top videos): opens the tapped movie.
 */
public final class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item must be a Movies instance; a null item, such as for a position the adapter
        // has no entry for, is skipped.
        Movies movie = (Movies) adapter.getItem(position);
        if (movie != null) {
            MoviesDetailActivity.start(movie.getId());
        }
    }
}
