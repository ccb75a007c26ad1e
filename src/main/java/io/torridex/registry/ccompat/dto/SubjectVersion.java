/*
 * Pairs a subject name with one of its version numbers, set through the fields directly or through
 * the constructor.
 */
package io.torridex.registry.ccompat.dto;

/**
 * A version of a subject.
 */
public class SubjectVersion {
    public String subject;
    public Integer version;

    public SubjectVersion() {
    }

    public SubjectVersion(String subject, Integer version) {
        this.subject = subject;
        this.version = version;
    }
}
