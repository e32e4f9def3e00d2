/*
 * Checks PageListView's paging. After a page is shown, reaching the end of the list asks the
 * pull-up callback for the next page when the last page was full (20 rows here). Once a shorter
 * page arrives, it asks for nothing more. setUp places the list inside a SwipeRefreshLayout in a
 * real activity and records each callback as "up N" or "down N". showPage adds rows to the
 * adapter, reports them to loadDataFinish, and lays the views out.
 */
package com.dortario.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.listener.PullRefreshCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The paging rule the paged lists (e.g. LaborEvaluateActivity) rest on. */
@RunWith(RobolectricTestRunner.class)
public class PageListViewTest {

    private PageListView listView;
    private SwipeRefreshLayout swipeLayout;
    private ArrayAdapter<String> adapter;
    /**
     * Each pull-up or pull-down callback appends one entry, so the list holds the requests in the
     * order they were made.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        swipeLayout = new SwipeRefreshLayout(activity);
        listView = new PageListView(activity);
        swipeLayout.addView(listView);
        activity.setContentView(swipeLayout);
        listView.setPullUpToRefreshView(new TextView(activity));
        listView.setPullDownToRefreshView(swipeLayout);
        listView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int page) {
                requests.add("up " + page);
            }

            @Override
            public void callBackPullDownToRefresh(int page) {
                requests.add("down " + page);
            }
        });
        // Every row is a new TextView 2 px high, so 20 rows take 40 px of the 800 px layout and
        // the last row is on screen without scrolling.
        adapter = new ArrayAdapter<String>(activity, 0) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                return row;
            }
        };
        listView.setAdapter(adapter);
    }

    private void showPage(int rows) {
        List<String> page = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            page.add("row " + i);
        }
        adapter.addAll(page);
        // loadDataFinish receives the page just loaded, while adapter.addAll adds the same rows
        // for display; both are needed for a page to count as shown.
        listView.loadDataFinish(page);
        // Measuring and laying out at 480 by 800 px gives the list laid-out children before the
        // scroll listener is called.
        swipeLayout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        swipeLayout.layout(0, 0, 480, 800);
    }

    private void scrollToEnd() {
        // Sends the idle scroll state directly to the scroll listener set on the list, in place of
        // a real fling to the end.
        shadowOf(listView).getOnScrollListener().onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void fullPageAsksForTheNextOneShortPageEndsPaging() {
        showPage(20);
        scrollToEnd();
        // The page number becomes 2 as soon as the request is made, before page 2 arrives.
        assertEquals(2, listView.getPageNum());
        // A second end-of-list event while page 2 is still loading must add no request.
        scrollToEnd();
        showPage(5);
        // After the 5-row page, reaching the end must add no request either, so the log ends with
        // the single "up 2".
        scrollToEnd();

        assertEquals("one request per full page, none after the short one", Arrays.asList("up 2"), requests);
    }

    @Test
    public void failedNextPageIsAskedForAgain() {
        showPage(20);
        scrollToEnd();
        // A network error rolls the page number back to 1, so the next end-of-list event asks for
        // page 2 again.
        listView.loadDataNetError();
        assertEquals(1, listView.getPageNum());
        scrollToEnd();

        assertEquals(Arrays.asList("up 2", "up 2"), requests);
    }
}
