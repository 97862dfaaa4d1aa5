// Bridge for c.b.b_2: hands an rxjava SingleObserver's calls on to a ResultCallback.
package c.b;

import async.result.ResultCallback;
import async.result.subscription.Subscription;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes the Single's result or error to the callback; it is itself the callback's subscription.
 */
class ResultObserver<T> implements SingleObserver<T>, Subscription {
    final ResultCallback<? super T> callback;

    ResultObserver(ResultCallback<? super T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.onSubscribe(this);
    }

    @Override
    public void onSuccess(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }
}
