package com.welrarix.sp.pojo.cmms.dictionary;

/**
 * A dictionary entry as read by SQL; the rows are bound by column name, so the type id and the
 * delete flag are set under their column names.
 */
public class DictionaryInfo {
	private Integer id;
	private String value;
	private String label;
	private Integer dict_type_id;
	private String description;
	private Integer sort;
	private Short delFlag;
	private String memo;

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

	public Short getDelFlag() {
		return delFlag;
	}

	public void setDel_flag(Short delFlag) {
		this.delFlag = delFlag;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
