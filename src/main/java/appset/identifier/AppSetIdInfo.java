/*
 * Immutable pair of an app set ID string and its scope string, written to an Android Parcel in
 * SafeParcel form and rebuilt by AppSetIdInfoCreator.
 */
package appset.identifier;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppSetIdInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new AppSetIdInfoCreator();
    private final String appSetId;
    private final String scope;

    public AppSetIdInfo(String appSetId, String scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start returned here must be passed to finishObjectHeader so the object's
        // total length can be written.
        int code = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.appSetId, false);
        SafeParcelWriter.writeString(parcel, 2, this.scope, false);
        SafeParcelWriter.finishObjectHeader(parcel, code);
    }
}
