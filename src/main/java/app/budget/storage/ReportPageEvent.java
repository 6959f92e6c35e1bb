/*
 * Extends PdfPageEventHelper with no overrides, so every page event keeps the helper's default.
 */
package app.budget.storage;

import com.lowagie.text.pdf.PdfPageEventHelper;

public final class ReportPageEvent extends PdfPageEventHelper {
}
