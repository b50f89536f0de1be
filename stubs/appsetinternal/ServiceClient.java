// Plain stand-in for Play services' app set service client. Not the real library.
package appsetinternal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.identifier.ClientProvider;

public class ServiceClient implements ClientProvider {
    private final Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }

    @Override
    public Task getClient() {
        return new TaskCompletionSource<>().getTask();
    }
}
