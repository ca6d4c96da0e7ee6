/*
 * Sends an account-resolution outcome through a parcel as the accessor binder, the connection
 * result and two flags written as ints, read back in that same order; Play services instead writes
 * a versioned safe-parcel layout with field ids.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Google Play services' ResolveAccountResponse, which the served play-services-base
 * and -basement do not hold.
 * The answer to an account resolution: the outcome, and on success a binder to the account's
 * accessor.
 */
public final class ResolveAccountResponse implements Parcelable {
    public static final Creator<ResolveAccountResponse> CREATOR = new Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel in) {
            IBinder accessor = in.readStrongBinder();
            ConnectionResult result = in.readParcelable(ConnectionResult.class.getClassLoader());
            boolean saveDefaultAccount = in.readInt() != 0;
            boolean fromCrossClientAuth = in.readInt() != 0;
            return new ResolveAccountResponse(accessor, result, saveDefaultAccount, fromCrossClientAuth);
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
        }
    };

    private final IBinder accountAccessor;
    private final ConnectionResult connectionResult;
    private final boolean saveDefaultAccount;
    private final boolean fromCrossClientAuth;

    public ResolveAccountResponse(IBinder accountAccessor, ConnectionResult connectionResult,
                                  boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.saveDefaultAccount = saveDefaultAccount;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(accountAccessor);
        out.writeParcelable(connectionResult, flags);
        out.writeInt(saveDefaultAccount ? 1 : 0);
        out.writeInt(fromCrossClientAuth ? 1 : 0);
    }
}
