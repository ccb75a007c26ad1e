package io.torridex.registry.ui.servlets;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;

import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Answers the UI page {@code ui/index.html} with its {@code <base href>} set to
 * {@code registry.ui.root}, behind the {@code X-Forwarded-Prefix} of a proxy when
 * {@code quarkus.http.proxy.enable-forwarded-prefix} is true. Other UI files pass.
 * <p>
 * The rest of the chain runs as for a HEAD request, so that the other filters (in whatever order
 * they were registered) and the container still give the status and headers; the body is written
 * here, since the container's default servlet writes file bodies past any response wrapper.
 */
@WebFilter(filterName = "BaseHrefFilter", urlPatterns = "/ui/*",
        dispatcherTypes = { DispatcherType.REQUEST, DispatcherType.FORWARD })
public class BaseHrefFilter extends HttpFilter {

    static final String INDEX = "/ui/index.html";

    @ConfigProperty(name = "registry.ui.root")
    String uiRoot;

    @ConfigProperty(name = "quarkus.http.proxy.enable-forwarded-prefix")
    boolean forwardedPrefixEnabled;

    @Override
    protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        String path = request.getRequestURI().substring(request.getContextPath().length());
        if (!path.equals("/ui/") && !path.equals(INDEX)) {
            chain.doFilter(request, response);
            return;
        }
        chain.doFilter(new HttpServletRequestWrapper(request) {
            @Override
            public String getMethod() {
                return "HEAD";
            }
        }, new HeadersOnlyResponse(response));
        if (response.getStatus() != HttpServletResponse.SC_OK || request.getMethod().equals("HEAD")) {
            return;
        }
        String prefix = forwardedPrefixEnabled ? request.getHeader("X-Forwarded-Prefix") : null;
        prefix = prefix == null ? "" : prefix.replaceAll("/+$", "");
        String html;
        try (InputStream in = request.getServletContext().getResourceAsStream(INDEX)) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        response.setContentType("text/html;charset=UTF-8");
        String href = (prefix + request.getContextPath() + uiRoot).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
                .replace(">", "&gt;");
        response.getWriter().write(html.replaceFirst("<base href=\"[^\"]*\"", Matcher.quoteReplacement("<base href=\"" + href + "\"")));
    }

    /** Passes the status and headers on; drops the body and its length. */
    static class HeadersOnlyResponse extends HttpServletResponseWrapper {

        HeadersOnlyResponse(HttpServletResponse response) {
            super(response);
        }

        @Override
        public ServletOutputStream getOutputStream() {
            return new ServletOutputStream() {
                @Override
                public boolean isReady() {
                    return true;
                }

                @Override
                public void setWriteListener(WriteListener listener) {
                    throw new UnsupportedOperationException();
                }

                @Override
                public void write(int b) {
                    // dropped
                }
            };
        }

        @Override
        public PrintWriter getWriter() {
            return new PrintWriter(OutputStream.nullOutputStream());
        }

        @Override
        public void setContentLength(int length) {
            // dropped
        }

        @Override
        public void setContentLengthLong(long length) {
            // dropped
        }
    }
}
