/*
 * Exposes the views of an edit form with income/expense and transfer sections as final fields. A
 * subclass resolves each view from its layout and passes all twenty-six to the single constructor
 * in a fixed order; the constructor stores them and does nothing else, so nothing here reads input
 * text or changes what any view shows.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the edit form's view references: twelve text inputs, six icons, three cards, three linear
 * layouts, an attachment image and one button.
 */
public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * accountText, fromAccountInput and toAccountInput are all TextInputEditText, as are the
     * sub-account inputs below; only the constructor's argument order tells them apart.
     */
    public final TextInputEditText accountText;
    public final TextInputEditText fromAccountInput;
    public final ImageView accountIcon;
    public final ImageView fromAccountIcon;
    public final ImageView toAccountIcon;
    public final TextInputEditText toAccountInput;
    public final LinearLayout amountLayout;
    public final TextInputEditText amountInput;
    public final ImageView backButton;
    public final ImageView addImageIcon;
    public final TextInputEditText categoryText;
    public final ImageView categoryIcon;
    public final TextInputEditText titleEdit;
    public final TextInputEditText dateInput;
    public final CardView cardFirst;
    /**
     * Only this field is typed ShapeableImageView, so callers get its shape methods without a
     * cast; the other image fields are plain ImageViews.
     */
    public final ShapeableImageView attachmentImage;
    public final CardView cardSecond;
    /**
     * incomeExpenseLayout and transferLayout are both held at once; nothing here chooses which one
     * is visible.
     */
    public final LinearLayout incomeExpenseLayout;
    public final LinearLayout transferLayout;
    public final AppCompatButton saveButton;
    public final TextInputEditText subAccountInput;
    public final TextInputEditText fromSubAccountInput;
    public final TextInputEditText toSubAccountInput;
    public final TextInputEditText subCategoryInput;
    public final TextInputEditText timeInput;
    public final CardView cardThird;

    /**
     * Twelve TextInputEditText parameters share one type, so a reordered account argument
     * compiles but binds a different input. attachmentImage is a ShapeableImageView, which is also an
     * ImageView, so it could land in an icon slot without a compile error. Keep this list in step
     * with the subclass call.
     */
    public EditFormBinding(View view,
                           TextInputEditText accountText,
                           TextInputEditText fromAccountInput,
                           ImageView accountIcon,
                           ImageView fromAccountIcon,
                           ImageView toAccountIcon,
                           TextInputEditText toAccountInput,
                           LinearLayout amountLayout,
                           TextInputEditText amountInput,
                           ImageView backButton,
                           ImageView addImageIcon,
                           TextInputEditText categoryText,
                           ImageView categoryIcon,
                           TextInputEditText titleEdit,
                           TextInputEditText dateInput,
                           CardView cardFirst,
                           ShapeableImageView attachmentImage,
                           CardView cardSecond,
                           LinearLayout incomeExpenseLayout,
                           LinearLayout transferLayout,
                           AppCompatButton saveButton,
                           TextInputEditText subAccountInput,
                           TextInputEditText fromSubAccountInput,
                           TextInputEditText toSubAccountInput,
                           TextInputEditText subCategoryInput,
                           TextInputEditText timeInput,
                           CardView cardThird) {
        // No DataBindingComponent and zero observed fields are passed, so the base tracks no
        // observables for this class.
        super(null, view, 0);

        // Assignment order here is free, but parameter order is not: the subclass's positional
        // arguments alone decide which view each field gets. In EditProfileBinding, slot 26
        // becomes saveButton and slot 25 attachmentImage.
        this.accountText = accountText;
        this.fromAccountInput = fromAccountInput;
        this.accountIcon = accountIcon;
        this.fromAccountIcon = fromAccountIcon;
        this.toAccountIcon = toAccountIcon;
        this.toAccountInput = toAccountInput;
        this.amountLayout = amountLayout;
        this.amountInput = amountInput;
        this.backButton = backButton;
        this.addImageIcon = addImageIcon;
        this.categoryText = categoryText;
        this.categoryIcon = categoryIcon;
        this.titleEdit = titleEdit;
        this.dateInput = dateInput;
        this.cardFirst = cardFirst;
        this.attachmentImage = attachmentImage;
        this.cardSecond = cardSecond;
        this.incomeExpenseLayout = incomeExpenseLayout;
        this.transferLayout = transferLayout;
        this.saveButton = saveButton;
        this.subAccountInput = subAccountInput;
        this.fromSubAccountInput = fromSubAccountInput;
        this.toSubAccountInput = toSubAccountInput;
        this.subCategoryInput = subCategoryInput;
        this.timeInput = timeInput;
        this.cardThird = cardThird;
    }
}
