/*
 * Shows a help page inside a WebView with JavaScript turned on, loading one fixed address each
 * time the view is created.
 */
package com.soltemex.companion.screens.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltemex.companion.databinding.FragmentSupportBinding;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class SupportFragment extends BaseFragment {

	private static final String LOG_TAG = SupportFragment.class.getName();
	FragmentSupportBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = FragmentSupportBinding.inflate(inflater,container,false);
		// Enabled before loading, so the page's scripts run from the first load.
		binding.fragmentSupportWebView.getSettings().setJavaScriptEnabled(true);
		binding.fragmentSupportWebView.loadUrl("https://support-portal.example/hilfe-center/");
		return binding.getRoot();
	}
}
