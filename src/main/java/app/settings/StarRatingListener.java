/*
 * Handles star clicks one to four in the rating dialog. Each instance's level is fixed by the
 * constructor that built it, and the level selects how many stars are filled and which badge
 * shows: level 0 fills one star, level 1 two, level 2 three and level 3 four. Every level clears
 * hasRated, keeps the button labelled "RATE", shows the hint and hides ratingLayout. This undoes
 * RateOnPlayListener's five-star state, so DialogActionListener takes its non-store path.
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

public final class StarRatingListener implements View.OnClickListener {
    /**
     * The four constructors take the same parameters and differ only in where emptyStar sits.
     * Since ImageView and Drawable are unrelated types, that position picks the overload, and the
     * overload picks the level.
     */
    public final int level;
    public final SettingsFragment fragment;
    public final ImageView star1;
    public final Drawable filledStar;
    public final ImageView star2;
    public final Drawable emptyStar;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView badgeIcon;
    public final Button rateButton;
    public final TextView hintText;
    public final LinearLayout ratingLayout;

    /**
     * emptyStar is the fifth argument, right after star2, so this instance gets level 0.
     */
    public StarRatingListener(SettingsFragment fragment, ImageView star1, Drawable filledStar, ImageView star2, Drawable emptyStar, ImageView star3, ImageView star4, ImageView star5, ImageView badgeIcon, Button rateButton, TextView hintText, LinearLayout ratingLayout) {
        this.level = 0;
        this.fragment = fragment;
        this.star1 = star1;
        this.filledStar = filledStar;
        this.star2 = star2;
        this.emptyStar = emptyStar;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.badgeIcon = badgeIcon;
        this.rateButton = rateButton;
        this.hintText = hintText;
        this.ratingLayout = ratingLayout;
    }

    /**
     * emptyStar is the sixth argument, after star3, giving level 1.
     */
    public StarRatingListener(SettingsFragment fragment, ImageView star1, Drawable filledStar, ImageView star2, ImageView star3, Drawable emptyStar, ImageView star4, ImageView star5, ImageView badgeIcon, Button rateButton, TextView hintText, LinearLayout ratingLayout) {
        this.level = 1;
        this.fragment = fragment;
        this.star1 = star1;
        this.filledStar = filledStar;
        this.star2 = star2;
        this.star3 = star3;
        this.emptyStar = emptyStar;
        this.star4 = star4;
        this.star5 = star5;
        this.badgeIcon = badgeIcon;
        this.rateButton = rateButton;
        this.hintText = hintText;
        this.ratingLayout = ratingLayout;
    }

    /**
     * emptyStar is the seventh argument, after star4, giving level 2.
     */
    public StarRatingListener(SettingsFragment fragment, ImageView star1, Drawable filledStar, ImageView star2, ImageView star3, ImageView star4, Drawable emptyStar, ImageView star5, ImageView badgeIcon, Button rateButton, TextView hintText, LinearLayout ratingLayout) {
        this.level = 2;
        this.fragment = fragment;
        this.star1 = star1;
        this.filledStar = filledStar;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.emptyStar = emptyStar;
        this.star5 = star5;
        this.badgeIcon = badgeIcon;
        this.rateButton = rateButton;
        this.hintText = hintText;
        this.ratingLayout = ratingLayout;
    }

    /**
     * emptyStar is the eighth argument, after star5, giving level 3, so an instance built here
     * fills four stars.
     */
    public StarRatingListener(SettingsFragment fragment, ImageView star1, Drawable filledStar, ImageView star2, ImageView star3, ImageView star4, ImageView star5, Drawable emptyStar, ImageView badgeIcon, Button rateButton, TextView hintText, LinearLayout ratingLayout) {
        this.level = 3;
        this.fragment = fragment;
        this.star1 = star1;
        this.filledStar = filledStar;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.emptyStar = emptyStar;
        this.badgeIcon = badgeIcon;
        this.rateButton = rateButton;
        this.hintText = hintText;
        this.ratingLayout = ratingLayout;
    }

    @Override
    public final void onClick(View v) {
        // level is set only by the constructors to 0 through 3, so default covers level 3.
        switch (level) {
            case 0 -> {
                // hasRated goes false on every low rating, so a user who picked five stars and
                // then fewer no longer gets the store link.
                fragment.hasRated = false;
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(emptyStar);
                star3.setImageDrawable(emptyStar);
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
                // One and two stars share the cry badge, three stars show meh and four show
                // smiley.
                Drawable badge = ContextCompat.getDrawable(fragment.context, R.drawable.badge_cry);
                badgeIcon.setImageDrawable(badge);
                rateButton.setText("RATE");
                // The button is enabled and restyled only when it was disabled, so later clicks
                // leave its background alone.
                if (!rateButton.isEnabled()) {
                    rateButton.setEnabled(true);
                    rateButton.setBackground(ContextCompat.getDrawable(fragment.context, R.drawable.menu_underline));
                }
                hintText.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps ratingLayout's space, so toggling it with
                // hintText doesn't move the other views.
                ratingLayout.setVisibility(View.INVISIBLE);
            }
            case 1 -> {
                fragment.hasRated = false;
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(emptyStar);
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
                Drawable badge = ContextCompat.getDrawable(fragment.context, R.drawable.badge_cry);
                badgeIcon.setImageDrawable(badge);
                rateButton.setText("RATE");
                if (!rateButton.isEnabled()) {
                    rateButton.setEnabled(true);
                    rateButton.setBackground(ContextCompat.getDrawable(fragment.context, R.drawable.menu_underline));
                }
                hintText.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.INVISIBLE);
            }
            case 2 -> {
                fragment.hasRated = false;
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                star4.setImageDrawable(emptyStar);
                star5.setImageDrawable(emptyStar);
                Drawable badge = ContextCompat.getDrawable(fragment.context, R.drawable.badge_meh);
                badgeIcon.setImageDrawable(badge);
                rateButton.setText("RATE");
                if (!rateButton.isEnabled()) {
                    rateButton.setEnabled(true);
                    rateButton.setBackground(ContextCompat.getDrawable(fragment.context, R.drawable.menu_underline));
                }
                hintText.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.INVISIBLE);
            }
            default -> {
                fragment.hasRated = false;
                star1.setImageDrawable(filledStar);
                star2.setImageDrawable(filledStar);
                star3.setImageDrawable(filledStar);
                star4.setImageDrawable(filledStar);
                // Only star5 stays empty here. Filling it is left to RateOnPlayListener, which
                // also sets hasRated to true.
                star5.setImageDrawable(emptyStar);
                Drawable badge = ContextCompat.getDrawable(fragment.context, R.drawable.badge_smiley);
                badgeIcon.setImageDrawable(badge);
                rateButton.setText("RATE");
                if (!rateButton.isEnabled()) {
                    rateButton.setEnabled(true);
                    rateButton.setBackground(ContextCompat.getDrawable(fragment.context, R.drawable.menu_underline));
                }
                hintText.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
