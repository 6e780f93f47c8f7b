package com.to.base.checking;

/**
 * One part of the diagnostics that CheckingLogger prints: a title (type) and its text.
 */
public abstract class CheckingInfo {

    public String type;

    public abstract String getCheckingInfo();
}
