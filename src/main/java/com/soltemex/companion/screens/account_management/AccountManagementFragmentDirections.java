/*
 * Provides the single navigation action from account management to the sign-in-or-sign-up screen,
 * carrying only a destination id and no arguments.
 */
package com.soltemex.companion.screens.account_management;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.soltemex.companion.R;

public class AccountManagementFragmentDirections {
    private AccountManagementFragmentDirections() {
    }

    public static NavDirections actionAccountManagementFragmentToFragmentSignInOrSignUp() {
        return new ActionOnlyNavDirections(R.id.action_accountManagementFragment_to_fragmentSignInOrSignUp);
    }
}
