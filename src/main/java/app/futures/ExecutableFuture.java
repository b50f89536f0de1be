package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} that takes a {@link Runnable} together with the {@link Executor} to run it on. */
public interface ExecutableFuture extends Future {

  /**
   * The caller supplies both the runnable and the executor on each call.
   */
  public void execute(Runnable r, Executor e);
}
