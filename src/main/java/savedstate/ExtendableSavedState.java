/*
 * Saved view state that carries a map of string keys to Bundles alongside the parent state.
 * writeToParcel writes the entry count, then the key array, then a typed Bundle array. The private
 * Parcel constructor reads them back in exactly that order and rebuilds the map. CREATOR sends
 * both createFromParcel forms to that constructor, passing a null loader for the form without one.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.StateMap;
import customview.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public final StateMap states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new StateMap();
    }

    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The count is written first so that the reader can size its arrays before reading them.
        int N = this.states.size();
        out.writeInt(N);
        String[] keys = new String[N];
        Bundle[] states = new Bundle[N];

        for (int i = 0; i < N; ++i) {
            // keyAt and valueAt use the same index, which pairs keys[i] with states[i]. The casts
            // assume every key is a String and every value a Bundle.
            keys[i] = (String) this.states.keyAt(i);
            states[i] = (Bundle) this.states.valueAt(i);
        }

        out.writeStringArray(keys);
        out.writeTypedArray(states, 0);
    }

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int N = in.readInt();
        String[] keys = new String[N];
        // The reads mirror writeToParcel step for step; any change in order on either side would
        // make fields be read into the wrong places.
        in.readStringArray(keys);
        Bundle[] states = new Bundle[N];
        in.readTypedArray(states, Bundle.CREATOR);
        // The map is created with capacity N, since exactly N entries follow.
        this.states = new StateMap(N);

        for (int i = 0; i < N; ++i) {
            this.states.put(keys[i], states[i]);
        }

    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
}
