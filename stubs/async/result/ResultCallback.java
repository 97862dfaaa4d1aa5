// Stand-in for the single-result observer type that c.b.b_2 delivers to (a SingleObserver).
package async.result;

import async.result.subscription.Subscription;

/**
 * Receives the subscription, then either the result or the error.
 */
public interface ResultCallback<T> {

    void onSubscribe(Subscription d);

    void onSuccess(T t);

    void onError(Throwable e);
}
