/*
 * Handles taps on a category row. Modes 0 and 1 play the button animation and, 100 ms later, run a
 * CategoryDelayedTask with the same mode. Any other mode opens EditSubCategoryActivity with the
 * category id, name, the adapter's type and the icon id.
 */
package app.listing;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import money.manager.budget.flivion.EditSubCategoryActivity;
import money.manager.budget.flivion.R;

public final class CategoryItemClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;
    public final int iconRes;
    public final int mode;

    public CategoryItemClickListener(CategoryAdapter adapter, int position, int iconRes, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.iconRes = iconRes;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                v.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.button_animation));
                // The no-argument Handler uses the calling thread's looper, which is the UI thread
                // inside onClick.
                Handler handler = new Handler();
                // The 100 ms delay lets the press animation play before the task runs.
                handler.postDelayed(new CategoryDelayedTask(adapter, position, iconRes, 0), 100);
            }
            case 1 -> {
                v.startAnimation(AnimationUtils.loadAnimation(adapter.context, R.anim.button_animation));
                Handler handler = new Handler();
                handler.postDelayed(new CategoryDelayedTask(adapter, position, iconRes, 1), 100);
            }
            default -> {
                Intent intent = new Intent(adapter.context, EditSubCategoryActivity.class);
                intent.putExtra("catID", adapter.categories.get(position).id);
                intent.putExtra("categoryName", adapter.categories.get(position).name);
                // Passing type on lets the opened activity receive the same category kind as this
                // adapter.
                intent.putExtra("type", adapter.type);
                intent.putExtra("icon", iconRes);
                adapter.context.startActivity(intent);
            }
        }
    }
}
