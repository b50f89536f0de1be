/*
 * Single-method interface that hands back a client through a Task.
 */
package appset.identifier;

import com.google.android.gms.tasks.Task;

public interface ClientProvider {
    Task getClient();
}
