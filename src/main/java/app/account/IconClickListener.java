/*
 * Plays the button animation on the tapped view and, 100 ms later, runs an IconDelayTask for the
 * held category, icon view and color. The two modes differ only in the mode number passed on.
 */
package app.account;

import money.manager.budget.flivion.R;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.model.CategoryItem;

public final class IconClickListener implements View.OnClickListener
{
    public final int mode;
    public final DataLoader    loader;
    public final CategoryItem    category;
    public final ImageView     icon;
    public final int           color;

    public IconClickListener(DataLoader loader, CategoryItem category, ImageView icon, int color, int mode)
    {
        this.mode = mode;
        this.loader   = loader;
        this.category = category;
        this.icon     = icon;
        this.color = color;
    }

    @Override
    public void onClick(View v)
    {
        switch(this.mode)
        {
            case 0 :

                DataLoader    loader    = this.loader;
                // The animation resource is loaded through the loader's context.
                Animation animation     = AnimationUtils.loadAnimation(loader.context, R.anim.button_animation);

                v.startAnimation(animation);

                // new Handler() binds to the current thread's looper, so the task runs on the
                // thread that handled the click, 100 ms after the animation starts.
                new Handler().postDelayed(new IconDelayTask(loader, this.category, this.icon, this.color, 0), 100);

                break;

            default :

                DataLoader loader1 = this.loader;
                Animation animation2  = AnimationUtils.loadAnimation(loader1.context, R.anim.button_animation);

                v.startAnimation(animation2);

                new Handler().postDelayed(new IconDelayTask(loader1, this.category, this.icon, this.color, 1), 100);

                break;
        }
    }
}
