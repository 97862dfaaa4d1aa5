// Hands on to rxjava 2: Schedulers.io().
package c.b.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background scheduler.
 */
public class b_2 {

    public static Scheduler a() {
        return Schedulers.io();
    }
}
