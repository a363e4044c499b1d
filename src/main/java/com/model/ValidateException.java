/*
 * Checked exception carrying the message of a rejected bookmark value.
 */
package com.model;

public class ValidateException extends Exception {

    public ValidateException(String message) {
        super(message);
    }
}
