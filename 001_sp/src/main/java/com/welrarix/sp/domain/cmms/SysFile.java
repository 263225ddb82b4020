/*
 * Carries one uploaded-file row as a mutable bean with a getter and setter per field and no logic.
 * Unlike the other beans here, it records an uploader and an upload time instead of insert and
 * last-modify audit columns. Values are stored as passed, with no check on names, size or URL.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysFile entity: an uploaded file.
 */

public class SysFile implements Serializable {

	// Fields

	private Integer id;
	private String fileCnname;
	private String fileName;
	/**
	 * fileSize is a primitive int, so it reads 0 until set and cannot hold a value above
	 * 2147483647.
	 */
	private int fileSize;
	private String fileUrl;
	/**
	 * fileTypeId is a primitive int that reads 0 until set, so an unset type cannot be told apart
	 * from type 0.
	 */
	private int fileTypeId;
	private String fileModuleCode;
	private String uploader;
	/**
	 * uploadTime is a mutable java.util.Date; its setter keeps the caller's object rather than a
	 * copy.
	 */
	private Date uploadTime;
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysFile() {
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFileCnname() {
		return this.fileCnname;
	}

	public void setFileCnname(String fileCnname) {
		this.fileCnname = fileCnname;
	}

	public String getFileName() {
		return this.fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getFileSize() {
		return this.fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileUrl() {
		return this.fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public int getFileTypeId() {
		return this.fileTypeId;
	}

	public void setFileTypeId(int fileTypeId) {
		this.fileTypeId = fileTypeId;
	}

	public String getFileModuleCode() {
		return this.fileModuleCode;
	}

	public void setFileModuleCode(String fileModuleCode) {
		this.fileModuleCode = fileModuleCode;
	}

	public String getUploader() {
		return this.uploader;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	public Date getUploadTime() {
		return this.uploadTime;
	}

	public void setUploadTime(Date uploadTime) {
		this.uploadTime = uploadTime;
	}

	public short getDelFlag() {
		return this.delFlag;
	}

	public void setDelFlag(short delFlag) {
		this.delFlag = delFlag;
	}

	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
