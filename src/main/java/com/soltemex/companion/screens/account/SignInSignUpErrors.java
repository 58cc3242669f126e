/*
 * Codes for the form input problems: empty fields, an invalid email or password, and mismatched
 * passwords.
 */
package com.soltemex.companion.screens.account;

public enum SignInSignUpErrors {
    USER_NAME_EMPTY, MAIL_EMPTY, PASSWORD_EMPTY, MAIL_NOT_VALID, PASSWORD_NOT_VALID
    , PASSWORD_NOT_EQUAL, PASSWORD_CONFIRMATION_EMPTY
}
