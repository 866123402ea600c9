/*
 * Drives the two letter mailboxes end to end. One helper opens the letter form for a mailbox tag,
 * one fills and submits it, one reaches the public letter list through the form's header button,
 * and one finds a row by title and answers the passphrase dialog. The main test writes one letter
 * to each mailbox, checks that each list holds only its own letter, and checks that a detail
 * screen starts only after the right passphrase. Every step settles pending work before it
 * asserts.
 */
package com.evrinix.zsrzstu.course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.TestSupport;
import com.evrinix.zsrzstu.activity.mail.XxDetailActivity;
import com.evrinix.zsrzstu.activity.mail.XxListActivity;
import com.evrinix.zsrzstu.activity.mail.YzxxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.evrinix.zsrzstu.course.Screens.intent;
import static com.evrinix.zsrzstu.course.Screens.next;
import static com.evrinix.zsrzstu.course.Screens.open;
import static com.evrinix.zsrzstu.course.Screens.rows;
import static com.evrinix.zsrzstu.course.Screens.tapRow;
import static com.evrinix.zsrzstu.course.Screens.text;
import static com.evrinix.zsrzstu.course.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 书记信箱 and 院长信箱: write a letter, find it among the public letters, open it with its passphrase. */
@RunWith(RobolectricTestRunner.class)
public class MailboxTest {

    /**
     * Runs before each test so that every form opens for a logged-in student, whose name the form
     * shows prefilled.
     */
    @Before
    public void login() throws Exception {
        TestSupport.login();
    }

    /**
     * The same form activity serves both mailboxes. The header check proves that the "tag" extra
     * reached it.
     */
    private static YzxxActivity mailbox(String tag) throws Exception {
        YzxxActivity form = open(YzxxActivity.class, intent(YzxxActivity.class).putExtra("tag", tag));
        assertEquals(tag, text(form, R.id.header_title));
        return form;
    }

    /**
     * Title and secret change per call so that letters can be told apart later. The step passes
     * only if the success toast appears and the form finishes itself.
     */
    private static void write(String tag, String title, String secret) throws Exception {
        YzxxActivity form = mailbox(tag);
        // The name is prefilled from the login, not typed. The detail screen later shows it back
        // with a label.
        assertEquals("张三", text(form, R.id.tv_xm));
        type(form, R.id.tv_lxdz, "学生公寓3号楼");
        type(form, R.id.tv_dh, "13800000000");
        type(form, R.id.tv_lxzt, title);
        type(form, R.id.tv_xjlx, "建议");
        type(form, R.id.tv_nr, "希望延长图书馆开放时间");
        // et_kl holds the passphrase that the list's dialog later asks for.
        type(form, R.id.et_kl, secret);
        form.findViewById(R.id.bt_tj).performClick();
        // Lets the submit request be answered before the toast is read.
        TestSupport.settle();
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    /** The mailbox's public letters, through its header button. */
    private static XxListActivity letters(String tag) throws Exception {
        // Each call opens a new form, because write leaves its form finishing.
        YzxxActivity form = mailbox(tag);
        form.findViewById(R.id.header_right).performClick();
        // next fails unless the activity started last is the letter list.
        XxListActivity list = next(form, XxListActivity.class);
        assertEquals(tag, text(list, R.id.header_title));
        return list;
    }

    /** Taps the letter titled so and answers the passphrase dialog. */
    private static void openLetter(XxListActivity list, String title, String secret) throws Exception {
        // Rows are the visible texts of each row joined by "|", so a title is the first column.
        List<String> rows = rows(list, R.id.fragment_list);
        int row = 0;
        // The "|" after the title stops a title from matching a longer one that begins with it. If
        // no row matches, rows.get runs past the end and throws, which fails the test.
        while (!rows.get(row).startsWith(title + "|")) {
            row++;
        }
        tapRow(list, R.id.fragment_list, row);
        // The dialog that the tap raised is taken as the latest Robolectric alert dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_nr)).setText(secret);
        // Pressing the positive button sends the typed passphrase for checking.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    @Test
    public void lettersToBothMailboxesOpenOnlyWithTheirPassphrase() throws Exception {
        // System.nanoTime suffixes make each title unique, so rows from other letters cannot match
        // it.
        String toSecretary = "图书馆开放时间" + System.nanoTime();
        String toDean = "食堂价格" + System.nanoTime();
        write("书记信箱", toSecretary, "abc123");
        write("院长信箱", toDean, "xyz789");

        XxListActivity secretary = letters("书记信箱");
        assertTrue(rows(secretary, R.id.fragment_list).toString().contains(toSecretary + "|"));
        // The dean's letter must not show up in the secretary's list.
        assertFalse(rows(secretary, R.id.fragment_list).toString().contains(toDean));

        openLetter(secretary, toSecretary, "wrong");
        assertEquals("查看口令错误", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity takes the started intent off the queue, so null means the wrong
        // passphrase started nothing.
        assertNull(shadowOf(secretary).getNextStartedActivity());

        openLetter(secretary, toSecretary, "abc123");
        XxDetailActivity letter = next(secretary, XxDetailActivity.class);
        // Detail fields show a label prefix before each stored value.
        assertEquals("姓名:张三", text(letter, R.id.tv_xm));
        assertEquals("联系地址:学生公寓3号楼", text(letter, R.id.tv_lxdz));
        assertEquals("来信主题:" + toSecretary, text(letter, R.id.tv_lxzt));
        assertEquals("具体内容:希望延长图书馆开放时间", text(letter, R.id.tv_nr));

        XxListActivity dean = letters("院长信箱");
        // The secretary letter's passphrase is refused for the dean's letter, so each letter opens
        // only with its own passphrase.
        openLetter(dean, toDean, "abc123");
        assertNull(shadowOf(dean).getNextStartedActivity());
        openLetter(dean, toDean, "xyz789");
        assertEquals("来信主题:" + toDean, text(next(dean, XxDetailActivity.class), R.id.tv_lxzt));
    }

    /**
     * Content is checked before the passphrase, and a refused form does not finish.
     */
    @Test
    public void letterWithoutContentOrPassphraseIsNotSent() throws Exception {
        YzxxActivity form = mailbox("书记信箱");
        type(form, R.id.tv_lxzt, "无内容");
        form.findViewById(R.id.bt_tj).performClick();
        TestSupport.settle();
        assertEquals("请输入具体内容！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_nr, "内容");
        form.findViewById(R.id.bt_tj).performClick();
        // The toast is read before settling, so this refusal happens during the click itself.
        assertEquals("请设置查看口令！", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertFalse(form.isFinishing());
    }
}
