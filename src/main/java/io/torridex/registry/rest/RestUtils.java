package io.torridex.registry.rest;

import io.torridex.registry.content.ContentHandle;
import io.torridex.registry.storage.dto.StoredArtifactDto;
import io.torridex.registry.types.ArtifactType;
import io.torridex.registry.types.InvalidContentException;

import java.io.IOException;
import java.io.InputStream;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.core.Response;

public final class RestUtils {

    private RestUtils() {
    }

    public static ContentHandle readContent(InputStream data) {
        try {
            ContentHandle content = ContentHandle.create(data == null ? null : data.readAllBytes());
            if (content.isEmpty()) {
                throw new InvalidContentException("Empty content is not allowed.");
            }
            return content;
        } catch (IOException e) {
            throw new InvalidContentException("Cannot read the content: " + e.getMessage(), e);
        }
    }

    /**
     * The body of a request that needs one; 400 when it has none.
     */
    public static <T> T body(T body) {
        if (body == null) {
            throw new BadRequestException("The request needs a body.");
        }
        return body;
    }

    /**
     * Refuses a negative offset or limit of a list request.
     */
    public static void checkPaging(int offset, int limit) {
        if (offset < 0 || limit < 0) {
            throw new BadRequestException("The offset and the limit cannot be negative.");
        }
    }

    /**
     * Answers stored content as it is, typed by its artifact type.
     */
    public static Response contentResponse(StoredArtifactDto stored) {
        String mediaType = ArtifactType.PROTOBUF.equals(stored.type) ? "application/x-protobuf" : "application/json";
        return Response.ok(stored.content, mediaType).build();
    }
}
