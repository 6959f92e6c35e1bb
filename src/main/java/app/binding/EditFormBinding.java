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
 * layouts, an avatar and one button.
 */
public abstract class EditFormBinding extends androidx.databinding.ViewDataBinding {

    public final TextInputEditText accountText;
    public final TextInputEditText fromAccountInput;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final TextInputEditText toAccountInput;
    public final LinearLayout layoutFirst;
    public final TextInputEditText amountInput;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final TextInputEditText categoryText;
    public final ImageView iconSixth;
    public final TextInputEditText titleEdit;
    public final TextInputEditText inputSeventh;
    public final CardView cardFirst;
    public final ShapeableImageView avatar;
    public final CardView cardSecond;
    public final LinearLayout incomeExpenseLayout;
    public final LinearLayout transferLayout;
    public final AppCompatButton saveButton;
    public final TextInputEditText inputEighth;
    public final TextInputEditText inputNinth;
    public final TextInputEditText inputTenth;
    public final TextInputEditText inputEleventh;
    public final TextInputEditText inputTwelfth;
    public final CardView cardThird;

    /**
     * Twelve TextInputEditText parameters share one type, so a reordered name or email argument
     * compiles but binds a different input. avatar is a ShapeableImageView, which is also an
     * ImageView, so it could land in an icon slot without a compile error. Keep this list in step
     * with the subclass call.
     */
    public EditFormBinding(View view,
                           TextInputEditText accountText,
                           TextInputEditText fromAccountInput,
                           ImageView iconFirst,
                           ImageView iconSecond,
                           ImageView iconThird,
                           TextInputEditText toAccountInput,
                           LinearLayout layoutFirst,
                           TextInputEditText amountInput,
                           ImageView iconFourth,
                           ImageView iconFifth,
                           TextInputEditText categoryText,
                           ImageView iconSixth,
                           TextInputEditText titleEdit,
                           TextInputEditText inputSeventh,
                           CardView cardFirst,
                           ShapeableImageView avatar,
                           CardView cardSecond,
                           LinearLayout incomeExpenseLayout,
                           LinearLayout transferLayout,
                           AppCompatButton saveButton,
                           TextInputEditText inputEighth,
                           TextInputEditText inputNinth,
                           TextInputEditText inputTenth,
                           TextInputEditText inputEleventh,
                           TextInputEditText inputTwelfth,
                           CardView cardThird) {
        // Arguments are stored as given, with no null check. Fields stay unset while the
        // superclass constructor runs.
        super(null, view, 0);

        this.accountText = accountText;
        this.fromAccountInput = fromAccountInput;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.toAccountInput = toAccountInput;
        this.layoutFirst = layoutFirst;
        this.amountInput = amountInput;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.categoryText = categoryText;
        this.iconSixth = iconSixth;
        this.titleEdit = titleEdit;
        this.inputSeventh = inputSeventh;
        this.cardFirst = cardFirst;
        this.avatar = avatar;
        this.cardSecond = cardSecond;
        this.incomeExpenseLayout = incomeExpenseLayout;
        this.transferLayout = transferLayout;
        this.saveButton = saveButton;
        this.inputEighth = inputEighth;
        this.inputNinth = inputNinth;
        this.inputTenth = inputTenth;
        this.inputEleventh = inputEleventh;
        this.inputTwelfth = inputTwelfth;
        this.cardThird = cardThird;
    }
}
