package app.viewmodel2;

import kotlin.Unit;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableRegistry {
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
        Object object = this.lock;
        synchronized (object) {
            Iterator iterator = getKeyedCloseables(this).values().iterator();
            do {
                if (!iterator.hasNext()) break;
                Object e = iterator.next();
                CloseableRegistry.closeOne(this, (AutoCloseable)e);
            } while (true);
            iterator = getCloseables(this).iterator();
            do {
                if (!iterator.hasNext()) break;
                Object e = iterator.next();
                CloseableRegistry.closeOne(this, (AutoCloseable)e);
            } while (true);
            getCloseables(this).clear();
            Unit ignored = Unit.INSTANCE;
        }
    }

    private static final class CloseableLock {
    }
}
