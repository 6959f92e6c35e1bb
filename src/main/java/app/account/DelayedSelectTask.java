/*
 * The deferred step of the title click: when its Handler runs it, it calls showAccountIcon on the
 * owner with the stored account, icon and color, always passing false.
 */
package app.account;

import app.model.Account;

import android.widget.ImageView;

public final class DelayedSelectTask implements Runnable {

    public final Account account;
    public final ImageView icon;
    public final int color;
    public final int mode;
    public final DataLoader owner;

    public DelayedSelectTask(DataLoader owner, Account account, ImageView icon, int color, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.account = account;
        this.icon = icon;
        this.color = color;
    }

    @Override
    public final void run() {
        // Both modes make the same call, so the mode value does not change what happens here.
        switch (this.mode) {
            case 0:
                //  mode = 0
                this.owner.showAccountIcon(this.account, this.icon, this.color, false);
                return;
            default:
                // mode = 1
                this.owner.showAccountIcon(this.account, this.icon, this.color, false);
        }
    }
}
