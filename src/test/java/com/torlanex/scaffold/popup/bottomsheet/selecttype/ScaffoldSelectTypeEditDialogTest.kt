/*
 * Robolectric tests of the type-selection dialog fragment. The first test lists two types,
 * switches to edit mode with the end button in the title row, and deletes the second row, which
 * must report that exact bean to the click listener. The RecyclerView is measured and laid out by
 * hand before rows are read, because view holders exist only after layout. The second test
 * recreates the host activity and checks that the fragment is gone.
 */
package com.torlanex.scaffold.popup.bottomsheet.selecttype

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.scaffold.R
import com.torlanex.scaffold.popup.bottomsheet.selecttype.adapter.SelectTypeAdapter
import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScaffoldSelectTypeEditDialogTest {

    /**
     * Builds a bean with only its type name set, which is the only field these tests read.
     */
    private fun type(name: String) = SelectTypeBean().apply { tag_type_name = name }

    @Test
    fun listsTheTypes_editModeShowsRowActionsAndDeleteReportsTheItem() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val deleted = mutableListOf<SelectTypeBean>()
        val types = listOf(type("钢筋"), type("木工"))
        // The constructor takes the title, the add-button text, the list of types and a nullable
        // click listener.
        val dialog = ScaffoldSelectTypeEditDialog("选择分类", "新增分类", types, object : SelectTypeAdapter.ClickListener<SelectTypeBean> {
            override fun onDeleted(item: SelectTypeBean) {
                deleted.add(item)
            }

            override fun onEdit(item: SelectTypeBean) {}
        })
        // Shown as a DialogFragment under the tag "type"; the second test looks the fragment up by
        // this tag.
        dialog.show(activity.supportFragmentManager, "type")
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog's views live in its own window, so lookups start from the dialog's decor view
        // rather than from the activity.
        val root = dialog.requireDialog().window!!.decorView
        assertEquals("选择分类", root.findViewById<TextView>(R.id.tv_title_in_snake)!!.text.toString())
        val end = root.findViewById<TextView>(R.id.tv_end_in_snake)!!
        assertEquals("编辑", end.text.toString())
        val list = findRecycler(root)!!
        // The width is exactly 1080 and the height at most 1920. After this layout, each row has a
        // view holder that findViewHolderForAdapterPosition can return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(2, list.adapter!!.itemCount)

        // The end button switches to edit mode, and its text changes from "编辑" to "取消".
        end.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is laid out again so that the rows rebound for edit mode are the ones inspected
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals("取消", end.text.toString())
        val secondRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("木工", secondRow.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        val delete = secondRow.findViewById<View>(R.id.tv_delete_item)!!
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        // The listener receives the same bean instance that sits at position 1 of the input list,
        // not a copy.
        assertEquals(listOf(types[1]), deleted)
    }

    @Test
    fun recreatedWithItsScreen_theDialogClosesItself() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // A null listener is accepted when the test never taps a row.
        ScaffoldSelectTypeEditDialog("选择分类", "新增分类", listOf(type("钢筋")), null)
                .show(controller.get().supportFragmentManager, "type")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation destroys the activity and builds a new one. The fragment manager would
        // normally restore the fragment, so a null lookup shows that the dialog removed itself.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("type"))
    }

    /**
     * Depth-first search that returns the first RecyclerView under the view, or null if there is
     * none.
     */
    private fun findRecycler(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findRecycler(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
