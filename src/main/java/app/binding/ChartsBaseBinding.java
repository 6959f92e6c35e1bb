/*
 * Holds fifteen final view references for a chart screen, among them three cards, two pie charts,
 * a list and six labels. A subclass resolves each view and passes it to the constructor, which
 * only stores it; nothing here reads or changes what the views show.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final CardView headerCard;
    public final TextView titleText;
    public final CardView summaryCard;
    public final CardView chartCard;
    public final LinearLayout listPanel;
    public final RelativeLayout alternatePanel;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView balanceText;
    public final TextView labelFourth;
    public final LinearLayout footerLayout;
    public final TextView periodText;
    public final PieChart pieChartFirst;
    public final PieChart pieChartSecond;
    public final RecyclerView recyclerView;

    /**
     * Six TextView, three CardView, two PieChart and two LinearLayout parameters repeat types, so
     * two same-typed arguments swapped in the subclass call still compile and bind the wrong
     * views. For example, ChartsFragmentBinding passes slot 9 as pieChartFirst and slot 12 as
     * pieChartSecond.
     */
    public ChartsBaseBinding(View view,
                             CardView headerCard,
                             TextView titleText,
                             CardView summaryCard,
                             CardView chartCard,
                             LinearLayout listPanel,
                             RelativeLayout alternatePanel,
                             TextView labelFirst,
                             TextView labelSecond,
                             TextView balanceText,
                             TextView labelFourth,
                             LinearLayout footerLayout,
                             TextView periodText,
                             PieChart pieChartFirst,
                             PieChart pieChartSecond,
                             RecyclerView recyclerView) {
        // No DataBindingComponent and zero observed fields are passed; the fields are assigned
        // after this call and never change.
        super(null, view, 0);

        this.headerCard = headerCard;
        this.titleText = titleText;
        this.summaryCard = summaryCard;
        this.chartCard = chartCard;
        this.listPanel = listPanel;
        this.alternatePanel = alternatePanel;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.balanceText = balanceText;
        this.labelFourth = labelFourth;
        this.footerLayout = footerLayout;
        this.periodText = periodText;
        this.pieChartFirst = pieChartFirst;
        this.pieChartSecond = pieChartSecond;
        this.recyclerView = recyclerView;
    }
}
