/*
 * Lists accounts (type 0) or categories (any other type) as rows of icon and name, wiring each
 * row's container to an ItemClickListener with the resolved icon resource and the position. The
 * constructor sets only type. The caller must assign icons, items, listener and dialog before the
 * RecyclerView asks for a count or a row. ItemClickAction reads items, listener and dialog back
 * when it runs. items must hold Account objects for type 0 and CategoryItem objects otherwise.
 */
package budget.ui.list;

import app.account.DetailController;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.model.Account;
import app.model.CategoryItem;
import app.ui.ItemClickListener;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import money.manager.budget.flivion.R;

public final class IconPickerAdapter extends RecyclerView.Adapter {
    // 0 lists accounts, any other value lists categories
    public final int type;
    /**
     * Indexed by each item's iconPosition to get a drawable resource id.
     */
    public TypedArray icons;
    public ArrayList items;
    /**
     * ItemClickAction passes the chosen item to this through showAmountDialog() or
     * showBudgetDialog().
     */
    public DetailController listener;
    /**
     * ItemClickAction dismisses this after the controller call.
     */
    public BottomSheetDialog dialog;

    public IconPickerAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size; items must be assigned first, or this throws.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // type picks both the holder class and the item class, so it must match what
        // onCreateViewHolder() created and what items holds.
        switch (this.type) {
            case 0:
                IconRowHolder iconRowHolder = (IconRowHolder) holder;
                ArrayList accounts = this.items;
                int iconIndex = ((Account) accounts.get(position)).iconPosition;
                // getResourceId() falls back to 0 if the entry at iconPosition is not a resource.
                int resourceId = this.icons.getResourceId(iconIndex, 0);
                iconRowHolder.icon.setImageResource(resourceId);
                String accountName = ((Account) accounts.get(position)).name;
                iconRowHolder.title.setText(accountName);
                iconRowHolder.container.setOnClickListener(new ItemClickListener(this, resourceId, position, 4));
                break;
            default:
                CircleIconRowHolder circleIconRowHolder = (CircleIconRowHolder) holder;
                ArrayList categories = this.items;
                int iconIndex2 = ((CategoryItem) categories.get(position)).iconPosition;
                int resourceId2 = this.icons.getResourceId(iconIndex2, 0);
                circleIconRowHolder.icon.setImageResource(resourceId2);
                String categoryName = ((CategoryItem) categories.get(position)).name;
                circleIconRowHolder.title.setText(categoryName);
                circleIconRowHolder.container.setOnClickListener(new ItemClickListener(this, resourceId2, position, 7));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        // typeId is ignored; the fixed type decides the layout and holder for every row.
        switch (this.type) {
            case 0:
                View accountRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558452, viewGroup, false);
                IconRowHolder iconRowHolder = new IconRowHolder(accountRow);
                iconRowHolder.title = (TextView) accountRow.findViewById(R.id.title);
                iconRowHolder.container = (RelativeLayout) accountRow.findViewById(R.id.row_container);
                // Both row layouts expose the icon under the same id, so one lookup serves either
                // holder.
                iconRowHolder.icon = (ImageView) accountRow.findViewById(2131362142);
                return iconRowHolder;
            default:
                View categoryRow = LayoutInflater.from(viewGroup.getContext()).inflate(2131558453, viewGroup, false);
                CircleIconRowHolder circleIconRowHolder = new CircleIconRowHolder(categoryRow);
                circleIconRowHolder.title = (TextView) categoryRow.findViewById(R.id.title);
                circleIconRowHolder.container = (RelativeLayout) categoryRow.findViewById(R.id.row_container);
                CircleImageView circleImageView = (CircleImageView) categoryRow.findViewById(2131362140);
                circleIconRowHolder.icon = (ImageView) categoryRow.findViewById(2131362142);
                return circleIconRowHolder;
        }
    }
}
