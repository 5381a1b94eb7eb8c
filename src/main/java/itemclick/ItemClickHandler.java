package itemclick;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;

/**
 * List tap whose kind picks the action: 3 selects the tapped chip of a StarFilterAdapter, and
 * any other kind (2, StarDetailActivity's movie grid) opens the tapped movie.
 */
public final class ItemClickHandler implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (kind == 3) {
            ((StarFilterAdapter) target).setSelectedPosition(position);
            return;
        }
        Movies movie = (Movies) adapter.getItem(position);
        if (movie != null) {
            MoviesDetailActivity.start(movie.getId());
        }
    }
}
