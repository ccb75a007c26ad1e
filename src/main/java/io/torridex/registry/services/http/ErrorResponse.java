package io.torridex.registry.services.http;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The JSON body of an error answer.
 */
public class ErrorResponse {

    @JsonProperty("error_code")
    public int errorCode;
    public String message;
    public String detail;
    public String name;
}
