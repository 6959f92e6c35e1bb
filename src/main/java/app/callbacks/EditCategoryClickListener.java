/*
 * Click handler for the category editor. Type 0 animates the view and runs DispatchTask action 4
 * on the main thread after 100 ms. Other types show the icon picker for a new CategoryItem in the
 * activity's current colour.
 */
package app.callbacks;

import money.manager.budget.flivion.R;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.tasks.DispatchTask;
import app.model.CategoryItem;
import money.manager.budget.flivion.EditCategoryActivity;

public final class EditCategoryClickListener implements View.OnClickListener {
	public final EditCategoryActivity activity;
	public final int type;

	public EditCategoryClickListener(EditCategoryActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				view.startAnimation(AnimationUtils.loadAnimation(activity.activity, R.anim.button_animation));
				Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new DispatchTask(activity, 4), 100);
				break;

			default:
				// activity.color is read at click time, so the picker uses whatever colour the
				// activity holds then.
				activity.presenter.showCategoryIcon(new CategoryItem(), null, activity.color, true);
				break;
		}
	}
}
