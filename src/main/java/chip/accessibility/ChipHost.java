package chip.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * The touch helper of a view with virtual children: it keeps which virtual view holds
 * accessibility and keyboard focus (Integer.MIN_VALUE for none) and builds their node info.
 */
public abstract class ChipHost {
    public View hostView;
    public AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public abstract AccessibilityNodeInfoCompat obtainNodeInfo(int virtualViewId);

    public abstract boolean requestKeyboardFocus(int virtualViewId);

    public abstract boolean clearKeyboardFocus(int virtualViewId);

    public abstract boolean sendEventForVirtualView(int virtualViewId, int eventType);
}
