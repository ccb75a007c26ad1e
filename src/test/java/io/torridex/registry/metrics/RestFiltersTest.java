/*
 * Checks that REST calls show up in the Prometheus text at /metrics as a request counter and a
 * timer. Each series is labelled by method, path template and status, not by the concrete path.
 */
package io.torridex.registry.metrics;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
public class RestFiltersTest {

    @Test
    public void restCallsAreCountedAndTimedByPathTemplate() {
        given().get("/apis/registry/v2/groups/rf-missing").then().statusCode(404);
        given().get("/apis/ccompat/v6/subjects").then().statusCode(200);
        // These are the labels as they appear in the text, trailing comma included. The path is
        // the template with {groupId}, which is why the concrete id rf-missing must appear nowhere
        // in the output.
        String tags = "{method=\"GET\",path=\"/apis/registry/v2/groups/{groupId}\",status=\"404\",}";
        given().get("/metrics").then().statusCode(200)
                .body(containsString("rest_requests_total" + tags))
                .body(containsString("rest_requests_seconds_count" + tags))
                .body(not(containsString("rf-missing")))
                .body(containsString("rest_requests_total{method=\"GET\",path=\"/apis/ccompat/v6/subjects\",status=\"200\",}"));
    }
}
