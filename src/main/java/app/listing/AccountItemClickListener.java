/*
 * Handles taps on an account row. Modes 0 and 1 play the button animation and, 100 ms later, run
 * an AccountDelayedTask; mode 0 passes mode 1 and mode 1 passes mode 0. Any other mode opens
 * EditSubAccountActivity with the account's id, name and icon id as extras.
 */
package app.listing;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import money.manager.budget.flivion.EditSubAccountActivity;
import money.manager.budget.flivion.R;

public final class AccountItemClickListener implements View.OnClickListener {

    public final AccountAdapter adapter;
    public final int position;
    public final int iconRes;
    public final int mode;

    public AccountItemClickListener(AccountAdapter adapter, int position, int iconRes, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.iconRes = iconRes;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                v.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.button_animation));
                // The no-argument Handler binds to the calling thread's looper, which is the UI
                // thread for click callbacks.
                Handler handler = new Handler();
                // The 100 ms delay lets the press animation play before the task runs.
                handler.postDelayed(new AccountDelayedTask(adapter, position, iconRes, 1), 100);
            }
            case 1 -> {
                v.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.button_animation));
                Handler handler = new Handler();
                handler.postDelayed(new AccountDelayedTask(adapter, position, iconRes, 0), 100);
            }
            default -> {
                Intent intent = new Intent(adapter.context, EditSubAccountActivity.class);
                // Id and name are read from adapter.accounts at click time, using the position
                // captured at bind time.
                intent.putExtra("accID", adapter.accounts.get(position).id);
                intent.putExtra("accountName", adapter.accounts.get(position).name);
                intent.putExtra("icon", iconRes);
                adapter.context.startActivity(intent);
            }
        }
    }
}
