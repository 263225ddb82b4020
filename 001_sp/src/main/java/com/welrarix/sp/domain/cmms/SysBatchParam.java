/*
 * Holds one named parameter value for a batch, linked by the batch's integer id in sysBatchId,
 * with insert and last-modify timestamps. Name and value are plain strings stored as given.
 * Nothing here prevents two parameters of one batch from sharing a name.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SYS_BATCH_PARAM :
 *
 */
public class SysBatchParam implements Serializable {
    private static final long serialVersionUID = 6130449779923394221L;
    private Integer id;
    private String paramName;
    private String paramValue;
    private Integer sysBatchId;
    private Date insertDatetime;
    private Date lastModifyDatetime;

	public SysBatchParam() {
	}

	/**
	 * Sets only the timestamps; name, value, batch id and id stay null.
	 */
	public SysBatchParam(Date insertDatetime,
			Date lastModifyDatetime) {
		this.insertDatetime = insertDatetime;
		this.lastModifyDatetime = lastModifyDatetime;
	}

	/**
	 * Fills every field but id.
	 */
	public SysBatchParam(String paramName, String paramValue,
			Integer sysBatchId, Date insertDatetime,
			Date lastModifyDatetime) {
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.sysBatchId = sysBatchId;
        this.insertDatetime = insertDatetime;
        this.lastModifyDatetime = lastModifyDatetime;
	}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
	}

	public String getParamName() {
        return paramName;
	}

	public void setParamName(String paramName) {
        this.paramName = paramName;
	}

	public String getParamValue() {
        return paramValue;
	}

	public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
	}

	public Integer getSysBatchId() {
        return sysBatchId;
	}

	public void setSysBatchId(Integer sysBatchId) {
        this.sysBatchId = sysBatchId;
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

}
