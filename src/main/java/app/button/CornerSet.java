package app.button;

import app.shape.CornerSpec;
import app.shape.FixedCornerSize;

public final class CornerSet {
  public static final FixedCornerSize ZERO = new FixedCornerSize(0);

  public final CornerSpec topLeft;
  public final CornerSpec topRight;
  public final CornerSpec bottomRight;
  public final CornerSpec bottomLeft;

  public CornerSet(CornerSpec topCornerTreatment, CornerSpec bottomCornerTreatment,
            CornerSpec rightCornerTreatment, CornerSpec leftCornerTreatment) {
    // Parameters are assigned by position, not by their names: first to topLeft, second to
    // bottomLeft, third to topRight, fourth to bottomRight.
    topLeft = topCornerTreatment;
    topRight = rightCornerTreatment;
    bottomRight = leftCornerTreatment;
    bottomLeft = bottomCornerTreatment;
  }

}
