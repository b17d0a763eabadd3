/*
 * Parcelable order with public fields. writeToParcel and OrderInfoCreator must agree field by
 * field, so adding a field means changing both, in the same order.
 */
package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order of a paid item.
 */
public class OrderInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new OrderInfoCreator();

    public String id;
    public String name;
    public String description;
    public int price;
    public int quantity;

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and ints and no file descriptors.
        return 0;
    }

    /**
     * Same order as OrderInfoCreator reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(price);
        dest.writeInt(quantity);
    }
}
