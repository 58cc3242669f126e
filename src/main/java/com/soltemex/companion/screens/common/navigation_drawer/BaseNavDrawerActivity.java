/*
 * Activity base that wraps each screen in a navigation drawer with a custom toolbar. The drawer
 * view reports open and close events to this activity, which passes them on to its own registered
 * DrawerListeners. Subclass setContentView calls go into the drawer's content frame, and the
 * toolbar, lock and drawer helpers delegate to the same view object.
 */
package com.soltemex.companion.screens.common.navigation_drawer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.soltemex.companion.R;
import com.soltemex.companion.screens.common.BaseObservableActivity;

public class BaseNavDrawerActivity extends BaseObservableActivity<BaseNavDrawerActivity.DrawerListener>
        implements BaseNavDrawerViewMvc.Listener {

    private final static String LOG_TAG = BaseNavDrawerActivity.class.getName();

    /**
     * Created in onCreate; every helper below dereferences it, so none may be called before
     * super.onCreate.
     */
    private BaseNavDrawerMvcImpl baseNavDrawerMvc;

    /**
     * Implemented by code that must react when the drawer fully opens or closes.
     */
    public interface DrawerListener {
        void onDrawerStateChange(DrawerState state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init the navigation drawer view
        baseNavDrawerMvc = new BaseNavDrawerMvcImpl(LayoutInflater.from(this), null);

        /**
         * Set the custom toolbar as toolbar
         */
        setSupportActionBar(baseNavDrawerMvc.getToolbar());

        // set home as up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // lock the swipe drawer
        baseNavDrawerMvc.lockSwipeDrawer();

        // register listeners
        baseNavDrawerMvc.registerListener(this);

        // set the base navigation layout as the content view for this activity
        super.setContentView(baseNavDrawerMvc.getRootView());

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // apply the display options of the custom action bar
         baseNavDrawerMvc.initSupportActionBar(getSupportActionBar());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Requires the current content to hold the nav_host_fragment, since the lookup fails when
        // no such host is found.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // A menu item whose id matches a navigation destination navigates there; other items fall
        // back to default handling.
        return NavigationUI.onNavDestinationSelected(menuItem, navController)
                || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void setContentView(int layoutResId) {
        baseNavDrawerMvc.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        baseNavDrawerMvc.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        baseNavDrawerMvc.setContentView(view, params);
    }

    protected DrawerLayout getDrawerLayout() {
        return baseNavDrawerMvc.getDrawerLayout();
    }

    protected RecyclerView getPetRecyclerView() {
        return baseNavDrawerMvc.getPetRecyclerView();
    }

    protected void closeDrawers(){
         baseNavDrawerMvc.closeDrawers();
    }

    protected boolean isDrawerOpen(){
        return baseNavDrawerMvc.isDrawerOpen();
    }

    protected NavigationView getNavigationView(){
        return baseNavDrawerMvc.getNavigationView();
    }

    public void hideToolbar() {
        baseNavDrawerMvc.hideToolbar();
    }

    public void showToolbar() {
        baseNavDrawerMvc.showToolbar();
    }

    protected void unlockSwipeMode() {
        baseNavDrawerMvc.unlockSwipeDrawer();
    }

    protected void lockSwipeMode() {
        baseNavDrawerMvc.lockSwipeDrawer();
    }

    public Toolbar getToolbar() {
        return baseNavDrawerMvc.getToolbar();
    }

    @Override
    public void onDrawerStateChanged(DrawerState drawerState) {
        // getListeners returns a copy, so a listener may unregister itself during this loop.
        for (DrawerListener listener : getListeners()) {
            listener.onDrawerStateChange(drawerState);
        }
    }
}
