package app.state;

/** The sentinel state of views that have no super state. */
public final class EmptyState extends SavedStateBase {
}
