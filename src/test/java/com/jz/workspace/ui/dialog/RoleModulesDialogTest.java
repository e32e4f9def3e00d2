/*
 * Holds two tests of the role modules dialog. The first starts the "my role" screen with queued
 * token and role replies for eid 711, waits until the role list reads 财务, and opens the company
 * permissions dialog; it checks the title, the hint, the hidden confirm button and the row count.
 * The second builds an editable dialog directly from a hand-made module tree whose first operation
 * is pre-selected, confirms it, and checks that the selection survives.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.ui.company.activity.ShowMySelfRoleActivity;
import com.torlanex.workspaceimpl.R;

import com.jz.workspace.ui.company.bean.Feature;
import com.jz.workspace.ui.company.bean.Module;
import com.jz.workspace.ui.company.bean.Modules;
import com.jz.workspace.ui.company.bean.Operation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * "My permissions" opens the company modules read-only: the title and the hint are shown, the
 * confirm button is hidden, and the resident group is listed before the modules.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleModulesDialogTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    /**
     * Wraps a body as a JSON reply.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    @Test
    public void showsTheCompanyModulesReadOnly() throws Exception {
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"711\",\"permissions\":{}}}"));
        // The role reply lists the role 财务 and two modules, each with one feature.
        server.enqueue(json("{\"code\":0,\"msg\":\"\",\"data\":{\"roles\":[{\"name\":\"财务\"}],"
                + "\"enterprise_modules\":{\"modules\":["
                + "{\"key\":\"attendance\",\"name\":\"考勤\",\"features\":[{\"key_id\":\"clock\",\"name\":\"打卡\"}]},"
                + "{\"key\":\"finance\",\"name\":\"财务\",\"features\":[{\"key_id\":\"pay\",\"name\":\"付款\"}]}]}}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowMySelfRoleActivity.class);
        intent.putExtra("group_id", "711");
        intent.putExtra("class_type", "company");
        ShowMySelfRoleActivity activity = Robolectric.buildActivity(ShowMySelfRoleActivity.class, intent).setup().get();
        TextView roles = activity.findViewById(R.id.tv_my_self_role_list);
        // The role label reading 财务 shows that the second reply has been applied before the
        // permissions row is clicked.
        for (int i = 0; i < 200 && !"财务".contentEquals(roles.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // This row opens the dialog for the company modules.
        activity.findViewById(R.id.cl_company_power).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoleModulesDialog dialog = (RoleModulesDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("企业工作台权限", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_set_hint_tip).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_confirm).getVisibility());
        RecyclerView modules = dialog.findViewById(R.id.rv_role_modules);
        // Three items: the two modules plus one row ahead of them.
        assertEquals(3, modules.getAdapter().getItemCount());
    }

    @Test
    public void anEditedRoleKeepsItsSelectionAndCanUseRolePermissions() throws Exception {
        // No backend is used here. The module tree is assembled by hand and hosted on a
        // FragmentActivity.
        androidx.fragment.app.FragmentActivity activity =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Operation view = new Operation();
        view.setName("查看");
        view.setSelected(true);
        Operation delete = new Operation();
        delete.setName("删除");
        Feature feature = new Feature();
        feature.setOperations(Arrays.asList(view, delete));
        Module module = new Module();
        module.setFeatures(Collections.singletonList(feature));
        Modules modules = new Modules();
        modules.setModules(Collections.singletonList(module));
        // setSelectType runs on the finished tree, after the feature and module are attached.
        modules.setSelectType();
        // A one-element array lets the lambda store its result, because a captured local variable
        // must be effectively final.
        Modules[] confirmed = new Modules[1];
        // The builder turns on editing, the role list and customized permissions before building.
        RoleModulesDialog dialog = new RoleModulesDialog.Builder(() -> new RoleModulesDialog(activity))
                .setCanEdit(true).setRoleModules(modules).setHasRoleList(true).setPermissionCustomized(true)
                .setOnConfirm((m, resident) -> { confirmed[0] = m; return Unit.INSTANCE; })
                .build();
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.rv_role_modules);
        // Waits for at least two items, although the tree holds a single module.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle flushes work posted after the item count was reached.
        shadowOf(Looper.getMainLooper()).idle();

        // With a role list and customized permissions, the role-permission option is shown.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rb_role_permission).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // confirmed[0] is set only if the confirm callback ran; otherwise this line fails on null.
        List<Operation> saved = confirmed[0].getModules().get(0).getFeatures().get(0).getOperations();
        // The operation that was pre-selected is still selected in the tree handed back on
        // confirm.
        assertEquals(Boolean.TRUE, saved.get(0).getSelected());
    }
}
