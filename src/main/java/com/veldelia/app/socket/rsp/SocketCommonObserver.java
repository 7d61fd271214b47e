package com.veldelia.app.socket.rsp;

import com.veldelia.app.socket.SocketError;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one socket request. onSuccess gets the answer; a failure goes to
 * onFailure(SocketError), which by default passes the error's message to onFailure(String);
 * onEnd runs after either.
 */
public abstract class SocketCommonObserver<T extends SocketRsp> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e instanceof SocketError ? (SocketError) e : new SocketError(SocketError.Code.STATUS_UNKONWN));
        onEnd();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    public abstract void onSuccess(T t);

    public void onFailure(SocketError error) {
        onFailure(error == null ? null : error.getMessage());
    }

    public void onFailure(String msg) {
    }

    public void onEnd() {
    }
}
