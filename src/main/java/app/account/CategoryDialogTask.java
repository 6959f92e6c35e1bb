/*
 * Builds and shows one of two category dialogs when run: a details dialog with the category's
 * name, icon and sub-category count, or a bottom-sheet editor for its name and monthly budget. The
 * constructor chosen fixes which one, since the two constructors differ only in argument order and
 * the mode they set. Income categories get the income colour on the icon circle, and in the editor
 * also on the icon label and save button. The click listeners attached here receive the owner,
 * dialog and category, and they do the closing, action, icon picking and saving.
 */
package app.account;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callbacks.ActionClickListener;
import app.callbacks.CloseDialogClickListener;
import app.model.CategoryItem;
import money.manager.budget.flivion.R;

public final class CategoryDialogTask implements Runnable {
    /**
     * 0 selects the details dialog and 1 the edit sheet; run sends every value other than 0 to the
     * edit sheet.
     */
    public final int mode;
    public final int iconRes;
    public final DataLoader owner;
    public final CategoryItem item;
    public final String type;

    /**
     * The argument order (owner, icon, type, item) sets mode 1, the edit sheet, while the order
     * (owner, item, icon, type) below sets mode 0.
     */
    public CategoryDialogTask(DataLoader owner, int iconRes, String type, CategoryItem item) {
        this.mode = 1;
        this.owner = owner;
        this.iconRes = iconRes;
        this.type = type;
        this.item = item;
    }

    public CategoryDialogTask(DataLoader owner, CategoryItem item, int iconRes, String type) {
        this.mode = 0;
        this.owner = owner;
        this.item = item;
        this.iconRes = iconRes;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Details dialog of a category
                DataLoader loader = this.owner;
                CategoryItem category = this.item;
                int icon = this.iconRes;
                String categoryType = this.type;
                Dialog dialog = new Dialog(loader.context);
                dialog.setContentView(2131558493);
                // A transparent ColorDrawable replaces the window's default background, and a
                // layout of -1 by -2 makes the dialog match the screen width and wrap its content
                // height.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(-1, -2);
                dialog.setCancelable(true);
                TextView titleView = dialog.findViewById(R.id.title);
                ImageView iconView = dialog.findViewById(2131362142);
                TextView countView = dialog.findViewById(2131362449);
                titleView.setText(category.name);
                // The count is the size of the category's sub-category list at run time, so three
                // entries give "Sub Categories (3)".
                countView.setText("Sub Categories (" + category.subCategories.size() + ")");
                iconView.setImageResource(icon);
                // Only the exact string "income" recolours the circle, and any other type keeps
                // the layout's colour; type must be non-null, since equals is called on it.
                if (categoryType.equals("income")) {
                    CircleImageView circle = dialog.findViewById(2131362140);
                    circle.setImageDrawable(new ColorDrawable(ContextCompat.getColor(loader.context, R.color.incomeColor)));
                }

                dialog.findViewById(2131361978).setOnClickListener(new CloseDialogClickListener(dialog, 5));
                dialog.findViewById(2131362047).setOnClickListener(new ActionClickListener(loader, dialog, category, 2));
                dialog.show();
                return;
            }
            default: {
                // Edit dialog of a category
                DataLoader loader = this.owner;
                int icon = this.iconRes;
                CategoryItem category = this.item;
                String categoryType = this.type;
                BottomSheetDialog sheet = new BottomSheetDialog(loader.context);
                sheet.setContentView(2131558459);
                TextView iconLabel = sheet.findViewById(2131361994);
                Button saveButton = sheet.findViewById(R.id.save_button);
                ImageView iconView = sheet.findViewById(2131362142);
                TextInputEditText nameInput = sheet.findViewById(2131362267);
                TextInputEditText budgetInput = sheet.findViewById(2131361929);
                iconView.setImageResource(icon);
                // The colour starts as the expense colour and switches to the income colour below,
                // and the same value goes to the icon listener, so the icon choice matches the
                // category type.
                int color = ContextCompat.getColor(loader.context, R.color.expenseColor);
                if (categoryType.equals("income")) {
                    color = ContextCompat.getColor(loader.context, R.color.incomeColor);
                    // For income, this view is hidden (8 is GONE), and the circle, icon label and
                    // save button take the income colour.
                    sheet.findViewById(2131361930).setVisibility(8);
                    CircleImageView circle = sheet.findViewById(2131362140);
                    circle.setImageDrawable(new ColorDrawable(color));
                    iconLabel.setTextColor(color);
                    saveButton.setBackgroundTintList(ContextCompat.getColorStateList(loader.context, R.color.incomeColor));
                }

                nameInput.setText(category.name);
                // The budget is shown in the default string form that String.valueOf gives it.
                budgetInput.setText(String.valueOf(category.monthlyBudget));
                iconLabel.setOnClickListener(new IconClickListener(loader, category, iconView, color, 0));
                saveButton.setOnClickListener(new CategorySaveListener(loader, nameInput, saveButton, category, budgetInput, sheet, 0));
                sheet.show();
            }
        }
    }
}
