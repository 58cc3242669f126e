/*
 * Gives the views of R.layout.fragment_intro_view_pager as typed fields. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each required child by ID and
 * builds the binding only once every child is found.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltemex.companion.R;

/**
 * Holds the pager and its tab indicator of R.layout.fragment_intro_view_pager.
 */
public final class FragmentIntroViewPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager fragmentIntroViewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Private, so every instance comes from bind, after each view has been found.
     */
    private FragmentIntroViewPagerBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager fragmentIntroViewPager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.fragmentIntroViewPager = fragmentIntroViewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it; attaching is
        // left to the next step.
        View root = inflater.inflate(R.layout.fragment_intro_view_pager, parent, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroViewPagerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was missing.
        missingId: {
            id = R.id.fragment_intro_view_pager;
            ViewPager fragmentIntroViewPager = rootView.findViewById(R.id.fragment_intro_view_pager);
            if (fragmentIntroViewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            // Any root other than a LinearLayout makes this cast throw ClassCastException.
            return new FragmentIntroViewPagerBinding((LinearLayout) rootView, fragmentIntroViewPager,
                    tabLayout);
        }
        // For a missing tabLayout, getResourceName gives the full name, ending in "id/tabLayout",
        // and that goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
