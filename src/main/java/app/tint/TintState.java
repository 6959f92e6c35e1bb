package app.tint;

import android.content.res.ColorStateList;

/** An icon's tint list and the drawable state it is currently shown in. */
public class TintState {
    public ColorStateList tintList;
    public int[] stateIndex;
}
