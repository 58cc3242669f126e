/*
 * Inflates the navigation drawer layout and exposes its toolbar, drawer, navigation menu, pet list
 * and content frame to the hosting activity. It turns the DrawerLayout's open and close callbacks
 * into DrawerState events for registered listeners. It also routes content views into its frame
 * the same way the base layout does, while toolbar visibility goes through a ToolbarViewMvc built
 * around the found toolbar.
 */
package com.soltemex.companion.screens.common.navigation_drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;
import com.soltemex.companion.screens.common.toolbar.ToolbarViewMvc;

public class BaseNavDrawerMvcImpl extends BaseObservableViewMvc<BaseNavDrawerViewMvc.Listener>
                                        implements  BaseNavDrawerViewMvc{

    /**
     * Holds screen content; when absent, setContentView calls are ignored.
     */
    private FrameLayout contentFrame;
    private final ToolbarViewMvc toolbarViewMvc;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private RecyclerView recyclerView;

    public BaseNavDrawerMvcImpl(LayoutInflater layoutInflater, ViewGroup parent) {
        super.setRootView(layoutInflater.inflate(R.layout.navigation_drawer, parent, false));

        // configure toolbar
        toolbar = findViewById(R.id.toolbar);
        // Given the same toolbar that getToolbar returns and that the activity installs as its
        // action bar.
        toolbarViewMvc = new ToolbarViewMvc(layoutInflater, toolbar);

        // configure content
        contentFrame = findViewById(R.id.frameLayout);
        drawerLayout = findViewById(R.id.navigation_drawer_layout);
        navigationView = findViewById(R.id.navigation_drawer_nav_view);
        recyclerView = findViewById(R.id.navigation_drawer_pet_list_rv);
        // A null tint list makes the menu show each icon in its own colors instead of a single
        // tint.
        navigationView.setItemIconTintList(null);

        // set performance hint
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // tell listeners when the drawer opens or closes
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                for (Listener listener : getListeners()) {
                    listener.onDrawerStateChanged(DrawerState.OPEN);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                for (Listener listener : getListeners()) {
                    listener.onDrawerStateChanged(DrawerState.CLOSE);
                }
            }
        });
    }

    @Override
    public void initSupportActionBar(ActionBar actionBar) {
        // add back button to toolbar
        actionBar.setDisplayHomeAsUpEnabled(true);

        // add home button to toolbar
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public void hideToolbar() {
        toolbarViewMvc.hideToolbar();
    }

    @Override
    public void showToolbar() {
        toolbarViewMvc.showToolbar();
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }


    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public RecyclerView getPetRecyclerView() {
        return recyclerView;
    }

    @Override
    public NavigationView getNavigationView() {
        return navigationView;
    }

    @Override
    public boolean isDrawerOpen() {
        // Only the drawer at the start edge counts, which is the left edge in left-to-right
        // layouts.
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Override
    public void closeDrawers() {
         // Closes every open drawer with the usual slide animation.
         drawerLayout.closeDrawers();
    }

    /**
     * This method will lock the swipe drawer closed so it can't be opened by swiping
     */
    @Override
    public void lockSwipeDrawer() {
        // Also closes a drawer that is open at the time, and the app can still open it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void unlockSwipeDrawer() {
        // Restores opening and closing by swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void setContentView(int layoutResId) {
        if (contentFrame != null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Inflated against the frame so its params parse correctly, then added with
            // MATCH_PARENT params; each call adds another child without removing the previous one.
            View view = inflater.inflate(layoutResId, contentFrame, false);
            contentFrame.addView(view, params);
        }
    }

    @Override
    public void setContentView(View view) {
        if (contentFrame != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentFrame.addView(view, params);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (contentFrame != null) {
            contentFrame.addView(view, params);
        }
    }
}
