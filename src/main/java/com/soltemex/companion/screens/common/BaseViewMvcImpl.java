/*
 * Inflates the base activity layout and places screen content inside its frame, which stands in
 * for the activity's own content area. Each setContentView overload adds a child to that frame
 * without removing earlier ones, so two calls leave both views stacked.
 */
package com.soltemex.companion.screens.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltemex.companion.R;

public class BaseViewMvcImpl extends BaseViewMvc implements ViewMvc {


    private FrameLayout contentFrame;

    public BaseViewMvcImpl(LayoutInflater layoutInflater, ViewGroup parent) {
        super.setRootView(layoutInflater.inflate(R.layout.activity_base, parent, false));
        contentFrame = findViewById(R.id.frameLayout);
    }

    public void setContentView(int layoutResId) {
        // With no frame found, the content is dropped instead of raising an error.
        if (contentFrame != null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Inflating against the frame with attachToRoot false lets the layout resolve its
            // params; the MATCH_PARENT params passed to addView then take their place.
            View view = inflater.inflate(layoutResId, contentFrame, false);
            contentFrame.addView(view, params);
        }
    }

    public void setContentView(View view) {
        if (contentFrame != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentFrame.addView(view, params);
        }
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (contentFrame != null) {
            contentFrame.addView(view, params);
        }
    }

}
