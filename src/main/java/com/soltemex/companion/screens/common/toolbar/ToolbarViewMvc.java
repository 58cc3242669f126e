/*
 * Inflates the toolbar layout as its root view and changes the title, subtitle, title color and
 * visibility of a toolbar. Title color acts on the inflated root, while hiding and showing act on
 * the parent passed to the constructor, which must be a Toolbar.
 */
package com.soltemex.companion.screens.common.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.soltemex.companion.R;
import com.soltemex.companion.screens.common.BaseViewMvc;

public class ToolbarViewMvc extends BaseViewMvc {

    private Toolbar toolbar;

    public ToolbarViewMvc(LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        setRootView(layoutInflater.inflate(R.layout.toolbar, parent, false));
        toolbar = (Toolbar) parent;
    }

    public void setToolbarText(ActionBar actionbar, String title, String subtitle){

        actionbar.setTitle(title);
        // A null subtitle leaves the one already shown unchanged.
        if(subtitle != null)
            actionbar.setSubtitle(subtitle);
    }

    public void setTitleTextColor(int color){
        ((Toolbar)getRootView()).setTitleTextColor(color);
    }

    public void hideToolbar(){
        toolbar.setVisibility(View.GONE);
    }

    public void showToolbar(){
        toolbar.setVisibility(View.VISIBLE);
    }
}
