// Stand-in for the Google Mobile Ads SDK's shared background executor. Not the real SDK.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static Executor executor = Executors.newSingleThreadExecutor();

    private ExecutorHolder() {
    }
}
