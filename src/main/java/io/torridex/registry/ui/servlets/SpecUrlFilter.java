/*
 * Stores in a request attribute the URL of the OpenAPI specification that belongs to the API path
 * being requested, then continues the chain so that the documentation servlet can read the
 * attribute. Only the listed API and version paths reach this filter, each with or without a
 * trailing slash.
 */
package io.torridex.registry.ui.servlets;

import java.io.IOException;

import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Points the API documentation page of {@code /apis/{api}/{version}} at its specification
 * {@code /api-specifications/{api}/{version}/openapi.json}, through the request attribute
 * {@link #SPEC_URL} that {@link ApiDocsServlet} writes into the page.
 */
@WebFilter(filterName = "SpecUrlFilter", dispatcherTypes = { DispatcherType.REQUEST, DispatcherType.FORWARD },
        urlPatterns = { "/apis/registry/v2", "/apis/registry/v2/", "/apis/registry/v1", "/apis/registry/v1/",
            "/apis/ccompat/v6", "/apis/ccompat/v6/", "/apis/ccompat/v7", "/apis/ccompat/v7/",
            "/apis/ibmcompat/v1", "/apis/ibmcompat/v1/", "/apis/cncf/v0", "/apis/cncf/v0/" })
public class SpecUrlFilter extends HttpFilter {

    // Attribute name shared with the servlet that reads it; both sides must use this constant.
    static final String SPEC_URL = "io.torridex.registry.ui.specUrl";

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // For servlet path /apis/ccompat/v7/ this gives ccompat/v7: the /apis/ prefix is cut and
        // one trailing slash is removed.
        String api = request.getServletPath().substring("/apis/".length()).replaceAll("/$", "");
        // The context path is prefixed so the link still resolves under a deployment context, for
        // example /reg/api-specifications/ccompat/v7/openapi.json.
        request.setAttribute(SPEC_URL, request.getContextPath() + "/api-specifications/" + api + "/openapi.json");
        chain.doFilter(request, response);
    }
}
