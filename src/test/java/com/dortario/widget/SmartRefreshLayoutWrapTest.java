/*
 * Checks SmartRefreshLayoutWrap's page counting with a BaseQuickAdapter. A refresh asks for page
 * 1, and a load-more at the end of the list asks for the next page. loadDataFinish appends the
 * returned rows to the adapter, and a short page (3 rows after 20) ends loading more. Both
 * listeners record getPageNum() at the moment they fire, so requestedPages shows which page each
 * request was for.
 */
package com.dortario.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;
import java.util.List;

/** The paging rule ChooseMaterialActivity's list rests on: page numbers and rows added per page. */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutWrapTest {

    private SmartRefreshLayoutWrap refreshLayout;
    private ListView content;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private final List<Integer> requestedPages = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        refreshLayout = new SmartRefreshLayoutWrap(activity);
        content = new ListView(activity);
        refreshLayout.addView(content);
        activity.setContentView(refreshLayout);
        // The adapter binds nothing per row; only its data list is checked.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        refreshLayout.setBaseQuickAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> requestedPages.add(refreshLayout.getPageNum()));
        refreshLayout.setOnLoadMoreListener(layout -> requestedPages.add(refreshLayout.getPageNum()));
        // Measured and laid out at 480 by 800 px so the content list has a size before scroll
        // events are sent.
        refreshLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refreshLayout.layout(0, 0, 480, 800);
    }

    private void scrollToEnd() {
        // Delivers the idle scroll state to the scroll listener set on the content list, which is
        // how these tests reach the end of the list.
        shadowOf(content).getOnScrollListener().onScrollStateChanged(content, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static List<String> rows(int count) {
        // A mutable list of count identical rows, copied from the immutable nCopies result.
        return new ArrayList<>(Collections.nCopies(count, "material"));
    }

    @Test
    public void loadMoreAsksForTheNextPageAndAddsItsRowsUntilAShortPage() {
        // The refresh listener has already recorded page 1 by the next line, with no looper idling
        // in between.
        refreshLayout.autoRefresh();
        refreshLayout.loadDataFinish(rows(20));
        scrollToEnd();
        refreshLayout.loadDataFinish(rows(3));
        scrollToEnd();

        assertEquals("page 1 on refresh, page 2 on load-more, none after the short page", Arrays.asList(1, 2), requestedPages);
        // 20 rows from page 1 plus 3 from page 2 make 23, so each page's rows are appended and not
        // replaced.
        assertEquals(23, adapter.getData().size());
    }

    @Test
    public void refreshGoesBackToPageOne() {
        refreshLayout.autoRefresh();
        refreshLayout.loadDataFinish(rows(20));
        scrollToEnd();
        // Page 2 is also full, so more pages could follow, but the refresh after it resets the
        // count.
        refreshLayout.loadDataFinish(rows(20));
        refreshLayout.autoRefresh();

        assertEquals(Arrays.asList(1, 2, 1), requestedPages);
        // After the second refresh, the page number is back at 1.
        assertEquals(1, refreshLayout.getPageNum());
    }
}
