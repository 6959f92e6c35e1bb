/*
 * Click handler for the account editor. Type 0 animates the pressed view and then, after 100 ms,
 * runs DispatchTask action 3 on the main thread. Any other type shows the icon for a new, empty
 * Account in a fixed colour resource.
 */
package app.callbacks;

import money.manager.budget.flivion.R;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import app.tasks.DispatchTask;
import app.model.Account;
import money.manager.budget.flivion.EditAccountActivity;

public final class EditAccountClickListener implements View.OnClickListener {

	public final EditAccountActivity activity;
	public final int type;

	public EditAccountClickListener(EditAccountActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				view.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.button_animation));
				Handler handler = new Handler(Looper.getMainLooper());
				// The 100 ms delay lets the button animation start before the action runs.
				handler.postDelayed(new DispatchTask(activity, 3), 100);
				break;

			default:
				Account account = new Account();

				int color = ContextCompat.getColor(activity.activity, 2131100460);

				activity.presenter.showAccountIcon(account, null, color, true);
				break;
		}
	}
}
