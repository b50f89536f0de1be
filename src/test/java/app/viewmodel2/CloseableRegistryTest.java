/*
 * Checks that CloseableRegistry.closeAll closes both its keyed and unkeyed closeables exactly
 * once, keeps going when one of them throws, and does nothing on a second call. The registry
 * helper fills the keyed map and the plain list through static accessors, and each closeable
 * counts its close calls in its own AtomicInteger.
 */
package app.viewmodel2;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class CloseableRegistryTest {

    private final AtomicInteger keyed = new AtomicInteger();
    private final AtomicInteger unkeyed = new AtomicInteger();

    @SuppressWarnings("unchecked")
    private CloseableRegistry registry() {
        CloseableRegistry registry = new CloseableRegistry();
        // A method reference to incrementAndGet serves as the AutoCloseable, so each close adds
        // one to the counter.
        CloseableRegistry.getKeyedCloseables(registry).put("key", (AutoCloseable) keyed::incrementAndGet);
        CloseableRegistry.getCloseables(registry).add((AutoCloseable) unkeyed::incrementAndGet);
        return registry;
    }

    @Test
    public void closeAllClosesEachOnce() {
        registry().closeAll();
        assertEquals(1, keyed.get());
        assertEquals(1, unkeyed.get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFailingCloseStillClosesTheRest() {
        CloseableRegistry registry = registry();
        // This closeable always throws an IOException, and closeAll must still reach the other
        // two.
        CloseableRegistry.getKeyedCloseables(registry).put("failing", (AutoCloseable) () -> {
            throw new java.io.IOException("busy");
        });
        registry.closeAll();
        assertEquals(1, keyed.get());
        assertEquals(1, unkeyed.get());
    }

    @Test
    public void secondCloseAllDoesNothing() {
        CloseableRegistry registry = registry();
        registry.closeAll();
        registry.closeAll();
        // A second closeAll must leave the count at 1.
        assertEquals(1, keyed.get());
    }

    @Test
    public void describeGivesQualifiedName() {
        // describe must give the fully qualified class name.
        assertEquals("app.viewmodel2.CloseableRegistry",
                ExtensionsKt.describe(JvmClassMappingKt.getKotlinClass(CloseableRegistry.class)));
    }
}
