package transfer;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of upload/download events: progress events go to onProgress, a finished one
 * (status 2) to onSuccess and onComplete; every event also reaches onEvent. onEnd runs last,
 * after success or failure.
 */
public abstract class DownloadListener extends DisposableObserver<DownloadEvent> {

    @Override
    public void onNext(DownloadEvent event) {
        onEvent(event);
        if (event != null && event.getStatus() == DownloadEvent.STATUS_SUCCESS) {
            onSuccess(event);
            onComplete(event);
        } else {
            onProgress(event);
        }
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

    public void onEvent(DownloadEvent event) {
    }

    public void onProgress(DownloadEvent event) {
    }

    public void onSuccess(DownloadEvent event) {
    }

    public void onComplete(DownloadEvent event) {
    }

    public void onFailure(String msg) {
    }

    public void onEnd() {
    }
}
