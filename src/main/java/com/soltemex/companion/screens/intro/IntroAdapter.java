/*
 * Keeps the intro pages in a list in the order add is called. The pager reads getCount and getItem
 * from that list, so pages show in that order.
 */
package com.soltemex.companion.screens.intro;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the intro pager, in the order they are added.
 */
public class IntroAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public IntroAdapter(FragmentManager fragmentManager) {
        // Only the visible page reaches RESUMED; pages kept alongside it stay STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void add(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An index past the list throws IndexOutOfBoundsException. This method is called only for
        // a position that has no fragment in the FragmentManager yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
