/*
 * Keeps six views as final fields assigned once by the constructor, among them a TextInputEditText
 * and a CircleImageView; every parameter has a distinct type, so the compiler rejects a reordered
 * call. The super call passes a local field count of 0, so no observable fields are tracked, and a
 * null argument is stored as null.
 */
package app.binding;

import android.view.View;

public abstract class ProfileEditBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.RelativeLayout backButton;
    public final android.widget.TextView titleText;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.ProgressBar loadingIndicator;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public ProfileEditBindingBase(View _root, android.widget.RelativeLayout backButton, android.widget.TextView titleText,
        com.google.android.material.textfield.TextInputEditText nameInput, de.hdodenhof.circleimageview.CircleImageView avatarImage,
        android.widget.ProgressBar loadingIndicator, androidx.appcompat.widget.AppCompatButton saveButton) {
        super(null, _root, 0);
        this.backButton = backButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.avatarImage = avatarImage;
        this.loadingIndicator = loadingIndicator;
        this.saveButton = saveButton;
    }
}
