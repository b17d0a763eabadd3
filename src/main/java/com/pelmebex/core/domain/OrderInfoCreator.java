/*
 * Recreates OrderInfo objects from a Parcel; the untyped createFromParcel and newArray delegate to
 * the typed helpers.
 */
package com.pelmebex.core.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderInfoCreator implements Parcelable.Creator {

    public OrderInfo createOrderInfo(Parcel source) {
        OrderInfo info = new OrderInfo();
        // Fields are read in a fixed order, three strings then price and quantity as ints, which
        // must match the order they were written to the parcel.
        info.id = source.readString();
        info.name = source.readString();
        info.description = source.readString();
        info.price = source.readInt();
        info.quantity = source.readInt();

        return info;
    }

    public OrderInfo[] newOrderInfoArray(int size) {
        return new OrderInfo[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createOrderInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newOrderInfoArray(size);
    }

}
