/*
 * Mirror-image methods for nullable Parcelables. A leading int tells null (0) from a value (1,
 * then its fields), so the writer and the reader must use them at the same position in the parcel.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    /** Reads a Parcelable written as 1 followed by the parcel, or 0 for null. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Any nonzero flag counts as present.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    /** Writes a Parcelable as 1 followed by the parcel, or 0 for null. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
