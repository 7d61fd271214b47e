package observer;

import io.reactivex.observers.DisposableObserver;

/** A disposable observer for timer ticks; subclasses override what they need. */
public class CountdownObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
