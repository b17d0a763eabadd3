/*
 * A fluent description of one page, whose setters return this so that calls chain. It travels in
 * the host's intent as a Parcelable, and FragmentSpecCreator reads it back in the order
 * writeToParcel writes it.
 */
package lib.fragment.host;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the host activity shows: a fragment class, its arguments, its title, and how it is shown.
 */
public class FragmentSpec implements Parcelable {

    public String className;
    public String title;
    /**
     * setArguments turns null into an empty bundle, so putString and putBoolean always have a
     * bundle to write into.
     */
    public Bundle arguments = new Bundle();
    /**
     * By default a page enters with animation and keeps its instance.
     */
    public boolean animation = true;
    public boolean retain = true;

    /**
     * Leaves className null until setClassName fills it in.
     */
    public FragmentSpec() {
    }

    public FragmentSpec(Class<?> fragmentClass) {
        this(fragmentClass.getName());
    }

    public FragmentSpec(String className) {
        this.className = className;
    }

    public FragmentSpec setClassName(String className) {
        this.className = className;
        return this;
    }

    public FragmentSpec setTitle(String title) {
        this.title = title;
        return this;
    }

    public FragmentSpec setArguments(Bundle arguments) {
        this.arguments = arguments != null ? arguments : new Bundle();
        return this;
    }

    public FragmentSpec putString(String key, String value) {
        arguments.putString(key, value);
        return this;
    }

    public FragmentSpec putBoolean(String key, boolean value) {
        arguments.putBoolean(key, value);
        return this;
    }

    public FragmentSpec animation(boolean animation) {
        this.animation = animation;
        return this;
    }

    /**
     * Whether the page keeps its instance across configuration changes.
     */
    public FragmentSpec setRetain(boolean retain) {
        this.retain = retain;
        return this;
    }

    /**
     * The bundle is copied, so puts on the copy leave this spec untouched; the values inside the
     * bundle are shared, not copied.
     */
    public FragmentSpec copy() {
        return new FragmentSpec(className).setTitle(title).setArguments(new Bundle(arguments)).animation(animation).setRetain(retain);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order is what FragmentSpecCreator reads back, so changing one means changing
        // the other.
        out.writeString(className);
        out.writeString(title);
        out.writeBundle(arguments);
        // Booleans are written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(animation ? 1 : 0);
        out.writeInt(retain ? 1 : 0);
    }

    public static final Creator<FragmentSpec> CREATOR = new FragmentSpecCreator();
}
