/*
 * Contract for the sign-up screen's view. Listeners receive the sign-up and back clicks and the
 * new state of the two checkboxes. The controller reads four text fields, asks which view holds
 * the current error so it can focus it, toggles progress and sets the terms text from two URLs.
 */
package com.soltemex.companion.screens.account.sign_up;

import android.view.View;

import com.soltemex.companion.screens.account.SignInSignUpErrors;
import com.soltemex.companion.screens.common.ObservableViewMvc;

public interface SignUpViewMvc extends ObservableViewMvc<SignUpViewMvc.Listener> {

    interface Listener {
        void onSignUpClicked();
        void onPrivacyAndAGBCheckBoxClicked(boolean isChecked);
        void onNewsLetterCheckedBoxClicked(boolean checked);
        void onBackClicked();
    }

    String getMail();
    String getPassword();

    String getUserName();
    String getConfirmationPassword();

    void showError(SignInSignUpErrors error);

    boolean isMailEmpty();
    boolean isPasswordEmpty();

    boolean isUserNameEmpty();
    boolean isPasswordConfirmationEmpty();

    View getCurrentErrorView();

    void startProgress();
    void stopProgress();

    void setPrivacyAndAGBText(String urlTerms, String urlData);
}
