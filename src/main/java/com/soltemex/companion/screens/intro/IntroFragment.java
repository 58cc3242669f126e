/*
 * Shows one page of the intro pager. newInstance packs the image id, title, two texts and a
 * last-page flag into the argument Bundle, and onCreateView reads them back into the bound views.
 * Both the skip text and the button end the intro by calling finishIntro on the parent fragment,
 * which must therefore be an IntroViewPagerFragment. On the last page the skip text is hidden and
 * the button is shown instead.
 */
package com.soltemex.companion.screens.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltemex.companion.databinding.FragmentIntroBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

public class IntroFragment extends BaseFragment {

    private static final String LOG_TAG = IntroFragment.class.getName();
    private FragmentIntroBinding binding;

    public static IntroFragment newInstance(int drawable, String title, String text1, String text2, boolean isLastOne) {
        // The values travel in the arguments Bundle rather than in fields, so a fragment recreated
        // by the system gets the same page content back.
        Bundle bundle = new Bundle();
        bundle.putInt("DRAWABLE_ID", drawable);
        bundle.putString("TITLE", title);
        bundle.putString("TEXT_1", text1);
        bundle.putString("TEXT_2", text2);
        bundle.putBoolean("IS_LAST_FRAGMENT", isLastOne);

        IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(bundle);

        return introFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIntroBinding.inflate(inflater, container, false);

        // The default 0 applies only if the key is missing; newInstance always sets it.
        binding.fragmentIntroIv.setImageDrawable(getResources().getDrawable(getArguments().getInt("DRAWABLE_ID", 0)));
        binding.fragmentIntroTitleTv.setText(getArguments().getString("TITLE"));
        binding.fragmentIntroText1Tv.setText(getArguments().getString("TEXT_1"));
        binding.fragmentIntroText2Tv.setText(getArguments().getString("TEXT_2"));

        binding.fragmentIntroSkipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IntroViewPagerFragment) getParentFragment()).finishIntro();
            }
        });

        binding.fragmentIntroBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IntroViewPagerFragment) getParentFragment()).finishIntro();
            }
        });

        // The skip text becomes INVISIBLE, not GONE, so it keeps its space in the layout; other
        // pages keep the visibility that the layout gives them.
        if (getArguments().getBoolean("IS_LAST_FRAGMENT")) {
            binding.fragmentIntroSkipTv.setVisibility(View.INVISIBLE);
            binding.fragmentIntroBtn.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }
}
