/*
 * Holds twenty-six final view references for a settings screen: ten RelativeLayouts, five
 * LinearLayouts, three switches, four labels, two icons, a divider and a circular avatar. A
 * subclass resolves each view and passes it to the single constructor, which only stores it;
 * nothing here reads switch states or changes any view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingsPanelBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The ordinal names follow parameter order, not position in the layout:
     * SettingsFragmentBinding passes slot 16 as layoutFirst and slot 9 as layoutSecond.
     */
    public final RelativeLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final SwitchMaterial switchFirst;
    public final RelativeLayout layoutThird;
    public final RelativeLayout layoutFourth;
    public final TextView labelFirst;
    public final LinearLayout layoutFifth;
    public final RelativeLayout layoutSixth;
    public final TextView labelSecond;
    public final SwitchMaterial switchSecond;
    public final SwitchMaterial switchThird;
    public final RelativeLayout layoutSeventh;
    public final LinearLayout layoutEighth;
    public final ImageView iconFirst;
    public final RelativeLayout layoutNinth;
    public final RelativeLayout layoutTenth;
    public final RelativeLayout layoutEleventh;
    public final TextView labelThird;
    public final ImageView iconSecond;
    public final LinearLayout layoutTwelfth;
    public final LinearLayout layoutThirteenth;
    public final MaterialDivider divider;
    /**
     * Typed as CircleImageView, so the view at this slot must be that class or a subclass of it,
     * or the subclass's cast fails.
     */
    public final CircleImageView avatar;
    public final RelativeLayout layoutFourteenth;
    public final RelativeLayout layoutFifteenth;
    public final TextView labelFourth;

    /**
     * Ten RelativeLayout, five LinearLayout, four TextView, three SwitchMaterial and two ImageView
     * parameters repeat types, so moving an argument within one type still compiles and silently
     * binds another view. Keep this order in step with SettingsFragmentBinding's call.
     */
    public SettingsPanelBinding(View view,
                                RelativeLayout layoutFirst,
                                LinearLayout layoutSecond,
                                SwitchMaterial switchFirst,
                                RelativeLayout layoutThird,
                                RelativeLayout layoutFourth,
                                TextView labelFirst,
                                LinearLayout layoutFifth,
                                RelativeLayout layoutSixth,
                                TextView labelSecond,
                                SwitchMaterial switchSecond,
                                SwitchMaterial switchThird,
                                RelativeLayout layoutSeventh,
                                LinearLayout layoutEighth,
                                ImageView iconFirst,
                                RelativeLayout layoutNinth,
                                RelativeLayout layoutTenth,
                                RelativeLayout layoutEleventh,
                                TextView labelThird,
                                ImageView iconSecond,
                                LinearLayout layoutTwelfth,
                                LinearLayout layoutThirteenth,
                                MaterialDivider divider,
                                CircleImageView avatar,
                                RelativeLayout layoutFourteenth,
                                RelativeLayout layoutFifteenth,
                                TextView labelFourth) {
        // No DataBindingComponent and zero observed fields are passed, so the base tracks no
        // observables for this class.
        super(null, view, 0);

        // Assignment order here is free; only the parameter order decides which view a field
        // receives.
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.switchFirst = switchFirst;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.labelFirst = labelFirst;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.labelSecond = labelSecond;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.iconFirst = iconFirst;
        this.layoutNinth = layoutNinth;
        this.layoutTenth = layoutTenth;
        this.layoutEleventh = layoutEleventh;
        this.labelThird = labelThird;
        this.iconSecond = iconSecond;
        this.layoutTwelfth = layoutTwelfth;
        this.layoutThirteenth = layoutThirteenth;
        this.divider = divider;
        this.avatar = avatar;
        this.layoutFourteenth = layoutFourteenth;
        this.layoutFifteenth = layoutFifteenth;
        this.labelFourth = labelFourth;
    }
}
