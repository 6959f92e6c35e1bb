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

/**
 * Lists accounts or categories with their icons. The constructor does not set items, icons,
 * listener or dialog, so they must be assigned before use.
 */
public final class IconPickerAdapter extends RecyclerView.Adapter {
    // 0 lists accounts, any other value lists categories
    public final int type;
    public TypedArray icons;
    public ArrayList items;
    public DetailController listener;
    public BottomSheetDialog dialog;

    public IconPickerAdapter(int type) {
        this.type = type;
    }

    /**
     * Both kinds count the same list, so a null items throws NullPointerException.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // type picks both the holder class and the item class, so it must match what
        // onCreateViewHolder() created and what items holds.
        switch (this.type) {
            case 0:
                IconRowHolder iconRowHolder = (IconRowHolder) holder;
                ArrayList arrayList = this.items;
                int iconIndex = ((Account) arrayList.get(i)).iconPosition;
                // The icon index selects an entry in icons, and 0 is returned when that entry
                // holds no resource.
                int resourceId = this.icons.getResourceId(iconIndex, 0);
                iconRowHolder.icon.setImageResource(resourceId);
                String str = ((Account) arrayList.get(i)).name;
                iconRowHolder.title.setText(str);
                // The resolved resource id, not the icon index, goes to the click listener,
                // followed by the position.
                iconRowHolder.container.setOnClickListener(new ItemClickListener(this, resourceId, i, 4));
                break;
            default:
                CircleIconRowHolder circleIconRowHolder = (CircleIconRowHolder) holder;
                ArrayList arrayList2 = this.items;
                int iconIndex2 = ((CategoryItem) arrayList2.get(i)).iconPosition;
                int resourceId2 = this.icons.getResourceId(iconIndex2, 0);
                circleIconRowHolder.icon.setImageResource(resourceId2);
                String str2 = ((CategoryItem) arrayList2.get(i)).name;
                circleIconRowHolder.title.setText(str2);
                circleIconRowHolder.container.setOnClickListener(new ItemClickListener(this, resourceId2, i, 7));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int typeId) {
        switch (this.type) {
            case 0:
                // Inflating with false lets the parent supply layout parameters without attaching
                // the row, which the list does itself.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558452, viewGroup, false);
                IconRowHolder iconRowHolder = new IconRowHolder(viewInflate);
                iconRowHolder.title = (TextView) viewInflate.findViewById(2131362493);
                iconRowHolder.container = (RelativeLayout) viewInflate.findViewById(2131362006);
                iconRowHolder.icon = (ImageView) viewInflate.findViewById(2131362142);
                return iconRowHolder;
            default:
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558453, viewGroup, false);
                CircleIconRowHolder circleIconRowHolder = new CircleIconRowHolder(viewInflate2);
                circleIconRowHolder.title = (TextView) viewInflate2.findViewById(2131362493);
                circleIconRowHolder.container = (RelativeLayout) viewInflate2.findViewById(2131362006);
                CircleImageView circleImageView = (CircleImageView) viewInflate2.findViewById(2131362140);
                circleIconRowHolder.icon = (ImageView) viewInflate2.findViewById(2131362142);
                return circleIconRowHolder;
        }
    }
}
