package app.viewmodel2;

import o2.b_2;

import k2.k_2;

public abstract class ExtensionsKt {
    public static final String describe(b_2 modelClass) {
        k_2.e(modelClass, "<this>");
        return modelClass.a();
    }
}
