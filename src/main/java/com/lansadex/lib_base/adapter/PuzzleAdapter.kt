/*
 * Each row is a PuzzleView built in code, 64 dp square, showing one layout filled with the shared
 * bitmaps. refreshData stores the bitmaps before setNewData, because setNewData triggers the binds
 * that read them.
 */
package com.lansadex.lib_base.adapter

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.standin.puzzle.PuzzleLayout
import com.standin.puzzle.PuzzleView

/** Small previews of the puzzle layouts, with the pictures that [refreshData] gets. */
class PuzzleAdapter : BaseRvAdapter<PuzzleLayout>() {

    private var bitmaps = emptyList<Bitmap>()

    fun refreshData(layouts: List<PuzzleLayout>, bitmaps: List<Bitmap>?) {
        // null is treated as no pictures.
        this.bitmaps = bitmaps.orEmpty()
        setNewData(layouts)
    }

    fun setOnItemClickListener(listener: (PuzzleLayout, Int) -> Unit) =
        setOnClickListener { listener(it, data.indexOf(it)) }

    override fun createItemView(parent: ViewGroup): View = PuzzleView(parent.context).apply {
        // For example, density 3 gives 192 px, and a piece padding of 12 px.
        val size = (64 * resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(size, size)
        setPiecePadding(size / 16f)
    }

    override fun onBind(itemView: View, item: PuzzleLayout, position: Int) = (itemView as PuzzleView).run {
        setPuzzleLayout(item)
        addPieces(bitmaps)
    }
}
