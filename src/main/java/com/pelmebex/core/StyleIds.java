package com.pelmebex.core;

/**
 * Style ids under the names the code uses; each is the generated R value.
 */
public final class StyleIds {
}
