package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the 25 views of an edit-form layout. Every field is final and set once.
 */
public abstract class EditFormBindingBase extends ViewDataBinding {
    public final TextView counterText;
    public final TextInputEditText addressInput;
    public final ImageView addressIcon;
    public final TextInputEditText titleEdit;
    public final ImageView cityIcon;
    public final TextInputEditText companyInput;
    public final TextInputEditText confirmPasswordInput;
    public final AppCompatButton saveButton;
    public final ImageView emailClearIcon;
    public final TextInputEditText emailInput;
    public final TextInputEditText jobTitleInput;
    public final TextInputEditText nameInput;
    public final ImageView nameClearIcon;
    public final LinearLayout optionsLayout;
    public final TextInputEditText passwordInput;
    public final ImageView passwordIcon;
    public final ImageView phoneIcon;
    public final TextInputEditText phoneInput;
    public final ShapeableImageView photoImage;
    public final TextInputEditText referralInput;
    public final LinearLayout sublayoutBottom;
    public final LinearLayout sublayoutTop;
    public final TextView statusText;
    public final TextInputEditText websiteInput;
    public final TextInputEditText zipInput;

    /**
     * Subclasses follow this parameter order, which differs from field declaration order. Twelve
     * parameters are TextInputEditText and six are ImageView, so a swapped pair still compiles and
     * binds the wrong view with no error.
     */
    public EditFormBindingBase(View view, TextInputEditText nameInput, TextInputEditText emailInput, ImageView nameClearIcon, ImageView emailClearIcon, ImageView passwordIcon, TextInputEditText passwordInput, LinearLayout optionsLayout, TextInputEditText phoneInput, ImageView phoneIcon, ImageView addressIcon, TextInputEditText addressInput, ImageView cityIcon, TextInputEditText titleEdit, TextInputEditText zipInput, TextView statusText, ShapeableImageView photoImage, LinearLayout sublayoutTop, LinearLayout sublayoutBottom, AppCompatButton saveButton, TextInputEditText confirmPasswordInput, TextInputEditText websiteInput, TextInputEditText companyInput, TextInputEditText jobTitleInput, TextInputEditText referralInput, TextView counterText) {
        super(null, view, 0);
        // Arguments are stored as given, with no null check.
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameClearIcon = nameClearIcon;
        this.emailClearIcon = emailClearIcon;
        this.passwordIcon = passwordIcon;
        this.passwordInput = passwordInput;
        this.optionsLayout = optionsLayout;
        this.phoneInput = phoneInput;
        this.phoneIcon = phoneIcon;
        this.addressIcon = addressIcon;
        this.addressInput = addressInput;
        this.cityIcon = cityIcon;
        this.titleEdit = titleEdit;
        this.zipInput = zipInput;
        this.statusText = statusText;
        this.photoImage = photoImage;
        this.sublayoutTop = sublayoutTop;
        this.sublayoutBottom = sublayoutBottom;
        this.saveButton = saveButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.websiteInput = websiteInput;
        this.companyInput = companyInput;
        this.jobTitleInput = jobTitleInput;
        this.referralInput = referralInput;
        this.counterText = counterText;
    }
}
