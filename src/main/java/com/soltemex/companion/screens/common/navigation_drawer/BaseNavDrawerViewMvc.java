/*
 * View contract for the navigation drawer shell, covering toolbar, drawer control, swipe locking
 * and content placement, with listeners told when the drawer opens or closes.
 */
package com.soltemex.companion.screens.common.navigation_drawer;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.soltemex.companion.screens.common.ObservableViewMvc;

public interface BaseNavDrawerViewMvc extends ObservableViewMvc<BaseNavDrawerViewMvc.Listener> {

    void initSupportActionBar(ActionBar actionBar);

    void hideToolbar();

    void showToolbar();

    Toolbar getToolbar();

    DrawerLayout getDrawerLayout();

    RecyclerView getPetRecyclerView();

    NavigationView getNavigationView();

    boolean isDrawerOpen();

    void closeDrawers();

    /**
     * This method will lock the swipe drawer closed so it can't be opened by swiping
     */
    void lockSwipeDrawer();

    void unlockSwipeDrawer();

    /**
     * The setContentView overloads place screen content inside the drawer's content area instead
     * of replacing the whole view.
     */
    void setContentView(int layoutResId);

    void setContentView(View view);

    void setContentView(View view, ViewGroup.LayoutParams params);

    public interface Listener {
        /**
         * Called with OPEN or CLOSE after the drawer finishes moving.
         */
        void onDrawerStateChanged(DrawerState drawerState);
    }

}
