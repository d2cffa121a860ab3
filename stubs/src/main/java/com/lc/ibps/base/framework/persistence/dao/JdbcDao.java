/*
 * Resolves the entity class from the subclass's second type argument, so each DAO must subclass
 * with concrete types. Insert and update list every writable property, and query accepts only
 * those as filter keys.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.util.Assert;

/**
 * Stand-in for the framework's DAO base: the JDBC work of every DAO, on the table named after the
 * entity (its class name without "Po"), whose columns carry the entity's property names.
 */
public abstract class JdbcDao<PK, P> implements IDao<PK, P>, IQueryDao<PK, P> {
	@SuppressWarnings("unchecked")
	private final Class<P> poClass = (Class<P>) GenericTypeResolver.resolveTypeArguments(getClass(), JdbcDao.class)[1];
	private final BeanPropertyRowMapper<P> rowMapper = new BeanPropertyRowMapper<>(poClass);
	private final String table = poClass.getSimpleName().replaceAll("Po$", "");
	private final List<String> columns = new ArrayList<>();
	private NamedParameterJdbcTemplate jdbcTemplate;

	protected JdbcDao() {
		for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(poClass)) {
			if (pd.getWriteMethod() != null) {
				columns.add(pd.getName());
			}
		}
	}

	@Autowired
	public void setJdbcTemplate(NamedParameterJdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	@Override
	public void create(P po) {
		jdbcTemplate.update("insert into " + table + " (" + String.join(",", columns) + ") values (:"
				+ String.join(",:", columns) + ")", new BeanPropertySqlParameterSource(po));
	}

	@Override
	public void update(P po) {
		jdbcTemplate.update("update " + table + " set " + columns.stream().map(c -> c + "=:" + c)
				.collect(Collectors.joining(",")) + " where id=:id", new BeanPropertySqlParameterSource(po));
	}

	@Override
	public void delete(PK id) {
		jdbcTemplate.update("delete from " + table + " where id=:id", Map.of("id", id));
	}

	@Override
	public P get(PK id) {
		return DataAccessUtils.singleResult(findBy("id", id));
	}

	@Override
	public List<P> query(QueryFilter queryFilter) {
		// Starting with 1=1 lets each filter append "and ..." the same way, and an empty filter
		// selects every row.
		StringBuilder where = new StringBuilder(" where 1=1");
		for (String field : queryFilter.getFilters().keySet()) {
			Assert.isTrue(columns.contains(field), "Not a column: " + field);
			where.append(" and ").append(field).append("=:").append(field);
		}
		return select(where.toString(), queryFilter.getFilters());
	}

	protected List<P> findBy(String column, Object value) {
		return query(new QueryFilter().addFilter(column, value));
	}

	protected List<P> select(String where, Map<String, ?> params) {
		return jdbcTemplate.query("select * from " + table + where, params, rowMapper);
	}
}
