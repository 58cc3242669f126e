package com.soltemex.companion.screens.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.soltemex.companion.commnon.application.App;
import com.soltemex.companion.commnon.dependency_injection.application.ApplicationComponent;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationComponent;
import com.soltemex.companion.commnon.dependency_injection.presentation.PresentationModule;

/**
 * Base for activities that show every screen inside one shared base layout. The setContentView
 * overrides below put screen layouts into that layout's frame instead of replacing it.
 */
public class BaseActivity extends AppCompatActivity {

    private BaseViewMvcImpl baseViewMvc;

    private PresentationComponent presentationComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init the base layout
        baseViewMvc = new BaseViewMvcImpl(LayoutInflater.from(this),null);

        // set the base layout as the content view for this activity
        super.setContentView(baseViewMvc.getRootView());

    }

    /**
     * Lazily creates the presentation component as a subcomponent of the
     * application component, so that presentation scoped dependencies can be
     * injected into this activity and its fragments.
     */

    public PresentationComponent getPresentationComponent() {
        if (presentationComponent == null) {
            // Built once and cached, so the activity and all its fragments share the same
            // presentation-scoped instances.
            presentationComponent = getApplicationComponent().newPresentationComponent(new PresentationModule((this)));
        }
        return presentationComponent;
    }

    private ApplicationComponent getApplicationComponent() {
        // Requires the Application to be App, otherwise this cast throws ClassCastException.
        return ((App) getApplication()).getApplicationComponent();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Only valid after onCreate has created baseViewMvc. Before that, all three overloads throw
     * NullPointerException.
     */
    @Override
    public void setContentView(int layoutResId) {
        baseViewMvc.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        baseViewMvc.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        baseViewMvc.setContentView(view, params);
    }
}
