package com.pelmebex.core.database;

/**
 * Base of the content provider contracts.
 */
public class BaseContract {
}
