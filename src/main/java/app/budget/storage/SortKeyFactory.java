/*
 * Turns a record into a double sort key. The constructor's kind picks which type and field are
 * read.
 */
package app.budget.storage;

import java.util.function.ToDoubleFunction;

import app.callbacks.SubCategorySummaryRecord;
import app.callbacks.ReportRecord;
import app.callbacks.CategorySummaryRecord;
import app.model.SubItem;

public final class SortKeyFactory implements ToDoubleFunction<Object> {
    public final int kind;

    public SortKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final double applyAsDouble(Object item) {
        // Kinds 0 to 2 each read their own field. Any other kind, negatives included, reads
        // SubCategorySummaryRecord.total. An item of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((SubItem) item).percent;
            case 1:
                return ((ReportRecord) item).totalIncome;
            case 2:
                return ((CategorySummaryRecord) item).total;
            default:
                return ((SubCategorySummaryRecord) item).total;
        }
    }
}
