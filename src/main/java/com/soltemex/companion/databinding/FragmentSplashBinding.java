/*
 * Turns the splash layout, whose root is a LinearLayout, into an object holding its single Lottie
 * animation view. inflate loads R.layout.fragment_splash and passes the root view to bind. bind
 * looks the animation view up by ID and either builds the binding or throws, naming the ID.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soltemex.companion.R;

public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView fragmentSplashAnimationView;

    private FragmentSplashBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView fragmentSplashAnimationView) {
        this.rootView = rootView;
        this.fragmentSplashAnimationView = fragmentSplashAnimationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. The root is added to parent afterwards only when attachToParent is
     * true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, a break can only happen with id holding the animation
        // view's ID.
        missingId: {
            id = R.id.fragment_splash_animation_view;
            LottieAnimationView fragmentSplashAnimationView = rootView.findViewById(R.id.fragment_splash_animation_view);
            if (fragmentSplashAnimationView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind on a tree with another root type throws
            // ClassCastException.
            return new FragmentSplashBinding((LinearLayout) rootView, fragmentSplashAnimationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
