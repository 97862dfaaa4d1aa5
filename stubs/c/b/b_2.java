// Hands on to rxjava 2: io.reactivex.Single.
package c.b;

import async.result.ResultCallback;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * A single-value async result; holds the rxjava Single.
 */
public class b_2<T> {
    private final Single<T> single;

    private b_2(Single<T> single) {
        this.single = single;
    }

    /** Single.fromCallable */
    public static <T> b_2<T> a(Callable<? extends T> task) {
        return new b_2<>(Single.fromCallable(task));
    }

    /** subscribeOn: runs the task on the scheduler. */
    public b_2<T> b(Scheduler scheduler) {
        return new b_2<>(single.subscribeOn(scheduler));
    }

    /** observeOn: delivers the result on the scheduler. */
    public b_2<T> a(Scheduler scheduler) {
        return new b_2<>(single.observeOn(scheduler));
    }

    /** subscribe: starts the task and hands its result to the callback. */
    public void a(ResultCallback<? super T> callback) {
        single.subscribe(new ResultObserver<T>(callback));
    }
}
