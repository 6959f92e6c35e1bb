/*
 * Handles clicks on the transaction detail screen, with the action code set at construction
 * choosing one of thirteen jobs. Codes 0, 1, 8 and 10 play the button animation and then run a
 * ViewTransactionTask after a delay. Codes 2 to 7 open account or sub-account pickers of the
 * activity's presenter. Code 9 previews the attached image, code 11 opens a date picker, and any
 * other code opens a time picker whose result TransactionTimeSetListener code 1 writes back.
 */
package app.callbacks;

import money.manager.budget.flivion.R;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Calendar;
import java.util.TimeZone;

import money.manager.budget.flivion.ViewTransactionActivity;

public final class ViewTransactionClickListener implements View.OnClickListener {
    public final int action;
    public final ViewTransactionActivity activity;

    public ViewTransactionClickListener(ViewTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ViewTransactionActivity viewTransactionActivity = this.activity;
        switch (this.action) {
            case 0:
                view.startAnimation(AnimationUtils.loadAnimation(viewTransactionActivity.activity, R.anim.button_animation));
                // The delay lets the button animation begin before the task runs. Click codes map
                // to task codes out of order: 0 to 0, 8 to 1, 10 to 2 and 1 to 3. Only this one
                // uses the current thread's Handler and 60 ms; the others use the main looper and
                // 100 ms.
                new Handler().postDelayed(new ViewTransactionTask(viewTransactionActivity, 0), 60L);
                return;
            case 1:
                view.startAnimation(AnimationUtils.loadAnimation(viewTransactionActivity.activity, R.anim.button_animation));
                new Handler(Looper.getMainLooper()).postDelayed(new ViewTransactionTask(viewTransactionActivity, 3), 100L);
                return;
            case 2:
                // Code 2 always opens the account list. Code 3 does so only when the account field
                // is blank, and otherwise opens the sub-accounts of draft.accountIndex.
                viewTransactionActivity.presenter.showAccountDialog(false, false, false);
                return;
            case 3:
                if (viewTransactionActivity.binding.accountInput.getText().toString().trim().isEmpty()) {
                    viewTransactionActivity.presenter.showAccountDialog(false, false, false);
                } else {
                    viewTransactionActivity.presenter.showSubAccountDialog(viewTransactionActivity.draft.accountIndex, false, false, false);
                }
                return;
            case 4:
                // The second flag marks the from side and the third the to side, as on the add
                // screen; codes 6 and 7 add the blank-field fallback.
                viewTransactionActivity.presenter.showAccountDialog(false, true, false);
                return;
            case 5:
                viewTransactionActivity.presenter.showAccountDialog(false, false, true);
                return;
            case 6:
                if (viewTransactionActivity.binding.fromAccountInput.getText().toString().trim().isEmpty()) {
                    viewTransactionActivity.presenter.showAccountDialog(false, true, false);
                } else {
                    viewTransactionActivity.presenter.showSubAccountDialog(viewTransactionActivity.draft.fromAccount, false, true, false);
                }
                return;
            case 7:
                if (viewTransactionActivity.binding.toAccountInput.getText().toString().trim().isEmpty()) {
                    viewTransactionActivity.presenter.showAccountDialog(false, false, true);
                } else {
                    viewTransactionActivity.presenter.showSubAccountDialog(viewTransactionActivity.draft.toAccount, false, false, true);
                }
                return;
            case 8:
                view.startAnimation(AnimationUtils.loadAnimation(viewTransactionActivity.activity, R.anim.button_animation));
                new Handler(Looper.getMainLooper()).postDelayed(new ViewTransactionTask(viewTransactionActivity, 1), 100L);
                return;
            case 9: {
                // full-screen preview of the attached image
                Dialog dialog = new Dialog(viewTransactionActivity.activity);
                dialog.setContentView(R.layout.image_picker);
                // -1 is MATCH_PARENT for width and height, and ColorDrawable(0) makes the window
                // background transparent, so the preview fills the screen.
                dialog.getWindow().setLayout(-1, -1);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(true);
                PhotoView photoView = dialog.findViewById(R.id.photo_view);
                // An in-memory bitmap takes precedence over draft.photoUrl, which Glide loads
                // instead. With neither, the PhotoView stays empty. photoUrl must not be null
                // here, since isEmpty is called on it.
                Bitmap image = viewTransactionActivity.image;
                if (image != null) {
                    photoView.setImageBitmap(image);
                } else if (!viewTransactionActivity.draft.photoUrl.isEmpty()) {
                    Glide.with(viewTransactionActivity.activity).asDrawable().load(viewTransactionActivity.draft.photoUrl).into(photoView);
                }
                // The close button gets CloseDialogClickListener code 2, and slotsBtn gets
                // GenericClickListener code 4 with both the activity and this dialog.
                dialog.findViewById(R.id.close_button).setOnClickListener(new CloseDialogClickListener(dialog, 2));
                dialog.findViewById(R.id.slotsBtn).setOnClickListener(new GenericClickListener(4, viewTransactionActivity, dialog));
                dialog.show();
                return;
            }
            case 10:
                view.startAnimation(AnimationUtils.loadAnimation(viewTransactionActivity.activity, R.anim.button_animation));
                new Handler(Looper.getMainLooper()).postDelayed(new ViewTransactionTask(viewTransactionActivity, 2), 100L);
                return;
            case 11: {
                // The picker opens on today's date in the default zone, not on the transaction's
                // date. Its result goes to DateSetListener code 1.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                new DatePickerDialog(viewTransactionActivity.activity, new DateSetListener(viewTransactionActivity, 1), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            default: {
                // The last argument selects the 24-hour view, matching the HH:mm text written
                // back. The picker starts at the current hour and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(viewTransactionActivity.activity, new TransactionTimeSetListener(viewTransactionActivity, 1), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                return;
            }
        }
    }
}
