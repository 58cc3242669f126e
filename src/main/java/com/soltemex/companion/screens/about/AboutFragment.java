/*
 * Builds the About screen. It shows the app version, makes three clickable links from pairs of
 * string resources (URL and label), and opens the license screen through the generated directions.
 * Each link is an HTML anchor that is parsed into a span and made tappable.
 */
package com.soltemex.companion.screens.about;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.soltemex.companion.R;
import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.databinding.FragmentAboutBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

public class AboutFragment extends BaseFragment {

    private static final String LOG_TAG = AboutFragment.class.getName();
    /**
     * Holds the inflated views so the link and button setup below can reach them.
     */
    FragmentAboutBinding binding;

    public AboutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = FragmentAboutBinding.inflate(inflater, container, false);

        binding.fragmentAboutAppVersionTv.setText("App-Version: " + App.getAppVersion(getContext()));

        // about imprint/legal
        String curHtmlText = "<a href=\"" + getString(R.string.info_imprint_url) + "\">" + getString(R.string.info_imprint) + "</a>";
        // Html.fromHtml turns the anchor into a URLSpan whose visible text is the label resource.
        binding.fragmentAboutLegalTv.setText(Html.fromHtml(curHtmlText));
        // Without LinkMovementMethod the link is drawn but a tap does not open it.
        binding.fragmentAboutLegalTv.setMovementMethod(LinkMovementMethod.getInstance());

        // about data privacy
        curHtmlText = "<a href=\"" + getString(R.string.info_data_url)+ "\">" + getString(R.string.info_data) + "</a>";
        // The same curHtmlText variable is reused, now holding the privacy anchor.
        binding.fragmentAboutDataPrivacyTv.setText(Html.fromHtml(curHtmlText));
        binding.fragmentAboutDataPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());

        // about  terms
        curHtmlText = "<a href=\"" + getString(R.string.info_terms_url) + "\">" + getString(R.string.info_terms) + "</a>";
        binding.fragmentAboutTermsTv.setText(Html.fromHtml(curHtmlText));
        binding.fragmentAboutTermsTv.setMovementMethod(LinkMovementMethod.getInstance());

        binding.fragmentAboutLicenseCreditsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavDirections action = AboutFragmentDirections.actionAboutFragmentToLicenseFragment();
                // The nav controller is looked up from the clicked view, so this works once the
                // view is attached to the navigation host.
                Navigation.findNavController(view).navigate(action);
            }
        });



        return binding.getRoot();
    }

}
