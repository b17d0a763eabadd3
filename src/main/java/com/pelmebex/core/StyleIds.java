/*
 * Exposes the common_dialog style id as a constant copied from R when the class loads.
 */
package com.pelmebex.core;

/**
 * Style ids under the names the code uses; each is the generated R value.
 */
public final class StyleIds {
    public static final int common_dialog = R.style.common_dialog;
}
