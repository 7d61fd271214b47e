package observer;

import android.text.TextUtils;

import com.veldelia.http.rsp.CommonRsp;

import io.reactivex.observers.DisposableObserver;
import utils.ToastUtils;

/**
 * Observer of one API response. onNext hands the response to every success callback
 * (subclasses override the one they use); onEnd runs after success and after failure.
 */
public abstract class ResponseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        onResponse(t);
        onResult(t);
        handleRegionResponse(t);
        onCheckResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e == null ? null : e.getMessage());
        onEnd();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    public void onSuccess(T t) {
    }

    public void onResponse(T t) {
    }

    public void onResult(T t) {
    }

    public void handleRegionResponse(T t) {
    }

    public void onCheckResult(T t) {
    }

    public void onFailure(String msg) {
    }

    public void onEnd() {
    }

    /** Shows the server's message when the response carries an error code. */
    public void handleResponse(CommonRsp<?> rsp) {
        hasError(rsp);
    }

    /** True when the response is missing or its code is not 0; the server's message is shown. */
    public boolean hasError(CommonRsp<?> rsp) {
        if (rsp == null) {
            return true;
        }
        if (rsp.getCode() != 0) {
            if (!TextUtils.isEmpty(rsp.getMsg())) {
                ToastUtils.show(rsp.getMsg());
            }
            return true;
        }
        return false;
    }

    public boolean checkResult(CommonRsp<?> rsp) {
        return hasError(rsp);
    }

    public boolean isError(CommonRsp<?> rsp) {
        return hasError(rsp);
    }

    public boolean checkError(CommonRsp<?> rsp) {
        return hasError(rsp);
    }

    public boolean handleError(CommonRsp<?> rsp) {
        return hasError(rsp);
    }
}
