/*
 * Stand-in for the decryption of the texts that the product hides from readers: no decoder is
 * written, the text is handed on unchanged.
 */
package com.lansadex.lib_base.recycler

fun String.decrypt(): String = this
