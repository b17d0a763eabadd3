package com.pelmebex.rank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for User.
 */
final class UserCreator implements Parcelable.Creator {

    /**
     * Parcel reads are sequential, so the order id, token, name, level must match the order in
     * which the fields were written.
     */
    public User readUser(Parcel paramParcel) {
        User user = new User();
        user.id = paramParcel.readString();
        user.token = paramParcel.readString();
        user.name = paramParcel.readString();
        user.level = paramParcel.readInt();
        return user;
    }

    public User[] newUserArray(int paramInt) {
        return new User[paramInt];
    }

    @Override
    public Object createFromParcel(Parcel paramParcel) {
        return readUser(paramParcel);
    }

    @Override
    public Object[] newArray(int paramInt) {
        return newUserArray(paramInt);
    }

}
