package io.torridex.registry.storage.impl.sql.jdb;

import io.agroal.api.AgroalDataSource;
import io.torridex.registry.storage.RegistryStorageException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.function.Function;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

/**
 * Runs units of work on a Handle: the outermost call opens a connection and commits (or rolls
 * back) its transaction; calls nested in it on the same thread join that transaction.
 */
@ApplicationScoped
public class HandleFactory {

    private static final ThreadLocal<Handle> CURRENT = new ThreadLocal<>();

    @Inject
    AgroalDataSource dataSource;

    public <T> T withHandle(Function<Handle, T> work) {
        Handle current = CURRENT.get();
        if (current != null) {
            return work.apply(current);
        }
        try (Connection connection = dataSource.getConnection()) {
            connection.setAutoCommit(false);
            Handle handle = new Handle(connection);
            CURRENT.set(handle);
            try {
                T result = work.apply(handle);
                connection.commit();
                return result;
            } catch (RuntimeException e) {
                connection.rollback();
                throw e;
            } finally {
                CURRENT.remove();
            }
        } catch (SQLException e) {
            throw new RegistryStorageException(e.getMessage(), e);
        }
    }
}
