/*
 * A Parcelable master record: writeToParcel flattens id, token, name and level, and CREATOR, a
 * UserCreator, builds a User back from a parcel.
 */
package com.pelmebex.rank;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A master (predicting user) as the ranking shows him.
 */
public class User implements Parcelable {
    public static final Parcelable.Creator CREATOR = new UserCreator();

    public String id;
    public String token;
    public String name;
    public String icon;
    public int level;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as UserCreator reads: id, token, name, level.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(token);
        dest.writeString(name);
        dest.writeInt(level);
    }
}
