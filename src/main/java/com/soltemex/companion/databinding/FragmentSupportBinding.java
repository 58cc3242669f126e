/*
 * Turns the support layout into an object holding its LinearLayout root and a single WebView.
 * inflate loads R.layout.fragment_support and passes the root view to bind. bind finds the WebView
 * by ID and builds the binding, or throws with the resource name when the WebView is absent.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

public final class FragmentSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView fragmentSupportWebView;

    private FragmentSupportBinding(@NonNull LinearLayout rootView,
            @NonNull WebView fragmentSupportWebView) {
        this.rootView = rootView;
        this.fragmentSupportWebView = fragmentSupportWebView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent if attachToParent is true. That
     * case requires parent to be non-null.
     */
    @NonNull
    public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block has a single lookup, so a break always reports the WebView's ID.
        missingId: {
            id = R.id.fragment_support_web_view;
            WebView fragmentSupportWebView = rootView.findViewById(R.id.fragment_support_web_view);
            if (fragmentSupportWebView == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of another type throws ClassCastException
            // instead of the missing-view message.
            return new FragmentSupportBinding((LinearLayout) rootView, fragmentSupportWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
