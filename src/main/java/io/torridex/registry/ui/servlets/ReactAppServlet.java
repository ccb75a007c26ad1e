package io.torridex.registry.ui.servlets;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers the UI's deep links (such as {@code /ui/artifacts/g/a}) with the UI page, which then
 * routes them itself.
 */
@WebServlet(name = "ReactAppServlet", loadOnStartup = -1,
        urlPatterns = { "/ui/roles/*", "/ui/rules/*", "/ui/artifacts/*", "/ui/settings/*" })
public class ReactAppServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        request.getRequestDispatcher(BaseHrefFilter.INDEX).forward(request, response);
    }
}
