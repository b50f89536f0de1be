package app.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
    // The key must be non-null. The value is stored as given, and a repeated key replaces the
    // earlier value.
    Intrinsics.checkNotNullParameter(key, "key");
    getExtras().put(key, value);
  }

  /**
   *  Creates an empty {@link MutableExtras} object.
   *
   */
  public MutableExtras() {
    this(CreationExtras.Empty.INSTANCE);
  }

 
  public MutableExtras(final CreationExtras creationExtras) {
    Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
    // Copies the entries once, so later changes to the source do not show here.
    this.getExtras().putAll(creationExtras.getExtras());
  }

  public MutableExtras(CreationExtras extras, int defaultsMask, DefaultConstructorMarker marker) {
    // Kotlin default-argument form: bit 0 set means the argument was omitted. Mask 1 uses Empty;
    // mask 0 uses extras.
    this((defaultsMask & 1) != 0 ? CreationExtras.Empty.INSTANCE : extras);
  }
}
