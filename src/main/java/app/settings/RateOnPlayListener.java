/*
 * Handles the fifth star of the rating dialog. It fills all five stars, shows the fantastic badge,
 * relabels the button for the store and sets hasRated, which DialogActionListener reads to open
 * Google Play. StarRatingListener sets hasRated back to false when four or fewer stars are chosen.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import money.manager.budget.flivion.R;

public final class RateOnPlayListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final ImageView star1;
    public final Drawable filledStar;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView badgeIcon;
    public final Button rateButton;
    public final TextView hintText;
    public final LinearLayout ratingLayout;

    public RateOnPlayListener(SettingsFragment fragment, ImageView star1, Drawable filledStar, ImageView star2, ImageView star3, ImageView star4, ImageView star5, ImageView badgeIcon, Button rateButton, TextView hintText, LinearLayout ratingLayout) {
        this.fragment = fragment;
        this.star1 = star1;
        this.filledStar = filledStar;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.badgeIcon = badgeIcon;
        this.rateButton = rateButton;
        this.hintText = hintText;
        this.ratingLayout = ratingLayout;
    }

    @Override
    public final void onClick(View v) {
        // When hasRated is already true the click does nothing, since the dialog is already in its
        // five-star state.
        if (!fragment.hasRated) {
            fragment.hasRated = true;
            star1.setImageDrawable(filledStar);
            star2.setImageDrawable(filledStar);
            star3.setImageDrawable(filledStar);
            star4.setImageDrawable(filledStar);
            star5.setImageDrawable(filledStar);
            Drawable badge = ContextCompat.getDrawable(fragment.context, R.drawable.badge_fantastic);
            badgeIcon.setImageDrawable(badge);
            rateButton.setText("RATE ON GOOGLE PLAY");
            // The button is enabled and given its background only on a click that finds it
            // disabled.
            if (!rateButton.isEnabled()) {
                rateButton.setEnabled(true);
                rateButton.setBackground(ContextCompat.getDrawable(fragment.context, R.drawable.menu_underline));
            }
            // INVISIBLE keeps the hint's space, so swapping it with ratingLayout doesn't shift the
            // other views.
            hintText.setVisibility(View.INVISIBLE);
            ratingLayout.setVisibility(View.VISIBLE);
        }
    }
}
