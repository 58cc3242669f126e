/*
 * Gives typed access to one intro page's views. The inflate methods build R.layout.fragment_intro
 * and call bind on its root, which looks up the button, the image, the skip text and three more
 * texts by ID, in that order. When all six are present, bind returns a binding over them and the
 * root. Otherwise the first absent ID stops the lookups, and its resource name goes into a
 * NullPointerException. The binding holds only references and sets no text, image or visibility on
 * them.
 */
package com.soltemex.companion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltemex.companion.R;

/**
 * Holds the image, the three texts, the skip text and the finish button of one intro page
 * (R.layout.fragment_intro). The finish button starts out invisible.
 */
public final class FragmentIntroBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot as a LinearLayout so callers can use it without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button fragmentIntroBtn;

    @NonNull
    public final ImageView fragmentIntroIv;

    @NonNull
    public final TextView fragmentIntroSkipTv;

    @NonNull
    public final TextView fragmentIntroText1Tv;

    @NonNull
    public final TextView fragmentIntroText2Tv;

    @NonNull
    public final TextView fragmentIntroTitleTv;

    /**
     * Only bind calls this, and only after checking each of the six views, so the fields are never
     * null.
     */
    private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull Button fragmentIntroBtn,
            @NonNull ImageView fragmentIntroIv, @NonNull TextView fragmentIntroSkipTv,
            @NonNull TextView fragmentIntroText1Tv, @NonNull TextView fragmentIntroText2Tv,
            @NonNull TextView fragmentIntroTitleTv) {
        this.rootView = rootView;
        this.fragmentIntroBtn = fragmentIntroBtn;
        this.fragmentIntroIv = fragmentIntroIv;
        this.fragmentIntroSkipTv = fragmentIntroSkipTv;
        this.fragmentIntroText1Tv = fragmentIntroText1Tv;
        this.fragmentIntroText2Tv = fragmentIntroText2Tv;
        this.fragmentIntroTitleTv = fragmentIntroTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root carries no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so that bind receives the layout root rather than parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_intro, parent, false);
        // Attaching comes before bind, so a failed bind still leaves the new root inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the exception can name the missing view.
        int id;
        // Exiting this block early skips the return and lands on the throw below; only a null
        // lookup does that, and id then names the lookup that failed.
        missingId: {
            id = R.id.fragment_intro_btn;
            Button fragmentIntroBtn = rootView.findViewById(R.id.fragment_intro_btn);
            if (fragmentIntroBtn == null) {
                break missingId;
            }

            id = R.id.fragment_intro_iv;
            // Assigned through a cast to ImageView, so an ID reused for another view type throws
            // ClassCastException here.
            ImageView fragmentIntroIv = rootView.findViewById(R.id.fragment_intro_iv);
            if (fragmentIntroIv == null) {
                break missingId;
            }

            id = R.id.fragment_intro_skip_tv;
            TextView fragmentIntroSkipTv = rootView.findViewById(R.id.fragment_intro_skip_tv);
            if (fragmentIntroSkipTv == null) {
                break missingId;
            }

            id = R.id.fragment_intro_text_1_tv;
            TextView fragmentIntroText1Tv = rootView.findViewById(R.id.fragment_intro_text_1_tv);
            if (fragmentIntroText1Tv == null) {
                break missingId;
            }

            id = R.id.fragment_intro_text_2_tv;
            TextView fragmentIntroText2Tv = rootView.findViewById(R.id.fragment_intro_text_2_tv);
            if (fragmentIntroText2Tv == null) {
                break missingId;
            }

            id = R.id.fragment_intro_title_tv;
            TextView fragmentIntroTitleTv = rootView.findViewById(R.id.fragment_intro_title_tv);
            if (fragmentIntroTitleTv == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentIntroBinding((LinearLayout) rootView, fragmentIntroBtn, fragmentIntroIv,
                    fragmentIntroSkipTv, fragmentIntroText1Tv, fragmentIntroText2Tv, fragmentIntroTitleTv);
        }
        // For example, with the skip text absent, the button and image lookups pass, id is
        // R.id.fragment_intro_skip_tv, and the message ends in id/fragment_intro_skip_tv; the
        // three later texts are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
