/*
 * Runs after the press delay and posts a CategoryDialogTask to the main looper for the category at
 * position, passing along the adapter's presenter and type. Mode 0 uses the (presenter, iconRes,
 * type, category) argument order, and any other mode uses (presenter, category, iconRes, type).
 */
package app.listing;

import app.account.CategoryDialogTask;

import android.os.Handler;
import android.os.Looper;

import app.model.CategoryItem;

public final class CategoryDelayedTask implements Runnable {

    public final CategoryAdapter adapter;
    public final int position;
    public final int iconRes;
    public final int mode;

    public CategoryDelayedTask(CategoryAdapter adapter, int position, int iconRes, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.iconRes = iconRes;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                // Looked up at run time, so the list must still hold the tapped category at this
                // index.
                CategoryItem category = adapter.categories.get(position);
                new Handler(Looper.getMainLooper()).post(new CategoryDialogTask(adapter.presenter, iconRes, adapter.type, category));
            }
            default -> {
                CategoryItem category = adapter.categories.get(position);
                new Handler(Looper.getMainLooper()).post(new CategoryDialogTask(adapter.presenter, category, iconRes, adapter.type));
            }
        }
    }
}
