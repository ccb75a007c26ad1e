/*
 * The three access levels an Authorized call may need; only admins reach Admin.
 */
package io.torridex.registry.auth;

public enum AuthorizedLevel {
    Read, Write, Admin
}
