/*
 * Holds a bookmark's name plus an optional pattern and flag, which fill passes to the validator
 * before writing that bookmark's value.
 */
package com.model;

public class MarkbookBean {
    private String name;
    private String regValue;
    private boolean validate;

    public MarkbookBean(String name) {
        // No pattern, validation off.
        this(name, null, false);
    }

    public MarkbookBean(String name, String regValue, boolean validate) {
        this.name = name;
        this.regValue = regValue;
        this.validate = validate;
    }

    public String getName() {
        return name;
    }

    public String getRegValue() {
        return regValue;
    }

    public boolean isValidate() {
        return validate;
    }
}
