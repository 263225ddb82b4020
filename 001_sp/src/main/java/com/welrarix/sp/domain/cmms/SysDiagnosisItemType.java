package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysDiagnosisItemType entity, used only by SysDiagnosisItemTypeDao; it has no mapping file.
 */

public class SysDiagnosisItemType implements Serializable {

	/** default constructor */
	public SysDiagnosisItemType() {
	}
}
