package gestures;

import android.view.View;

/**
 * Whether a view may be dragged now (a bottom sheet's drag handle asks it).
 */
public interface DragCondition {
    boolean canDrag(View view);
}
