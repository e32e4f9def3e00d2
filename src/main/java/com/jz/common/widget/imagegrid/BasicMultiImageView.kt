/*
 * A grid of image thumbnails showing upload status, four per row. submitImages fills images up to
 * max. The adapter reads images, max and editable to decide the item count and whether a trailing
 * add tile shows, and it reports delete, add, item and overflow events to the listener. Changing
 * editable or max rebinds the grid.
 */
package com.jz.common.widget.imagegrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jz.common.R
import com.jz.common.bean.ImageBean
import com.jz.common.utils.CommonImageLoader

/**
 * 多图宫格：显示图片与上传状态，可编辑时有删除按钮和末尾的添加格子。
 */
class BasicMultiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Events raised by the grid; with no listener set, they are dropped.
     */
    interface OnEventListener {
        fun onDeleteClick(view: BasicMultiImageView, bean: ImageBean)

        fun onAddClick(view: BasicMultiImageView)

        fun onItemClick(view: BasicMultiImageView, bean: ImageBean)

        /** 提交的图片超过上限，多出的不显示 */
        fun onLimitOverflow(view: BasicMultiImageView, limit: Int, current: Int)
    }

    private val images = ArrayList<ImageBean>()
    /**
     * Upper limit of images shown, nine unless setMax changes it.
     */
    private var max = DEFAULT_MAX
    private var listener: OnEventListener? = null

    /** 是否可编辑（删除、添加） */
    var editable: Boolean = true
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    init {
        layoutManager = GridLayoutManager(context, SPAN_COUNT)
        adapter = ImageAdapter()
    }

    fun setMax(max: Int) {
        // Does not trim images already shown; it only changes whether the add tile appears, until
        // the next submitImages.
        this.max = max
        adapter?.notifyDataSetChanged()
    }

    fun setEventListener(listener: OnEventListener?) {
        this.listener = listener
    }

    fun submitImages(list: List<ImageBean>) {
        images.clear()
        // Keeps the first max images, and a negative max keeps none.
        images.addAll(list.take(max.coerceAtLeast(0)))
        // Example: max 9 with 12 images shows 9 and reports (9, 12). Set the listener before
        // submitting in order to hear this.
        if (list.size > max) {
            listener?.onLimitOverflow(this, max, list.size)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The add tile shows only when the grid is editable and below the limit.
     */
    private fun showAdd() = editable && images.size < max

    private inner class ImageAdapter : Adapter<ViewHolder>() {

        /**
         * Example: 3 images, editable, max 9 give 4 items, with position 3 being the add tile.
         */
        override fun getItemCount(): Int = images.size + if (showAdd()) 1 else 0

        override fun getItemViewType(position: Int): Int = if (position < images.size) TYPE_IMAGE else TYPE_ADD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = if (viewType == TYPE_IMAGE) R.layout.common_item_multi_image else R.layout.common_item_multi_image_add
            // ViewHolder is abstract, so an empty subclass wraps the inflated view.
            return object : ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val itemView = holder.itemView
            if (getItemViewType(position) == TYPE_ADD) {
                itemView.setOnClickListener { listener?.onAddClick(this@BasicMultiImageView) }
                return
            }
            val bean = images[position]
            val imageView = itemView.findViewById<ImageView>(R.id.image)!!
            // Loads the thumbnail form of the bean's display resource.
            Glide.with(imageView).load(CommonImageLoader.transformThumbnail(bean.fullDisPlayResource?.toString())).into(imageView)
            itemView.findViewById<TextView>(R.id.common_tv_multi_image_status)!!.apply {
                // Status 0 hides the label; status 2 shows the failure text, and any other value
                // shows the uploading text.
                visibility = if (bean.status == 0) View.GONE else View.VISIBLE
                text = if (bean.status == 2) "上传失败\n点击重试" else "上传中"
            }
            itemView.findViewById<View>(R.id.common_iv_multi_image_delete)!!.apply {
                // The delete button shows only when editable and reports the bean bound at this
                // position.
                visibility = if (editable) View.VISIBLE else View.GONE
                setOnClickListener { listener?.onDeleteClick(this@BasicMultiImageView, bean) }
            }
            // The whole cell reports item clicks, including on failed uploads, and retrying is
            // left to the listener.
            itemView.setOnClickListener { listener?.onItemClick(this@BasicMultiImageView, bean) }
        }
    }

    companion object {
        private const val SPAN_COUNT = 4
        private const val DEFAULT_MAX = 9
        private const val TYPE_IMAGE = 0
        private const val TYPE_ADD = 1
    }
}
