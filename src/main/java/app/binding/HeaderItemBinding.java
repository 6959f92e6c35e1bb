/*
 * Binds a HeaderModel into a header row built from views the caller supplies, with mapBindings
 * offered as a shortcut for producing that view array. executeBindings copies name, time, note and
 * amount into their text views and sets the note view's visibility from whether the note is empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.HeaderModel;

public final class HeaderItemBinding extends HeaderBinding  {

  public static final SparseIntArray idToIndex;

  static {
    idToIndex = new SparseIntArray();
    idToIndex.put(2131362436, 5);
  }

  /**
   * Starts at 0, and the constructor requests no rebind, so nothing is shown until invalidateAll
   * sets 0x2; assigning mViewModel alone raises no flag.
   */
  public long dirtyFlags;

  public HeaderItemBinding(View _root, RelativeLayout container, TextView nameView,
      TextView timeView, TextView noteView, TextView amountView) {
    super(_root, container, nameView, timeView, noteView, amountView);
  }

  /**
   * Passes null for the binding component and the include data, and returns numBindings slots
   * whose views are located by the given id map and by binding tags.
   */
  public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
    return mapBindings(null, root, numBindings, null, viewsWithIds);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelAmount = null;
    HeaderModel viewModel = mViewModel;
    String viewModelTime = null;
    String viewModelNote = null;
    int viewModelNoteVisibility = 0;
    boolean viewModelNoteEmpty = false;
    String viewModelName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.amount
          viewModelAmount = viewModel.amount;
          // read viewModel.time
          viewModelTime = viewModel.time;
          // read viewModel.note
          viewModelNote = viewModel.note;
          // read viewModel.name
          viewModelName = viewModel.name;
        }


        // read viewModel.note.empty
        if (viewModelNote != null) {
          // A null note leaves the flag false, so only an empty string hides the note view.
          viewModelNoteEmpty = viewModelNote.isEmpty();
        }
      // The branch bits are set on the local copy, not on the field, so they do not carry into a
      // later pass.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelNoteEmpty) {
            // 0x8 records the empty-note branch and 0x4 the other; only the 0x3 bits gate the
            // view updates.
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.note.empty ? View.GONE : View.VISIBLE
        viewModelNoteVisibility = ((viewModelNoteEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, viewModelNote);
      // Visibility is reapplied on every bind, so a note emptied later hides again and a filled
      // one shows again.
      this.noteView.setVisibility(viewModelNoteVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, viewModelAmount);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
