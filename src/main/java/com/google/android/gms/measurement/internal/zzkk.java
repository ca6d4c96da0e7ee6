package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzkl from a SafeParcel. It reads the object header to get the end position, then
 * reads field headers until that position and stores ids 1 through 8 in locals, skipping unknown
 * ids. Once the parcel is confirmed to end exactly there, the locals go to the constructor. Fields
 * that are absent keep null, or 0 for the int and long.
 */
public final class zzkk implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size with every element null.
        return new zzkl[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Holds the parcel position where this object's data ends.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Double doubleField = null;
        String stringField7 = null;
        String stringField6 = null;
        Float floatField = null;
        Long longObjectField = null;
        String stringField2 = null;
        long longField = 0L;
        int intField = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    intField = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    longField = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    longObjectField = SafeParcelReader.readLongObject(parcel, readHeader);
                    break;
                case 5:
                    floatField = SafeParcelReader.readFloatObject(parcel, readHeader);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    doubleField = SafeParcelReader.readDoubleObject(parcel, readHeader);
                    break;
                default:
                    // Skipping unknown ids lets parcels with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading stopped at any position other than the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments are passed in field-id order from 1 to 8.
        return new zzkl(intField, stringField2, longField, longObjectField, floatField, stringField6, stringField7, doubleField);
    }
}
