/*
 * Holds one medicine record as a mutable Serializable bean, with a no-argument constructor, two
 * constructors that fill fields, and a getter and setter for each field. The shorter constructor
 * takes the thirteen fields it needs. It leaves medPrice, manufacturer, isReimburse, batchNum,
 * qualityGuaranteePeriod and memo null, along with id, which neither constructor sets. Boxed
 * fields can therefore be null, while the primitive ones, medTypeId and delFlag, default to 0.
 * Equals and hashCode are not overridden.
 */
package com.welrarix.sp.domain.cmms;

import java.io.Serializable;
import java.util.Date;

/**
 * SysMedicine entity.
 */

public class SysMedicine implements Serializable {

	// Fields

	private Integer id;
	private String medCode;
	private String medName;
	private String medSpec;
	/**
	 * Stored under this name as given and required by both filling constructors; no check is made
	 * on its content.
	 */
	private String medDosga;
	private int medTypeId;
	private String medUnit;
	/**
	 * Boxed Double, so it is null after the shorter constructor. For example,
	 * getMedPrice().doubleValue() on such an instance throws NullPointerException, so callers that
	 * unbox must test for null first.
	 */
	private Double medPrice;
	private String manufacturer;
	/**
	 * Boxed Short, unlike the primitive delFlag, so it can be null. The class attaches no meaning
	 * to its values.
	 */
	private Short isReimburse;
	private String pyCode;
	private String economyCategory;
	private String batchNum;
	/**
	 * Kept as a String and never parsed here, so no date or duration arithmetic happens inside
	 * this class.
	 */
	private String qualityGuaranteePeriod;
	private String insertOperator;
	private Date insertDatetime;
	private String lastModifyOperator;
	private Date lastModifyDatetime;
	private short delFlag;
	private String memo;

	// Constructors

	/** default constructor */
	public SysMedicine() {
	}

	/** minimal constructor */
	public SysMedicine(String medCode, String medName, String medSpec,
			String medDosga, int medTypeId, String medUnit, String pyCode,
			String economyCategory, String insertOperator,
			Date insertDatetime, String lastModifyOperator,
			Date lastModifyDatetime, short delFlag) {
		// Leaves six fields plus id at null. A later setMedPrice or setIsReimburse call is needed
		// before those values are present.
		this.medCode = medCode;
		this.medName = medName;
		this.medSpec = medSpec;
		this.medDosga = medDosga;
		this.medTypeId = medTypeId;
		this.medUnit = medUnit;
		this.pyCode = pyCode;
		this.economyCategory = economyCategory;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
	}

	/** full constructor */
	public SysMedicine(String medCode, String medName, String medSpec,
			String medDosga, int medTypeId, String medUnit, Double medPrice,
			String manufacturer, Short isReimburse, String pyCode,
			String economyCategory, String batchNum,
			String qualityGuaranteePeriod, String insertOperator,
			Date insertDatetime, String lastModifyOperator,
			Date lastModifyDatetime, short delFlag, String memo) {
		// The nineteen arguments include long runs of adjacent String parameters, so passing two
		// of them in the wrong order still compiles and stores each value in the wrong field.
		this.medCode = medCode;
		this.medName = medName;
		this.medSpec = medSpec;
		this.medDosga = medDosga;
		this.medTypeId = medTypeId;
		this.medUnit = medUnit;
		this.medPrice = medPrice;
		this.manufacturer = manufacturer;
		this.isReimburse = isReimburse;
		this.pyCode = pyCode;
		this.economyCategory = economyCategory;
		this.batchNum = batchNum;
		this.qualityGuaranteePeriod = qualityGuaranteePeriod;
		this.insertOperator = insertOperator;
		this.insertDatetime = insertDatetime;
		this.lastModifyOperator = lastModifyOperator;
		this.lastModifyDatetime = lastModifyDatetime;
		this.delFlag = delFlag;
		this.memo = memo;
	}

	// Property accessors

	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMedCode() {
		return this.medCode;
	}

	public void setMedCode(String medCode) {
		this.medCode = medCode;
	}

	public String getMedName() {
		return this.medName;
	}

	public void setMedName(String medName) {
		this.medName = medName;
	}

	public String getMedSpec() {
		return this.medSpec;
	}

	public void setMedSpec(String medSpec) {
		this.medSpec = medSpec;
	}

	public String getMedDosga() {
		return this.medDosga;
	}

	public void setMedDosga(String medDosga) {
		this.medDosga = medDosga;
	}

	public int getMedTypeId() {
		return this.medTypeId;
	}

	public void setMedTypeId(int medTypeId) {
		this.medTypeId = medTypeId;
	}

	public String getMedUnit() {
		return this.medUnit;
	}

	public void setMedUnit(String medUnit) {
		this.medUnit = medUnit;
	}

	/**
	 * Returns the stored Double reference, which may be null as described on the field.
	 */
	public Double getMedPrice() {
		return this.medPrice;
	}

	public void setMedPrice(Double medPrice) {
		this.medPrice = medPrice;
	}

	public String getManufacturer() {
		return this.manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	/**
	 * Returns the boxed value, which may be null. Comparing it with == against another Short
	 * compares references, so equals is the reliable test.
	 */
	public Short getIsReimburse() {
		return this.isReimburse;
	}

	public void setIsReimburse(Short isReimburse) {
		this.isReimburse = isReimburse;
	}

	public String getPyCode() {
		return this.pyCode;
	}

	public void setPyCode(String pyCode) {
		this.pyCode = pyCode;
	}

	public String getEconomyCategory() {
		return this.economyCategory;
	}

	public void setEconomyCategory(String economyCategory) {
		this.economyCategory = economyCategory;
	}

	public String getBatchNum() {
		return this.batchNum;
	}

	public void setBatchNum(String batchNum) {
		this.batchNum = batchNum;
	}

	public String getQualityGuaranteePeriod() {
		return this.qualityGuaranteePeriod;
	}

	public void setQualityGuaranteePeriod(String qualityGuaranteePeriod) {
		this.qualityGuaranteePeriod = qualityGuaranteePeriod;
	}

	public String getInsertOperator() {
		return this.insertOperator;
	}

	public void setInsertOperator(String insertOperator) {
		this.insertOperator = insertOperator;
	}

	public Date getInsertDatetime() {
		return this.insertDatetime;
	}

	public void setInsertDatetime(Date insertDatetime) {
		this.insertDatetime = insertDatetime;
	}

	public String getLastModifyOperator() {
		return this.lastModifyOperator;
	}

	public void setLastModifyOperator(String lastModifyOperator) {
		this.lastModifyOperator = lastModifyOperator;
	}

	public Date getLastModifyDatetime() {
		return this.lastModifyDatetime;
	}

	public void setLastModifyDatetime(Date lastModifyDatetime) {
		this.lastModifyDatetime = lastModifyDatetime;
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
