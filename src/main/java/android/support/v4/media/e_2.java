package android.support.v4.media;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;

/**
 * ARouter's service lookup, a string and a number joined, and a request run off the main thread, delivered on it and ended with
 * its screen (RxHelper.bindLifecycle).
 */
public final class e_2 {
    private e_2() {
    }

    public static <T> T j(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public static String k(String text, int number) {
        return text + number;
    }

    public static <T> Observable<T> t(LifecycleProvider<?> screen, Observable<T> request) {
        return RxHelper.bindLifecycle(screen, request);
    }
}
