package com.qq.control.Interface;

/**
 * Callback type of an SDK call nothing in this app makes; it has no members in use.
 */
public interface initAttributionResult {
}
