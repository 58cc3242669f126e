package com.soltemex.companion.screens.common.fragment.dialog;

import androidx.fragment.app.DialogFragment;

import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationComponent;
import com.soltemex.companion.screens.common.BaseActivity;

public class BaseDialogFragment extends DialogFragment {
    private boolean isInjectorUsed;

    protected PresentationComponent getPresentationComponent() {
        // As in BaseFragment: the component is fetched once and everything is injected from it.
        if (isInjectorUsed) {
            throw new RuntimeException("there is no need to use injector more than once");
        }
        isInjectorUsed = true;
        return ((BaseActivity) requireActivity()).getPresentationComponent();
    }
}
