/*
 * Keeps keyed and unkeyed AutoCloseables and closes them all together, once. closeAll sets the
 * volatile closed flag before taking the lock, so a later call returns at once. It closes the
 * keyed entries first and the unkeyed ones after, each group in insertion order because both
 * collections are linked. The static accessors expose the live collections rather than copies, and
 * closeOne closes a single object with any failure swallowed.
 */
package app.viewmodel2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableRegistry {
    /**
     * A private instance used only as the monitor for closeAll.
     */
    private final CloseableLock lock = new CloseableLock();
    private final Map keyedCloseables = new LinkedHashMap();
    private final Set closeables = new LinkedHashSet();
    private volatile boolean closed;

    public static final void closeOne(CloseableRegistry registry, AutoCloseable closeable) {
        registry.closeQuietly(closeable);
    }

    public static final Set getCloseables(CloseableRegistry closeableRegistry) {
        return closeableRegistry.closeables;
    }

    public static final Map getKeyedCloseables(CloseableRegistry closeableRegistry) {
        return closeableRegistry.keyedCloseables;
    }

    private final void closeQuietly(AutoCloseable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            // a failed close must not keep the remaining closeables open
        }
    }

    // Closes every keyed and unkeyed closeable once; only the unkeyed set is cleared.
    public final void closeAll() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        synchronized (lock) {
            for (Object closeable : keyedCloseables.values()) {
                closeQuietly((AutoCloseable) closeable);
            }
            for (Object closeable : closeables) {
                closeQuietly((AutoCloseable) closeable);
            }
            closeables.clear();
        }
    }

    private static final class CloseableLock {
    }
}
