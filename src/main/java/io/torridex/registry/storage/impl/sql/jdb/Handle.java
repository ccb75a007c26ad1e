/*
 * Wraps one JDBC connection and runs SQL on it with positional parameters, turning each
 * SQLException into a RegistryStorageException. query prepares a statement through prepare,
 * executes it and maps every row through a RowMapper. queryOne and queryLong are built on query,
 * and update binds its parameters through the same prepare. Nothing in this class commits, rolls
 * back or closes the connection, so whoever supplies the connection owns its transaction.
 */
package io.torridex.registry.storage.impl.sql.jdb;

import io.torridex.registry.storage.RegistryStorageException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * A JDBC connection and its transaction for one unit of work, with the query helpers the storage
 * uses. Every value is bound as a statement parameter.
 */
public class Handle {

    private final Connection connection;

    public Handle(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public <T> List<T> query(String sql, RowMapper<T> mapper, Object... params) {
        try (PreparedStatement statement = prepare(sql, params); ResultSet rs = statement.executeQuery()) {
            List<T> rows = new ArrayList<>();
            while (rs.next()) {
                rows.add(mapper.map(rs));
            }
            return rows;
        } catch (SQLException e) {
            throw new RegistryStorageException(e.getMessage(), e);
        }
    }

    public <T> Optional<T> queryOne(String sql, RowMapper<T> mapper, Object... params) {
        // Runs the full query and keeps only the first row, so every matching row is still read
        // and mapped; the result is an empty Optional when nothing matches.
        return query(sql, mapper, params).stream().findFirst();
    }

    public long queryLong(String sql, Object... params) {
        // Gives 0 when the query returns no row; an SQL NULL in the first column also gives 0,
        // because JDBC getLong returns 0 for NULL.
        return queryOne(sql, rs -> rs.getLong(1), params).orElse(0L);
    }

    public int update(String sql, Object... params) {
        try (PreparedStatement statement = prepare(sql, params)) {
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new RegistryStorageException(e.getMessage(), e);
        }
    }

    public void execute(String sql) {
        // Uses a plain Statement with no parameters, for SQL that takes none, such as DDL; the
        // text runs exactly as given.
        try (Statement statement = connection.createStatement()) {
            statement.execute(sql);
        } catch (SQLException e) {
            throw new RegistryStorageException(e.getMessage(), e);
        }
    }

    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        // Binds params in order to placeholders 1..n, since JDBC indexes start at 1; for example
        // ("a", date) sets the first ? to "a" and the second to a Timestamp.
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            if (param instanceof Date) {
                // A java.util.Date is bound as a Timestamp built from its milliseconds, so the
                // time of day is kept.
                statement.setTimestamp(i + 1, new Timestamp(((Date) param).getTime()));
            } else if (param instanceof Enum) {
                // Enums are written by constant name, so ArtifactState.DISABLED is stored as the
                // string DISABLED, and renaming a constant changes the stored text.
                statement.setString(i + 1, ((Enum<?>) param).name());
            } else {
                statement.setObject(i + 1, param);
            }
        }
        return statement;
    }
}
