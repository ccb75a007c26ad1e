/*
 * Maps the ResultSet's current row to one value for Handle's queries.
 */
package io.torridex.registry.storage.impl.sql.jdb;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface RowMapper<T> {

    T map(ResultSet rs) throws SQLException;
}
