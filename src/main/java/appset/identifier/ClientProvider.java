package appset.identifier;

import tasks.Task;

public interface ClientProvider {
    Task getClient();
}
