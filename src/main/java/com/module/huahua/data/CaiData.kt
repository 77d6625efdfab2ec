/*
 * Immutable three-string holder with generated equality, hashing and copy.
 */
package com.module.huahua.data

data class CaiData(val category: String, val length: String, val term: String)
