/*
 * Stand-in for the maker's REST client library (not available): the error its authentication
 * raises when no access token could be had.
 */
package io.torridex.rest.client.auth.exception;

public class AuthException extends RuntimeException {

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
