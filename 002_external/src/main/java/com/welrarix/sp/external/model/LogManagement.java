/*
 * Carries one operation-log entry: the acting user, their organization and IP, the system,
 * function and URI involved, the content and submit type, when it happened, a run time, any
 * exception code and text, a delete flag and update audit fields. Accessors only store and return
 * values, with no validation. It is Serializable, Jackson formats the two Date fields as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8, and toString prints every field.
 */
package com.welrarix.sp.external.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * 功能：日志管理表实体类
 */
public class LogManagement implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized entries readable across recompiles; changing it
     * breaks deserialization of older data.
     */
    private static final long serialVersionUID = 3905616969285868987L;
    /**
     * uuid is a String key, unlike the Integer pkSysSystemId; nothing here generates it, so it
     * stays null until setUuid is called.
     */
    private String uuid;

    /**
     * 系统id
     */
    private Integer pkSysSystemId;

    /**
     * 系统名称
     */
    private String systemName;

    private String operationUser;

    private String userOwnedOrgCode;

    private String userOwnedOrgName;

    private String userIp;

    /**
     * The field name operatedFuntionRoMenu is used as spelled by its getter, setter and toString,
     * so a rename must change all three together, along with any mapping that relies on the name.
     */
    private String operatedFuntionRoMenu;

    private String operatedContent;

    private String uri;

    private String submitType;
   /**
    * With timezone GMT+8 the JSON text ignores the server's zone: an instant at 00:00 UTC is
    * written with hour 08:00:00, and the same pattern is used when parsing input.
    */
   @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date operationTime;

    /**
     * runTime is kept as text; nothing here parses it or fixes its unit.
     */
    private String runTime;

    private String operationExceptionCode;

    private String operationExceptionDescribe;

    /**
     * deleteFlag is an Integer, so it is null until set; the values it takes are decided outside
     * this class.
     */
    private Integer deleteFlag;

    private String updateBy;

    /**
     * Same pattern and zone as operationTime, so both timestamps appear in one format in JSON.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPkSysSystemId(Integer pkSysSystemId) {
        this.pkSysSystemId = pkSysSystemId;
    }

    public Integer getPkSysSystemId() {
        return pkSysSystemId;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setOperationUser(String operationUser) {
        this.operationUser = operationUser;
    }

    public String getOperationUser() {
        return operationUser;
    }

    public void setUserOwnedOrgCode(String userOwnedOrgCode) {
        this.userOwnedOrgCode = userOwnedOrgCode;
    }

    public String getUserOwnedOrgCode() {
        return userOwnedOrgCode;
    }

    public void setUserOwnedOrgName(String userOwnedOrgName) {
        this.userOwnedOrgName = userOwnedOrgName;
    }

    public String getUserOwnedOrgName() {
        return userOwnedOrgName;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public String getUserIp() {
        return userIp;
    }

    public void setOperatedFuntionRoMenu(String operatedFuntionRoMenu) {
        this.operatedFuntionRoMenu = operatedFuntionRoMenu;
    }

    public String getOperatedFuntionRoMenu() {
        return operatedFuntionRoMenu;
    }

    public void setOperatedContent(String operatedContent) {
        this.operatedContent = operatedContent;
    }

    public String getOperatedContent() {
        return operatedContent;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setSubmitType(String submitType) {
        this.submitType = submitType;
    }

    public String getSubmitType() {
        return submitType;
    }

    public void setOperationTime(Date operationTime) {
        this.operationTime = operationTime;
    }

    public Date getOperationTime() {
        return operationTime;
    }

    public void setOperationExceptionCode(String operationExceptionCode) {
        this.operationExceptionCode = operationExceptionCode;
    }

    public String getOperationExceptionCode() {
        return operationExceptionCode;
    }

    public void setOperationExceptionDescribe(String operationExceptionDescribe) {
        this.operationExceptionDescribe = operationExceptionDescribe;
    }

    public String getOperationExceptionDescribe() {
        return operationExceptionDescribe;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Builds a one-line dump by string concatenation: String fields except uuid are wrapped in
     * single quotes, so a null systemName prints as systemName='null', while Date fields use
     * Date.toString rather than the JSON pattern.
     */
    @Override
    public String toString() {
        return "LogManagement{" +
                "uuid=" + uuid +
                ", pkSysSystemId=" + pkSysSystemId +
                ", systemName='" + systemName + '\'' +
                ", operationUser='" + operationUser + '\'' +
                ", userOwnedOrgCode='" + userOwnedOrgCode + '\'' +
                ", userOwnedOrgName='" + userOwnedOrgName + '\'' +
                ", userIp='" + userIp + '\'' +
                ", operatedFuntionRoMenu='" + operatedFuntionRoMenu + '\'' +
                ", operatedContent='" + operatedContent + '\'' +
                ", uri='" + uri + '\'' +
                ", submitType='" + submitType + '\'' +
                ", operationTime=" + operationTime +
                ", runTime='" + runTime + '\'' +
                ", operationExceptionCode='" + operationExceptionCode + '\'' +
                ", operationExceptionDescribe='" + operationExceptionDescribe + '\'' +
                ", deleteFlag=" + deleteFlag +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
