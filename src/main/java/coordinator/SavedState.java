/*
 * Saved state for a coordinator layout: the superclass state plus an int-keyed SparseArray of
 * child Parcelable states. writeToParcel writes the count, then the key array, then the state
 * array, and the Parcel constructor reads them back in that same order. Both CREATOR paths route
 * through that constructor, and the one without a loader passes null.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new SavedState(in, loader);
        }

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in, null);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
    public SparseArray childStates;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reading must follow the write order exactly: the count, then the keys, then the states.
        int size = parcel.readInt();
        int[] keys = new int[size];
        // readIntArray fills an array that already has the written length, which is why it is
        // sized from the count.
        parcel.readIntArray(keys);
        Parcelable[] states = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // keyAt walks keys in ascending order, so append keeps the restored array sorted.
            this.childStates.append(keys[i], states[i]);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as zero entries, which reads back as an empty SparseArray
        // rather than null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.childStates.keyAt(i);
            states[i] = (Parcelable) this.childStates.valueAt(i);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, flags);
    }

    /**
     * Used when saving; childStates stays null until the caller fills it.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
