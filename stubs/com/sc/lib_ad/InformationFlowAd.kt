/*
 * Stand-in for the ad library com.sc.lib_ad, which no registry serves: it loads no ad, and the
 * ad containers stay empty.
 */
package com.sc.lib_ad

import android.app.Activity
import android.view.ViewGroup

fun loadInformationFlowAd(activity: Activity, container: ViewGroup?) {}

@JvmName("loadInformationFlowAdOf")
fun Activity.loadInformationFlowAd(container: ViewGroup?) = loadInformationFlowAd(this, container)

fun destroyInformationFlowAd(activity: Activity) {}

@JvmName("destroyInformationFlowAdOf")
fun Activity.destroyInformationFlowAd() = destroyInformationFlowAd(this)
