package io.torridex.registry.metrics;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

@QuarkusTest
public class RestFiltersTest {

    private static final Logger AUDIT = Logger.getLogger("audit");

    @Test
    public void restCallsAreCountedAndTimedByPathTemplate() {
        given().get("/apis/registry/v2/groups/rf-missing").then().statusCode(404);
        String tags = "{method=\"GET\",path=\"/apis/registry/v2/groups/{groupId}\",status=\"404\",}";
        given().get("/metrics").then().statusCode(200)
                .body(containsString("rest_requests_total" + tags))
                .body(containsString("rest_requests_seconds_count" + tags))
                .body(not(containsString("rf-missing")));
    }

    @Test
    public void createIsAuditedOnceAndReadIsNot() {
        List<String> lines = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        AUDIT.addHandler(handler);
        try {
            given().contentType("application/json").body(Map.of("id", "rf-audit"))
                    .post("/apis/registry/v2/groups").then().statusCode(200);
            given().get("/apis/registry/v2/groups/rf-audit").then().statusCode(200);
            assertEquals(List.of("method=POST path=/apis/registry/v2/groups status=200 user=anonymous remoteAddress=127.0.0.1"),
                    lines);
        } finally {
            AUDIT.removeHandler(handler);
        }
    }
}
