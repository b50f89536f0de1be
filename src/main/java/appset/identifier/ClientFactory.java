/*
 * Gives callers a ClientProvider backed by a ServiceClient built from the Context.
 */
package appset.identifier;

import android.content.Context;

import appsetinternal.ServiceClient;

public abstract class ClientFactory {
    public static ClientProvider create(Context context) {
        return new ServiceClient(context);
    }
}
