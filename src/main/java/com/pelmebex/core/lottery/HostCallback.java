/*
 * Callback for asynchronous ApiClient requests. onResponse receives the caller's request code and
 * an untyped result and may throw the listed parsing and crypto exceptions; onError receives the
 * failure object.
 */
package com.pelmebex.core.lottery;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

public interface HostCallback {
    void onResponse(int requestCode, Object response) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException;

    void onError(Object error);
}
