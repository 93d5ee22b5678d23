/*
 * Writes tagged fields into an Android Parcel: an int field is a one-int header followed by its
 * value, while a variable-length field reserves a length slot that finishVariableHeader fills in
 * once the payload has been written.
 */
package app.moment.parcel;

import android.os.Parcel;

public final class ParcelFieldWriter {

    public static void writeIntField(Parcel parcel, int fieldId, int value) {
        writeFieldHeader(parcel, fieldId);
        parcel.writeInt(value);
    }


    public static void writeFieldHeader(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId | 0x40000);
    }

    public static int beginVariableHeader(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishVariableHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        int varLength = end - start;
        // Steps back over the zero placeholder written by beginVariableHeader; for example, start
        // 100 and end 124 write a length of 24 at position 96, and the position then returns to
        // 124.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(varLength);
        parcel.setDataPosition(end);
    }
}
