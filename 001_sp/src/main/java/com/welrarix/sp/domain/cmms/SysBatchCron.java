/*
 * Holds a cron value attached to a batch through sysBatchId, with insert and last-modify
 * timestamps. The batch is referenced by its integer id, not by a SysBatch object, so the link is
 * only as valid as that id. The cron string is stored as given, with no check of its syntax.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SYS_BATCH_CRON :
 *
 */
public class SysBatchCron implements Serializable {
    private static final long serialVersionUID = 4844809560468313424L;
    private Integer id;
    private String cronValue;
    private Integer sysBatchId;
    private Date insertDatetime;
    private Date lastModifyDatetime;

	public SysBatchCron() {
	}

	/**
	 * Sets only the timestamps, leaving cronValue, sysBatchId and id null.
	 */
	public SysBatchCron(Date insertDatetime,
			Date lastModifyDatetime) {
		this.insertDatetime = insertDatetime;
		this.lastModifyDatetime = lastModifyDatetime;
	}

	/**
	 * Fills all fields but id, which stays null until setId.
	 */
	public SysBatchCron(String cronValue, Integer sysBatchId,
			Date insertDatetime, Date lastModifyDatetime) {
        this.cronValue = cronValue;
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

	public String getCronValue() {
        return cronValue;
	}

	public void setCronValue(String cronValue) {
        this.cronValue = cronValue;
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
