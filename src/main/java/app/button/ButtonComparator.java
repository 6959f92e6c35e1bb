/*
 * Comparator with two modes picked at construction, where target must match the mode. In mode 0,
 * target is the toggle group and the comparator breaks ties through child order. Otherwise target
 * is an OrderIndex whose ranks set the order. Equal results fall through to the next key, so the
 * final order is deterministic.
 */
package app.button;

import app.order.OrderIndex;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

/**
 * In mode 0, orders the {@link MaterialButton} views within a {@link MaterialButtonToggleGroup}.
 * In any other mode, orders objects by their rank in an {@link OrderIndex}, then by class name.
 */
public final class ButtonComparator implements Comparator {
    public final int mode;
    public final Object target;

    public ButtonComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0: {
                MaterialButton button1 = (MaterialButton) first;
                MaterialButton button2 = (MaterialButton) second;
                // Boolean compareTo puts false before true, so unchecked buttons come first, then
                // unpressed ones, then lower child index. For example, an unchecked button at
                // index 3 sorts before a checked one at index 0.
                int compare = Boolean.valueOf(button1.isChecked()).compareTo(Boolean.valueOf(button2.isChecked()));
                if (compare == 0) {
                    compare = Boolean.valueOf(button1.isPressed()).compareTo(Boolean.valueOf(button2.isPressed()));
                    if (compare == 0) {
                        MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                        compare = Integer.valueOf(group.indexOfChild(button1)).compareTo(Integer.valueOf(group.indexOfChild(button2)));
                    }
                }
                return compare;
            }
            default: {
                OrderIndex index = (OrderIndex) target;
                // A lower rank sorts first. On equal ranks the class names decide, so objects of
                // the same class compare as 0.
                int difference = index.rankOf(first) - index.rankOf(second);
                return difference == 0 ? first.getClass().getName().compareTo(second.getClass().getName()) : difference;
            }
        }
    }
}
