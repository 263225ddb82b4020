/*
 * Holds one batch record as a serializable bean read and written through its getters and setters.
 * Its fields are a name, a description, an owning organization id and name, a class name, a path,
 * and insert and last-modify timestamps. None of the constructors sets id, so a new object has a
 * null id until setId is called. No field is checked or defaulted; every value is stored as given.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SYS_BATCH :
 *
 */
public class SysBatch implements Serializable {
    /**
     * Fixed, so serialized instances stay readable while the class keeps a compatible shape.
     */
    private static final long serialVersionUID = -3374672381446289263L;
    private Integer id;
    private String batchName;
    private String batchDescription;
    /**
     * orgId and orgName are stored separately, and nothing here keeps them consistent with each
     * other.
     */
    private Integer orgId;
    private String orgName;
    private Date insertDatetime;
    private Date lastModifyDatetime;
    private String batchClassName;
    private String batchPath;

	public SysBatch() {
	}

	/**
	 * Sets only the two timestamps; all other fields, id included, stay null.
	 */
	public SysBatch(Date insertDatetime,
			Date lastModifyDatetime) {
		this.insertDatetime = insertDatetime;
		this.lastModifyDatetime = lastModifyDatetime;
	}

	/**
	 * Fills every field except id.
	 */
	public SysBatch(String batchName, String batchDescription,
			Integer orgId, String orgName, Date insertDatetime,
			Date lastModifyDatetime, String batchClassName,
			String batchPath) {
        this.batchName = batchName;
        this.batchDescription = batchDescription;
        this.orgId = orgId;
        this.orgName = orgName;
        this.insertDatetime = insertDatetime;
        this.lastModifyDatetime = lastModifyDatetime;
		this.batchClassName = batchClassName;
		this.batchPath = batchPath;
	}

    public Integer getId() {
        return id;
	}

	public void setId(Integer id) {
        this.id = id;
	}

	public String getBatchName() {
        return batchName;
	}

	public void setBatchName(String batchName) {
        this.batchName = batchName;
	}

	public String getBatchDescription() {
        return batchDescription;
	}

	public void setBatchDescription(String batchDescription) {
        this.batchDescription = batchDescription;
	}

	public Integer getOrgId() {
        return orgId;
	}

	public void setOrgId(Integer orgId) {
        this.orgId = orgId;
	}

	public String getOrgName() {
        return orgName;
	}

	public void setOrgName(String orgName) {
        this.orgName = orgName;
	}

	public Date getInsertDatetime() {
        return insertDatetime;
	}

	public void setInsertDatetime(Date insertDatetime) {
        this.insertDatetime = insertDatetime;
	}

	public Date getLastModifyDatetime() {
        return lastModifyDatetime;
	}

	public void setLastModifyDatetime(Date lastModifyDatetime) {
        this.lastModifyDatetime = lastModifyDatetime;
	}

	public String getBatchClassName() {
		return this.batchClassName;
	}

	public void setBatchClassName(String batchClassName) {
		this.batchClassName = batchClassName;
	}

	public String getBatchPath() {
		return this.batchPath;
	}

	public void setBatchPath(String batchPath) {
		this.batchPath = batchPath;
	}

}
