/*
 * Declares a single app_set_id feature at version 1 and an array holding it.
 */
package appset.identifier;

import com.google.android.gms.common.Feature;

public abstract class AppSetIdFeatures {

    public static final Feature appSetIdFeature = new Feature("app_set_id", 1L);
    public static final Feature[] features = {appSetIdFeature};
}
