package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A key-value map that provides extra information for creating a view model.
 * <p>
 * Extras are a list of additional values that you can use to support the creation of ViewModels.
 *
 */
public abstract class CreationExtras {

  /**
   * A LinkedHashMap keeps insertion order, so copies made with putAll keep it too.
   */
  private final Map<Key<?>, Object> extras = new LinkedHashMap<>();

  /**
   * Key for a value stored in {@link CreationExtras}.
   */
  public interface Key<T> {}

  public final Map<Key<?>, Object> getExtras() {
    // Returns the live map, not a copy. MutableExtras writes into it through this getter.
    return this.extras;
  }

  /**
   * {@link CreationExtras} that don't have any values.
   */
  public static final class Empty extends CreationExtras {
    public static final Empty INSTANCE = new Empty();

    private Empty() {}
  }
}
