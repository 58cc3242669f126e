/*
 * Android view for the sign-in screen. It inflates the layout through view binding, turns the
 * three button clicks into Listener callbacks and exposes the e-mail and password text. Field
 * errors are shown inline on the matching input. A non-cancelable progress dialog is paired with
 * disabling the sign-in button, so startProgress and stopProgress are meant to be called as a
 * pair.
 */
package com.soltemex.companion.screens.account.sign_in;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentSignInBinding;
import com.soltemex.companion.screens.account.SignInSignUpErrors;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;

public class SignInViewMvcImpl extends BaseObservableViewMvc<SignInViewMvc.Listener>
        implements SignInViewMvc {

    FragmentSignInBinding binding;
    /**
     * Created once in the constructor and reused by every startProgress and stopProgress cycle.
     */
    private ProgressDialog progressDialog;

    public SignInViewMvcImpl(LayoutInflater inflater, ViewGroup parent) {
        binding = FragmentSignInBinding.inflate(inflater, parent, false);
        setRootView(binding.getRoot());
        progressDialog = new ProgressDialog(getContext());
        // Because the dialog is not cancelable, the back key cannot close it; only stopProgress
        // does.
        progressDialog.setCancelable(false);

        binding.fragmentSignInBtn.setOnClickListener(this::signInButtonClicked);
        binding.fragmentSignInForgotPassword.setOnClickListener(this::forgotPasswordButtonClicked);
        binding.fragmentSignInBackBtn.setOnClickListener(view -> backButtonClicked());
    }

    @Override
    public String getMail() {
        return binding.fragmentSignInTextInputEditTextEmail.getText().toString();
    }

    @Override
    public String getPassword() {
        return binding.fragmentSignInTextInputEditTextPassword.getText().toString();
    }

    @Override
    public void showError(SignInSignUpErrors error) {
        // Both mail errors share one message and both password errors share another. Any other
        // SignInSignUpErrors value, such as USER_NAME_EMPTY, matches no case and changes nothing.
        switch (error) {
            case MAIL_EMPTY:
            case MAIL_NOT_VALID:
                binding.fragmentSignInTextInputEditTextEmail.setError(getContext().getString(R.string.toast_error_login_email_not_valid));
                break;
            case PASSWORD_EMPTY:
            case PASSWORD_NOT_VALID:
                binding.fragmentSignInTextInputEditTextPassword.setError(getContext().getString(R.string.toast_error_login_password_quality));
                break;
        }
    }

    @Override
    public boolean isMailEmpty() {
        return binding.fragmentSignInTextInputEditTextEmail.getText().toString().isEmpty();
    }

    @Override
    public boolean isPasswordEmpty() {
        return binding.fragmentSignInTextInputEditTextPassword.getText().toString().isEmpty();
    }

    @Override
    public void startProgress() {
        progressDialog.setMessage(getContext().getString(R.string.progress_login));
        progressDialog.show();
        // The button stays disabled while the dialog is up, so a second click cannot start another
        // request; stopProgress enables it again.
        binding.fragmentSignInBtn.setEnabled(false);
    }

    @Override
    public void stopProgress() {
        progressDialog.dismiss();
        binding.fragmentSignInBtn.setEnabled(true);
    }

    //region UI listener

    private void signInButtonClicked(View view) {
        // Each registered listener is notified of the click.
        for (Listener listener : getListeners()) {
            listener.onSignInClicked();
        }
    }

    private void forgotPasswordButtonClicked(View view) {
        for (Listener listener : getListeners()) {
            listener.onPasswordForgotClicked();
        }
    }

    private void backButtonClicked() {
        for (Listener listener : getListeners()) {
            listener.onBackClicked();
        }
    }

    //endregion
}
