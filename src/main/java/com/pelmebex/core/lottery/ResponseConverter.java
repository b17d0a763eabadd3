/*
 * Contract for turning a raw response into another object. Failures surface as IOException or
 * JSONException to the caller.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;

import org.json.JSONException;

public interface ResponseConverter {
    /**
     * Converts the given response object.
     *
     * @param response the response to convert.
     * @return the converted result.
     * @throws IOException
     * @throws org.json.JSONException
     */
    Object convert(final Object response) throws IOException, JSONException;
}
