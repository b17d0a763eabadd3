/*
 * Rebuilds User objects from a Parcel for User.CREATOR; the untyped createFromParcel and newArray
 * delegate to typed helpers.
 */
package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator {

    public User createUser(Parcel source) {
        User user = new User();
        // Reads the five strings in the same order User.writeToParcel writes them; reordering
        // either side shifts every field.
        user.id = source.readString();
        user.token = source.readString();
        user.name = source.readString();
        user.icon = source.readString();
        user.sid = source.readString();

        return user;
    }

    public User[] newUserArray(int size) {
        return new User[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createUser(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newUserArray(size);
    }
}
