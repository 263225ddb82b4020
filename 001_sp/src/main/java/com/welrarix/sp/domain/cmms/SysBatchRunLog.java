/*
 * Records one run of a batch: the batch's integer id, start and end times, a record count, and
 * result and status strings. Values are stored as given. Nothing checks that the end time follows
 * the start time or that the count is non-negative.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SYS_BATCH_RUN_LOG :
 *
 */
public class SysBatchRunLog implements Serializable {
    private static final long serialVersionUID = 5925704637242585870L;

    private Integer id;
    private Integer sysBatchId;
    private Date batchStartDatetime;
    private Date batchEndDatetime;
    /**
     * Integer rather than int, so a run with no count can hold null.
     */
    private Integer recordNums;
    private String result;
    private String status;

	public SysBatchRunLog() {
	}

	/**
	 * Sets only the start and end times, leaving the batch id, count, result, status and id null.
	 */
	public SysBatchRunLog(Date batchStartDatetime,
			Date batchEndDatetime) {
		this.batchStartDatetime = batchStartDatetime;
		this.batchEndDatetime = batchEndDatetime;
	}

	/**
	 * Fills every field except id.
	 */
	public SysBatchRunLog(Integer sysBatchId,
			Date batchStartDatetime, Date batchEndDatetime,
			Integer recordNums, String result, String status) {
        this.sysBatchId = sysBatchId;
        this.batchStartDatetime = batchStartDatetime;
        this.batchEndDatetime = batchEndDatetime;
        this.recordNums = recordNums;
        this.result = result;
        this.status = status;
	}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
	}

	public Integer getSysBatchId() {
        return sysBatchId;
	}

	public void setSysBatchId(Integer sysBatchId) {
        this.sysBatchId = sysBatchId;
	}

	public Date getBatchStartDatetime() {
        return batchStartDatetime;
	}

	public void setBatchStartDatetime(Date batchStartDatetime) {
        this.batchStartDatetime = batchStartDatetime;
	}

	public Date getBatchEndDatetime() {
        return batchEndDatetime;
	}

	public void setBatchEndDatetime(Date batchEndDatetime) {
        this.batchEndDatetime = batchEndDatetime;
	}

	public Integer getRecordNums() {
        return recordNums;
	}

	public void setRecordNums(Integer recordNums) {
        this.recordNums = recordNums;
	}

	public String getResult() {
        return result;
	}

	public void setResult(String result) {
        this.result = result;
	}

	public String getStatus() {
        return status;
	}

	public void setStatus(String status) {
        this.status = status;
	}

}
