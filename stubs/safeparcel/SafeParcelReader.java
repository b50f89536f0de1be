// Small working replacement for Play services' SafeParcelReader. Not the real library.
// Reads what SafeParcelWriter writes; a header is the field id, the size follows it in the parcel.
package safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class SafeParcelReader {

    private SafeParcelReader() {
    }

    // Returns the position where the object ends.
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        if (getFieldId(header) != SafeParcelWriter.OBJECT_ID) {
            throw new BadParcelableException("Expected object header, got " + header);
        }
        int size = readSize(parcel);
        return parcel.dataPosition() + size;
    }

    public static int readHeader(Parcel parcel) {
        require(parcel, 4);
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header;
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel);
        if (size != 4) {
            throw new BadParcelableException("Field " + header + " has size " + size + ", expected 4");
        }
        return parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    // Reads a size and checks that the parcel holds that many bytes after it.
    private static int readSize(Parcel parcel) {
        require(parcel, 4);
        int size = parcel.readInt();
        if (size < 0) {
            throw new BadParcelableException("Negative size " + size);
        }
        require(parcel, size);
        return size;
    }

    private static void require(Parcel parcel, int bytes) {
        if (parcel.dataAvail() < bytes) {
            throw new BadParcelableException("Parcel ends early: need " + bytes + ", have " + parcel.dataAvail());
        }
    }
}
