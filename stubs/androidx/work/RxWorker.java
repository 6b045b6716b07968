// Stand-in for androidx.work.RxWorker (androidx.work:work-rxjava2 is not served): a ListenableWorker whose
// work is the RxJava 2 Single that createWork() returns, subscribed on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract io.reactivex.Single<Result> createWork();

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        // The scheduler is fixed to the background executor here, while the library's RxWorker
        // takes it from getBackgroundScheduler(), which subclasses can override.
        Disposable disposable = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        future.addListener(() -> {
            if (future.isCancelled()) {
                disposable.dispose();
            }
        }, Runnable::run);
        return future;
    }
}
