package chip.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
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
        // Any value other than FOCUS_ACCESSIBILITY, FOCUS_INPUT included, reads keyboard focus.
        if (focus == AccessibilityNodeInfo.FOCUS_ACCESSIBILITY) {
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
        // HOST_VIEW_ID addresses the host view itself
        if (virtualViewId == HOST_VIEW_ID) {
            return view.performAccessibilityAction(action, arguments);
        }
        // ACTION_FOCUS and ACTION_CLEAR_FOCUS act on keyboard focus.
        if (action == AccessibilityNodeInfo.ACTION_FOCUS) {
            return chipHost.requestKeyboardFocus(virtualViewId);
        }
        if (action == AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
            return chipHost.clearKeyboardFocus(virtualViewId);
        }
        boolean result = false;
        if (action != AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            if (action != AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS) {
                // This cast runs for every action but the four focus ones. It throws if the host
                // is not a ChipVirtualViewHelper.
                ChipVirtualViewHelper chipHelper = (ChipVirtualViewHelper) chipHost;
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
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
                // ACTION_CLEAR_ACCESSIBILITY_FOCUS only succeeds for the view holding
                // accessibility focus.
                chipHost.accessibilityFocusedId = Integer.MIN_VALUE;
                view.invalidate();
                chipHost.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                result = true;
            }
        } else {
            AccessibilityManager accessibilityManager = chipHost.accessibilityManager;
            // ACTION_ACCESSIBILITY_FOCUS only applies while touch exploration is on.
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int focusedId = chipHost.accessibilityFocusedId;
                // A view that already has focus returns false. Otherwise the previous holder is
                // cleared first, so only one virtual view holds focus, and the focused event announces
                // the new one.
                if (focusedId != virtualViewId) {
                    if (focusedId != Integer.MIN_VALUE) {
                        chipHost.accessibilityFocusedId = Integer.MIN_VALUE;
                        chipHost.hostView.invalidate();
                        chipHost.sendEventForVirtualView(focusedId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                    }
                    chipHost.accessibilityFocusedId = virtualViewId;
                    view.invalidate();
                    chipHost.sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    result = true;
                }
            }
        }
        return result;
    }
}
