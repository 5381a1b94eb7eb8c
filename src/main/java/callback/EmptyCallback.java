/*
 * Gives LoadSir the empty_activity_two layout to inflate when a page is switched to this state.
 */
package callback;

import com.kingja.loadsir.callback.Callback;
import com.ralrenia.cache.R;

/**
 * LoadSir's "nothing here" page.
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.empty_activity_two;
    }
}
