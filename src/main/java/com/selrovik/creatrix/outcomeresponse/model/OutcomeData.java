/*
 * Holds one outcome's mark, description, scale, id and code. Its identity is the outcome id
 * compared without regard to letter case, so equals-based lookups such as List.contains treat
 * "co1" and "CO1" as the same outcome.
 */
package com.selrovik.creatrix.outcomeresponse.model;

import com.selrovik.creatrix.quiz.data.model.Scale;

import java.util.List;
import java.util.Locale;

public class OutcomeData{
	private String c_mark;
	private String c_description;
	private List<Scale> c_scale;
	private String c_max_mark;
	private String c_outcome_id;
	private String c_code;

	public String getC_mark() {
		return c_mark;
	}

	public void setC_mark(String c_mark) {
		this.c_mark = c_mark;
	}

	public List<Scale> getC_scale() {
		return c_scale;
	}

	public void setC_scale(List<Scale> c_scale) {
		this.c_scale = c_scale;
	}

	public String getC_max_mark() {
		return c_max_mark;
	}

	public void setC_max_mark(String c_max_mark) {
		this.c_max_mark = c_max_mark;
	}

	public String getC_description() {
		return c_description;
	}

	public void setC_description(String c_description) {
		this.c_description = c_description;
	}

	public String getC_outcome_id() {
		return c_outcome_id;
	}

	public void setC_outcome_id(String c_outcome_id) {
		this.c_outcome_id = c_outcome_id;
	}

	public String getC_code() {
		return c_code;
	}

	public void setC_code(String c_code) {
		this.c_code = c_code;
	}


	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof OutcomeData)) {
			return false;
		}
		OutcomeData objOutcomeData = (OutcomeData) obj;
		// Returns false whenever the other object's id is null, even if this id is null too, so
		// two id-less objects are equal only when they are the same instance.
		return objOutcomeData.getC_outcome_id() != null
				&& objOutcomeData.getC_outcome_id().equalsIgnoreCase(this.c_outcome_id);

	}

	@Override
	public int hashCode() {
		// Folds the id to upper and then lower case with Locale.ROOT so ids that differ only in
		// case, such as "co1" and "CO1", hash alike and stay consistent with equals; a null id
		// gives (0 + 1) * 31 = 31.
		return ((this.c_outcome_id == null ? 0 : this.c_outcome_id.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode()) + 1) * 31;

	}
}
