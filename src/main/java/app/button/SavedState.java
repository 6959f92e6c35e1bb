/*
 * Parcelable state that appends a checked flag, encoded as an int, after the data written by
 * SavedStateBase.
 */
package app.button;

import app.state.SavedStateBase;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.StateCreator;

/**
 * Saved state of a button, holding its checked flag.
 */
public final class SavedState extends SavedStateBase {
  public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(1);
  public boolean checked;

  @SuppressWarnings("unused")
  public SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    if(loader == null) getClass().getClassLoader();
    // This is read after the base data, matching the write order in writeToParcel. Any stored
    // value other than 1 reads as false.
    checked = in.readInt() == 1;
  }

  @SuppressWarnings("WeakerAccess")
  public SavedState(Parcelable superState) {
    super(superState);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(checked ? 1 : 0);
  }

}
