package events;

import android.view.View;

import app.view.ViewClickObservable;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Clicks on a view as an Observable, one Unit per click.
 */
public final class ViewEvents {
    private ViewEvents() {
    }

    public static Observable<Unit> clicks(View view) {
        return new ViewClickObservable(view);
    }
}
