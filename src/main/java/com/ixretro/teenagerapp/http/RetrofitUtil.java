/*
 * Adapts an RxJava Observer to OnResponeListener, forwarding each item to onSuccess and each
 * error, as its toString text, to onFailed; with no listener set, events are dropped.
 */
package com.ixretro.teenagerapp.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RetrofitUtil<T> implements Observer<T> {
    public OnResponeListener<T> listener;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T o) {
        if (listener != null) {
            listener.onSuccess(o);
        }

    }

    @Override
    public void onError(Throwable e) {
        if (listener != null) {
            listener.onFailed(e.toString());
        }

    }

    @Override
    public void onComplete() {
    }

    /**
     * Returns this, so the observer can be built and passed to subscribe in one expression.
     */
    public RetrofitUtil setOnResponeListener(OnResponeListener<T> listener) {
        this.listener = listener;
        return this;
    }

}
