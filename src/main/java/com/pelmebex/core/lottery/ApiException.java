/*
 * Built by ApiRequest.deliverError, so onError handlers can branch on status, for example 404,
 * while getMessage carries the server's text.
 */
package com.pelmebex.core.lottery;

/**
 * An error answer of the API server: HTTP status and the "message" of its body.
 */
public class ApiException extends Exception {
    public final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }
}
