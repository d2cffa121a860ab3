/*
 * Wires the module into one Spring context: it scans com.lc.ibps for beans, turns on
 * annotation-driven transactions and loads file.properties. It also supplies an in-memory H2
 * database built from schema.sql, with a transaction manager and a named-parameter JDBC template
 * that both use that database.
 */
package com.lc.ibps.common.file;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Starts the module: its beans, settings and an embedded database built from the schema.
 */
@Configuration
@ComponentScan("com.lc.ibps")
@EnableTransactionManagement
@PropertySource("classpath:file.properties")
public class FileConfig {
	@Bean
	public DataSource dataSource() {
		// generateUniqueName gives each new context a database of its own, so rows do not carry
		// over from one context to another.
		return new EmbeddedDatabaseBuilder().setType(EmbeddedDatabaseType.H2).generateUniqueName(true)
				.addScript("schema.sql").build();
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}

	@Bean
	public NamedParameterJdbcTemplate jdbcTemplate(DataSource dataSource) {
		return new NamedParameterJdbcTemplate(dataSource);
	}
}
