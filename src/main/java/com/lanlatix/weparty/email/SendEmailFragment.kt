/*
 * Mails a text, with an optional attached file, over SMTP. initViews shows the subject and
 * description taken from the arguments, falling back to string resources, and checks the typed
 * address. It then runs send on the IO dispatcher inside runCatching, so any JavaMail exception
 * becomes a logged toast instead of a crash. send builds the session settings from the sender's
 * domain and authenticates with the sender credentials from the arguments. It then sends a
 * multipart message: the text, plus the file if it exists.
 */
package com.lanlatix.weparty.email

import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import java.io.File
import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * "/email/send": mails a file from the sender account that a web page hands over (its address and
 * password, a subject and a text) to the address that the user types, over SMTP with JavaMail.
 * The sender's domain names the server (smtp.<domain>, SSL on 465); JavaMail's own mail.* system
 * properties, where set, take the place of these settings.
 */
class SendEmailFragment : BaseDialogFragment(R.layout.fragment_send_email) {

    /**
     * Missing arguments or keys still yield a String, never null.
     */
    private fun argument(key: String) = arguments?.getString(key).orEmpty()

    /**
     * Getters, so each read looks at the arguments again.
     */
    private val subject get() = argument("extra_subject").ifEmpty { ResourceUtils.getString(R.string.email_default_subject) }

    private val description get() = argument("extra_description").ifEmpty { ResourceUtils.getString(R.string.email_default_description) }

    override fun initViews() {
        super.initViews()
        val root = requireView()
        root.findViewById<TextView>(R.id.title).text = subject
        root.findViewById<TextView>(R.id.description).text = description
        val input = root.findViewById<EditText>(R.id.edit_text)
        root.findViewById<View>(R.id.send_btn).setOnClickListener {
            val to = input.text.toString().trim()
            // The address is trimmed before matching. A mismatch shows a tip and sends nothing.
            if (!Patterns.EMAIL_ADDRESS.matcher(to).matches()) {
                ToastHelper.showToastRes(R.string.email_input_tip)
                return@setOnClickListener
            }
            showLoading()
            lifecycleScope.launch {
                // withContext moves the blocking send off the main thread. runCatching turns any
                // thrown exception into a failed result.
                val result = runCatching { withContext(Dispatcher.IO) { send(to) } }
                // The loading view is dismissed before either outcome is handled.
                dismissLoading()
                result.onSuccess {
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                    dismissAllowingStateLoss()
                }.onFailure {
                    AppLogger.logErrorText("tag_email", "send email failed: $it")
                    ToastHelper.showToastText(it.message.orEmpty())
                }
            }
        }
    }

    private fun send(to: String) {
        val sender = argument("extra_sender_email")
        val props = Properties().apply {
            put("mail.smtp.host", "smtp." + sender.substringAfter('@'))
            put("mail.smtp.port", "465")
            put("mail.smtp.ssl.enable", "true")
            put("mail.smtp.auth", "true")
            put("mail.smtp.ssl.checkserveridentity", "true")
            // This runs after the defaults are put, so any mail.* system property with the same
            // key replaces them.
            System.getProperties().forEach { (key, value) -> if (key.toString().startsWith("mail.")) put(key, value) }
        }
        val session = Session.getInstance(props, object : Authenticator() {
            // The password argument is read when JavaMail asks for authentication, not when the
            // session is built.
            override fun getPasswordAuthentication() = PasswordAuthentication(sender, argument("extra_sender_password"))
        })
        val file = File(argument("extra_file_path"))
        val title = subject
        val text = description
        val message = MimeMessage(session).apply {
            setFrom(InternetAddress(sender))
            setRecipients(Message.RecipientType.TO, InternetAddress.parse(to))
            setSubject(title)
            setContent(MimeMultipart().apply {
                addBodyPart(MimeBodyPart().apply { setText(text) })
                // A path that does not name an existing regular file sends the text alone.
                if (file.isFile) addBodyPart(MimeBodyPart().apply { attachFile(file) })
            })
        }
        // Blocks until the server accepts the message; a failure throws and ends up in onFailure
        // above.
        Transport.send(message)
    }
}
