/*
 * Contract between the sign-in screen's view and its controller. Listeners receive the three
 * button events, and the controller reads the two input fields, reports field errors and toggles a
 * progress state.
 */
package com.soltemex.companion.screens.account.sign_in;

import com.soltemex.companion.screens.account.SignInSignUpErrors;
import com.soltemex.companion.screens.common.ObservableViewMvc;

public interface SignInViewMvc extends ObservableViewMvc<SignInViewMvc.Listener> {

    interface Listener {
        void onSignInClicked();
        void onPasswordForgotClicked();
        void onBackClicked();
    }

    String getMail();
    String getPassword();

    void showError(SignInSignUpErrors error);

    boolean isMailEmpty();
    boolean isPasswordEmpty();

    void startProgress();
    void stopProgress();
}
