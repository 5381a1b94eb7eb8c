/*
 * Adapts a Consumer to RxJava's Observer: onSubscribe keeps the Disposable, and onNext passes each
 * item to the consumer. A throw from the consumer disposes the subscription and is logged through
 * onError, like a stream error; completion does nothing.
 */
package observers;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * An Observer that hands each item to a Consumer; errors are logged.
 */
public final class ConsumerObserver<T> implements Observer<T> {
    private final Consumer<? super T> consumer;
    private Disposable disposable;

    public ConsumerObserver(Consumer<? super T> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        try {
            consumer.accept(t);
        } catch (Throwable e) {
            // disposable is set only in onSubscribe, so this relies on onSubscribe having run
            // before any item arrives; disposing stops further items after the failure.
            disposable.dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ConsumerObserver", "stream failed", e);
    }

    @Override
    public void onComplete() {
    }
}
