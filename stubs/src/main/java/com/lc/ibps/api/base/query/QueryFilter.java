package com.lc.ibps.api.base.query;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the platform's query filter: conditions "field equals value". */
public class QueryFilter {
	private final Map<String, Object> filters = new LinkedHashMap<>();

	public QueryFilter addFilter(String field, Object value) {
		filters.put(field, value);
		return this;
	}

	public Map<String, Object> getFilters() {
		return filters;
	}
}
