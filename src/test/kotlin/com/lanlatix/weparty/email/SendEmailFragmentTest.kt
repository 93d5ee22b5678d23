/*
 * Robolectric test that starts a GreenMail SMTP server on a free local port and points JavaMail's
 * mail.smtp system properties at it. It then routes "/email/send" with the sender's address,
 * password and the path of a temporary log file. An address without a dotted domain is refused
 * with a toast. A valid address is then sent to, and the received mail's subject, recipient and
 * attachment name are checked.
 */
package com.lanlatix.weparty.email

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.waitFor
import java.io.File
import javax.mail.internet.MimeMultipart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** "/email/send" mails the file from the sender account to the typed address (GreenMail is the mail server). */
@RunWith(RobolectricTestRunner::class)
class SendEmailFragmentTest {
    /**
     * Port 0 together with dynamicPort picks a free port, which is read back later from
     * server.smtp.port.
     */
    private val server = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort())

    /**
     * Stops the server and clears the three properties so they do not carry over to other tests in
     * the same JVM.
     */
    @After
    fun stop() {
        server.stop()
        listOf("mail.smtp.host", "mail.smtp.port", "mail.smtp.ssl.enable").forEach { System.clearProperty(it) }
    }

    @Test
    fun theFileIsMailedFromTheSenderAccountToTheTypedAddress() {
        server.start()
        // Registers the login that matches the sender address and password passed to the fragment.
        server.setUser("sender@example.com", "sender@example.com", "mailpass")
        System.setProperty("mail.smtp.host", "127.0.0.1")
        System.setProperty("mail.smtp.port", server.smtp.port.toString())
        System.setProperty("mail.smtp.ssl.enable", "false")
        val log = File.createTempFile("app", ".log").apply { writeText("a log line") }
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.open(activity, "/email/send")
            .withString("extra_sender_email", "sender@example.com")
            .withString("extra_sender_password", "mailpass")
            .withString("extra_file_path", log.path)
            .start()
        // Runs the pending transaction so that the fragment is added and can be found by its tag.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SendEmailFragment") as SendEmailFragment
        val input = dialog.requireView().findViewById<EditText>(R.id.edit_text)
        val send = dialog.requireView().findViewById<View>(R.id.send_btn)

        input.setText("support@example")
        send.performClick()
        // "support@example" has no dotted domain, so sending is refused and a toast is shown.
        assertEquals("Enter the email address to send to", ShadowToast.getTextOfLatestToast())
        input.setText("support@example.com")
        send.performClick()
        // Sending happens off the main thread and the fragment then removes itself, so the test
        // waits for that before reading the mailbox.
        waitFor { !dialog.isAdded }
        val mail = server.receivedMessages.single()
        assertEquals("App log", mail.subject)
        assertEquals("support@example.com", mail.allRecipients.single().toString())
        // The log file is body part 1 of the multipart mail, and its file name is kept.
        assertEquals(log.name, (mail.content as MimeMultipart).getBodyPart(1).fileName)
    }
}
