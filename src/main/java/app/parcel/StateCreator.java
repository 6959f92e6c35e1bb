package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.SavedState;
import app.state.SavedStateBase;

/**
 * Kind 1 reads a button's SavedState. Any other kind reads the empty state, whose parcel must
 * hold no super state.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        if (kind == 1) {
            return new SavedState(in, loader);
        }
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.emptyState;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new SavedState[size] : new SavedStateBase[size];
    }
}
