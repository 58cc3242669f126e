package com.soltemex.companion.screens.common;

import android.content.Context;
import android.view.View;

/**
 * Holds the root view of a screen part and looks up views inside it.
 */
public abstract class BaseViewMvc implements ViewMvc {

    private View rootView;

    @Override
    public View getRootView() {
        return rootView;
    }

    protected void setRootView(View rootView) {
        this.rootView = rootView;
    }

    protected <T extends View> T findViewById(int id) {
        return getRootView().findViewById(id);
    }

    protected Context getContext() {
        return getRootView().getContext();
    }
}
