/*
 * A single click handler serves many screens, and type decides both how target is cast and what
 * runs. Most button types animate a view and then post a DispatchTask, PickerTask or
 * TabRefreshTask to the main looper after 100 ms. Types 2 and 4 post their task at once, with no
 * animation. Types 9, 10 and the default handle text-field end icons: clearing the text, opening a
 * dropdown, and toggling password visibility. A type of 8 falls through to the default, which
 * casts target to PasswordToggle.
 */
package app.callbacks;

import money.manager.budget.flivion.R;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.account.SubItemLoader;
import app.settings.OverviewFragment;
import app.settings.PeriodFilterFragment;
import app.settings.PickerTask;
import app.settings.TabRefreshTask;
import app.settings.TabSelectionListener;
import app.tasks.DispatchTask;
import money.manager.budget.flivion.BuyPremiumActivity;
import money.manager.budget.flivion.EditSubAccountActivity;
import money.manager.budget.flivion.EditSubCategoryActivity;
import money.manager.budget.flivion.ViewAccountActivity;
import textfield.ClearTextEndIcon;
import textfield.DropdownEndIcon;
import textfield.PasswordToggle;

public final class MultiClickListener implements View.OnClickListener {

	public final int type;
	/**
	 * Cast according to type, so an object of the wrong class fails with ClassCastException when
	 * clicked.
	 */
	public final Object target;

	public MultiClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0:
				BuyPremiumActivity buyPremiumActivity = (BuyPremiumActivity) target;

				// This type animates the dialog buttons view rather than the clicked view v.
				buyPremiumActivity.binding.dialogBtns.startAnimation(AnimationUtils.loadAnimation(buyPremiumActivity, R.anim.button_animation));

				Handler handler = new Handler(Looper.getMainLooper());

				handler.postDelayed(new DispatchTask(buyPremiumActivity, 2), 100);
				break;
			case 1:
				EditSubAccountActivity editSubAccountActivity = (EditSubAccountActivity) target;
				v.startAnimation(AnimationUtils.loadAnimation(editSubAccountActivity, R.anim.button_animation));
				new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(editSubAccountActivity, 5), 100);
				break;

			case 2:
				SubItemLoader subItemLoader = (SubItemLoader) target;
				// Actions 20 here and 21 in type 4 target the same loader class and are posted
				// immediately, not delayed.
				new Handler(Looper.getMainLooper()).post(new DispatchTask(subItemLoader, 20));
				break;

			case 3:
				EditSubCategoryActivity editSubCategoryActivity = (EditSubCategoryActivity) target;

				v.startAnimation(AnimationUtils.loadAnimation(editSubCategoryActivity, R.anim.button_animation));

				Handler editSubCategoryHandler = new Handler(Looper.getMainLooper());

				editSubCategoryHandler.postDelayed(new DispatchTask(editSubCategoryActivity, 6), 100);
				break;

			case 4:
				SubItemLoader loader = (SubItemLoader) target;
				new Handler(Looper.getMainLooper()).post(new DispatchTask(loader, 21));
				break;

			case 5:
				ViewAccountActivity viewAccountActivity = (ViewAccountActivity) target;

				v.startAnimation(AnimationUtils.loadAnimation(viewAccountActivity.accountActivity, R.anim.button_animation));

				Handler viewAccountHandler = new Handler(Looper.getMainLooper());

				viewAccountHandler.postDelayed(new DispatchTask(viewAccountActivity, 10), 100);
				break;

			case 6:
				OverviewFragment overviewFragment = (OverviewFragment) target;
				Handler overviewHandler = new Handler(Looper.getMainLooper());
				// The refresh goes through the fragment's loader, using PickerTask mode 0.
				overviewHandler.postDelayed(new PickerTask(overviewFragment.loader, 0), 100);
				break;
			case 7:
				TabSelectionListener tabSelectionListener = (TabSelectionListener) target;
				// The animation context comes from the PeriodFilterFragment that the tab listener
				// wraps, so the listener's target must be that fragment.
				v.startAnimation(AnimationUtils.loadAnimation(((PeriodFilterFragment) tabSelectionListener.target).getContext(), R.anim.button_animation));
				new Handler(Looper.getMainLooper()).postDelayed(new TabRefreshTask(tabSelectionListener, 5), 100);
				break;

			case 9:
				ClearTextEndIcon controller = (ClearTextEndIcon) target;

				EditText searchEdit = controller.editText;

				if (searchEdit != null) {
					Editable text = searchEdit.getText();

					if (text != null) {
						// The existing Editable is cleared in place, and the icon state is then
						// refreshed to match the empty field.
						text.clear();
					}
					controller.refreshIconState();
				}
				break;
			case 10:
				DropdownEndIcon dropdownEndIcon = (DropdownEndIcon) target;
				dropdownEndIcon.onIconClick();
				break;
			default:
				final PasswordToggle passwordToggle = (PasswordToggle) target;
				TextView editText = passwordToggle.editText;
				if (editText != null) {
					// The selection end is saved so it can be restored after the transformation
					// changes. A negative value means there is no selection, and it is not
					// restored.
					final int selection = editText.getSelectionEnd();

					// A PasswordTransformationMethod means the text is hidden, so removing it
					// shows the text. Any other state hides the text.
					if (passwordToggle.editText != null && passwordToggle.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
						passwordToggle.editText.setTransformationMethod(null);
					} else {
						passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}

					if (selection >= 0) {
						passwordToggle.editText.setSelection(selection);
					}

					passwordToggle.refreshIconState();
				}
				break;
		}

	}
}
