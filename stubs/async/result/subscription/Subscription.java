// Stand-in for the subscription handle passed to ResultCallback.onSubscribe (a Disposable).
package async.result.subscription;

/**
 * A subscription handle; the callbacks keep none, so it has no members.
 */
public interface Subscription {
}
