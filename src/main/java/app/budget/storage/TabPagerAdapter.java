package app.budget.storage;

import androidx.fragment.app.D_2;

/**
 * Always reports four pages, whatever data the fragment holds.
 */
public final class TabPagerAdapter extends androidx.viewpager2.adapter.e {
    public TabPagerAdapter(D_2 fragment) {
        super(fragment);
    }

    // Number of pages.
    @Override
    public final int a() {
        return 4;
    }


}
