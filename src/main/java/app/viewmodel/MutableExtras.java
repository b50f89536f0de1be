package app.viewmodel;

import ktinternal.ConstructorMarker;
import ktinternal.NullChecks;

/**
 * A mutable key-value map to hold extra information for creating a view model.
 * <p>
 * Extras are a list of additional values that you can use to support the creation of ViewModels.
 *
 */
public final class MutableExtras extends CreationExtras {

  /**
   * Maps the {@code key} to the specified {@code value}. Putting a new {@link CreationExtras.Key}
   * may override
   * the preexisting elements inside.
   *
   * @param key   the {@link CreationExtras.Key} instance that will identify the value.
   * @param value the value.
   */
  public final void put(final Key key, final Object value) {
    NullChecks.checkParameter(key, "key");
    getExtras().put(key, value);
  }

  /**
   *  Creates an empty {@link MutableExtras} object.
   *
   */
  public MutableExtras() {
    this(null, 1, null);
  }

 
  public MutableExtras(final CreationExtras creationExtras) {
    NullChecks.checkParameter(creationExtras, "initialExtras");
    this.getExtras().putAll(creationExtras.getExtras());
  }

  public MutableExtras(CreationExtras extras, int defaultsMask, ConstructorMarker marker) {
    this((defaultsMask & 1) != 0 ? CreationExtras.Empty.INSTANCE : extras);
  }
}
