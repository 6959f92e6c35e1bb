package app.order;

/** Gives each object its rank in an explicit ordering. */
public interface OrderIndex {
    int rankOf(Object item);
}
