/*
 * Carries the loader, category, icon view and color captured at click time until
 * IconClickListener's delay ends, then asks the loader to show the category icon.
 */
package app.account;

import android.widget.ImageView;

import app.model.CategoryItem;

/**
 * Runs after the click delay. Both modes call showCategoryIcon with isInserted false, which posts
 * a PickerDialogTask to the main looper.
 */
public final class IconDelayTask implements Runnable
{
    public final int mode;
    public final DataLoader   loader;
    public final CategoryItem        category;
    public final ImageView     icon;
    public final int           color;
    /**
     * Stores every argument as given, so the same category, icon and color reach showCategoryIcon
     * unchanged.
     */
    public IconDelayTask(DataLoader loader, CategoryItem category, ImageView icon, int color, int mode)
    {
        this.mode     = mode;
        this.loader   = loader;
        this.category = category;
        this.icon     = icon;
        this.color = color;
    }

    @Override
    public void run()
    {
        switch(this.mode)
        {
            case 0 :

                this.loader.showCategoryIcon(this.category, this.icon, this.color, false);

                break;

            default :

                this.loader.showCategoryIcon(this.category, this.icon, this.color, false);

                break;
        }
    }
}
