/*
 * A plain holder for the base adapters; rows are read through itemView.
 */
package com.lansadex.lib_base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
