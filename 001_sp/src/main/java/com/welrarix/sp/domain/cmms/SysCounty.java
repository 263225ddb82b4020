/*
 * Holds one county record: the owning city's id, a code and name, an optional center, town count,
 * population and memo, the operators and times of insertion and last change, and a delete flag. Of
 * the two filling constructors, one takes city, code, name, operators, times and delete flag. The
 * other also fills center, townNum, population and memo. Neither sets id, and every value is
 * stored as given, with no checks.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SYS_COUNTY :
 *
 */
public class SysCounty implements Serializable {

    private Integer id;
    /**
     * A primitive int, so it reads 0 when never set and cannot hold null, unlike the Integer
     * fields.
     */
    private int cityId;
    private String counCode;
    private String counName;
    private String center;
    private Integer townNum;
    private Integer population;
    private String insertOperator;
    private Date insertDatetime;
    private String lastModifyOperator;
    private Date lastModifyDatetime;
    /**
     * A primitive short that starts at 0. The DAO queries in this document treat del_flag 0 as a
     * live row for the tables they read.
     */
    private short delFlag;
	private String memo;

	/**
	 * Leaves cityId and delFlag at 0 and every object field null.
	 */
	public SysCounty() {
	}

	/**
	 * Leaves center, townNum, population, memo and id null.
	 */
	public SysCounty(int cityId, String counCode, String counName,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime, short delFlag) {
        this.cityId = cityId;
        this.counCode = counCode;
        this.counName = counName;
        this.insertOperator = insertOperator;
        this.insertDatetime = insertDatetime;
        this.lastModifyOperator = lastModifyOperator;
        this.lastModifyDatetime = lastModifyDatetime;
        this.delFlag = delFlag;
	}

	/**
	 * Adds center, townNum, population and memo to the fields of the shorter constructor; id stays
	 * null here too.
	 */
	public SysCounty(int cityId, String counCode, String counName,
			String center, Integer townNum, Integer population,
			String insertOperator, Date insertDatetime,
			String lastModifyOperator, Date lastModifyDatetime,
			short delFlag, String memo) {
        this.cityId = cityId;
        this.counCode = counCode;
        this.counName = counName;
		this.center = center;
		this.townNum = townNum;
		this.population = population;
        this.insertOperator = insertOperator;
        this.insertDatetime = insertDatetime;
        this.lastModifyOperator = lastModifyOperator;
        this.lastModifyDatetime = lastModifyDatetime;
        this.delFlag = delFlag;
		this.memo = memo;
	}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
	}

	public int getCityId() {
        return cityId;
	}

	public void setCityId(int cityId) {
        this.cityId = cityId;
	}

	public String getCounCode() {
        return counCode;
	}

	public void setCounCode(String counCode) {
        this.counCode = counCode;
	}

	public String getCounName() {
        return counName;
	}

	public void setCounName(String counName) {
        this.counName = counName;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public Integer getTownNum() {
		return townNum;
	}

	public void setTownNum(Integer townNum) {
		this.townNum = townNum;
	}

	public Integer getPopulation() {
		return population;
	}

	public void setPopulation(Integer population) {
		this.population = population;
	}

	public String getInsertOperator() {
        return insertOperator;
	}

	public void setInsertOperator(String insertOperator) {
        this.insertOperator = insertOperator;
	}

	public Date getInsertDatetime() {
        return insertDatetime;
	}

	public void setInsertDatetime(Date insertDatetime) {
        this.insertDatetime = insertDatetime;
	}

	public String getLastModifyOperator() {
        return lastModifyOperator;
	}

	public void setLastModifyOperator(String lastModifyOperator) {
        this.lastModifyOperator = lastModifyOperator;
	}

	public Date getLastModifyDatetime() {
        return lastModifyDatetime;
	}

	public void setLastModifyDatetime(Date lastModifyDatetime) {
        this.lastModifyDatetime = lastModifyDatetime;
	}

	public short getDelFlag() {
        return delFlag;
	}

	public void setDelFlag(short delFlag) {
        this.delFlag = delFlag;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
