/*
 * Builds the settings screen from fragment_settings, fills it from the "UserData" preferences and
 * static MainActivity flags, and wires rows to SettingsClickListener or SettingsToggleListener,
 * each carrying this fragment and an action number. Its public fields are the state the dialog
 * listeners share: prefs and decimalPlacesMode for DialogActionListener, hasRated for the star
 * listeners, and passcode and confirmPasscode for the passcode dialogs. onResume redraws the
 * account row only when MainActivity.refreshTransactions is set.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.auth.FirebaseAuth;

import app.binding.SettingsPanelBinding;
import androidx.core.content.ContextCompat;
import money.manager.budget.flivion.MainActivity;
import money.manager.budget.flivion.R;

public class SettingsFragment extends Fragment {
    public SettingsPanelBinding binding;
    public SharedPreferences prefs;
    public Context context;
    public int darkMode;
    public int decimalPlacesMode;

    /**
     * RateOnPlayListener sets this to true and StarRatingListener sets it back to false.
     * DialogActionListener reads it to choose between opening the store and posting a
     * DispatchRunnable.
     */
    public boolean hasRated = false;
    /**
     * PasscodeRemoveListener empties passcode and confirmPasscode whichever of its buttons closes
     * the dialog.
     */
    public String passcode = "";
    public String confirmPasscode = "";
    public String storedPasscode;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        // context must be set before prefs and before updateAccountInfo, which passes it to
        // ContextCompat and Glide.
        context = getContext();

        prefs = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        darkMode = prefs.getInt("DarkMode", 0);

        updateAccountInfo();
        // The switches take their state from MainActivity's static flags before their listeners
        // are attached, so setting the initial value does not fire SettingsToggleListener.
        binding.switchSecond.setChecked(MainActivity.subAccountsEnabled);
        binding.switchThird.setChecked(MainActivity.subCategoriesEnabled);
        binding.switchThird.setOnCheckedChangeListener(new SettingsToggleListener(this, 2));
        binding.iconFirst.setOnClickListener(new SettingsClickListener(this, 2));
        binding.switchSecond.setOnCheckedChangeListener(new SettingsToggleListener(this, 0));
        binding.layoutNinth.setOnClickListener(new SettingsClickListener(this, 3));
        binding.layoutSeventh.setOnClickListener(new SettingsClickListener(this, 4));
        binding.layoutFirst.setOnClickListener(new SettingsClickListener(this, 5));
        // Seeded from the stored choice, so DialogActionListener sees no change until another choice
        // is picked.
        decimalPlacesMode = prefs.getInt("dp", 0);
        binding.layoutSixth.setOnClickListener(new SettingsClickListener(this, 6));

        // "CFPB" defaults to false. The switch is set only when the value is true, and otherwise
        // keeps the layout's initial state. This also happens before its listener is attached.
        boolean confirmBeforeDelete = prefs.getBoolean("CFPB", false);
        if (confirmBeforeDelete) {
            binding.switchFirst.setChecked(true);
        }
        binding.switchFirst.setOnCheckedChangeListener(new SettingsToggleListener(this, 1));
        binding.labelFirst.setText("Change Currency (" + MainActivity.currencySymbol + ")");
        binding.layoutThird.setOnClickListener(new SettingsClickListener(this, 7));
        binding.layoutEleventh.setOnClickListener(new SettingsClickListener(this, 8));
        binding.layoutTenth.setOnClickListener(new SettingsClickListener(this, 9));
        binding.layoutFourteenth.setOnClickListener(new SettingsClickListener(this, 10));
        binding.layoutFourth.setOnClickListener(new SettingsClickListener(this, 11));
        binding.layoutFifth.setOnClickListener(new SettingsClickListener(this, 12));
        binding.layoutTwelfth.setOnClickListener(new SettingsClickListener(this, 13));
        binding.layoutEighth.setOnClickListener(new SettingsClickListener(this, 14));
        binding.labelSecond.setOnClickListener(new SettingsClickListener(this, 15));
        binding.layoutThirteenth.setOnClickListener(new SettingsClickListener(this, 16));
        binding.layoutFifteenth.setOnClickListener(new SettingsClickListener(this, 0));
        binding.layoutSecond.setOnClickListener(new SettingsClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the refresh, so the account row is redrawn once per set flag
        // rather than on every resume.
        if (MainActivity.refreshTransactions) {
            MainActivity.refreshTransactions = false;
            updateAccountInfo();
        }
    }

    public final void updateAccountInfo() {
        // Either flag counts as premium, which hides layoutThirteenth and its divider. The free
        // branch shows them again, so the method can run repeatedly without leaving them hidden.
        if (MainActivity.lifetimeSubscription || MainActivity.subscribed) {
            binding.labelFourth.setText("Version : Premium");
            binding.layoutThirteenth.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.labelFourth.setText("Version : Free");
            binding.layoutThirteenth.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        // A missing Firebase user and a null MainActivity.userProfile both lead to the guest
        // state, so the else branch can read userProfile fields.
        if (FirebaseAuth.getInstance().getCurrentUser() == null||MainActivity.userProfile==null) {
            binding.labelThird.setText("Guest");
            binding.avatar.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.accent)));
            binding.iconSecond.setVisibility(View.VISIBLE);
            binding.labelSecond.setText("Login");
        } else {
            binding.labelThird.setText(MainActivity.userProfile.userName);
            // A photoUrl that is blank after trimming skips the Glide load, and iconSecond and the
            // avatar then keep whatever they showed before.
            if (!MainActivity.userProfile.photoUrl.trim().isEmpty()) {
                binding.iconSecond.setVisibility(View.GONE);
                RequestManager manager = Glide.with(context);
                ((RequestBuilder) manager.load(MainActivity.userProfile.photoUrl).placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.accent)))).into(binding.avatar);
            }
            binding.labelSecond.setText("Edit");
        }

    }
}
