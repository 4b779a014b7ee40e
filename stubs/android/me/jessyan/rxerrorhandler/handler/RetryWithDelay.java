// Stand-in for RxErrorHandler (not served by any registry): for retryWhen, resubscribes up to
// maxRetries times, each after retryDelaySecond seconds, then passes the error on. Only what this
// app calls.
package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int mMaxRetries;
    private final int mRetryDelaySecond;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.mMaxRetries = maxRetries;
        this.mRetryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        AtomicInteger retries = new AtomicInteger();
        return errors.flatMap(t -> {
            if (retries.incrementAndGet() <= mMaxRetries) {
                return Observable.timer(mRetryDelaySecond, TimeUnit.SECONDS);
            }
            return Observable.<Long>error(t);
        });
    }
}
