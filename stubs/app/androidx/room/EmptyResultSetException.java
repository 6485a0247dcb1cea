/*
 * Stands in for androidx.room:room-rxjava2's exception (the registry does not serve that
 * artifact): thrown by generated code when a Single query finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
