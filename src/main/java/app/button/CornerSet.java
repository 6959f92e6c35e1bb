package app.button;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.AbsoluteCornerSize;

public final class CornerSet {
  public static final AbsoluteCornerSize ZERO = new AbsoluteCornerSize(0);

  public final CornerSize topLeft;
  public final CornerSize topRight;
  public final CornerSize bottomRight;
  public final CornerSize bottomLeft;

  public CornerSet(CornerSize topLeft, CornerSize bottomLeft,
            CornerSize topRight, CornerSize bottomRight) {
    // The parameters come in the order topLeft, bottomLeft, topRight, bottomRight, not in the
    // field order.
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }

}
