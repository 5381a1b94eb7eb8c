package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, none on the outer edges: columns are {@code space} px
 * apart and every row after the first is {@code space} px below the one before.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;

    public GridSpaceDecoration(int spanCount, int space) {
        this(spanCount, space, space);
    }

    /** A spanCount of 0 or less takes the grid's own span count. */
    protected GridSpaceDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = spanCount;
        if (span <= 0) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        }
        int column = position % span;
        outRect.left = column * horizontalSpace / span;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / span;
        outRect.top = position >= span ? verticalSpace : 0;
    }
}
