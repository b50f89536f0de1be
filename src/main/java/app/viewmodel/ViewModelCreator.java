package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Helper class that provides a way to create an instance of {@link ViewModel}.
 *
 */
public abstract class ViewModelCreator {

  public static final ViewModel create(ViewModelProvider.Factory factory, KClass modelClass, CreationExtras extras) {
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    Intrinsics.checkNotNullParameter(extras, "extras");
    ViewModel viewModel;
    // Fall back to the older factory methods when the newer ones are not implemented.
    try {
      viewModel = factory.create(modelClass, extras);
    } catch (AbstractMethodError e) {
      try {
        viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
      } catch (AbstractMethodError e2) {
        viewModel = factory.create(JvmClassMappingKt.getJavaClass(modelClass));
      }
    }
    return viewModel;
  }
}
