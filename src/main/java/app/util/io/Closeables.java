/*
 * Closes a Closeable while an earlier throwable may be in flight. A null receiver is ignored. With
 * no prior throwable, close errors propagate; with one, the close error is handed to r7.a_2.a
 * together with it.
 */
package app.util.io;

import java.io.Closeable;

public abstract class Closeables {
    public static final void closeQuietly(Closeable receiver, Throwable throwable) {
        try {
            if (receiver == null) {
                return;
            } else if (throwable == null) {
                receiver.close();
            } else {
                try {
                    receiver.close();
                } catch (Throwable t) {
                    r7.a_2.a(throwable, t);
                }
            }
        } catch (Throwable t) {
            // Any throwable escaping is rethrown unchanged, checked or not, without a throws
            // clause.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates. Callers write throw rethrow(t) even though nothing is
        // ever returned.
        throw (T) thrown;
    }
}
