/*
 * Holds an adapter, a row position and a mode, and when run acts on that row according to the
 * mode. Modes 1 and 2 cast the adapter to IconPickerAdapter and dismiss its dialog. They then pass
 * the position, with the adapter's editable and showColor flags, to its callback, cast to
 * TransactionPicker or TransactionEditTask. Every other mode treats the adapter as a RecordAdapter
 * and starts ViewTransactionActivity for that row.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.account.TransactionEditTask;
import app.account.TransactionPicker;
import app.adapter.RecordAdapter;
import app.callbacks.HeaderModel;
import app.ui.IconPickerAdapter;
import money.manager.budget.flivion.ViewTransactionActivity;

/**
 * Runs a row click after its press delay. Modes 1 and 2 close the category picker and open the
 * sub-category picker on the add and view screens; mode 5 opens the tapped transaction.
 */
public final class DelayedAction implements Runnable {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int mode;

    public DelayedAction(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                IconPickerAdapter picker = (IconPickerAdapter) adapter;
                // The picker dialog closes before the next dialog is asked for.
                picker.dialog.dismiss();
                ((TransactionPicker) picker.callback).showSubCategoryDialog(position, picker.editable, picker.showColor);
                return;
            }
            case 2: {
                IconPickerAdapter picker = (IconPickerAdapter) adapter;
                picker.dialog.dismiss();
                ((TransactionEditTask) picker.callback).showSubCategoryPicker(position, picker.editable, picker.showColor);
                return;
            }
            // Reached by any mode besides 1 and 2, not only 5; the owner must be a Context and the
            // row must be a HeaderModel.
            default: {
                RecordAdapter records = (RecordAdapter) adapter;
                HeaderModel item = (HeaderModel) records.items.get(position);
                Context context = (Context) records.owner;
                Intent intent = new Intent(context, ViewTransactionActivity.class);
                intent.putExtra("transactionID", item.id);
                intent.putExtra("type", item.type);
                context.startActivity(intent);
                return;
            }
        }
    }
}
