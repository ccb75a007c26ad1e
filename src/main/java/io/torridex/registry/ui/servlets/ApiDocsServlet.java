/*
 * Answers GET on the API documentation paths with an HTML page read from the servlet context.
 * Without a spec-URL attribute on the request it returns the index page unchanged. With one, it
 * returns the docs page with every SPEC_URL placeholder replaced by that value.
 */
package io.torridex.registry.ui.servlets;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves the list of APIs on {@code /apis} ({@code apidocs/index.html}) and, on each API root,
 * the Redoc page ({@code apidocs/apidocs.html}) pointed at the specification that
 * {@link SpecUrlFilter} chose.
 */
@WebServlet(name = "ApiDocsServlet", loadOnStartup = -1,
        urlPatterns = { "/apis", "/apis/", "/apis/registry/v2", "/apis/registry/v2/", "/apis/registry/v1",
            "/apis/registry/v1/", "/apis/ccompat/v6", "/apis/ccompat/v6/", "/apis/ccompat/v7", "/apis/ccompat/v7/",
            "/apis/ibmcompat/v1", "/apis/ibmcompat/v1/", "/apis/cncf/v0", "/apis/cncf/v0/" })
public class ApiDocsServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // SpecUrlFilter sets this attribute earlier in the same request; when it is absent, the
        // index page is served.
        Object specUrl = request.getAttribute(SpecUrlFilter.SPEC_URL);
        String html;
        try (InputStream in = getServletContext()
                .getResourceAsStream(specUrl == null ? "/apidocs/index.html" : "/apidocs/apidocs.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        response.setContentType("text/html;charset=UTF-8");
        // String.replace swaps every occurrence of the literal text SPEC_URL rather than matching
        // a pattern, and the value is inserted as is.
        response.getWriter().write(specUrl == null ? html : html.replace("SPEC_URL", specUrl.toString()));
    }
}
