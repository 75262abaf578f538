/*
 * Data class pairing an optional section title with an optional hint.
 */
package com.selrovik.creatrix.exam.data.exammodel

data class SectionModel(var section_title : String? = null,
						var section_hint : String? = null)
