/*
 * Checks that ViewModelCreator.create hands creation to a plain Java ViewModelProvider.Factory
 * when given a Kotlin class and creation extras, and that it refuses null for each of its three
 * arguments. Also checks that MutableExtras stores values and carries them over when copied.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.junit.Test;

public class ViewModelCreatorTest {

  static class Model extends ViewModel {}

  private final Model model = new Model();

  /**
   * The factory ignores the requested class and returns the single model instance, so assertSame
   * proves create returned the factory's result and not a new object.
   */
  private final ViewModelProvider.Factory javaFactory = new ViewModelProvider.Factory() {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) model;
    }
  };

  /**
   * create takes a KClass, so JvmClassMappingKt converts the Java class.
   */
  private final KClass<Model> kclass = JvmClassMappingKt.getKotlinClass(Model.class);

  /**
   * Empty extras are enough because the factory reads none.
   */
  private final androidx.lifecycle.viewmodel.CreationExtras extras =
      androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;

  @Test
  public void createUsesJavaFactory() {
    assertSame(model, ViewModelCreator.create(javaFactory, kclass, extras));
  }

  @Test
  public void nullArgumentsAreRefused() {
    // Each argument is set to null in turn while the other two stay valid.
    assertThrows(NullPointerException.class, () -> ViewModelCreator.create(null, kclass, extras));
    assertThrows(NullPointerException.class, () -> ViewModelCreator.create(javaFactory, null, extras));
    assertThrows(NullPointerException.class, () -> ViewModelCreator.create(javaFactory, kclass, null));
  }

  @Test
  public void mutableExtrasPutAndCopy() {
    CreationExtras.Key<String> key = new CreationExtras.Key<String>() {};
    MutableExtras extras = new MutableExtras();
    assertTrue(extras.getExtras().isEmpty());
    extras.put(key, "value");
    // The copy constructor must carry the entry over, so the value is read back through a new
    // MutableExtras.
    assertEquals("value", new MutableExtras(extras).getExtras().get(key));
  }
}
