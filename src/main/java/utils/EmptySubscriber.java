package utils;

import io.reactivex.observers.DisposableObserver;

/** An observer that ignores every result and error. */
public class EmptySubscriber extends DisposableObserver<Object> {
    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
