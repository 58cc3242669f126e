package com.soltemex.companion.screens.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltemex.companion.R;
import com.soltemex.companion.screens.common.fragment.BaseFragment;

/**
 * Lists the libraries the app uses with their licences. The text comes from the layout.
 */
public class LicenseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_license, container, false);
    }
}
