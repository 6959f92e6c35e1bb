package widget;

import com.google.android.material.chip.Chip;

import chip.accessibility.ChipHost;

/** The touch helper of a chip, whose virtual views are the chip (0) and its close icon (1). */
public abstract class ChipVirtualViewHelper extends ChipHost {
    public Chip chip;
}
