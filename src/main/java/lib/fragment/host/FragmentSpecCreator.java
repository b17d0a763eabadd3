/*
 * Rebuilds a FragmentSpec from the parcel carried in the host's intent extra.
 */
package lib.fragment.host;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for FragmentSpec.
 */
final class FragmentSpecCreator implements Parcelable.Creator<FragmentSpec> {

    /**
     * Reads in the order writeToParcel writes: class name, title, arguments, animation, retain.
     */
    @Override
    public FragmentSpec createFromParcel(Parcel in) {
        // Java evaluates the chained calls left to right, so the reads follow the write order;
        // FragmentSpec's class loader lets parcelables inside the bundle be restored.
        return new FragmentSpec(in.readString()).setTitle(in.readString()).setArguments(in.readBundle(FragmentSpec.class.getClassLoader()))
                .animation(in.readInt() != 0).setRetain(in.readInt() != 0);
    }

    @Override
    public FragmentSpec[] newArray(int size) {
        return new FragmentSpec[size];
    }
}
