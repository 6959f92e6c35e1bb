/*
 * Holds twelve views of one layout as final fields, each assigned once by the constructor from the
 * argument in the same position. Besides the groups the constructor comment counts, a single
 * TextView is passed. The super call gives a null binding component and a local field count of 0,
 * so nothing here is observed for changes, and every field keeps exactly what was passed, null
 * included.
 */
package app.binding;

import android.view.View;

public abstract class FilterOptionsBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.RadioButton allOption;
    public final android.widget.RelativeLayout backButton;
    public final androidx.appcompat.widget.AppCompatButton exportCsvButton;
    public final android.widget.RadioButton firstOption;
    public final android.widget.RadioButton secondOption;
    public final android.widget.RadioButton thirdOption;
    public final androidx.appcompat.widget.AppCompatButton exportPdfButton;
    public final android.widget.RelativeLayout footer;
    public final android.widget.TextView headerText;
    public final android.widget.RadioButton lastOption;
    public final android.widget.LinearLayout exportOptions;
    public final android.widget.LinearLayout buttonsLayout;
    /**
     * Five RadioButtons, two AppCompatButtons, two RelativeLayouts and two LinearLayouts are passed by position. A
     * swap within one type compiles and binds the wrong view, so the order must match the subclass
     * call.
     */
    public FilterOptionsBindingBase(View _root, android.widget.RadioButton allOption,
        android.widget.RelativeLayout backButton, androidx.appcompat.widget.AppCompatButton exportCsvButton,
        android.widget.RadioButton firstOption, android.widget.RadioButton secondOption,
        android.widget.RadioButton thirdOption, androidx.appcompat.widget.AppCompatButton exportPdfButton,
        android.widget.RelativeLayout footer, android.widget.TextView headerText,
        android.widget.RadioButton lastOption, android.widget.LinearLayout exportOptions,
        android.widget.LinearLayout buttonsLayout) {
        super(null, _root, 0);
        // The fields are public and final, so callers read views straight from this object and
        // nothing can point them elsewhere after this constructor returns.
        this.allOption = allOption;
        this.backButton = backButton;
        this.exportCsvButton = exportCsvButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.exportPdfButton = exportPdfButton;
        this.footer = footer;
        this.headerText = headerText;
        this.lastOption = lastOption;
        this.exportOptions = exportOptions;
        this.buttonsLayout = buttonsLayout;
    }
}
