/*
 * Static checks for sign-in and sign-up input: the email against Android's email pattern, password
 * strength by zxcvbn score, and exact equality of two passwords.
 */
package com.soltemex.companion.network.validator;

import android.util.Patterns;

import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import java.util.regex.Pattern;

public class Validator {

    private static final String LOG_TAG = Validator.class.getName();

    public static boolean isEmailValid(CharSequence email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    public static boolean isPasswordValid(String password) {
        Zxcvbn passwordTest = new Zxcvbn();
        Strength strength = passwordTest.measure(password);

        // zxcvbn scores run from 0 to 4, so only a score of 0 is rejected.
        if(strength.getScore() >= 1) {

            return true;
        }

        return false;
    }

    public static boolean equalPassword(String password1, String password2) {

        // String.equals is case-sensitive, and a null password1 throws NullPointerException.
        if(password1.equals(password2)) {
            return true;
        }else{
            return false;
        }

    }
}
