/*
 * Checks Validator's rules with samples: an address lacking a top-level domain or containing a
 * space fails, and an all-lowercase word fails as a password.
 */
package com.soltemex.companion.network.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void mailAndPasswordRules() {
        assertTrue(Validator.isEmailValid("anna@example.com"));
        assertFalse(Validator.isEmailValid("anna@example"));
        assertFalse(Validator.isEmailValid("anna example.com"));

        assertFalse(Validator.isPasswordValid("password"));
        assertTrue(Validator.isPasswordValid("Tr4cker-Walk-2026"));
    }
}
