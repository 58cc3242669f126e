/*
 * Hosts the intro pages in a ViewPager with a TabLayout and ends the intro when asked.
 * onViewCreated links the tabs to the pager, fills an IntroAdapter with four IntroFragment pages,
 * of which only the fourth is flagged as the last, and then sets the adapter. finishIntro, called
 * from the pages' skip text and button, saves false under IS_FIRST_APP_OPENING in
 * SharedPreferencesManager and then navigates to the sign-in-or-sign-up screen.
 */
package com.soltemex.companion.screens.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentIntroViewPagerBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

public class IntroViewPagerFragment extends BaseFragment {

    private static final String LOG_TAG = IntroViewPagerFragment.class.getName();

    /**
     * Set in onCreateView; finishIntro also reads it to find the NavController, so it can run only
     * while the view exists.
     */
    FragmentIntroViewPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIntroViewPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Linked before the adapter is set; TabLayout follows later adapter changes, so the tabs
        // appear once setAdapter runs.
        binding.tabLayout.setupWithViewPager(binding.fragmentIntroViewPager);

        // The child FragmentManager makes each page a child of this fragment, which is what the
        // cast to IntroViewPagerFragment in IntroFragment depends on.
        IntroAdapter introAdapter = new IntroAdapter(getChildFragmentManager());

        introAdapter.add(IntroFragment.newInstance(R.drawable.companion_app_intro_1, getString(R.string.intro_title_1), getString(R.string.intro_text_1_1), getString(R.string.intro_text_1_2), false));
        introAdapter.add(IntroFragment.newInstance(R.drawable.companion_app_intro_2, getString(R.string.intro_title_2), getString(R.string.intro_text_2_1), getString(R.string.intro_text_2_2), false));
        // The third page joins two strings, separated by a blank line, into its second text.
        introAdapter.add(IntroFragment.newInstance(R.drawable.companion_app_intro_3, getString(R.string.intro_title_3), getString(R.string.intro_text_3_1), getString(R.string.intro_text_3_2) + "\n\n" + getString(R.string.intro_text_3_3), false));
        // Only this page passes true, so only it shows the finish button in place of the skip
        // text.
        introAdapter.add(IntroFragment.newInstance(R.drawable.companion_app_intro_4, getString(R.string.intro_title_4), getString(R.string.intro_text_4_1), getString(R.string.intro_text_4_2), true));

        binding.fragmentIntroViewPager.setAdapter(introAdapter);
    }

    public void finishIntro() {
        // Saved before navigating, so the flag is stored even though this screen is left right
        // after.
        SharedPreferencesManager.getInstance().save("IS_FIRST_APP_OPENING", false);

        NavDirections action = IntroViewPagerFragmentDirections.actionIntroViewPagerFragmentToFragmentSignInOrSignUp();
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }
}
