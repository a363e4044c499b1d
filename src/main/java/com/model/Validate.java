/*
 * Checks one bookmark's content, throwing ValidateException to reject it.
 */
package com.model;

public interface Validate {
    public void pass(MarkbookBean bean,String content) throws ValidateException;
}
