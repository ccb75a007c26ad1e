/*
 * Adds the HSTS header to each response on a request or forward dispatch and then runs the rest of
 * the chain, so browsers keep to HTTPS on this host and its subdomains.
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
 * Tells browsers to reach the registry over HTTPS only (HTTP Strict Transport Security).
 */
@WebFilter(filterName = "HSTSFilter", urlPatterns = "/*", asyncSupported = true,
        dispatcherTypes = { DispatcherType.REQUEST, DispatcherType.FORWARD })
public class HSTSFilter extends HttpFilter {

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // Set before the chain runs so that the header is already present when a later servlet
        // commits the response; 31536000 seconds is 365 days.
        response.setHeader("Strict-Transport-Security", "max-age=31536000; includeSubDomains");
        chain.doFilter(request, response);
    }
}
