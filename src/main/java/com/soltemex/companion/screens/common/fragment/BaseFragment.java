/*
 * Base fragment that gives subclasses one-shot access to the host activity's presentation
 * component, plus helpers that act on the host window and toolbar. The injector getter needs a
 * BaseActivity host and the toolbar helpers need a BaseNavDrawerActivity host; otherwise their
 * casts throw ClassCastException. The soft keyboard is hidden once the host activity is created.
 */
package com.soltemex.companion.screens.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.dependency_injection.application.ApplicationComponent;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationComponent;
import com.soltemex.companion.screens.common.BaseActivity;
import com.soltemex.companion.screens.common.navigation_drawer.BaseNavDrawerActivity;

public class BaseFragment extends Fragment {
    /**
     * Set by the first getPresentationComponent call, after which any further call throws.
     */
    private boolean isInjectorUsed;

    protected PresentationComponent getPresentationComponent() {
        if (isInjectorUsed) {
            throw new RuntimeException("there is no need to use injector more than once");
        }
        isInjectorUsed = true;
        // The activity caches the component, so every fragment on the same activity receives the
        // same instance.
        return ((BaseActivity) requireActivity()).getPresentationComponent();
    }

    private ApplicationComponent getApplicationComponent() {
        return ((App) getActivity().getApplication()).getApplicationComponent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // hide the software keyboard by default
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the fragment view's window token, so onCreateView must have returned a view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

    }

    protected void hideToolbar() {
        BaseNavDrawerActivity activity = (BaseNavDrawerActivity) getActivity();
        activity.hideToolbar();
    }

    protected void showToolbar() {
        BaseNavDrawerActivity activity = (BaseNavDrawerActivity) getActivity();
        activity.showToolbar();
    }

    protected Toolbar getToolbar() {
        BaseNavDrawerActivity activity = (BaseNavDrawerActivity) getActivity();
        return activity.getToolbar();
    }

    protected void setFullScreen() {
        Window window = getActivity().getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past screen decorations such as the status
        // bar; exitFullScreen clears the same flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    protected void exitFullScreen() {
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

}
