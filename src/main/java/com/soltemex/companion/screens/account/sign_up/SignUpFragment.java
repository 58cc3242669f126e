/*
 * Runs the sign-up screen: it validates the form, creates the account, signs the same user in and
 * opens the first tracker setup. A sign-up click passes network and field checks, starts progress
 * and calls UseCaseSignUp. On success, a Firebase instance token is fetched and passed with the
 * form's mail and password to UseCaseSignIn. The sign-in callback stores the user fields and
 * token, then navigates on with the first-setup flag set. Both use cases report failures through
 * the shared onError, which stops progress and shows a toast chosen by Volley error type.
 */
package com.soltemex.companion.screens.account.sign_up;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.soltemex.companion.R;
import com.soltemex.companion.network.UtilsNetwork;
import com.soltemex.companion.network.account.UseCaseSignIn;
import com.soltemex.companion.network.account.UseCaseSignUp;
import com.soltemex.companion.network.model.User;
import com.soltemex.companion.network.validator.Validator;
import com.soltemex.companion.screens.account.SignInSignUpErrors;
import com.soltemex.companion.screens.common.fragment.BaseFragment;
import com.soltemex.companion.storage.database.SharedPreferencesManager;

import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpFragment extends BaseFragment implements SignUpViewMvc.Listener,
        UseCaseSignUp.Listener, UseCaseSignIn.Listener {

    private static final String LOG_TAG = SignUpFragment.class.getName();

    /**
     * Created in onCreateView, so the view callbacks and use-case callbacks that touch it depend
     * on the view having been built.
     */
    SignUpViewMvc signUpViewMvc;

    // Injected parameters
    @Inject UseCaseSignUp useCaseSignUp;
    @Inject UseCaseSignIn useCaseSignIn;

    /**
     * Fetched in onCreate. Only the sign-in path writes to it: the user fields in onSignIn and the
     * Firebase token in getFirebaseToken.
     */
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Starts false, so the terms check blocks sign-up until the checkbox callback reports the box
     * as checked.
     */
    private boolean isPrivacyAndAGBAccepted = false;
    private boolean isNewsletter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first because the use cases used on the next two lines are null until
        // then.
        getPresentationComponent().inject(this);
        sharedPreferencesManager = SharedPreferencesManager.getInstance();

        useCaseSignUp.registerListener(this);
        useCaseSignIn.registerListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        signUpViewMvc = new SignUpViewMvcImpl(inflater, container);
        signUpViewMvc.registerListener(this);
        return signUpViewMvc.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop removes all three listeners, so they are registered again here. Without this, a
        // fragment coming back from the background would receive no clicks or results.
        signUpViewMvc.registerListener(this);
        useCaseSignUp.registerListener(this);
        useCaseSignIn.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        signUpViewMvc.unregisterListener(this);
        useCaseSignUp.unregisterListener(this);
        useCaseSignIn.unregisterListener(this);
    }

    //region UI listener

    @Override
    public void onSignUpClicked() {
        // Check connection:
        if (!UtilsNetwork.isNetworkAvailable(getContext())) {
            // The network check comes first, so when offline no field errors are shown and
            // progress never starts.
            Toast.makeText(getActivity(), getString(R.string.toast_error_no_connection_to_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Check user input:
        if (signUpViewMvc.isUserNameEmpty()) {
            // The checks run in a fixed order and only the first failure is reported. For example,
            // an empty user name together with a bad mail shows only USER_NAME_EMPTY. Empty checks
            // come before format checks, so an empty mail never reaches Validator.
            signUpViewMvc.showError(SignInSignUpErrors.USER_NAME_EMPTY);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (signUpViewMvc.isMailEmpty()) {
            signUpViewMvc.showError(SignInSignUpErrors.MAIL_EMPTY);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (signUpViewMvc.isPasswordEmpty()) {
            signUpViewMvc.showError(SignInSignUpErrors.PASSWORD_EMPTY);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (signUpViewMvc.isPasswordConfirmationEmpty()) {
            signUpViewMvc.showError(SignInSignUpErrors.PASSWORD_CONFIRMATION_EMPTY);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (!Validator.isEmailValid(signUpViewMvc.getMail())) {
            signUpViewMvc.showError(SignInSignUpErrors.MAIL_NOT_VALID);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (!Validator.isPasswordValid(signUpViewMvc.getPassword())) {
            signUpViewMvc.showError(SignInSignUpErrors.PASSWORD_NOT_VALID);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (!Validator.equalPassword(signUpViewMvc.getPassword(),
                signUpViewMvc.getConfirmationPassword())) {
            signUpViewMvc.showError(SignInSignUpErrors.PASSWORD_NOT_EQUAL);
            requestFocus(signUpViewMvc.getCurrentErrorView());
        } else if (!isPrivacyAndAGBAccepted) {
            // The terms check is last and uses a toast instead of a field error, so no view is
            // focused.
            Toast.makeText(getActivity(), getContext().getString(R.string.toast_error_login_terms),
                    Toast.LENGTH_SHORT).show();
        } else {

            // User input to User object:
            User user;
            // Progress starts here so it covers the whole chain of sign-up, token fetch and
            // sign-in. It is stopped only in onError, onSignIn or a failed token request.
            try {
                // Start progress
                signUpViewMvc.startProgress();
                // The language is sent as the upper-cased language code of the default locale, so
                // "en" becomes "EN". The newsletter choice is sent as the string "yes" or "no".
                user = new User(
                        signUpViewMvc.getUserName(),
                        signUpViewMvc.getMail(),
                        signUpViewMvc.getPassword(),
                        Locale.getDefault().getLanguage().toUpperCase(),
                        isNewsletter ? "yes" : "no");
                useCaseSignUp.signUp(user);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrivacyAndAGBCheckBoxClicked(boolean isChecked) {
        isPrivacyAndAGBAccepted = isChecked;
    }

    @Override
    public void onNewsLetterCheckedBoxClicked(boolean checked) {
        isNewsletter = checked;
    }

    /**
     * The soft keyboard is raised only when the view actually took focus; a view that refuses
     * focus leaves the input mode unchanged.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //endregion

    //region UI listener

    @Override
    public void onBackClicked() {
        // Remove fragment
        getActivity().onBackPressed();
    }

    //endregion

    //region UseCase callbacks

    @Override
    public void onSignUp(JSONObject result) {
        // The sign-up response body is not read; success only starts the token fetch that leads to
        // sign-in.
        getFirebaseToken();
    }

    /**
     * Both use cases share this method, so a failure in sign-up or in sign-in lands here. In
     * Volley, ClientError is a subclass of ServerError and NoConnectionError is a subclass of
     * NetworkError. The more specific checks must therefore come first, or those errors would fall
     * into the broader branches.
     */
    @Override
    public void onError(VolleyError volleyError, int errorTries) {
        signUpViewMvc.stopProgress();
        if (volleyError instanceof ClientError) {
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyErrorWP(volleyError), Toast.LENGTH_SHORT)
                    .show();
        } else if (volleyError instanceof TimeoutError
                || volleyError instanceof NoConnectionError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server),
                    Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof ServerError) {
            Toast.makeText(getActivity(), getString(R.string.server_error_no_connection_to_server),
                    Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof NetworkError) {
            Toast.makeText(getActivity(),
                    getString(R.string.toast_error_no_connection_to_internet), Toast.LENGTH_SHORT)
                    .show();
        } else if (volleyError instanceof ParseError) {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT)
                    .show();
        } else if (volleyError instanceof AuthFailureError) {
            // For auth failures, the toast shows the second element of the array that
            // parseVolleyError returns.
            Toast.makeText(getActivity(), UtilsNetwork.parseVolleyError(volleyError)[1], Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onSignIn(String result) {
        signUpViewMvc.stopProgress();
        try {
            // The response must contain id, name, email and token. A missing key throws
            // JSONException; the user is then told and setup is not opened.
            JSONObject jsonObject = new JSONObject(result);
            User user = new User(jsonObject.getLong("id"),
                    jsonObject.getString("name"),
                    jsonObject.getString("email"));
            // The values are saved one at a time and the token is read last. A response missing
            // only the token therefore leaves id, name and mail already saved when the error toast
            // appears.
            sharedPreferencesManager.save("USER_ID", user.getId());
            sharedPreferencesManager.save("USER_NAME", user.getName());
            sharedPreferencesManager.save("USER_MAIL", user.getEmail());
            sharedPreferencesManager.save("TOKEN",
                    jsonObject.getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.undefined_error), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Continue with the first tracker setup:
        SignUpFragmentDirections.ActionSignUpFragmentToSetupTrackerOptionFragment action =
                SignUpFragmentDirections.actionSignUpFragmentToSetupTrackerOptionFragment(
                        true, null);
        // Navigates with isFirstSetUp true and no pet, using the view's root to find the
        // NavController.
        Navigation.findNavController(signUpViewMvc.getRootView()).navigate(action);
    }

    //endregion

    //region private operation

    // Get token from Firebase:
    private void getFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // If the token request fails, a warning is logged, progress stops, the user
                        // is told and sign-in is not attempted.
                        if (!task.isSuccessful()) {
                            Log.w(LOG_TAG, "onComplete: ", task.getException());
                            signUpViewMvc.stopProgress();
                            Toast.makeText(getActivity(), getString(R.string.undefined_error),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // The token is stored before sign-in is attempted, so it stays saved even
                        // if sign-in fails.
                        sharedPreferencesManager.save("FIREBASE_TOKEN", token);
                        // Mail and password are read from the form when the token arrives, not
                        // when sign-up was clicked, so sign-in uses whatever the fields hold at
                        // that moment.
                        useCaseSignIn.signIn(new User(signUpViewMvc.getMail(),
                                        signUpViewMvc.getPassword()),
                                token);
                    }
                });
    }

    //endregion
}
