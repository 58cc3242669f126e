/*
 * Builds the sign-up screen from its layout binding and turns widget events into calls on every
 * registered listener. The sign-up button, the back button and the two check boxes each pass their
 * event to every listener returned by getListeners(). In the other direction, callers read the
 * four text fields as strings or ask whether each one is empty. They call showError to mark a
 * field and remember it as the current error view, and wrap a request between startProgress and
 * stopProgress. The terms text is built once in the constructor from string resources with anchor
 * markup, then rendered through Html.fromHtml into a text view that can follow links.
 */
package com.soltemex.companion.screens.account.sign_up;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltemex.companion.R;
import com.soltemex.companion.databinding.FragmentSignUpBinding;
import com.soltemex.companion.screens.account.SignInSignUpErrors;
import com.soltemex.companion.screens.common.BaseObservableViewMvc;

/**
 * Listeners are stored by the base class; this class only reads them through getListeners() when
 * an event fires, so adding or removing listeners needs nothing here.
 */
public class SignUpViewMvcImpl extends BaseObservableViewMvc<SignUpViewMvc.Listener> implements SignUpViewMvc {


    /**
     * The binding.
     */
    FragmentSignUpBinding binding;
    /**
     * The current error view.
     */
    View currentErrorView;

    /**
     * Instantiates a new Sign up view mvc.
     *
     * @param inflater  the inflater
     * @param viewGroup the view group
     */
    public SignUpViewMvcImpl(LayoutInflater inflater,
                             ViewGroup viewGroup) {
        // attachToParent is false, so the root is not added to viewGroup here; setRootView hands
        // it to the base class as this view's root.
        binding = FragmentSignUpBinding.inflate(inflater, viewGroup, false);
        setRootView(binding.getRoot());

        binding.fragmentSignUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No state is kept for a click; each listener is told in the order getListeners()
                // yields them and decides what the click means.
                for (Listener listener : getListeners()) {
                    listener.onSignUpClicked();
                }
            }
        });

        binding.fragmentSignUpBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onBackClicked();
                }
            }
        });
        // The new checked state is passed along, so listeners get true or false directly; Android
        // also fires this when the state is changed in code, not only by a tap.
        binding.fragmentSignUpAgbPrivacyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (Listener listener : getListeners()) {
                    listener.onPrivacyAndAGBCheckBoxClicked(isChecked);
                }
            }
        });

        binding.fragmentSignUpNewsLetterCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (Listener listener : getListeners()) {
                    listener.onNewsLetterCheckedBoxClicked(isChecked);
                }
            }
        });

        // Each link is an HTML anchor whose href and visible label both come from string
        // resources; the markup stays literal text until Html.fromHtml parses it in
        // setPrivacyAndAGBText.
        String urlTerms = "<a href=\"" + getContext().getString(R.string.info_terms_url) + "\">" + getContext().getString(R.string.info_terms) + "</a>";
        String urlData = "<a href=\"" + getContext().getString(R.string.info_data_url) + "\">" + getContext().getString(R.string.info_data) + "</a>";
        setPrivacyAndAGBText(urlTerms, urlData);
    }

    @Override
    public View getCurrentErrorView() {
        // Holds the field marked by the latest showError call, or null before any error; no code
        // here resets it when the user edits the field.
        return currentErrorView;
    }

    @Override
    public String getUserName() {
        // The raw text is returned without trimming, so leading or trailing spaces reach the
        // caller.
        return binding.fragmentSignUpUserNameTextInputEditText.getText().toString();
    }


    @Override
    public String getMail() {
        return binding.fragmentSignUpEmailTextInputEditText.getText().toString();
    }

    @Override
    public String getPassword() {
        return binding.fragmentSignUpPasswordTextInputEditText.getText().toString();
    }

    @Override
    public String getConfirmationPassword() {
        return binding.fragmentSignUpConfirmPasswordTextInputEditText.getText().toString();
    }

    /**
     * The text is assembled in order: first resource text, a space, the terms anchor, a space, the
     * second resource text, a space, then the data anchor. Span ranges are taken from the
     * builder's current length right after each append.
     */
    @Override
    public void setPrivacyAndAGBText(String urlTerms, String urlData) {

        SpannableStringBuilder spannableString = new SpannableStringBuilder(getContext().getString(R.string.account_registry_agb_accept1));
        spannableString.append(" " + urlTerms + " ");

        ClickableSpan noLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        };

        spannableString.setSpan(noLinkSpan, spannableString.length() - (urlTerms.length()), spannableString.length(), 0);
        spannableString.append(getContext().getString(R.string.account_registry_agb_accept2));
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 32, spannableString.length(), 0);
        spannableString.append(" " + urlData);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        }, spannableString.length() - (urlData.length()), spannableString.length(), 0);

        // LinkMovementMethod makes the link spans react to taps; without it the links would be
        // drawn but do nothing when touched.
        binding.fragmentSignUpAgbPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml parses the assembled markup and turns each anchor into a URL span;
        // BufferType.SPANNABLE keeps the displayed text spannable for the movement method.
        binding.fragmentSignUpAgbPrivacyTv.setText(Html.fromHtml(spannableString.toString()), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void showError(SignInSignUpErrors error) {
        // Several error kinds share one field and message: an invalid or empty mail both show the
        // mail-not-valid text, and an invalid or empty password both show the too-weak text. Any
        // value without a case here leaves the fields and currentErrorView unchanged.
        switch (error) {
            case USER_NAME_EMPTY:
                binding.fragmentSignUpUserNameTextInputEditText.setError(getContext().getString(R.string.toast_error_login_account_name));
                currentErrorView = binding.fragmentSignUpUserNameTextInputEditText;
                break;
            case MAIL_NOT_VALID:
            case MAIL_EMPTY:
                binding.fragmentSignUpEmailTextInputEditText.setError(getContext().getString(R.string.toast_error_login_email_not_valid));
                currentErrorView = binding.fragmentSignUpEmailTextInputEditText;
                break;
            case PASSWORD_NOT_VALID:
            case PASSWORD_EMPTY:
                binding.fragmentSignUpPasswordTextInputEditText.setError(getContext().getString(R.string.input_error_account_password_too_weak));
                currentErrorView = binding.fragmentSignUpPasswordTextInputEditText;
                break;
            case PASSWORD_NOT_EQUAL:
                binding.fragmentSignUpPasswordTextInputEditText.setError(getContext().getString(R.string.toast_error_login_password_match));
                binding.fragmentSignUpConfirmPasswordTextInputEditText.setError(getContext().getString(R.string.toast_error_login_password_match));
                // A mismatch marks both password fields, but only the first is recorded as the
                // current error view.
                currentErrorView = binding.fragmentSignUpPasswordTextInputEditText;
                break;
            case PASSWORD_CONFIRMATION_EMPTY:
                binding.fragmentSignUpConfirmPasswordTextInputEditText.setError(getContext().getString(R.string.toast_error_login_password_quality));
                currentErrorView = binding.fragmentSignUpConfirmPasswordTextInputEditText;
                break;
        }
    }

    @Override
    public boolean isUserNameEmpty() {
        // True only for zero characters; a field holding just spaces counts as filled.
        return binding.fragmentSignUpUserNameTextInputEditText.getText().toString().isEmpty();
    }

    @Override
    public boolean isMailEmpty() {
        return binding.fragmentSignUpEmailTextInputEditText.getText().toString().isEmpty();
    }

    @Override
    public boolean isPasswordEmpty() {
        return binding.fragmentSignUpPasswordTextInputEditText.getText().toString().isEmpty();
    }

    @Override
    public boolean isPasswordConfirmationEmpty() {
        return binding.fragmentSignUpConfirmPasswordTextInputEditText.getText().toString().isEmpty();
    }

    @Override
    public void startProgress() {
        // The button stays disabled while the spinner shows, so a second sign-up click cannot fire
        // until stopProgress enables it again.
        binding.fragmentSignUpProgress.setIndeterminate(true);
        binding.fragmentSignUpProgress.setVisibility(View.VISIBLE);
        binding.fragmentSignUpBtn.setEnabled(false);
    }

    @Override
    public void stopProgress() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout, so nothing
        // shifts when it hides.
        binding.fragmentSignUpProgress.setVisibility(View.INVISIBLE);
        binding.fragmentSignUpBtn.setEnabled(true);
    }
}
