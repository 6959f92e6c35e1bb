/*
 * Holds the 25 views of the form layout as public final fields, so callers reach them without
 * lookups. The subclass supplies each view already cast. This class passes a null binding
 * component and 0 observed fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EditFormBindingBase extends ViewDataBinding {
    /**
     * Fields are declared in a different order from the constructor parameters. Each is set once,
     * by name, in the constructor, so the declaration order has no effect.
     */
    public final TextView typeTitle;
    public final TextInputEditText categoryInput;
    public final ImageView addImageIcon;
    public final TextInputEditText noteInput;
    public final ImageView categoryIcon;
    public final TextInputEditText toSubAccountInput;
    public final TextInputEditText subAccountInput;
    public final AppCompatButton saveButton;
    public final ImageView fromAccountIcon;
    public final TextInputEditText fromAccountInput;
    public final TextInputEditText subCategoryInput;
    public final TextInputEditText accountInput;
    public final ImageView accountIcon;
    public final LinearLayout amountLayout;
    public final TextInputEditText toAccountInput;
    public final ImageView toAccountIcon;
    public final ImageView backButton;
    public final TextInputEditText amountInput;
    public final ShapeableImageView attachmentImage;
    public final TextInputEditText timeInput;
    public final LinearLayout transferLayout;
    public final LinearLayout entryLayout;
    public final TextView editButton;
    public final TextInputEditText fromSubAccountInput;
    public final TextInputEditText dateInput;

    /**
     * Arguments are matched by position. Twelve are TextInputEditText and six are ImageView, so
     * swapping two of the same type still compiles but binds the wrong view to a field. Callers
     * must follow this exact order.
     */
    public EditFormBindingBase(View view, TextInputEditText accountInput, TextInputEditText fromAccountInput, ImageView accountIcon, ImageView fromAccountIcon, ImageView toAccountIcon, TextInputEditText toAccountInput, LinearLayout amountLayout, TextInputEditText amountInput, ImageView backButton, ImageView addImageIcon, TextInputEditText categoryInput, ImageView categoryIcon, TextInputEditText noteInput, TextInputEditText dateInput, TextView editButton, ShapeableImageView attachmentImage, LinearLayout entryLayout, LinearLayout transferLayout, AppCompatButton saveButton, TextInputEditText subAccountInput, TextInputEditText fromSubAccountInput, TextInputEditText toSubAccountInput, TextInputEditText subCategoryInput, TextInputEditText timeInput, TextView typeTitle) {
        // Passes a null binding component and 0 locally observed fields. The subclass handles no
        // field changes to match.
        super(null, view, 0);
        // If mapBindings found no view for a slot, null arrives here and is stored without a
        // check, so callers cannot assume these fields are set.
        this.accountInput = accountInput;
        this.fromAccountInput = fromAccountInput;
        this.accountIcon = accountIcon;
        this.fromAccountIcon = fromAccountIcon;
        this.toAccountIcon = toAccountIcon;
        this.toAccountInput = toAccountInput;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.backButton = backButton;
        this.addImageIcon = addImageIcon;
        this.categoryInput = categoryInput;
        this.categoryIcon = categoryIcon;
        this.noteInput = noteInput;
        this.dateInput = dateInput;
        this.editButton = editButton;
        this.attachmentImage = attachmentImage;
        this.entryLayout = entryLayout;
        this.transferLayout = transferLayout;
        this.saveButton = saveButton;
        this.subAccountInput = subAccountInput;
        this.fromSubAccountInput = fromSubAccountInput;
        this.toSubAccountInput = toSubAccountInput;
        this.subCategoryInput = subCategoryInput;
        this.timeInput = timeInput;
        this.typeTitle = typeTitle;
    }
}
