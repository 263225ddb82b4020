package com.welrarix.sp.domain.cmms;

import java.io.Serializable;

/**
 * SysDiagnosisItem entity, used only by SysDiagnosisItemDao; it has no mapping file.
 */

public class SysDiagnosisItem implements Serializable {

	/** default constructor */
	public SysDiagnosisItem() {
	}
}
