package decoration;

import android.content.Context;

/** {@link GridSpaceDecoration} with its gaps given in dp; a spanCount of 0 takes the grid's own. */
public class GridSpacingItemDecoration extends GridSpaceDecoration {
    public GridSpacingItemDecoration(Context context, int spanCount, float horizontalSpacingDp, float verticalSpacingDp) {
        super(spanCount, px(context, horizontalSpacingDp), px(context, verticalSpacingDp));
    }

    private static int px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
