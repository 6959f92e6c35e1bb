package app.tint;

/** A view whose icon tint is kept in {@link TintState}. */
public class TintTarget {
    public TintState state;
}
