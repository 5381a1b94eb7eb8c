/*
 * Turns clicks on one View into an RxJava stream of Unit values. Each subscription made on the
 * main thread installs a ClickListener as the view's click listener and hands it to the observer
 * as the Disposable. It then emits one Unit per click until disposed, and disposing removes the
 * listener. A view holds one click listener, so a second subscription replaces the first one's
 * listener and the first stops receiving clicks.
 */
package app.view;

import android.os.Looper;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickObservable extends Observable<Unit> {

    public final View view;

    public ViewClickObservable(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    @Override
    protected final void subscribeActual(Observer<? super Unit> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Comparing loopers tells whether the caller is on the main thread, and the click listener
        // is only set there.
        boolean onMainThread = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
        int i = 1;
        if (!onMainThread) {
            // Off the main thread the observer is subscribed and then failed.
            // The observer still gets onSubscribe before onError, with an empty handle, so the
            // call order matches the success path.
            observer.onSubscribe(Disposables.empty());
            Thread thread = Thread.currentThread();
            Intrinsics.checkExpressionValueIsNotNull(thread, "Thread.currentThread()");
            String message = "Expected to be called on the main thread but was " + thread.getName();
            observer.onError(new IllegalStateException(message));
            i = 0;
        }
        if (i == 0) {
            return;
        }
        View target = view;
        ClickListener listener = new ClickListener(target, observer);
        // onSubscribe comes before the listener is attached, so the observer can dispose before
        // any click arrives.
        observer.onSubscribe(listener);
        target.setOnClickListener(listener);
    }

    public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {

        public final View view;
        public final Observer<? super Unit> observer;

        @Override
        public final void onClick(View v) {
            Intrinsics.checkParameterIsNotNull(v, "v");
            // Clicks are only forwarded while this listener is not disposed.
            if (!isDisposed()) {
                observer.onNext(Unit.INSTANCE);
            }
        }

        public ClickListener(View view, Observer<? super Unit> observer) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected final void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, so the listener is cleared
            // on the same thread that set it.
            view.setOnClickListener(null);
        }
    }
}
