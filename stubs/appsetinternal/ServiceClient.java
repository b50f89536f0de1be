// Plain stand-in for Play services' app set service client. Not the real library.
package appsetinternal;

import android.content.Context;

import appset.identifier.ClientProvider;

import tasks.Task;

public class ServiceClient implements ClientProvider {
    private final Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }

    @Override
    public Task getClient() {
        return new Task<>();
    }
}
