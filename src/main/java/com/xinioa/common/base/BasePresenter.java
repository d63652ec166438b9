package com.xinioa.common.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every presenter. It holds the view and the subscriptions of the requests it started;
 * the screen that created it calls detachView when it ends.
 */
public class BasePresenter<V> {
    protected V mvpView;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        this.mvpView = view;
    }

    /**
     * Drops the view and cancels every request still running, so no reply reaches a closed screen.
     */
    public void detachView() {
        this.mvpView = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers its reply on the main thread.
     */
    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
