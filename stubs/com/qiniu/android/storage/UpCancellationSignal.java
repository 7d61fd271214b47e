// Stand-in for the Qiniu upload SDK (com.qiniu.android.storage): asked whether to give an upload up.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
