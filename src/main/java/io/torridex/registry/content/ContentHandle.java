package io.torridex.registry.content;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * The bytes of one piece of artifact content, readable as bytes or as UTF-8 text, with the
 * contents of the artifacts it references when they are resolved.
 */
public class ContentHandle {

    private final byte[] bytes;
    private final Map<String, ContentHandle> references;

    private ContentHandle(byte[] bytes, Map<String, ContentHandle> references) {
        this.bytes = bytes;
        this.references = references;
    }

    public static ContentHandle create(byte[] bytes) {
        return new ContentHandle(bytes == null ? new byte[0] : bytes, Map.of());
    }

    public static ContentHandle create(String content) {
        return create(content == null ? null : content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The same content with the referenced contents, by the names it uses for them; the ones
     * those reference come first.
     */
    public ContentHandle withReferences(Map<String, ContentHandle> references) {
        return new ContentHandle(bytes, references);
    }

    public Map<String, ContentHandle> references() {
        return references;
    }

    public byte[] bytes() {
        return bytes;
    }

    public String content() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public boolean isEmpty() {
        return content().isBlank();
    }

    public String getSha256Hash() {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
