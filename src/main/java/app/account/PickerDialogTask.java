/*
 * Builds and shows a picker dialog whose five-column grid is filled by a PickerAdapter. The mode
 * decides how item is cast: 0 treats it as an Account and any other value as a CategoryItem, so
 * item must match the mode or the cast throws ClassCastException. icon, color and isInserted go
 * straight to the adapter, together with the dialog and the loader.
 */
package app.account;

import app.model.Account;
import app.model.CategoryItem;
import app.picker.PickerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable that builds and shows the picker Dialog, so it has to run on the main thread. owner
 * must be a DataLoader, or the cast throws ClassCastException.
 */
public final class PickerDialogTask implements Runnable {

    public final Object item;
    public final ImageView icon;
    public final int color;
    public final int mode;
    public final boolean isInserted;
    public final Thread owner;

    public PickerDialogTask(Thread owner, Object item, ImageView icon, int color, boolean isInserted, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.icon = icon;
        this.color = color;
        this.isInserted = isInserted;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                //  mode = 0
                final DataLoader loader = (DataLoader) this.owner;
                loader.getClass();

                Context context = loader.context;
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(2131558502);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // ColorDrawable(0) makes the window background transparent; -1 and -2 give
                // MATCH_PARENT width and WRAP_CONTENT height.
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);

                final RecyclerView recyclerView = dialog.findViewById(2131362356);

                // Five columns per row, filled row by row, so for example 12 items take three
                // rows.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                recyclerView.setAdapter(new PickerAdapter(loader.context, (Account) this.item, this.icon, dialog, color, isInserted, loader));
                dialog.show();

                return;
            }

            default: {
                // mode = 1

                final DataLoader loader = (DataLoader) this.owner;
                loader.getClass();

                Context context = loader.context;

                final Dialog dialog = new Dialog(context);
                dialog.setContentView(2131558502);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);

                final RecyclerView recyclerView = dialog.findViewById(2131362356);

                recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
                // Same dialog as mode 0; only the cast of item differs, and with it the
                // PickerAdapter constructor that is chosen.
                recyclerView.setAdapter(new PickerAdapter(loader.context, (CategoryItem) this.item, this.icon, dialog, color, isInserted, loader));
                dialog.show();

            }
        }
    }
}
