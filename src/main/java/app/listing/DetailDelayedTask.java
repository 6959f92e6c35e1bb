/*
 * After the press delay, looks up the ChoiceItem at position and posts a SubCategoryDialogTask to
 * the main looper, with adapter.hostOrDialog as its SubItemLoader. The mode is passed through
 * unchanged: 0 stays 0 and any other value becomes 1.
 */
package app.listing;

import app.account.SubCategoryDialogTask;
import app.account.SubItemLoader;

import app.ui.ItemAdapter;

import android.os.Handler;
import android.os.Looper;

import app.model.ChoiceItem;

public final class DetailDelayedTask implements Runnable {

    public final ItemAdapter adapter;
    public final int position;
    public final int mode;

    public DetailDelayedTask(ItemAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // Both casts throw ClassCastException if items holds another type at this position
                // or hostOrDialog is not a SubItemLoader.
                ChoiceItem item = (ChoiceItem) adapter.items.get(position);
                SubItemLoader loader = (SubItemLoader) adapter.hostOrDialog;
                // The main-looper post keeps the dialog task on the UI thread.
                new Handler(Looper.getMainLooper()).post(new SubCategoryDialogTask(loader, item, 0));
            }
            default -> {
                ChoiceItem item = (ChoiceItem) adapter.items.get(position);
                SubItemLoader loader = (SubItemLoader) adapter.hostOrDialog;
                new Handler(Looper.getMainLooper()).post(new SubCategoryDialogTask(loader, item, 1));
            }
        }
    }
}
