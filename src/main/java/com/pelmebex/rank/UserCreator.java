/*
 * Parcelable creator that rebuilds a User from a parcel. It reads id, token and name as strings
 * and then level as an int; the parcel must hold the fields in exactly that order.
 */
package com.pelmebex.rank;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {

    public User readUser(Parcel source) {
        User user = new User();
        user.id = source.readString();
        user.token = source.readString();
        user.name = source.readString();
        user.level = source.readInt();
        return user;
    }

    /**
     * Typed array factory that the generic newArray delegates to.
     */
    public User[] newUserArray(int size) {
        return new User[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readUser(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newUserArray(size);
    }

}
