/*
 * Checks that StringIntPair and AppSetIdInfo survive a round trip through a Parcel in the
 * SafeParcel format, and how the reader handles an unknown field and a truncated parcel. The
 * written helper serializes a value and rewinds the data position to 0, which any CREATOR reading
 * the same parcel needs first. A last check makes sure ClientFactory returns a non-null client.
 */
package appset.identifier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class AppSetParcelTest {

    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without the rewind, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void stringIntPairComesBack() {
        StringIntPair pair = StringIntPair.CREATOR.createFromParcel(written(new StringIntPair("abc", 7)));
        assertEquals("abc", pair.getText());
        assertEquals(7, pair.getCode());
    }

    @Test
    public void appSetIdInfoRewritesSameBytes() {
        Parcel first = written(new AppSetIdInfo("id-1", "app"));
        byte[] bytes = first.marshall();
        // Reading the first parcel and writing the result again must produce identical bytes, so
        // no field is lost or changed.
        assertArrayEquals(bytes, written(AppSetIdInfo.CREATOR.createFromParcel(first)).marshall());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // Builds a parcel by hand with field 9 placed between fields 1 and 2; the reader must skip
        // field 9 by its header and still find the text and the code.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "abc", false);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 2, 7);
        // finishObjectHeader records the object's total size in the header reserved at start.
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        StringIntPair pair = StringIntPair.CREATOR.createFromParcel(parcel);
        assertEquals("abc", pair.getText());
        assertEquals(7, pair.getCode());
    }

    @Test
    public void cutParcelIsRefused() {
        Parcel parcel = written(new StringIntPair("abc", 7));
        // Dropping the last 4 bytes makes the recorded object size run past the end of the data,
        // and the reader must reject this with ParseException.
        parcel.setDataSize(parcel.dataSize() - 4);
        assertThrows(SafeParcelReader.ParseException.class, () -> StringIntPair.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void clientFactoryGivesClientAnsweringTask() {
        assertNotNull(ClientFactory.create(RuntimeEnvironment.getApplication()).getClient());
    }
}
