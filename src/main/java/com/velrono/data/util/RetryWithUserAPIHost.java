/*
 * Retry handler for RxJava retryWhen that counts IOExceptions across one subscription's error
 * stream.
 */
package com.velrono.data.util;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: subscribes again, at most twice, after an IOException; any other error is passed on.
 */
public class RetryWithUserAPIHost implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private static final int MAX_RETRIES = 2;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            // The counter belongs to the function created in each call, so a new retryWhen
            // subscription starts again at zero.
            private int retries;

            @Override
            public Observable<?> call(Throwable error) {
                // Short-circuit means only IOExceptions advance retries. The third IOException
                // finds 2 < 2 false and is passed on.
                if (error instanceof IOException && retries++ < MAX_RETRIES) {
                    return Observable.just(retries);
                }
                return Observable.error(error);
            }
        });
    }
}
