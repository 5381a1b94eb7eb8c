package schedulers;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, delivers it on the main thread, and ends it with the screen.
 */
public final class RxHelper {
    private RxHelper() {
    }

    public static <T> Observable<T> bindLifecycle(LifecycleProvider<?> screen, Observable<T> request) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(screen.<T>bindToLifecycle());
    }
}
