/*
 * Looks up the SelectableItem at position when run and posts a SubAccountDialogTask to the main
 * looper, with adapter.hostOrDialog as the loader. Mode 0 passes 0 and any other mode passes 1. It
 * is reached from SummaryClickListener, which flips its own mode first.
 */
package app.listing;

import app.account.SubAccountDialogTask;
import app.account.SubItemLoader;

import app.ui.ItemAdapter;

import android.os.Handler;
import android.os.Looper;

import app.model.SelectableItem;

/**
 * Runs after the press delay. items must hold a SelectableItem at this position and dialog must be a
 * SubItemLoader, or the casts throw.
 */
public final class SummaryDelayedTask implements Runnable {

    public final ItemAdapter adapter;
    public final int position;
    public final int mode;

    public SummaryDelayedTask(ItemAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // Read at run time, 100 ms after the tap, so position must still index the tapped
                // entry.
                SelectableItem item = (SelectableItem) adapter.items.get(position);
                SubItemLoader loader = (SubItemLoader) adapter.hostOrDialog;
                // Posting through a main-looper Handler runs the dialog task on the UI thread,
                // even if run() is called from elsewhere.
                new Handler(Looper.getMainLooper()).post(new SubAccountDialogTask(loader, item, 0));
            }
            default -> {
                SelectableItem item = (SelectableItem) adapter.items.get(position);
                SubItemLoader loader = (SubItemLoader) adapter.hostOrDialog;
                new Handler(Looper.getMainLooper()).post(new SubAccountDialogTask(loader, item, 1));
            }
        }
    }
}
