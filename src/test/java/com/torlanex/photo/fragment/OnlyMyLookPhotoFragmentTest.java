/*
 * Checks the only-me tab, whose folder loads the mock server answers under auth_type 2 with one
 * folder, id 8. The tests find this tab's loads by filtering every folder request on auth_type=2,
 * then drive its search box. A search sends search_text and shows the empty view when the reply is
 * empty. The cancel button clears the text, hides itself and loads again with an empty
 * search_text.
 */
package com.torlanex.photo.fragment;

import static com.torlanex.photo.fragment.AlbumHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OnlyMyLookPhotoFragmentTest {
    private final AlbumHost host = new AlbumHost();

    @Before
    public void setUp() throws Exception {
        host.replies.put("/jgbAlbum/get-album-class 2", "[{\"id\":8,\"name\":\"隐蔽工程\",\"auth_type\":2}]");
        host.start();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * sent() builds a new list on each call, so removing the other tabs' loads here leaves the
     * host's record untouched and keeps this tab's loads in order.
     */
    private List<String> onlyMeLoads() {
        List<String> loads = host.sent("/jgbAlbum/get-album-class");
        loads.removeIf(body -> !body.contains("auth_type=2"));
        return loads;
    }

    @Test
    public void listsTheOnlyMeFoldersAndSearchesThem() throws Exception {
        View root = host.open(OnlyMyLookPhotoFragment.class).getView();
        ListView list = root.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("仅我可见", ((TextView) root.findViewById(R.id.title)).getText().toString());
        String load = onlyMeLoads().get(0);
        assertTrue(load, load.contains("group_id=12") && load.contains("class_type=project"));
        // This tab's load carries no exclude_sign at all, unlike the all-member tab's load, which
        // sends exclude_sign=0.
        assertFalse(load, load.contains("exclude_sign"));

        // Emptied before searching, so the search reply has no folders and tv_empty turns visible.
        host.replies.put("/jgbAlbum/get-album-class 2", "[]");
        TextView filter = root.findViewById(R.id.filter_edit);
        filter.setText("钢筋");
        // Fires the search action on the field directly, as the keyboard's search key would.
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> root.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertTrue(onlyMeLoads().get(1), onlyMeLoads().get(1).contains("search_text=钢筋"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void cancellingTheSearchReloadsEveryFolder() throws Exception {
        View root = host.open(OnlyMyLookPhotoFragment.class).getView();
        ListView list = root.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null);
        TextView filter = root.findViewById(R.id.filter_edit);
        filter.setText("钢筋");
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the second load makes sure the search was sent before cancel is pressed, so
        // the third load can only come from the cancel.
        waitUntil(() -> onlyMeLoads().size() == 2);

        root.findViewById(R.id.txt_edit_cancel).performClick();
        waitUntil(() -> onlyMeLoads().size() == 3);
        assertEquals("", filter.getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.txt_edit_cancel).getVisibility());
        // The host stores the body URL-decoded, so an empty search_text reads as search_text=
        // followed by & or by the end of the body.
        assertTrue(onlyMeLoads().get(2), onlyMeLoads().get(2).contains("search_text=&") || onlyMeLoads().get(2).endsWith("search_text="));
    }
}
