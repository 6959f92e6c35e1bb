/*
 * Runs after a row button's press delay and posts an AccountDialogTask to the main looper for the
 * account at position. Mode 0 uses the (presenter, account, iconRes) constructor, and any other
 * mode uses (presenter, iconRes, account, 1).
 */
package app.listing;

import app.account.AccountDialogTask;

import android.os.Handler;
import android.os.Looper;

import app.model.Account;

public final class AccountDelayedTask implements Runnable {

    public final AccountAdapter adapter;
    public final int position;
    public final int iconRes;
    public final int mode;

    public AccountDelayedTask(AccountAdapter adapter, int position, int iconRes, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.iconRes = iconRes;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // The account is looked up when the task runs, not when the row was bound, so
                // position must still index the same entry.
                Account account = adapter.accounts.get(position);
                // Posting to the main looper makes the dialog task run on the UI thread, whatever
                // thread calls run().
                new Handler(Looper.getMainLooper()).post(new AccountDialogTask(adapter.presenter, account, iconRes));
            }
            default -> {
                Account account = adapter.accounts.get(position);
                new Handler(Looper.getMainLooper()).post(new AccountDialogTask(adapter.presenter, iconRes, account, 1));
            }
        }
    }
}
