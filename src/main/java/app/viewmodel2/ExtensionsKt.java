/*
 * Returns the class's qualified name after a not-null check on the receiver; for local or
 * anonymous classes the name is null.
 */
package app.viewmodel2;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExtensionsKt {
    public static final String describe(KClass modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "<this>");
        return modelClass.getQualifiedName();
    }
}
