package app.state;

import app.parcel.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A base class for persistent view state that wraps the state of a superclass.
 */
public abstract class SavedStateBase implements Parcelable
{
    /**
     * Null for instances built without a super state; the parcel constructor stores the empty
     * state sentinel instead of null.
     */
    public final Parcelable superState;

    /**
     * Creates a state without a super state.
     */
    public SavedStateBase()
    {
        superState = null;
    }

    /**
     * The usual constructor.
     *
     * @param superState the super state
     */
    public SavedStateBase(Parcelable superState)
    {
        // Callers that have no super state pass the emptyState sentinel, never null.
        if (superState == null)
            throw new IllegalArgumentException("superState must not be null");
        // Passing the sentinel yields the same result as the no-argument constructor.
        this.superState = (superState == emptyState)
                ? null : superState;
    }

    // Reads the super state; a missing one is replaced by the empty state sentinel.
    public SavedStateBase(Parcel source, ClassLoader loader)
    {
        Parcelable superState = source.readParcelable(loader);
        this.superState = (superState != null) ? superState : emptyState;
    }

    @Override
    public final int describeContents()
    {
        // Final, so subclasses cannot report file descriptors or other special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(superState, flags);
    }

    /**
     * Sentinel used for instances which have no super state.
     */
    public static final EmptyState emptyState = new EmptyState();

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new StateCreator(2);
}
