/*
 * Handles every tappable control on the add-transaction screen through one listener class, with an
 * integer mode picked at construction choosing the action. Some modes play the shared button_click
 * animation and then post a DeferredActionRunnable with their own code, so the action starts after
 * the animation has begun. Modes 2 to 4 switch the screen between three transaction types, keeping
 * activity.transactionType, the colored type card and the save-button tint in step. The remaining
 * modes open time and date pickers, or a full-screen image dialog wired to further callbacks.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.Calendar;
import java.util.TimeZone;

import money.manager.budget.flivion.AddTransactionActivity;
import money.manager.budget.flivion.R;

/**
 * One instance is made per control, and the mode given to the constructor fixes which branch of
 * onClick that control runs for its whole life.
 */
public final class AddTransactionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; values with no case of their own, such as 8 or -1, fall to the
     * image dialog.
     */
    public final int mode;

    public final AddTransactionActivity activity;

    public AddTransactionClickListener(AddTransactionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Reads and writes activity fields without locking, which relies on click callbacks running on
     * the main thread.
     */
    @Override
    public final void onClick(final View view) {
        final AddTransactionActivity activity = this.activity;
        switch (this.mode) {
            case 7:
                final Animation calculatorAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.button_click);
                view.startAnimation(calculatorAnimation);
                // The 100 ms delay lets the click animation start before the deferred action runs;
                // mode 7 posts code 0 to the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DeferredActionRunnable(activity, 0), 100L);
                break;
            case 0:
                final Animation imageAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.button_click);
                view.startAnimation(imageAnimation);
                // Same pattern as mode 7, but it posts code 1.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DeferredActionRunnable(activity, 1), 100L);
                break;
            case 1:
                final Animation closeAnimation = AnimationUtils.loadAnimation(activity.activity, R.anim.button_click);
                view.startAnimation(closeAnimation);
                // Uses a shorter 60 ms delay with code 2. The no-argument Handler binds to the
                // looper of the calling thread, which for a click is the main thread.
                new Handler().postDelayed(new DeferredActionRunnable(activity, 2), 60L);
                break;
            case 2:
                // The guard makes re-tapping the current type do nothing, so the fields a user has
                // filled are cleared only on a real change of type.
                if (activity.transactionType != 0) {
                    activity.binding.incomeExpenseLayout.setVisibility(View.VISIBLE);
                    activity.binding.transferLayout.setVisibility(View.GONE);
                    activity.binding.cardSecond.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.green));
                    activity.binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.activity, R.color.green));
                    // Clears the income/expense inputs and the shared amount and title, so values
                    // typed for the old type are not carried over.
                    activity.binding.categoryText.setText("");
                    activity.binding.accountText.setText("");
                    activity.binding.subCategoryInput.setText("");
                    activity.binding.subAccountInput.setText("");
                    activity.binding.amountInput.setText("");
                    activity.binding.titleEdit.setText("");
                    // Type 1 highlights cardFirst and type 2 highlights cardThird, so the card of
                    // the previous type is reset to transparent; afterwards only cardSecond, the
                    // card for type 0, stays green.
                    if (activity.transactionType == 1) {
                        activity.binding.cardFirst.setCardBackgroundColor(ContextCompat.getColor(activity.activity,
                                R.color.transparent));
                    } else if (activity.transactionType == 2) {
                        activity.binding.cardThird.setCardBackgroundColor(ContextCompat.getColor(activity.activity,
                                R.color.transparent));
                    }
                    // The type is recorded last because the checks above compare against the
                    // previous type.
                    activity.transactionType = 0;
                }
                break;
            case 3:
                // This branch mirrors mode 2 for type 1, using a red cardFirst and save tint. For
                // example, coming from type 2, cardThird goes transparent and transactionType
                // becomes 1.
                if (activity.transactionType != 1) {
                    activity.binding.incomeExpenseLayout.setVisibility(View.VISIBLE);
                    activity.binding.transferLayout.setVisibility(View.GONE);
                    activity.binding.cardFirst.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.red));
                    activity.binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.activity, R.color.red));
                    activity.binding.categoryText.setText("");
                    activity.binding.accountText.setText("");
                    activity.binding.subCategoryInput.setText("");
                    activity.binding.subAccountInput.setText("");
                    activity.binding.amountInput.setText("");
                    activity.binding.titleEdit.setText("");
                    if (activity.transactionType == 0) {
                        activity.binding.cardSecond.setCardBackgroundColor(ContextCompat.getColor(activity.activity,
                                R.color.transparent));
                    } else if (activity.transactionType == 2) {
                        activity.binding.cardThird.setCardBackgroundColor(ContextCompat.getColor(activity.activity,
                                R.color.transparent));
                    }
                    activity.transactionType = 1;
                }
                break;
            case 4:
                if (activity.transactionType != 2) {
                    // Transfer swaps the layouts the other way and clears the from/to account
                    // fields instead of the category and account fields, which stay hidden while
                    // type 2 is shown.
                    activity.binding.incomeExpenseLayout.setVisibility(View.GONE);
                    activity.binding.transferLayout.setVisibility(View.VISIBLE);
                    activity.binding.fromAccountInput.setText("");
                    activity.binding.toAccountInput.setText("");
                    activity.binding.fromSubAccountInput.setText("");
                    activity.binding.toSubAccountInput.setText("");
                    activity.binding.amountInput.setText("");
                    activity.binding.titleEdit.setText("");
                    activity.binding.cardThird.setCardBackgroundColor(ContextCompat.getColor(activity.activity, R.color.yellow));
                    activity.binding.saveButton.setBackgroundTintList(ContextCompat.getColorStateList(activity.activity, R.color.yellow));
                    if (activity.transactionType == 1) {
                        activity.binding.cardFirst.setCardBackgroundColor(ContextCompat.getColor(activity.activity,
                                R.color.transparent));
                    } else if (activity.transactionType == 0) {
                        activity.binding.cardSecond.setCardBackgroundColor(ContextCompat.getColor(activity.activity,
                                R.color.transparent));
                    }
                    activity.transactionType = 2;
                }
                break;
            case 6:
                int defaultId = AddTransactionActivity.DEFAULT_ID;
                TimePickerDialog timePicker;
                // Opens at the current hour and minute in 24-hour view; the chosen time goes to
                // TransactionTimeSetListener with code 0.
                timePicker = new TimePickerDialog(activity.activity,
                        new TransactionTimeSetListener(activity, 0), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
                timePicker.setTitle("Select Time");
                timePicker.show();
                break;
            case 5:
                int defaultId2 = AddTransactionActivity.DEFAULT_ID;
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                // Calendar months are zero-based, as DatePickerDialog expects, so MONTH is passed
                // unchanged; the picked date goes to DateSetListener with code 0.
                new DatePickerDialog(activity.activity, new DateSetListener(activity, 0), calendar.get(Calendar.YEAR),
                        (calendar.get(Calendar.MONTH)),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            default:
                // Full-screen preview of the attached image.
                int defaultId3 = AddTransactionActivity.DEFAULT_ID;
                Dialog imagePickerDialog = new Dialog(activity.activity);
                imagePickerDialog.setContentView(R.layout.image_picker);
                // Sizing the window to the screen and giving it a transparent background lets the
                // image_picker layout fill the display without the default dialog frame.
                imagePickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imagePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back or a tap outside also dismisses the preview.
                imagePickerDialog.setCancelable(true);

                // The photo_view element must be a PhotoView, because the view is cast before
                // selectedBitmap is set on it.
                View photoView = imagePickerDialog.findViewById(R.id.photo_view);
                ((PhotoView) photoView).setImageBitmap(activity.selectedBitmap);

                View closeButton = imagePickerDialog.findViewById(R.id.close_button);
                // The close button gets a CloseDialogClickListener that holds this dialog.
                closeButton.setOnClickListener(new CloseDialogClickListener(imagePickerDialog, 0));

                View removeImageButton = imagePickerDialog.findViewById(R.id.slotsBtn);
                // The slotsBtn button gets a GenericClickListener with code 0, the activity and
                // this dialog.
                removeImageButton.setOnClickListener(new GenericClickListener(0, activity, imagePickerDialog));

                imagePickerDialog.show();
                break;
        }
    }
}
