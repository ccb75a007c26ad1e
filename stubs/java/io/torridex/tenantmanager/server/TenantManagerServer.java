/*
 * Stand-in for the maker's tenant manager server (not available): tenants in memory, JSON over
 * HTTP on a local port. POST /api/v1/tenants creates one (status READY unless given),
 * GET /api/v1/tenants?status=S&limit=N lists them by status, GET /api/v1/tenants/{id} gives one,
 * PUT /api/v1/tenants/{id} with {"status": S} changes its status.
 * Start: java -cp target/torridex-registry-app-2.4.0.Final-runner.jar io.torridex.tenantmanager.server.TenantManagerServer [port]
 */
package io.torridex.tenantmanager.server;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.torridex.tenantmanager.api.datamodel.TenantStatusValue;
import io.torridex.tenantmanager.api.datamodel.TorridexTenant;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class TenantManagerServer {

    private static final String PATH = "/api/v1/tenants";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Map<String, TorridexTenant> tenants = new ConcurrentHashMap<>();
    private final HttpServer server;

    /**
     * Starts serving on the port (0 picks a free one).
     */
    public TenantManagerServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        TenantManagerServer server = new TenantManagerServer(args.length > 0 ? Integer.parseInt(args[0]) : 8585);
        System.out.println("Tenant manager stand-in listening on http://localhost:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String id = exchange.getRequestURI().getPath().substring(PATH.length()).replaceFirst("^/", "");
            String method = exchange.getRequestMethod();
            if (id.isEmpty() && method.equals("POST")) {
                TorridexTenant tenant = MAPPER.readValue(exchange.getRequestBody(), TorridexTenant.class);
                if (tenant.getStatus() == null) {
                    tenant.setStatus(TenantStatusValue.READY);
                }
                tenants.put(tenant.getTenantId(), tenant);
                reply(exchange, 201, tenant);
            } else if (id.isEmpty() && method.equals("GET")) {
                Map<String, String> query = new HashMap<>();
                String raw = exchange.getRequestURI().getQuery();
                for (String param : raw == null ? new String[0] : raw.split("&")) {
                    query.put(param.split("=", 2)[0], param.split("=", 2)[1]);
                }
                reply(exchange, 200, tenants.values().stream()
                        .filter(t -> !query.containsKey("status") || t.getStatus().name().equals(query.get("status")))
                        .limit(Long.parseLong(query.getOrDefault("limit", "100"))).collect(Collectors.toList()));
            } else if (!tenants.containsKey(id)) {
                reply(exchange, 404, Map.of("message", "No tenant " + id));
            } else if (method.equals("GET")) {
                reply(exchange, 200, tenants.get(id));
            } else if (method.equals("PUT")) {
                tenants.get(id).setStatus(MAPPER.readValue(exchange.getRequestBody(), TorridexTenant.class).getStatus());
                reply(exchange, 200, tenants.get(id));
            } else {
                reply(exchange, 405, Map.of("message", "Not allowed"));
            }
        } catch (RuntimeException | JsonProcessingException e) {
            reply(exchange, 400, Map.of("message", String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private static void reply(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = MAPPER.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
