package app.button;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.AbsoluteCornerSize;

public final class CornerSet {
  public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0);

  public final CornerSize topLeft;
  public final CornerSize topRight;
  public final CornerSize bottomRight;
  public final CornerSize bottomLeft;

  public CornerSet(CornerSize topCornerTreatment, CornerSize bottomCornerTreatment,
            CornerSize rightCornerTreatment, CornerSize leftCornerTreatment) {
    // Parameters are assigned by position, not by their names: first to topLeft, second to
    // bottomLeft, third to topRight, fourth to bottomRight.
    topLeft = topCornerTreatment;
    topRight = rightCornerTreatment;
    bottomRight = leftCornerTreatment;
    bottomLeft = bottomCornerTreatment;
  }

}
