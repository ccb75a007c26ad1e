package io.torridex.registry.ui.servlets;

import java.io.IOException;
import java.util.regex.Pattern;

import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * HTML is never cached (it names the assets and carries the base href); assets whose file name
 * carries a content hash (such as {@code app.bb9e0fd6.js} or {@code 246cf166.woff2}) are cached
 * for a year. Both are decided when the content type is set.
 */
@WebFilter(filterName = "ResourceCacheControlFilter", urlPatterns = "/*", asyncSupported = true,
        dispatcherTypes = { DispatcherType.REQUEST, DispatcherType.FORWARD })
public class ResourceCacheControlFilter extends HttpFilter {

    static final Pattern HASHED = Pattern.compile("(.*[.-])?[0-9a-f]{8,}\\.[a-z0-9]+(\\.map)?");

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        String path = request.getRequestURI();
        boolean hashed = HASHED.matcher(path.substring(path.lastIndexOf('/') + 1)).matches();
        chain.doFilter(request, new HttpServletResponseWrapper(response) {
            @Override
            public void setContentType(String type) {
                super.setContentType(type);
                if (type != null && type.startsWith("text/html")) {
                    setHeader("Cache-Control", "no-cache, no-store, must-revalidate");
                    setHeader("Pragma", "no-cache");
                    setDateHeader("Expires", 0);
                } else if (hashed && getStatus() == SC_OK) {
                    setHeader("Cache-Control", "public, max-age=31536000, immutable");
                }
            }
        });
    }
}
