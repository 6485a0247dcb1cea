/*
 * Stands in for androidx.room:room-rxjava2, which the registry does not serve. Holds only what
 * room-compiler's generated DAO code calls for an RxJava 2 Single query.
 */
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    /**
     * Runs the query when subscribed; a query with no row fails with EmptyResultSetException.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
