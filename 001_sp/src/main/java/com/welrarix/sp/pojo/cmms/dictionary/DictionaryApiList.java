/*
 * Carries one dictionary entry with its type name as a getter and setter bean. dict_type_id and
 * dict_type_name keep underscores in their property names because their accessors are named
 * getDict_type_id and setDict_type_name. Every setter stores its argument unchanged.
 */
package com.welrarix.sp.pojo.cmms.dictionary;

/**
 * A dictionary entry with the name of its type, as the dictionary API lists it in JSON; the
 * rows are bound by column name.
 */
public class DictionaryApiList {
	private Integer id;
	private String value;
	private String label;
	private Integer dict_type_id;
	private String description;
	/**
	 * An Integer, so sort is null when no value was set.
	 */
	private Integer sort;
	private String memo;
	private String dict_type_name;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getDict_type_id() {
		return dict_type_id;
	}

	/**
	 * The parameter is camel case but writes the underscored field, so the property name stays
	 * dict_type_id.
	 */
	public void setDict_type_id(Integer dictTypeId) {
		dict_type_id = dictTypeId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getDict_type_name() {
		return dict_type_name;
	}

	public void setDict_type_name(String dictTypeName) {
		dict_type_name = dictTypeName;
	}
}
