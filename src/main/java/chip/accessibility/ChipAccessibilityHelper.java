package chip.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import com.google.android.material.chip.Chip;

import widget.ChipVirtualViewHelper;

/**
 * Answers accessibility queries for a chip's virtual views by delegating to ChipHost.
 */
public final class ChipAccessibilityHelper extends AccessibilityNodeProviderCompat {
    public final ChipHost host;

    public ChipAccessibilityHelper(ChipHost chipHost) {
        super();
        this.host = chipHost;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfo nodeInfo = this.host.obtainNodeInfo(virtualViewId).unwrap();
        // obtain(info) returns a new copy, so callers can change or recycle it without touching
        // the host's node.
        return AccessibilityNodeInfoCompat.wrap(AccessibilityNodeInfo.obtain(nodeInfo));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        ChipHost chipHost = this.host;
        int focusedId;
        // 2 is FOCUS_ACCESSIBILITY. Any other value, FOCUS_INPUT included, reads keyboard focus.
        if (focus == 2) {
            focusedId = chipHost.accessibilityFocusedId;
        } else {
            focusedId = chipHost.keyboardFocusedId;
        }
        // Integer.MIN_VALUE means no virtual view holds this focus
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(focusedId);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ChipHost chipHost = this.host;
        View view = chipHost.hostView;
        // -1 addresses the host view itself
        if (virtualViewId == -1) {
            return view.performAccessibilityAction(action, arguments);
        }
        // Actions 1 and 2 are ACTION_FOCUS and ACTION_CLEAR_FOCUS, which act on keyboard focus.
        if (action == 1) {
            return chipHost.requestKeyboardFocus(virtualViewId);
        }
        if (action == 2) {
            return chipHost.clearKeyboardFocus(virtualViewId);
        }
        boolean result = false;
        if (action != 64) {
            if (action != 128) {
                // This cast runs for every action except 1, 2, 64 and 128. It throws if the host
                // is not a ChipVirtualViewHelper.
                ChipVirtualViewHelper chipHelper = (ChipVirtualViewHelper) chipHost;
                if (action == 16) {
                    Chip chip = chipHelper.chip;
                    // Virtual view 0 clicks the chip itself. View 1 plays the click sound and
                    // calls the listener, and returns false when none is set. Other ids return
                    // false.
                    if (virtualViewId == 0) {
                        return chip.performClick();
                    }
                    if (virtualViewId == 1) {
                        return chip.performCloseIconClick();
                    }
                }
            } else if (chipHost.accessibilityFocusedId == virtualViewId) {
                // ACTION_CLEAR_ACCESSIBILITY_FOCUS (128) only succeeds for the view holding
                // accessibility focus; 65536 is the focus-cleared event.
                chipHost.accessibilityFocusedId = Integer.MIN_VALUE;
                view.invalidate();
                chipHost.sendEventForVirtualView(virtualViewId, 65536);
                result = true;
            }
        } else {
            AccessibilityManager accessibilityManager = chipHost.accessibilityManager;
            // ACTION_ACCESSIBILITY_FOCUS (64) only applies while touch exploration is on.
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int focusedId = chipHost.accessibilityFocusedId;
                // A view that already has focus returns false. Otherwise the previous holder is
                // cleared first, so only one virtual view holds focus, and 32768 announces the new
                // one.
                if (focusedId != virtualViewId) {
                    if (focusedId != Integer.MIN_VALUE) {
                        chipHost.accessibilityFocusedId = Integer.MIN_VALUE;
                        chipHost.hostView.invalidate();
                        chipHost.sendEventForVirtualView(focusedId, 65536);
                    }
                    chipHost.accessibilityFocusedId = virtualViewId;
                    view.invalidate();
                    chipHost.sendEventForVirtualView(virtualViewId, 32768);
                    result = true;
                }
            }
        }
        return result;
    }
}
