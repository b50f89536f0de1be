package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ktinternal.NullChecks;
import ktjvm.ClassNameResolver;
import ktreflect.ModelClass;

/**
 * Helper class that provides a way to create an instance of {@link ViewModel}.
 *
 */
public abstract class ViewModelCreator {

  public static final ViewModel create(ViewModelProvider.Factory factory, ModelClass modelClass, CreationExtras extras) {
    NullChecks.checkParameter(factory, "factory");
    NullChecks.checkParameter(modelClass, "modelClass");
    NullChecks.checkParameter(extras, "extras");
    ViewModel viewModel;
    // Fall back to the older factory methods when the newer ones are not implemented.
    try {
      viewModel = factory.create(modelClass, extras);
    } catch (AbstractMethodError e) {
      try {
        viewModel = factory.create(ClassNameResolver.toJavaClass(modelClass), extras);
      } catch (AbstractMethodError e2) {
        viewModel = factory.create(ClassNameResolver.toJavaClass(modelClass));
      }
    }
    return viewModel;
  }
}
