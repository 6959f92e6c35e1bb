/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object.
 * A static table maps each known layout resource id to a case number from 1 to 29. getDataBinder
 * then checks the root view's tag against the one string expected for that case, and either builds
 * the binding or throws. Most cases pass the root view to a one-argument binding constructor. Four
 * cases instead map the child views, build the binding from them, attach it to the root view and
 * mark it dirty before returning it. The remaining overrides report no layout for any tag, no name
 * for any id, and one dependency mapper.
 */
package money.manager.budget.flivion;

import app.binding.AvatarItemBinding;
import app.binding.ChartsFragmentBinding;
import app.binding.DetailsBindingImpl;
import app.binding.DetailsListItemBinding;
import app.binding.DialogButtonsBinding;
import app.binding.EditFormBinding2;
import app.binding.EditProfileBinding;
import app.binding.FeedBinding;
import app.binding.FilterOptionsBinding;
import app.binding.HeaderItemBinding;
import app.binding.HeaderViewModelBinding;
import app.binding.ImageTextItemBinding;
import app.binding.ListItemBinding;
import app.binding.ListItemBinding2;
import app.binding.ListPanelBinding;
import app.binding.ListRefreshBinding;
import app.binding.ListScreenBinding;
import app.binding.OptionsBinding;
import app.binding.ProfileActivityBinding;
import app.binding.ProfileBindingImpl;
import app.binding.ProfileCardBinding;
import app.binding.ProfileEditBinding;
import app.binding.ProfileFeedBinding;
import app.binding.RelativeTextItemBinding;
import app.binding.SettingsFragmentBinding;
import app.binding.StatsBinding;
import app.binding.TabsFabBinding;
import app.binding.TitleBinding;
import app.binding.TwoPanelBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every override in this class is final, so a subclass cannot change how layouts are looked up or
 * which dependencies are reported.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case numbers start at 1 and run without gaps to 29. SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder treats 0 as an unknown layout. A new layout therefore needs
     * the next unused number, and 0 must never be given to a real case.
     */
    private static final int LAYOUT_ACTIVITYADDTRANSACTION = 1;
    private static final int LAYOUT_ACTIVITYBACKUP = 2;
    private static final int LAYOUT_ACTIVITYBUYPREMIUM = 3;
    private static final int LAYOUT_ACTIVITYEDITACCOUNT = 4;
    private static final int LAYOUT_ACTIVITYEDITCATEGORY = 5;
    private static final int LAYOUT_ACTIVITYEDITPROFILE = 6;
    private static final int LAYOUT_ACTIVITYEDITSUBACCOUNT = 7;
    private static final int LAYOUT_ACTIVITYEDITSUBCATEGORY = 8;
    private static final int LAYOUT_ACTIVITYEXPORT = 9;
    private static final int LAYOUT_ACTIVITYLOGIN = 10;
    private static final int LAYOUT_ACTIVITYVIEWACCOUNT = 11;
    private static final int LAYOUT_ACTIVITYVIEWCATEGORY = 12;
    private static final int LAYOUT_ACTIVITYVIEWTRANSACTION = 13;
    private static final int LAYOUT_ADAPTERCURRENCY = 14;
    private static final int LAYOUT_ADAPTERDAILY = 15;
    private static final int LAYOUT_ADAPTERDAILYCA = 16;
    private static final int LAYOUT_ADAPTERDAILYINSIDE = 17;
    private static final int LAYOUT_ADAPTEREDITCATEGORY = 18;
    private static final int LAYOUT_ADAPTEREDITSUBCA = 19;
    private static final int LAYOUT_ADAPTERICON = 20;
    private static final int LAYOUT_ADAPTERMONTHLY = 21;
    private static final int LAYOUT_ADAPTERSTATISTICINSIDE = 22;
    private static final int LAYOUT_ADAPTERSTATISTICINSIDEACCOUNT = 23;
    private static final int LAYOUT_ADAPTERSTATISTICSACCOUNTS = 24;
    private static final int LAYOUT_ADAPTERSTATISTICSCA = 25;
    private static final int LAYOUT_FRAGMENTBUDGET = 26;
    private static final int LAYOUT_FRAGMENTSETTINGS = 27;
    private static final int LAYOUT_FRAGMENTSTATISTICS = 28;
    private static final int LAYOUT_FRAGMENTTRANSACTIONS = 29;
    // Maps layout resource ids to the cases handled below
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);
    static {
        // Each put pairs one layout resource id with its case number. Putting the same resource id
        // twice would keep only the later case number. The capacity of 29 matches these 29
        // entries, so the array starts large enough to hold them all.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_transaction, LAYOUT_ACTIVITYADDTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_premium, LAYOUT_ACTIVITYBUYPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_account, LAYOUT_ACTIVITYEDITACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_category, LAYOUT_ACTIVITYEDITCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_sub_account, LAYOUT_ACTIVITYEDITSUBACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_sub_category, LAYOUT_ACTIVITYEDITSUBCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, LAYOUT_ACTIVITYEXPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_account, LAYOUT_ACTIVITYVIEWACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_category, LAYOUT_ACTIVITYVIEWCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_transaction, LAYOUT_ACTIVITYVIEWTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_currency, LAYOUT_ADAPTERCURRENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daily, LAYOUT_ADAPTERDAILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daily_ca, LAYOUT_ADAPTERDAILYCA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daily_inside, LAYOUT_ADAPTERDAILYINSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_edit_category, LAYOUT_ADAPTEREDITCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_edit_sub_ca, LAYOUT_ADAPTEREDITSUBCA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_icon, LAYOUT_ADAPTERICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_monthly, LAYOUT_ADAPTERMONTHLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_statistic_inside, LAYOUT_ADAPTERSTATISTICINSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_statistic_inside_account, LAYOUT_ADAPTERSTATISTICINSIDEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_statistics_accounts, LAYOUT_ADAPTERSTATISTICSACCOUNTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_statistics_ca, LAYOUT_ADAPTERSTATISTICSCA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_budget, LAYOUT_FRAGMENTBUDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, LAYOUT_FRAGMENTTRANSACTIONS);
    }
    /**
     * For a layout id missing from the table this returns null without looking at the view. For a
     * known id, the view's tag must be non-null and must equal "layout/" + layout name + "_0". Any
     * other tag raises IllegalArgumentException, and the message names the tag that was received.
     * The component argument is not read in any case.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: a layoutId equal to R.layout.adapter_daily yields 15, which selects
        // LAYOUT_ADAPTERDAILY. An id not in the table yields 0, fails the check below and falls
        // through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be in the table. An unknown layout
            // with an untagged view therefore still returns null instead of throwing.
            final Object tag = view.getTag();
            // A null tag fails here, before the switch. Every known layout therefore throws
            // RuntimeException for an untagged view, not the per-case IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is a case for every value from 1 to 29, so no value that passed the check can
            // fall out of the switch. Each case either returns a binding or throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDTRANSACTION: {
                    // equals is called on the string literal, so a tag of any other type simply
                    // fails the comparison. Neither a ClassCastException nor a
                    // NullPointerException can come from this line.
                    if("layout/activity_add_transaction_0".equals(tag)) {
                        // The simple cases pass only the root view. Unlike the four inline cases
                        // below, nothing else is done here before the binding is returned.
                        return new EditProfileBinding(view);
                    }
                    // Thrown whenever the layout is known but the tag differs, for example
                    // "layout/activity_add_transaction_1". Including the received tag in the
                    // message shows which variant arrived.
                    throw new IllegalArgumentException("The tag for activity_add_transaction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBACKUP: {
                    if("layout/activity_backup_0".equals(tag)) {
                        return new OptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUYPREMIUM: {
                    if("layout/activity_buy_premium_0".equals(tag)) {
                        return new DialogButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_premium is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITACCOUNT: {
                    if("layout/activity_edit_account_0".equals(tag)) {
                        return new ListScreenBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITCATEGORY: {
                    if("layout/activity_edit_category_0".equals(tag)) {
                        return new ListRefreshBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITPROFILE: {
                    if("layout/activity_edit_profile_0".equals(tag)) {
                        return new ProfileEditBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITSUBACCOUNT: {
                    if("layout/activity_edit_sub_account_0".equals(tag)) {
                        return new FeedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_sub_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITSUBCATEGORY: {
                    if("layout/activity_edit_sub_category_0".equals(tag)) {
                        return new ProfileFeedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_sub_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEXPORT: {
                    if("layout/activity_export_0".equals(tag)) {
                        return new FilterOptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new TwoPanelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWACCOUNT: {
                    if("layout/activity_view_account_0".equals(tag)) {
                        return new ProfileActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWCATEGORY: {
                    if("layout/activity_view_category_0".equals(tag)) {
                        return new ListItemBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIEWTRANSACTION: {
                    if("layout/activity_view_transaction_0".equals(tag)) {
                        return new EditFormBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_transaction is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERCURRENCY: {
                    if("layout/adapter_currency_0".equals(tag)) {
                        return new RelativeTextItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_currency is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDAILY: {
                    if("layout/adapter_daily_0".equals(tag)) {
                        return new DetailsListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_daily is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDAILYCA: {
                    if("layout/adapter_daily_ca_0".equals(tag)) {
                        return new DetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_daily_ca is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERDAILYINSIDE: {
                    if("layout/adapter_daily_inside_0".equals(tag)) {
                        // mapBindings fills an array of 6 entries from the view tree, using this
                        // class's idToIndex table. Entry 0 is cast to the root RelativeLayout.
                        // Each cast below assumes the layout holds that view type at that index,
                        // and a mismatch throws ClassCastException.
                        Object[] bindings = HeaderItemBinding.mapBindings(view, 6, HeaderItemBinding.idToIndex);
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView2 = (TextView) bindings[2];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        TextView textView3 = (TextView) bindings[3];
                        LinearLayout linearLayout5 = (LinearLayout) bindings[5];
                        TextView textView1 = (TextView) bindings[1];
                        // The constructor receives the entries in the order 0, 4, 2, 3, 1. Its
                        // parameter order, not the array index, decides which field each view
                        // lands in, so reordering these arguments would swap views between fields.
                        HeaderItemBinding binding = new HeaderItemBinding(view, rootLayout, textView4, textView2, textView3, textView1);
                        // -1L has all 64 bits set. The value is overwritten with 2L inside the
                        // synchronized block before invalidateAll runs.
                        binding.dirtyFlags = -1L;
                        // These calls run after the constructor because they read the binding's
                        // fields. They clear each view's plain tag, which View keeps apart from
                        // the keyed tag set below, so one does not overwrite the other.
                        binding.container.setTag(null);
                        binding.amountView.setTag(null);
                        binding.timeView.setTag(null);
                        binding.noteView.setTag(null);
                        binding.nameView.setTag(null);
                        // Attach the binding to its root view
                        view.setTag(2131362037, binding);
                        // The final dirty value is written while holding the binding's own lock.
                        // Any code that also synchronizes on this binding therefore sees 2L rather
                        // than the earlier -1L.
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        // invalidateAll is called only after the binding has been attached to the view under
                        // the same key used in the other inline cases.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for adapter_daily_inside is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREDITCATEGORY: {
                    if("layout/adapter_edit_category_0".equals(tag)) {
                        // Seven entries are mapped here, with entry 0 cast to a LinearLayout root
                        // and entry 1 to a CircleImageView. The constructor below takes them in
                        // the order 0, 5, 4, 1, 2, 6, 3.
                        Object[] bindings = ProfileBindingImpl.mapBindings(view, 7, ProfileBindingImpl.idToIndex);
                        LinearLayout rootLayout = (LinearLayout) bindings[0];
                        ImageView imageView5 = (ImageView) bindings[5];
                        ImageView imageView4 = (ImageView) bindings[4];
                        CircleImageView circleImageView1 = (CircleImageView) bindings[1];
                        ImageView imageView2 = (ImageView) bindings[2];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView3 = (TextView) bindings[3];
                        ProfileBindingImpl binding = new ProfileBindingImpl(view, rootLayout, imageView5, imageView4, circleImageView1, imageView2, textView6, textView3);
                        // Unlike the other inline cases, only the root is cleared, and the dirty
                        // value set below is 1L instead of 2L.
                        binding.dirtyFlags = -1L;
                        binding.root.setTag(null);
                        // Attach the binding to its root view
                        view.setTag(2131362037, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for adapter_edit_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTEREDITSUBCA: {
                    if("layout/adapter_edit_sub_ca_0".equals(tag)) {
                        return new ImageTextItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_edit_sub_ca is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERICON: {
                    if("layout/adapter_icon_0".equals(tag)) {
                        return new AvatarItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMONTHLY: {
                    if("layout/adapter_monthly_0".equals(tag)) {
                        // Unlike adapter_daily_inside, this case passes null instead of an
                        // id-to-index table, and maps five entries. The constructor then takes
                        // them in the order 0, 4, 1, 3, 2.
                        Object[] bindings = HeaderViewModelBinding.mapBindings(view, 5, null);
                        TextView textView4 = (TextView) bindings[4];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        HeaderViewModelBinding binding = new HeaderViewModelBinding(view, rootLayout, textView4, textView1, textView3, textView2);
                        // This is the same dirty-flag sequence as adapter_daily_inside: all bits
                        // set first, then 2L written under the lock, then invalidateAll.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.nameView.setTag(null);
                        binding.incomeView.setTag(null);
                        binding.expenseView.setTag(null);
                        binding.balanceView.setTag(null);
                        // Attach the binding to its root view
                        view.setTag(2131362037, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for adapter_monthly is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTATISTICINSIDE: {
                    if("layout/adapter_statistic_inside_0".equals(tag)) {
                        // Three entries are mapped, again with no id-to-index table. The
                        // constructor order is 2, 0, 1, so here the root is the second view
                        // argument, while the other three inline cases pass it first.
                        Object[] bindings = TitleBinding.mapBindings(view, 3, null);
                        TextView textView2 = (TextView) bindings[2];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        TextView textView1 = (TextView) bindings[1];
                        TitleBinding binding = new TitleBinding(view, textView2, rootLayout, textView1);
                        // This follows the same dirty-flag and invalidate sequence as the
                        // adapter_monthly case.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        binding.titleView.setTag(null);
                        binding.subtitleView.setTag(null);
                        // Attach the binding to its root view
                        view.setTag(2131362037, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for adapter_statistic_inside is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTATISTICINSIDEACCOUNT: {
                    if("layout/adapter_statistic_inside_account_0".equals(tag)) {
                        return new StatsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_statistic_inside_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTATISTICSACCOUNTS: {
                    if("layout/adapter_statistics_accounts_0".equals(tag)) {
                        return new ListItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_statistics_accounts is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERSTATISTICSCA: {
                    if("layout/adapter_statistics_ca_0".equals(tag)) {
                        return new ProfileCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_statistics_ca is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBUDGET: {
                    if("layout/fragment_budget_0".equals(tag)) {
                        return new ListPanelBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_budget is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if("layout/fragment_settings_0".equals(tag)) {
                        return new SettingsFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTATISTICS: {
                    if("layout/fragment_statistics_0".equals(tag)) {
                        return new ChartsFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTRANSACTIONS: {
                    if("layout/fragment_transactions_0".equals(tag)) {
                        return new TabsFabBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table, since every known case returns or
        // throws.
        return null;
    }
    /**
     * This overload receives an array of root views. It returns null for an empty array, and also
     * for every layout once the checks pass. Its only other outcome is a RuntimeException when the
     * layout is known and the first view has no tag. Only views[0] is examined; the other views
     * and the component are never read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException. A null
        // array still throws NullPointerException at this line.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Returns 0 for every tag, whatever its content, so a lookup by tag string never finds a
     * layout through this mapper.
     */
    @Override
    public final int getLayoutId(String tag) {
        return 0;
    }
    /**
     * Returns null for every localId, so this mapper supplies no name for any id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }
    /**
     * Builds a new list on each call holding exactly one mapper, from the
     * androidx.databinding.library.baseAdapters package. The data binding library can then consult
     * that mapper alongside this one. The capacity of 1 matches the single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
