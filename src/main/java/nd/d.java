package nd;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The Observable every MovieApi request returns. Subclasses emit through e, which is called once
 * for each subscriber.
 */
public abstract class d<T> extends Observable<T> {

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        e(observer);
    }

    public abstract void e(Observer<? super T> observer);
}
